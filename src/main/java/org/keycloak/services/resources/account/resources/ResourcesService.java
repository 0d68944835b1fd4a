/*
 * Reads the realm's UMA data as plain maps. all loads every entity of one type whose resource
 * server is a client of the realm and tags it with that server id under "rs"; the endpoints then
 * filter those maps by owner, requester and granted flag. resource shapes a map the way the
 * console expects, and byResource folds permission tickets into one entry per resource.
 * getResource hands a resource the user owns to ResourceService.
 */
package org.keycloak.services.resources.account.resources;

import static org.keycloak.authorization.AuthorizationProvider.*;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

/** The user's resources at the realm's resource servers, and their sharing (UMA): own, shared with others, with the user, requested. */
public class ResourcesService {

    final RealmEntity realm;
    final UserEntity user;

    public ResourcesService(RealmEntity realm, UserEntity user) {
        this.realm = realm;
        this.user = user;
    }

    /**
     * The query names the entity by its simple class name, so that name must match the mapped
     * entity. Every matching row is loaded and filtered in memory afterwards.
     */
    static Stream<Map> all(RealmEntity realm, Class<? extends AuthzEntity> type) {
        return KeycloakSession.list(type, "from " + type.getSimpleName() + " where resourceServerId in (select id from ClientEntity where realmId = ?1)",
                realm.getId()).stream().map(e -> {
                    Map rep = rep(e);
                    rep.put("rs", e.getResourceServerId());
                    return rep;
                });
    }

    /** A resource as the account console shows it: with its client and the scopes' names. */
    static Map resource(Map rep) {
        // The client is found through the resource server id stored under "rs".
        ClientEntity client = KeycloakSession.em().find(ClientEntity.class, rep.get("rs"));
        Map resource = new LinkedHashMap(Map.of("_id", rep.get("_id"), "name", rep.get("name"), "client", Map.of("clientId", client.getClientId()),
                "scopes", names(ScopeEntity.class, rep.get("scopes")).stream().map(n -> Map.of("name", n)).toList()));
        // displayName is added after the Map.of because Map.of rejects null values and a resource
        // may have no display name.
        resource.put("displayName", rep.get("displayName"));
        return resource;
    }

    /**
     * Tags the entity with "rs" the same way all does, so the map overload can find the client.
     */
    static Map resource(ResourceEntity entity) {
        Map rep = rep(entity);
        rep.put("rs", entity.getResourceServerId());
        return resource(rep);
    }

    /** Tickets grouped by the resource they are for: the resource, with the requesters' scopes under "permissions". */
    static List<Map> byResource(Stream<Map> tickets, boolean requester) {
        // The LinkedHashMap keeps resources in first-seen order and loads each resource only once.
        Map<Object, Map> resources = new LinkedHashMap<>();
        tickets.forEach(t -> {
            // The requester flag picks whose name is shown: true shows the requester (shared with
            // others), false shows the owner. Each ticket adds its own permission entry, so two
            // tickets on one resource, for alice's read and bob's write, give one resource entry
            // with two permissions.
            Map r = resources.computeIfAbsent(t.get("resource"), id -> resource(KeycloakSession.em().find(ResourceEntity.class, id)));
            ((List) r.computeIfAbsent("permissions", k -> new ArrayList<>())).add(Map.of("username", str(ownerName(t.get(requester ? "requester" : "owner"))),
                    "scopes", names(ScopeEntity.class, Collections.singletonList(t.get("scope")))));
        });
        return new ArrayList<>(resources.values());
    }

    @GET
    public List<Map> getResources(@QueryParam("name") String name) {
        // Keeps resources the user owns; the name filter is a case-sensitive substring match.
        return all(realm, ResourceEntity.class).filter(r -> user.getId().equals(r.get("owner")) && (name == null || str(r.get("name")).contains(name)))
                .map(ResourcesService::resource).toList();
    }

    @GET
    @Path("shared-with-others")
    public List<Map> getSharedWithOthers() {
        // Granted tickets on resources the user owns.
        return byResource(all(realm, PermissionTicketEntity.class).filter(t -> user.getId().equals(t.get("owner")) && Boolean.TRUE.equals(t.get("granted"))), true);
    }

    @GET
    @Path("shared-with-me")
    public List<Map> getSharedWithMe() {
        // Granted tickets where the user is the requester.
        return byResource(all(realm, PermissionTicketEntity.class).filter(t -> user.getId().equals(t.get("requester")) && Boolean.TRUE.equals(t.get("granted"))), false);
    }

    @GET
    @Path("pending-requests")
    public List<Map> getPendingRequests() {
        // Any granted value other than Boolean.TRUE counts as pending, including null.
        return byResource(all(realm, PermissionTicketEntity.class).filter(t -> user.getId().equals(t.get("requester")) && !Boolean.TRUE.equals(t.get("granted"))), false);
    }

    @Path("{id}")
    public ResourceService getResource(@PathParam("id") String id) {
        ResourceEntity resource = KeycloakSession.em().find(ResourceEntity.class, id);
        // An unknown id and a resource owned by someone else give the same not-found.
        if (resource == null || !user.getId().equals(rep(resource).get("owner"))) {
            throw ErrorResponse.notFound("Resource not found");
        }
        return new ResourceService(realm, user, resource);
    }

    /**
     * Each invoker casts the entries of p, in declaration order, to the method's parameter types.
     */
    public static class quarkusrestinvoker$getPendingRequests_8cbdf17abf259d728def47508c2c06bcfe584eb0 extends Invoker { { call = (r, p) -> ((ResourcesService) r).getPendingRequests(); } }
    public static class quarkusrestinvoker$getResources_ac97d7f115d81929ad49f14ac1619e2153604364 extends Invoker { { call = (r, p) -> ((ResourcesService) r).getResources((String) p[0]); } }
    public static class quarkusrestinvoker$getSharedWithMe_06312c8e68d7c82db5aa51c27fa34962c2b7bbad extends Invoker { { call = (r, p) -> ((ResourcesService) r).getSharedWithMe(); } }
    public static class quarkusrestinvoker$getSharedWithOthers_d702e09fba13dee8f2f73c08a8fd2fdc496d99a5 extends Invoker { { call = (r, p) -> ((ResourcesService) r).getSharedWithOthers(); } }
    public static class quarkusrestinvoker$getResource_a6345eebedb22a3c55f5067c706ffcac71345bae extends Invoker { { call = (r, p) -> ((ResourcesService) r).getResource((String) p[0]); } }
}
