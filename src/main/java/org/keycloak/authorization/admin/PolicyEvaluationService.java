/*
 * Evaluates a resource server's policies for a chosen identity and gives a PERMIT or DENY decision
 * per resource and overall. The request names a client, a user or else the client's service
 * account, extra role ids, and the resources and scopes to test. For each resource, authorize from
 * AuthorizationProvider fills in the policies applied and returns the granted scopes.
 */
package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.Invoker;

public class PolicyEvaluationService {

    final ResourceServerEntity rs;

    public PolicyEvaluationService(ResourceServerEntity rs) {
        this.rs = rs;
    }

    String ref(String key, Object value) {
        return id(rs.getId(), key, value);
    }

    /** For {userId, clientId, roleIds, resources: [{_id or name, scopes}]}: each resource's decisions. */
    @POST
    public Map evaluate(Map request) {
        // Without a resolvable clientId, the client sharing the resource server's own id is used.
        ClientEntity client = em().find(ClientEntity.class, or(ref("clients", request.get("clientId")), rs.getId()));
        // Without a userId, the user is the service account linked to that client; when neither
        // exists the id is empty and existing receives the text User not found.
        Identity who = new Identity(RepresentationToModel.existing(em().find(UserEntity.class, or(or(ref("users", request.get("userId")),
                first(String.class, "select id from UserEntity where serviceAccountClientLink = ?1", client.getId())), "")), "User not found"), client);
        // Each listed role id adds the matching roles to the identity's roles.
        items(request.get("roleIds")).forEach(role -> who.roles().addAll(list(RoleEntity.class, "from RoleEntity where id = ?1", ref("roles", role))));
        List<Map> results = new ArrayList<>();
        // With no resources in the request, every resource of the server is evaluated; a listed
        // resource is found by its _id, or else by its name.
        for (Object target : maps(request.get("resources")).isEmpty() ? all(ResourceEntity.class, rs.getId()) : maps(request.get("resources"))) {
            Map t = target instanceof Map m ? m : Map.of();
            ResourceEntity resource = target instanceof ResourceEntity r ? r : entity(ResourceEntity.class, rs.getId(), t.getOrDefault("_id", t.get("name")));
            // A scope may be given as a plain value or as a map holding name or id.
            List<String> scopes = items(t.get("scopes")).stream().map(s -> entity(ScopeEntity.class, rs.getId(), s instanceof Map m
                    ? m.getOrDefault("name", m.get("id")) : s).getId()).toList();
            List<Map> policies = new ArrayList<>();
            Set<String> granted = authorize(rs, resource, scopes, who, policies);
            // A resource is PERMIT when at least one scope is granted; scopes lists the scopes
            // asked for, or all of the resource's scopes when none were asked.
            Map result = new LinkedHashMap(Map.of("resource", resourceRep(rep(resource), false), "policies", policies, "status",
                    granted.isEmpty() ? "DENY" : "PERMIT", "allowedScopes", refs(ScopeEntity.class, List.copyOf(granted))));
            result.put("scopes", refs(ScopeEntity.class, scopes.isEmpty() ? rep(resource).get("scopes") : scopes));
            results.add(result);
        }
        // The overall status is DENY if any resource was denied and PERMIT otherwise, including
        // when there are no results.
        return Map.of("results", results, "entitlements", false, "status", results.stream().anyMatch(r -> "DENY".equals(r.get("status"))) ? "DENY" : "PERMIT");
    }

    public static class quarkusrestinvoker$evaluate_456fb9dc423e56412cc98b52fc9ce42b2a4ff5b0 extends Invoker { { call = (r, p) -> ((PolicyEvaluationService) r).evaluate((Map) p[0]); } }
}
