/*
 * Serves the admin endpoints for one resource server's policies, or for its permissions when the
 * permissions flag is true. Listing and creation work on the server's PolicyEntity rows, and
 * getResource routes one path segment to a service for a single policy or for a provider type. The
 * PROVIDERS table feeds both the providers listing and that routing, split by whether each type is
 * in PERMISSIONS.
 */
package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;
import org.keycloak.services.Invoker;

import org.keycloak.authorization.jpa.entities.*;

public class PolicyService {

    /**
     * Each row is {type key, display name, group}, and getResource matches the type key against a
     * path segment.
     */
    static final String[][] PROVIDERS = {{"aggregate", "Aggregated", "Others"}, {"client", "Client", "Identity Based"},
            {"client-scope", "Client Scope", "Identity Based"}, {"group", "Group", "Identity Based"}, {"js", "JavaScript", "Rule Based"},
            {"role", "Role", "Identity Based"}, {"time", "Time", "Time Based"}, {"user", "User", "Identity Based"},
            {"resource", "Resource", "Others"}, {"scope", "Scope", "Others"}};
    final ResourceServerEntity rs;
    /**
     * When non-null, this binds the service to one policy type: create hands it to or ahead of the
     * body's type, and getResource reads segments as policy ids.
     */
    final String type;
    final boolean permissions;

    public PolicyService(ResourceServerEntity rs, String type, boolean permissions) {
        this.rs = rs;
        this.type = type;
        this.permissions = permissions;
    }

    @POST
    public Response create(Map rep) {
        Map typed = new HashMap(rep);
        typed.put("type", or(type, rep.get("type")));
        return created(rep(savePolicy(rs.getId(), new PolicyEntity(), typed)));
    }

    @GET
    public List<Object> findAll() {
        // A permission service passes "true" as or's second argument and a policy service passes
        // null; a null filter keeps every policy.
        String id = rs.getId(), permission = or(q("permission"), permissions ? "true" : null);
        // A policy is kept when its type's membership in PERMISSIONS, as "true" or "false", equals
        // the filter; e.g. with permission=false, a type outside PERMISSIONS gives "false" and is
        // kept.
        return search(reps(PolicyEntity.class, id).filter(p -> permission == null || permission.equals("" + PERMISSIONS.contains(p.get("type")))),
                p -> generic(p, false), "id", q("policyId"), "name", q("name"), "type", q("type"),
                "resources", or(idOf(lookup(ResourceEntity.class, id, q("resource"))), q("resource")),
                "scopes", or(idOf(lookup(ScopeEntity.class, id, q("scope"))), q("scope")));
    }

    @GET
    @Path("search")
    public Map findByName(@QueryParam("name") String name) {
        PolicyEntity policy = lookup(PolicyEntity.class, rs.getId(), name);
        return policy == null ? null : generic(rep(policy), false);
    }

    @GET
    @Path("providers")
    public List<Map> findPolicyProviders() {
        // A policy service lists the rows whose type is outside PERMISSIONS, and a permission
        // service lists only the rows whose type is in it.
        return Arrays.stream(PROVIDERS).filter(p -> permissions == PERMISSIONS.contains(p[0])).map(p -> (Map) Map.of("type", p[0], "name", p[1],
                "group", p[2])).toList();
    }

    @Path("evaluate")
    public PolicyEvaluationService getPolicyEvaluateResource() {
        return new PolicyEvaluationService(rs);
    }

    @Path("{type}")
    public Object getResource(@PathParam("type") String type) {
        // A policy found by the segment takes precedence over a provider type of the same name,
        // and a segment matching neither gives 404.
        if (this.type != null) {
            return new PolicyTypeResourceService(entity(PolicyEntity.class, rs.getId(), type));
        }
        PolicyEntity policy = lookup(PolicyEntity.class, rs.getId(), type);
        if (policy != null) {
            return new PolicyResourceService(policy);
        }
        if (Arrays.stream(PROVIDERS).noneMatch(p -> p[0].equals(type))) {
            throw new NotFoundException();
        }
        return permissions ? new PermissionService$1(rs, type) : new PolicyTypeService(rs, type, false);
    }

    /**
     * Each Invoker binds one endpoint by casting r to PolicyService and the entries of p to the
     * method's parameter types.
     */
    public static class quarkusrestinvoker$create_7296dd2ab4ef01cd905fedd826af692648bdf11c extends Invoker { { call = (r, p) -> ((PolicyService) r).create((Map) p[0]); } }
    public static class quarkusrestinvoker$findAll_ba4e14c645e7055fb3c2eeaec80bc6fd0a467cc4 extends Invoker { { call = (r, p) -> ((PolicyService) r).findAll(); } }
    public static class quarkusrestinvoker$findByName_6cebf48c98e6a373477d5ecc5fc101956374d87c extends Invoker { { call = (r, p) -> ((PolicyService) r).findByName((String) p[0]); } }
    public static class quarkusrestinvoker$findPolicyProviders_9e6ac1749a36fb7e347ff7068e203e15950726c6 extends Invoker { { call = (r, p) -> ((PolicyService) r).findPolicyProviders(); } }
    public static class quarkusrestinvoker$getPolicyEvaluateResource_c3bc8598ef6ea599b9a71595cbaade52b7277378 extends Invoker { { call = (r, p) -> ((PolicyService) r).getPolicyEvaluateResource(); } }
    public static class quarkusrestinvoker$getResource_9ae6dfd7e94b637a42b07f3ea67a20e63ef73f4a extends Invoker { { call = (r, p) -> ((PolicyService) r).getResource((String) p[0]); } }
}
