/*
 * Searches a realm's users, excluding service accounts, and returns each as a representation map.
 * Each map gains a bruteForceStatus entry holding the user's failure count and whether the user is
 * temporarily disabled.
 */
package org.keycloak.admin.ui.rest;

import static org.keycloak.models.KeycloakSession.query;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.services.managers.BruteForceProtector;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public class BruteForceUsersResource {

    final RealmEntity realm;

    public BruteForceUsersResource(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public List<Map<String, Object>> searchUser(@QueryParam("search") String search, @QueryParam("first") @DefaultValue("0") int first,
            @QueryParam("max") @DefaultValue("100") int max) {
        // A null search matches every user ("%%"); otherwise asterisks are removed and the text is
        // lowercased, e.g. "Jo*E" gives "%joe%".
        String pattern = "%" + (search == null ? "" : search.replace("*", "").toLowerCase()) + "%";
        // Rows are ordered by username and paged by first (default 0) and max (default 100).
        // username is compared without lower(), the other three fields after it.
        return query(UserEntity.class, "from UserEntity where realmId = ?1 and serviceAccountClientLink is null and (username like ?2"
                + " or lower(email) like ?2 or lower(firstName) like ?2 or lower(lastName) like ?2) order by username", realm.getId(), pattern)
                .setFirstResult(first).setMaxResults(max).getResultList().stream().map(user -> {
                    Map<String, Object> rep = JsonSerialization.mapper.convertValue(ModelToRepresentation.toRepresentation(user), Map.class);
                    rep.put("bruteForceStatus", Map.of("numFailures", BruteForceProtector.failures(user),
                            "disabled", BruteForceProtector.isTemporarilyDisabled(realm, user)));
                    return rep;
                }).toList();
    }

    /**
     * p[1] and p[2] are cast to int, which unboxes them.
     */
    public static class quarkusrestinvoker$searchUser_96864281a5043a3ccde6ada0413d3945bf8d40d0 extends Invoker { { call = (r, p) -> ((BruteForceUsersResource) r).searchUser((String) p[0], (int) p[1], (int) p[2]); } }
}
