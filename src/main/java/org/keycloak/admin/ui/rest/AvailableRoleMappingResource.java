/*
 * Lists the client roles of one realm that can still be mapped to a user, group, client, client
 * scope or role. Every GET endpoint fixes a type string and hands its path id to available.
 * available removes the roles that EffectiveRoleMappingResource.mapped reports for that type and
 * id, then formats the rest with EffectiveRoleMappingResource.clientRoles. Nested invoker classes
 * call each endpoint with its single String path parameter.
 */
package org.keycloak.admin.ui.rest;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.services.Invoker;

public class AvailableRoleMappingResource {

    final RealmEntity realm;

    public AvailableRoleMappingResource(RealmEntity realm) {
        this.realm = realm;
    }

    /**
     * Loads only rows with clientRole = true in this realm, then drops any whose id is in mapped
     * or equals id itself. For example, client roles A, B and C with mapped {A} and id "C" leave
     * only B. A realm with no client roles gives an empty list.
     */
    List<Map<String, String>> available(String type, String id) {
        Set<String> mapped = EffectiveRoleMappingResource.mapped(realm, type, id);
        return EffectiveRoleMappingResource.clientRoles(list(RoleEntity.class, "from RoleEntity where realmId = ?1 and clientRole = true",
                realm.getId()).stream().filter(r -> !mapped.contains(r.getId()) && !r.getId().equals(id)).toList());
    }

    @GET
    @Path("/users/{id}")
    public List<Map<String, String>> listAvailableUserRoleMappings(@PathParam("id") String id) {
        return available("users", id);
    }

    @GET
    @Path("/groups/{id}")
    public List<Map<String, String>> listAvailableGroupRoleMappings(@PathParam("id") String id) {
        return available("groups", id);
    }

    @GET
    @Path("/clients/{id}")
    public List<Map<String, String>> listAvailableClientRoleMappings(@PathParam("id") String id) {
        return available("clients", id);
    }

    @GET
    @Path("/client-scopes/{id}")
    public List<Map<String, String>> listAvailableClientScopeRoleMappings(@PathParam("id") String id) {
        // The type string is "clientScopes", not the path segment "client-scopes".
        return available("clientScopes", id);
    }

    @GET
    @Path("/roles/{id}")
    public List<Map<String, String>> listAvailableRoleMappings(@PathParam("id") String id) {
        return available("roles", id);
    }

    /**
     * Each invoker casts p[0] to String, the value of the id path parameter.
     */
    public static class quarkusrestinvoker$listAvailableClientRoleMappings_80fc604907753b381cc212a9e57a60e633ab2f11 extends Invoker { { call = (r, p) -> ((AvailableRoleMappingResource) r).listAvailableClientRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listAvailableClientScopeRoleMappings_bfb5bf5f449d2b48e93102ca5d3933c70ba577ce extends Invoker { { call = (r, p) -> ((AvailableRoleMappingResource) r).listAvailableClientScopeRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listAvailableGroupRoleMappings_a7ceab79a830ca1376585214d6ed3eb65801762f extends Invoker { { call = (r, p) -> ((AvailableRoleMappingResource) r).listAvailableGroupRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listAvailableRoleMappings_b4b73ba1dedaa389f96518534f3b878a0e07245b extends Invoker { { call = (r, p) -> ((AvailableRoleMappingResource) r).listAvailableRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listAvailableUserRoleMappings_108dc8c68106eb7317ac1a8ddc47b51182808f3f extends Invoker { { call = (r, p) -> ((AvailableRoleMappingResource) r).listAvailableUserRoleMappings((String) p[0]); } }
}
