/*
 * Manages user-managed permissions for one resource server on behalf of the token's user; these
 * are PolicyEntity rows of type "uma". Each single-permission read or write goes through policy,
 * which rejects other types. Each response passes through uma, which turns scope references into
 * names.
 */
package org.keycloak.authorization.protection.policy;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.em;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class UserManagedPermissionService {

    final String rs;
    final UserEntity user;

    public UserManagedPermissionService(String rs, UserEntity user) {
        this.rs = rs;
        this.user = user;
    }

    /**
     * Rewrites the scopes entry in place and returns the same map.
     */
    Map uma(Map rep) {
        rep.put("scopes", names(ScopeEntity.class, rep.get("scopes")));
        return rep;
    }

    PolicyEntity policy(String id) {
        PolicyEntity policy = entity(PolicyEntity.class, rs, id);
        // A policy of any other type answers as not found, so these endpoints cannot read, change
        // or delete ordinary policies.
        if (!"uma".equals(rep(policy).get("type"))) {
            throw ErrorResponse.notFound("Policy not found");
        }
        return policy;
    }

    /** A permission {name, description, scopes, roles, groups, clients, users} on the resource. */
    @POST
    @Path("{resourceId}")
    public Map create(@PathParam("resourceId") String resourceId, Map rep) {
        Map resource = rep(entity(ResourceEntity.class, rs, resourceId)), permission = new HashMap(rep);
        // These entries are applied after the copy, so the body cannot override the type, the
        // single target resource or the owner, which is taken from the resource.
        permission.putAll(Map.of("type", "uma", "resources", List.of(resource.get("_id")), "owner", resource.get("owner")));
        return uma(rep(savePolicy(rs, new PolicyEntity(), permission)));
    }

    @GET
    public List<Object> find() {
        // A service-account user sees every uma permission, and any other user sees only those
        // whose owner is their own id.
        return search(reps(PolicyEntity.class, rs).filter(p -> "uma".equals(p.get("type")) && (user.getServiceAccountClientLink() != null
                || user.getId().equals(p.get("owner")))), this::uma, "name", q("name"), "resources", q("resource"), "scopes",
                or(idOf(lookup(ScopeEntity.class, rs, q("scope"))), q("scope")));
    }

    @GET
    @Path("{policyId}")
    public Map findById(@PathParam("policyId") String id) {
        return uma(rep(policy(id)));
    }

    @PUT
    @Path("{policyId}")
    public Map update(@PathParam("policyId") String id, Map rep) {
        PolicyEntity policy = policy(id);
        Map merged = merged(policy, rep);
        // The stored resources replace whatever the body sent, so an update never moves a
        // permission to another resource.
        merged.put("resources", rep(policy).get("resources"));
        return uma(rep(savePolicy(rs, policy, merged)));
    }

    @DELETE
    @Path("{policyId}")
    public void delete(@PathParam("policyId") String id) {
        em().remove(policy(id));
    }

    /**
     * Each Invoker casts r and p for one endpoint; delete's returns null because the method is
     * void.
     */
    public static class quarkusrestinvoker$create_eaba8c41d476086f7facd339ea73f89015d462b9 extends Invoker { { call = (r, p) -> ((UserManagedPermissionService) r).create((String) p[0], (Map) p[1]); } }
    public static class quarkusrestinvoker$find_48693824ad466c3bfe1ac1d99722e53c32726c55 extends Invoker { { call = (r, p) -> ((UserManagedPermissionService) r).find(); } }
    public static class quarkusrestinvoker$findById_3be2e8eab2c175d54a32e946d8055a8202e35dc0 extends Invoker { { call = (r, p) -> ((UserManagedPermissionService) r).findById((String) p[0]); } }
    public static class quarkusrestinvoker$delete_e99043f895e81efb7a4ebdfe0342efa65b01da5e extends Invoker { { call = (r, p) -> { ((UserManagedPermissionService) r).delete((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$update_c47c750dd35fe63d11f581734abca30c70ecfea5 extends Invoker { { call = (r, p) -> ((UserManagedPermissionService) r).update((String) p[0], (Map) p[1]); } }
}
