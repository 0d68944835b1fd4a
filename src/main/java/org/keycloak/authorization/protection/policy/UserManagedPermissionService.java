package org.keycloak.authorization.protection.policy;

import static org.keycloak.authorization.AuthorizationProvider.*;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** User-managed permissions, {@code .../protection/uma-policy}: UMA policies of an owner on its resources, by role, group, client or user name. */
@Produces("application/json")
public class UserManagedPermissionService {

    final RealmEntity realm;
    final ResourceServerEntity rs;
    final UserEntity user;

    public UserManagedPermissionService(RealmEntity realm, ResourceServerEntity rs, UserEntity user) {
        this.realm = realm;
        this.rs = rs;
        this.user = user;
    }

    Map<String, Object> uma(Map<String, Object> rep) {
        rep.put("scopes", refs(ScopeEntity.class, rep.get("scopes")).stream().map(s -> s.get("name")).toList());
        return rep;
    }

    PolicyEntity get(String id) {
        PolicyEntity policy = AuthorizationProvider.get(PolicyEntity.class, rs.getId(), id);
        if (!"uma".equals(rep(policy).get("type"))) {
            throw ErrorResponse.notFound("Policy not found");
        }
        return policy;
    }

    /** A permission {name, description, scopes, roles, groups, clients, users} on the resource, owned by the resource's owner. */
    @POST
    @Path("{resourceId}")
    public Map<String, Object> create(@PathParam("resourceId") String resourceId, Map<String, Object> rep) {
        ResourceEntity resource = AuthorizationProvider.get(ResourceEntity.class, rs.getId(), resourceId);
        Map<String, Object> permission = new LinkedHashMap<>(rep);
        permission.put("resources", List.of(resource.getId()));
        permission.put("owner", rep(resource).get("owner"));
        return uma(rep(savePolicy(realm, rs, null, permission, "uma")));
    }

    @GET
    public List<Map<String, Object>> find(@QueryParam("name") String name, @QueryParam("resource") String resource,
            @QueryParam("scope") String scope, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return page(reps(PolicyEntity.class, rs.getId()).filter(p -> "uma".equals(p.get("type")) && matches(p, "name", name)
                && matches(p, "resources", resource) && matches(p, "scopes", or(idOf(AuthorizationProvider.find(ScopeEntity.class, rs.getId(), scope)), scope))
                && (user.getServiceAccountClientLink() != null || user.getId().equals(p.get("owner"))))
                .map(this::uma), first, max);
    }

    @GET
    @Path("{policyId}")
    public Map<String, Object> findById(@PathParam("policyId") String id) {
        return uma(rep(get(id)));
    }

    @PUT
    @Path("{policyId}")
    public Map<String, Object> update(@PathParam("policyId") String id, Map<String, Object> rep) {
        PolicyEntity policy = get(id);
        Map<String, Object> merged = rep(policy);
        merged.putAll(rep);
        merged.put("resources", rep(policy).get("resources"));
        return uma(rep(savePolicy(realm, rs, policy, merged, "uma")));
    }

    @DELETE
    @Path("{policyId}")
    public void delete(@PathParam("policyId") String id) {
        AuthorizationProvider.delete(get(id));
    }

    public static class quarkusrestinvoker$create_eaba8c41d476086f7facd339ea73f89015d462b9 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((UserManagedPermissionService) r).create((String) p[0], (Map<String, Object>) p[1]); }
    }

    public static class quarkusrestinvoker$find_48693824ad466c3bfe1ac1d99722e53c32726c55 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((UserManagedPermissionService) r).find((String) p[0], (String) p[1], (String) p[2], (Integer) p[3], (Integer) p[4]); }
    }

    public static class quarkusrestinvoker$findById_3be2e8eab2c175d54a32e946d8055a8202e35dc0 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((UserManagedPermissionService) r).findById((String) p[0]); }
    }

    public static class quarkusrestinvoker$delete_e99043f895e81efb7a4ebdfe0342efa65b01da5e implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((UserManagedPermissionService) r).delete((String) p[0]); return null; }
    }

    public static class quarkusrestinvoker$update_c47c750dd35fe63d11f581734abca30c70ecfea5 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((UserManagedPermissionService) r).update((String) p[0], (Map<String, Object>) p[1]); }
    }
}
