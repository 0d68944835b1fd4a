/*
 * Lists the client roles in effect for a user, group, client, client scope or role of one realm.
 * Each endpoint passes its type key to effective. effective resolves the owner through mapped and
 * expands the directly mapped role ids into every role they imply. It then hands the result to
 * clientRoles, which reads search and paging from the current request and turns each client role
 * into a small map. The invoker classes dispatch to the endpoints.
 */
package org.keycloak.admin.ui.rest;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.services.Invoker;
import org.keycloak.services.resources.admin.UsersResource;

public class EffectiveRoleMappingResource {

    final RealmEntity realm;

    public EffectiveRoleMappingResource(RealmEntity realm) {
        this.realm = realm;
    }

    /** The roles mapped to the owner directly: a user's, group's, client's or client scope's mappings, a role's composites. */
    static Set<String> mapped(RealmEntity realm, String type, String id) {
        // Anything other than the four named types, including roles, treats the id as a role id.
        Class<?> entity = switch (type) {
            case "users" -> UserEntity.class;
            case "groups" -> GroupEntity.class;
            case "clients" -> ClientEntity.class;
            case "clientScopes" -> ClientScopeEntity.class;
            default -> RoleEntity.class;
        };
        // The lookup is given the realm and an error text naming the type and id, for example
        // "Could not find groups g1".
        Object owner = UsersResource.find(realm, entity, id, "Could not find " + type + " " + id);
        // Users and groups hold direct role ids, and clients and client scopes hold scope
        // mappings. A role's composites are collected into a new set of their ids.
        return owner instanceof UserEntity u ? u.getRoleIds() : owner instanceof GroupEntity g ? g.getRoleIds()
                : owner instanceof ClientEntity c ? c.getScopeMappings() : owner instanceof ClientScopeEntity s ? s.getScopeMappings()
                : new HashSet<>(((RoleEntity) owner).getCompositeRoles().stream().map(RoleEntity::getId).toList());
    }

    static Collection<RoleEntity> effective(RealmEntity realm, String type, String id) {
        // mapped runs for users too, so the owner lookup and its error apply. Users, however, take
        // their roles from getEffectiveRoles on the user rather than from this set.
        Set<String> ids = mapped(realm, type, id);
        if (type.equals("users")) {
            return KeycloakModelUtils.getEffectiveRoles(em().find(UserEntity.class, id));
        }
        // An empty set skips the query and expands nothing. Otherwise the roles with these ids are
        // loaded and their composites expanded.
        return KeycloakModelUtils.expandComposites(ids.isEmpty() ? List.of() : list(RoleEntity.class, "from RoleEntity where id in ?1", ids));
    }

    /** Client roles as the console lists them, filtered by the request's search and paged by its first and max. */
    static List<Map<String, String>> clientRoles(Collection<RoleEntity> roles) {
        var query = KeycloakSession.request().getUriInfo().getQueryParameters();
        String search = query.getFirst("search");
        // first defaults to 0 and max to 100; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int first = Integer.parseInt(query.getOrDefault("first", List.of("0")).get(0)), max = Integer.parseInt(query.getOrDefault("max", List.of("100")).get(0));
        // Realm roles are dropped. In each map, "client" holds the client's clientId while
        // "clientId" holds the client's internal id.
        return roles.stream().filter(RoleEntity::isClientRole).map(role -> {
            ClientEntity client = em().find(ClientEntity.class, role.getClientId());
            Map<String, String> rep = new LinkedHashMap<>();
            rep.put("id", role.getId());
            rep.put("role", role.getName());
            rep.put("client", client.getClientId());
            rep.put("clientId", client.getId());
            rep.put("description", role.getDescription());
            return rep;
        }).filter(r -> search == null || (r.get("client") + " " + r.get("role")).contains(search))
                .sorted(Comparator.comparing((Map<String, String> r) -> r.get("client")).thenComparing(r -> r.get("role")))
                .skip(first).limit(max).toList();
    }

    @GET
    @Path("/users/{id}")
    public List<Map<String, String>> listCompositeUsersRoleMappings(@PathParam("id") String id) {
        return clientRoles(effective(realm, "users", id));
    }

    @GET
    @Path("/groups/{id}")
    public List<Map<String, String>> listCompositeGroupsRoleMappings(@PathParam("id") String id) {
        return clientRoles(effective(realm, "groups", id));
    }

    @GET
    @Path("/clients/{id}")
    public List<Map<String, String>> listCompositeClientsRoleMappings(@PathParam("id") String id) {
        return clientRoles(effective(realm, "clients", id));
    }

    /**
     * The path segment client-scopes maps to the type key clientScopes that mapped expects.
     */
    @GET
    @Path("/client-scopes/{id}")
    public List<Map<String, String>> listCompositeClientScopeRoleMappings(@PathParam("id") String id) {
        return clientRoles(effective(realm, "clientScopes", id));
    }

    /**
     * For a role, the result is the client roles its composites expand to.
     */
    @GET
    @Path("/roles/{id}")
    public List<Map<String, String>> listCompositeRealmRoleMappings(@PathParam("id") String id) {
        return clientRoles(effective(realm, "roles", id));
    }

    /**
     * Each invoker passes p[0], the path id, as a String to the matching endpoint.
     */
    public static class quarkusrestinvoker$listCompositeClientScopeRoleMappings_07e9f82abb691e532b581693136ec8821baabb55 extends Invoker { { call = (r, p) -> ((EffectiveRoleMappingResource) r).listCompositeClientScopeRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listCompositeClientsRoleMappings_776214158b686ad5acdd6428dedafc99d8e086c2 extends Invoker { { call = (r, p) -> ((EffectiveRoleMappingResource) r).listCompositeClientsRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listCompositeGroupsRoleMappings_78092c4a650802151f8240da63c9303e242719b1 extends Invoker { { call = (r, p) -> ((EffectiveRoleMappingResource) r).listCompositeGroupsRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listCompositeRealmRoleMappings_fd44f6fe1dec4c1e7e77c1a12529f7f4f44bedf2 extends Invoker { { call = (r, p) -> ((EffectiveRoleMappingResource) r).listCompositeRealmRoleMappings((String) p[0]); } }
    public static class quarkusrestinvoker$listCompositeUsersRoleMappings_4223fe7a34e832da4bf357d4fe4915f3a1ffecb6 extends Invoker { { call = (r, p) -> ((EffectiveRoleMappingResource) r).listCompositeUsersRoleMappings((String) p[0]); } }
}
