package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The realm's client policies, {@code .../client-policies/policies}, and their executors run on clients the admin API makes or changes. */
@Produces(MediaType.APPLICATION_JSON)
public class ClientPoliciesResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientPoliciesResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    public Map<String, Object> getPolicies(@QueryParam("include-global-policies") boolean global) {
        Map<String, Object> rep = ClientProfilesResource.read(realm, "clientPolicies", "policies");
        if (global) {
            rep.put("globalPolicies", List.of());
        }
        return rep;
    }

    /** Replaces the policies; 400 for one without a name or naming an unknown profile. */
    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public void updatePolicies(Map<String, Object> rep) {
        List<Object> profiles = ClientProfilesResource.all(realm).stream().map(p -> p.get("name")).toList();
        for (Map<String, Object> policy : ClientPoliciesResource.<Map<String, Object>>list(rep, "policies")) {
            if (policy.get("name") == null || !profiles.containsAll(list(policy, "profiles"))) {
                throw ErrorResponse.error("Invalid client policy: " + policy.get("name"), Response.Status.BAD_REQUEST);
            }
        }
        rep.remove("globalPolicies");
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "clientPolicies", rep);
    }

    @SuppressWarnings("unchecked")
    static <T> List<T> list(Map<String, Object> map, String name) {
        return (List<T>) map.getOrDefault(name, List.of());
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> config(Map<String, Object> map) {
        return (Map<String, Object>) map.getOrDefault("configuration", Map.of());
    }

    /** Runs on the client the executors of the profiles of each enabled policy whose conditions all match it. */
    public static void enforce(RealmEntity realm, ClientEntity client) {
        Map<Object, Map<String, Object>> profiles = new HashMap<>();
        ClientProfilesResource.all(realm).forEach(p -> profiles.put(p.get("name"), p));
        for (Map<String, Object> policy : ClientPoliciesResource.<Map<String, Object>>list(ClientProfilesResource.read(realm, "clientPolicies", "policies"), "policies")) {
            List<Map<String, Object>> conditions = list(policy, "conditions");
            if (Boolean.FALSE.equals(policy.get("enabled")) || conditions.isEmpty() || !conditions.stream().allMatch(c -> matches(client, c))) {
                continue;
            }
            for (Object name : list(policy, "profiles")) {
                for (Map<String, Object> executor : ClientPoliciesResource.<Map<String, Object>>list(profiles.getOrDefault(name, Map.of()), "executors")) {
                    execute(client, executor);
                }
            }
        }
    }

    static boolean matches(ClientEntity client, Map<String, Object> condition) {
        Map<String, Object> config = config(condition);
        String type = KeycloakModelUtils.isTrue(client.getAttributes(), "bearerOnly") ? "bearer-only" : client.isPublicClient() ? "public" : "confidential";
        boolean match = switch (String.valueOf(condition.get("condition"))) {
            case "any-client" -> true;
            case "client-access-type" -> list(config, "type").contains(type);
            default -> false;
        };
        return match != "true".equals(String.valueOf(config.get("is-negative-logic")));
    }

    static void execute(ClientEntity client, Map<String, Object> executor) {
        Map<String, String> attributes = ClientAttributeCertificateResource.attributes(client);
        switch (String.valueOf(executor.get("executor"))) {
            case "pkce-enforcer" -> {
                if ("true".equals(String.valueOf(config(executor).get("auto-configure")))) {
                    attributes.put("pkce.code.challenge.method", "S256");
                    KeycloakModelUtils.setAttribute(client.getAttributes(), "attributes", attributes);
                } else if (!"S256".equals(attributes.get("pkce.code.challenge.method"))) {
                    throw invalid("pkce.code.challenge.method");
                }
            }
            case "secure-client-authenticator", "confidential-client" -> {
                if (client.isPublicClient()) {
                    throw invalid("public client not allowed");
                }
            }
            default -> {
            }
        }
    }

    static WebApplicationException invalid(String what) {
        return ErrorResponse.oauth(Response.Status.BAD_REQUEST, "invalid_client_metadata", "Invalid client metadata: " + what);
    }

    public static class quarkusrestinvoker$getPolicies_a1437c3e4ff50de25a86d5ddd2932b7d168a0052 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientPoliciesResource) r).getPolicies((boolean) p[0]); }
    }

    public static class quarkusrestinvoker$updatePolicies_bba5f40884f523ada7d007b040bcc4d4d6bd40b2 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ClientPoliciesResource) r).updatePolicies((Map<String, Object>) p[0]); return null; }
    }
}
