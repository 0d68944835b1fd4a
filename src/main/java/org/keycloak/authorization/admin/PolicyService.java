package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The policies of a resource server ({@code .../policy}); with a type, those of the type; for permissions, permissions. */
@Produces("application/json")
public class PolicyService {

    static final String[][] PROVIDERS = {{"aggregate", "Aggregated", "Others"}, {"client", "Client", "Identity Based"},
            {"client-scope", "Client Scope", "Identity Based"}, {"group", "Group", "Identity Based"}, {"js", "JavaScript", "Rule Based"},
            {"role", "Role", "Identity Based"}, {"time", "Time", "Time Based"}, {"user", "User", "Identity Based"},
            {"resource", "Resource", "Others"}, {"scope", "Scope", "Others"}};
    final RealmEntity realm;
    final ResourceServerEntity rs;
    final String type;
    final boolean permissions;

    public PolicyService(RealmEntity realm, ResourceServerEntity rs, String type, boolean permissions) {
        this.realm = realm;
        this.rs = rs;
        this.type = type;
        this.permissions = permissions;
    }

    @POST
    public Response create(Map<String, Object> rep) {
        return created(rep(savePolicy(realm, rs, null, rep, type)));
    }

    @GET
    public List<Map<String, Object>> findAll(@QueryParam("policyId") String id, @QueryParam("name") String name, @QueryParam("type") String type,
            @QueryParam("resource") String resource, @QueryParam("scope") String scope, @QueryParam("permission") Boolean permission,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        Boolean only = permission != null ? permission : permissions ? Boolean.TRUE : null;
        String resourceId = or(idOf(find(ResourceEntity.class, rs.getId(), resource)), resource);
        String scopeId = or(idOf(find(ScopeEntity.class, rs.getId(), scope)), scope);
        return page(reps(PolicyEntity.class, rs.getId()).filter(p -> matches(p, "id", id) && matches(p, "name", name) && matches(p, "type", type)
                && matches(p, "resources", resourceId) && matches(p, "scopes", scopeId) && (only == null || only == PERMISSIONS.contains(p.get("type"))))
                .map(p -> generic(p, false)), first, max);
    }

    @GET
    @Path("search")
    public Map<String, Object> findByName(@QueryParam("name") String name) {
        PolicyEntity policy = named(PolicyEntity.class, rs.getId(), name);
        return policy == null ? null : generic(rep(policy), false);
    }

    @GET
    @Path("providers")
    public List<Map<String, String>> findPolicyProviders() {
        return Arrays.stream(PROVIDERS).filter(p -> permissions == PERMISSIONS.contains(p[0])).map(p -> Map.of("type", p[0], "name", p[1], "group", p[2]))
                .toList();
    }

    @Path("evaluate")
    public PolicyEvaluationService getPolicyEvaluateResource() {
        return new PolicyEvaluationService(realm, rs);
    }

    /** A policy of this id, or of a type, the policies of the type. */
    @Path("{type}")
    public Object getResource(@PathParam("type") String type) {
        PolicyEntity policy = find(PolicyEntity.class, rs.getId(), type);
        if (this.type != null) {
            return new PolicyTypeResourceService(realm, rs, get(PolicyEntity.class, rs.getId(), type));
        }
        if (policy != null) {
            return new PolicyResourceService(realm, rs, policy, false);
        }
        if (Arrays.stream(PROVIDERS).noneMatch(p -> p[0].equals(type))) {
            throw new NotFoundException();
        }
        return permissions ? new PermissionService$1(realm, rs, type) : new PolicyTypeService(realm, rs, type, false);
    }

    public static class quarkusrestinvoker$create_7296dd2ab4ef01cd905fedd826af692648bdf11c implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PolicyService) r).create((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$findAll_ba4e14c645e7055fb3c2eeaec80bc6fd0a467cc4 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PolicyService) r).findAll((String) p[0], (String) p[1], (String) p[2], (String) p[3], (String) p[4], (Boolean) p[5], (Integer) p[6], (Integer) p[7]); }
    }

    public static class quarkusrestinvoker$findByName_6cebf48c98e6a373477d5ecc5fc101956374d87c implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PolicyService) r).findByName((String) p[0]); }
    }

    public static class quarkusrestinvoker$findPolicyProviders_9e6ac1749a36fb7e347ff7068e203e15950726c6 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PolicyService) r).findPolicyProviders(); }
    }

    public static class quarkusrestinvoker$getPolicyEvaluateResource_c3bc8598ef6ea599b9a71595cbaade52b7277378 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PolicyService) r).getPolicyEvaluateResource(); }
    }

    public static class quarkusrestinvoker$getResource_9ae6dfd7e94b637a42b07f3ea67a20e63ef73f4a implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PolicyService) r).getResource((String) p[0]); }
    }
}
