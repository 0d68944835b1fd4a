/*
 * Stores a realm's client policies as JSON in its "clientPolicies" attribute and applies them to
 * clients. enforce picks the enabled policies whose conditions all fit a client's access type,
 * then runs the executors of every profile each policy names. Profiles are looked up among the
 * global and realm profiles through ClientProfilesResource, which also supplies the read, save and
 * list helpers.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.services.resources.admin.ClientProfilesResource.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public record ClientPoliciesResource(RealmEntity realm) {

    @GET
    public Map<String, Object> getPolicies() {
        return read(realm, "clientPolicies", "policies");
    }

    @PUT
    public void updatePolicies(Map<String, Object> rep) {
        // Collects the profile names known before this update: the global profiles plus the
        // realm's stored ones.
        Set<Object> profiles = profiles(realm).keySet();
        save(realm, "clientPolicies", rep, "policies", Set.of());
        // Each policy's "profiles" must name known profiles; ["fapi-1-baseline"] passes, while
        // ["x"] with no such profile gives 400.
        if (!list(rep, "policies").stream().allMatch(policy -> profiles.containsAll(list(policy, "profiles")))) {
            throw ErrorResponse.error("Unknown client profile", Response.Status.BAD_REQUEST);
        }
    }

    /** Runs the executors of each enabled policy whose conditions all match the client. */
    public static void enforce(RealmEntity realm, ClientEntity client) {
        Map<Object, Map<String, Object>> profiles = profiles(realm);
        // A public client counts as "public" even if bearerOnly is set; a client that is neither
        // public nor bearer-only is "confidential".
        String type = client.isPublicClient() ? "public" : KeycloakModelUtils.isTrue(client.getAttributes(), "bearerOnly") ? "bearer-only" : "confidential";
        for (Map<String, Object> policy : list(read(realm, "clientPolicies", "policies"), "policies")) {
            List<Map<String, Object>> conditions = list(policy, "conditions");
            // A missing "enabled" counts as enabled, and a policy with no conditions never
            // applies. A "client-access-type" condition with configuration {"type":["public"]}
            // matches only public clients.
            if (!Boolean.FALSE.equals(policy.get("enabled")) && !conditions.isEmpty() && conditions.stream().allMatch(c -> "any-client".equals(c.get("condition"))
                    || "client-access-type".equals(c.get("condition")) && list(config(c), "type").contains(type))) {
                for (Object name : (List<?>) policy.getOrDefault("profiles", List.of())) {
                    // A profile name that resolves to nothing yields an empty map and so runs no
                    // executors.
                    list(profiles.getOrDefault(name, Map.of()), "executors").forEach(executor -> execute(client, executor));
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> config(Map<String, Object> map) {
        return (Map<String, Object>) map.getOrDefault("configuration", Map.of());
    }

    /**
     * Executor names other than the three checked here do nothing. pkce-enforcer with
     * auto-configure "true" sets S256 and writes the attributes back; without it, S256 must
     * already be set. confidential-client and secure-client-authenticator reject public clients
     * with invalid_client_metadata.
     */
    static void execute(ClientEntity client, Map<String, Object> executor) {
        Map<String, String> attributes = ClientAttributeCertificateResource.attributes(client);
        // String.valueOf turns a missing executor name into "null", which matches no branch.
        String name = String.valueOf(executor.get("executor"));
        if (name.equals("pkce-enforcer") && "true".equals(String.valueOf(config(executor).get("auto-configure")))) {
            attributes.put("pkce.code.challenge.method", "S256");
            KeycloakModelUtils.setAttribute(client.getAttributes(), "attributes", attributes);
        } else if (name.equals("pkce-enforcer") && !"S256".equals(attributes.get("pkce.code.challenge.method"))
                || name.matches("confidential-client|secure-client-authenticator") && client.isPublicClient()) {
            throw ErrorResponse.oauth(Response.Status.BAD_REQUEST, "invalid_client_metadata", "Invalid client metadata: " + name);
        }
    }

    public static class quarkusrestinvoker$getPolicies_a1437c3e4ff50de25a86d5ddd2932b7d168a0052 extends Invoker { { call = (r, p) -> ((ClientPoliciesResource) r).getPolicies(); } }
    public static class quarkusrestinvoker$updatePolicies_bba5f40884f523ada7d007b040bcc4d4d6bd40b2 extends Invoker { { call = (r, p) -> { ((ClientPoliciesResource) r).updatePolicies((Map<String, Object>) p[0]); return null; }; } }
}
