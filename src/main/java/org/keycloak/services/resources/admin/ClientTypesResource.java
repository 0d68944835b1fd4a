/*
 * Stores a realm's client types as JSON in the "_clientTypes" attribute through
 * ClientProfilesResource's helpers. Reads add one fixed global "service-account" type; writes drop
 * that list and reserve its name.
 */
package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public record ClientTypesResource(RealmEntity realm) {

    @GET
    public Map<String, Object> getClientTypes() {
        Map<String, Object> rep = ClientProfilesResource.read(realm, "_clientTypes", "client-types");
        // Added on each read and never stored.
        rep.put("global-client-types", JsonSerialization.readValue("[{\"name\":\"service-account\",\"provider\":\"default\",\"config\":"
                + "{\"serviceAccountsEnabled\":{\"applicable\":true,\"value\":true}}}]", List.class));
        return rep;
    }

    @PUT
    public void updateClientTypes(Map<String, Object> rep) {
        rep.remove("global-client-types");
        // "service-account" is reserved, so a realm client type with that name is rejected with
        // 400.
        ClientProfilesResource.save(realm, "_clientTypes", rep, "client-types", Set.of("service-account"));
    }

    public static class quarkusrestinvoker$getClientTypes_41eafaf599a09dcd5b5c4cb5b8a54b5b4ffa50a2 extends Invoker { { call = (r, p) -> ((ClientTypesResource) r).getClientTypes(); } }
    public static class quarkusrestinvoker$updateClientTypes_584fcaf07d09eb9d91cbfac4164179b4ac70ac55 extends Invoker { { call = (r, p) -> { ((ClientTypesResource) r).updateClientTypes((Map<String, Object>) p[0]); return null; }; } }
}
