package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.AuthorizationProvider.Identity;
import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Evaluates a resource server's permissions for a user and client, {@code .../policy/evaluate}. */
@Produces("application/json")
public class PolicyEvaluationService {

    final RealmEntity realm;
    final ResourceServerEntity rs;

    public PolicyEvaluationService(RealmEntity realm, ResourceServerEntity rs) {
        this.realm = realm;
        this.rs = rs;
    }

    String ref(String key, Object value) {
        return first(String.class, REFS.get(key), realm.getId(), value);
    }

    /** For {userId, clientId, roleIds, resources: [{_id or name, scopes}]}: each resource's permissions, PERMIT or DENY, with the policies that decided. */
    @POST
    public Map<String, Object> evaluate(Map<String, Object> request) {
        ClientEntity client = em().find(ClientEntity.class, or(ref("clients", request.get("clientId")), rs.getId()));
        String userId = or(ref("users", request.get("userId")), first(String.class, "select id from UserEntity where serviceAccountClientLink = ?1",
                client.getId()));
        Identity who = new Identity(RepresentationToModel.existing(em().find(UserEntity.class, or(userId, "")), "User not found"), client);
        for (Object role : items(request.get("roleIds"))) {
            who.roles().addAll(list(RoleEntity.class, "from RoleEntity where id = ?1", ref("roles", role)));
        }
        List<Map<String, Object>> asked = items(request.get("resources")), results = new ArrayList<>();
        for (Object target : asked.isEmpty() ? all(ResourceEntity.class, rs.getId()) : asked) {
            Map<String, Object> t = target instanceof Map ? (Map<String, Object>) target : Map.of();
            ResourceEntity resource = target instanceof ResourceEntity r ? r : get(ResourceEntity.class, rs.getId(), str(t.getOrDefault("_id", t.get("name"))));
            List<String> scopes = new ArrayList<>();
            for (Object s : items(t.get("scopes"))) {
                scopes.add(get(ScopeEntity.class, rs.getId(), str(s instanceof Map m ? m.getOrDefault("name", m.get("id")) : s)).getId());
            }
            List<Map<String, Object>> policies = new ArrayList<>();
            Set<String> granted = AuthorizationProvider.evaluate(rs, resource, scopes, who, policies);
            Map<String, Object> result = new LinkedHashMap<>(Map.of("resource", resourceRep(rep(resource), false), "policies", policies,
                    "status", granted.isEmpty() ? "DENY" : "PERMIT"));
            result.put("scopes", refs(ScopeEntity.class, scopes.isEmpty() ? rep(resource).get("scopes") : scopes));
            result.put("allowedScopes", refs(ScopeEntity.class, List.copyOf(granted)));
            results.add(result);
        }
        return Map.of("results", results, "entitlements", false,
                "status", results.stream().anyMatch(r -> "DENY".equals(r.get("status"))) ? "DENY" : "PERMIT");
    }

    public static class quarkusrestinvoker$evaluate_456fb9dc423e56412cc98b52fc9ce42b2a4ff5b0 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PolicyEvaluationService) r).evaluate((Map<String, Object>) p[0]); }
    }
}
