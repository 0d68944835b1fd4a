package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The realm's client types, {@code .../client-types}, kept in the realm, and the global ones. */
@Produces(MediaType.APPLICATION_JSON)
public class ClientTypesResource {

    static final List<Map<String, Object>> GLOBAL = JsonSerialization.readValue("[{\"name\":\"service-account\",\"provider\":\"default\","
            + "\"config\":{\"standardFlowEnabled\":{\"applicable\":false},\"serviceAccountsEnabled\":{\"applicable\":true,\"value\":true}}}]", List.class);

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientTypesResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    public Map<String, Object> getClientTypes() {
        Map<String, Object> rep = ClientProfilesResource.read(realm, "_clientTypes", "client-types");
        rep.put("global-client-types", GLOBAL);
        return rep;
    }

    /** Replaces the realm's client types; 400 for one without a name or named as a global one. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateClientTypes(Map<String, Object> rep) {
        rep.remove("global-client-types");
        for (Map<String, Object> type : ClientPoliciesResource.<Map<String, Object>>list(rep, "client-types")) {
            if (type.get("name") == null || "service-account".equals(type.get("name"))) {
                throw ErrorResponse.error("Invalid client type: " + type.get("name"), Response.Status.BAD_REQUEST);
            }
        }
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "_clientTypes", rep);
    }

    public static class quarkusrestinvoker$getClientTypes_41eafaf599a09dcd5b5c4cb5b8a54b5b4ffa50a2 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientTypesResource) r).getClientTypes(); }
    }

    public static class quarkusrestinvoker$updateClientTypes_584fcaf07d09eb9d91cbfac4164179b4ac70ac55 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ClientTypesResource) r).updateClientTypes((Map<String, Object>) p[0]); return null; }
    }
}
