/*
 * Lists each realm's name and display name for the admin UI, optionally narrowed by a search
 * string.
 */
package org.keycloak.admin.ui.rest;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.Invoker;

public class UIRealmsResource {

    @GET
    @Path("/names")
    public List<Map<String, String>> getRealms(@QueryParam("search") String search) {
        // Realms come back ordered by name. A null search keeps all of them; otherwise the test is
        // a case-sensitive substring match, so "ma" keeps "master". A missing displayName becomes
        // an empty string, since Map.of rejects null values.
        return list(RealmEntity.class, "from RealmEntity order by name").stream().filter(r -> search == null || r.getName().contains(search))
                .map(r -> Map.of("name", r.getName(), "displayName", Objects.toString(KeycloakModelUtils.getString(r.getAttributes(), "displayName"), "")))
                .toList();
    }

    public static class quarkusrestinvoker$getRealms_745701b5bf352a0c4b706263c8967915d50c90c3 extends Invoker { { call = (r, p) -> ((UIRealmsResource) r).getRealms((String) p[0]); } }
}
