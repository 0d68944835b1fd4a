package org.keycloak.services.resources.admin;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The realm's client profiles, {@code .../client-policies/profiles}: named lists of executors, besides the global ones. */
@Produces(MediaType.APPLICATION_JSON)
public class ClientProfilesResource {

    static final List<Map<String, Object>> GLOBAL = JsonSerialization.readValue("[{\"name\":\"fapi-1-baseline\",\"description\":"
            + "\"Client profile, which enforce clients to conform 'Financial-grade API Security Profile 1.0 - Part 1: Baseline' specification.\","
            + "\"executors\":[{\"executor\":\"secure-client-authenticator\",\"configuration\":{}},"
            + "{\"executor\":\"pkce-enforcer\",\"configuration\":{\"auto-configure\":\"false\"}}]}]", List.class);

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientProfilesResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    public Map<String, Object> getProfiles(@QueryParam("include-global-profiles") boolean global) {
        Map<String, Object> rep = read(realm, "clientProfiles", "profiles");
        if (global) {
            rep.put("globalProfiles", GLOBAL);
        }
        return rep;
    }

    /** Replaces the realm's profiles; 400 for one without a name or named as another. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updateProfiles(Map<String, Object> rep) {
        rep.remove("globalProfiles");
        Set<Object> names = new HashSet<>(List.of("fapi-1-baseline"));
        for (Map<String, Object> profile : ClientPoliciesResource.<Map<String, Object>>list(rep, "profiles")) {
            if (profile.get("name") == null || !names.add(profile.get("name"))) {
                throw ErrorResponse.error("Invalid client profile: " + profile.get("name"), Response.Status.BAD_REQUEST);
            }
        }
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "clientProfiles", rep);
    }

    /** A JSON object kept as a realm attribute, with an empty list under the name where it has none. */
    static Map<String, Object> read(RealmEntity realm, String attribute, String field) {
        Map<String, Object> rep = JsonSerialization.readValue(realm.getAttributes().getOrDefault(attribute, "{}"), LinkedHashMap.class);
        rep.putIfAbsent(field, new ArrayList<>());
        return rep;
    }

    static List<Map<String, Object>> all(RealmEntity realm) {
        return Stream.concat(ClientPoliciesResource.<Map<String, Object>>list(read(realm, "clientProfiles", "profiles"), "profiles").stream(),
                GLOBAL.stream()).toList();
    }

    public static class quarkusrestinvoker$getProfiles_fc7cb7365371cd567b0e547bb85e28ced15ebbb3 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientProfilesResource) r).getProfiles((boolean) p[0]); }
    }

    public static class quarkusrestinvoker$updateProfiles_310b9f2541be41fab8910db0477929e1845780dd implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ClientProfilesResource) r).updateProfiles((Map<String, Object>) p[0]); return null; }
    }
}
