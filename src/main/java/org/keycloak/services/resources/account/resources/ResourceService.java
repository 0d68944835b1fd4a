/*
 * Exposes one authorization resource of the current user in the account API: its details, the
 * users it is shared with, pending requests, username lookup, and replacing the sharing. Reads go
 * through ResourcesService ticket maps, and granted or pending tickets are grouped by requester
 * into a username plus a scope list. The PUT handler rewrites each listed user's tickets for this
 * resource.
 */
package org.keycloak.services.resources.account.resources;

import static org.keycloak.authorization.AuthorizationProvider.*;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.UserEntity;
import org.keycloak.models.utils.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class ResourceService {

    final RealmEntity realm;
    final UserEntity user;
    final ResourceEntity resource;

    public ResourceService(RealmEntity realm, UserEntity user, ResourceEntity resource) {
        this.realm = realm;
        this.user = user;
        this.resource = resource;
    }

    /**
     * Keeps tickets for this resource whose granted flag matches; a missing or null granted counts
     * as false, so such tickets land with the requests.
     */
    Stream<Map> tickets(boolean granted) {
        return ResourcesService.all(realm, PermissionTicketEntity.class).filter(t -> resource.getId().equals(t.get("resource"))
                && granted == Boolean.TRUE.equals(t.get("granted")));
    }

    /**
     * Groups tickets by requester in first-seen order, e.g. tickets (u1, read), (u2, write), (u1,
     * write) give [u1's name with read and write, u2's name with write]; repeated scopes are not
     * merged.
     */
    static List<Map> permissions(Stream<Map> tickets) {
        Map<Object, Map> users = new LinkedHashMap<>();
        // The ArrayList under "scopes" is created once per requester, and each later ticket of
        // that requester appends the result of names(...) for its single scope.
        tickets.forEach(t -> ((List) users.computeIfAbsent(t.get("requester"), id -> new LinkedHashMap(Map.of("username", str(ownerName(id)),
                "scopes", new ArrayList<>()))).get("scopes")).addAll(names(ScopeEntity.class, Collections.singletonList(t.get("scope")))));
        return new ArrayList<>(users.values());
    }

    @GET
    public Map getResource() {
        return ResourcesService.resource(resource);
    }

    @GET
    @Path("permissions")
    public List<Map> toPermissions() {
        return permissions(tickets(true));
    }

    @GET
    @Path("permissions/requests")
    public List<Map> getPermissionRequests() {
        return permissions(tickets(false));
    }

    @GET
    @Path("user")
    public Map user(@QueryParam("value") String value) {
        // Looks the user up by username or email; no match gives a not-found error, and only id
        // and username are returned.
        UserEntity found = KeycloakModelUtils.getUserByUsernameOrEmail(realm, value);
        if (found == null) {
            throw ErrorResponse.notFound("User not found");
        }
        return Map.of("id", found.getId(), "username", found.getUsername());
    }

    /** The sharing as given: each user gets exactly these scopes (granted tickets made or removed), none where none are given. */
    @PUT
    @Path("permissions")
    public void revoke(List<Map> permissions) {
        // Every user, scope and ticket lookup below is limited to this resource's resource server.
        String rs = resource.getResourceServerId();
        for (Map permission : permissions) {
            // Resolves the username to a user id, failing with "User not found" before that
            // entry's tickets are touched.
            String requester = RepresentationToModel.existing(id(rs, "users", permission.get("username")), "User not found");
            // Scope names are resolved to ids before any ticket of this entry is removed.
            List<String> scopes = items(permission.get("scopes")).stream().map(s -> entity(ScopeEntity.class, rs, s).getId()).toList();
            // Removes every ticket of this requester on this resource, granted or pending, so an
            // empty scope list leaves that user with no access.
            all(PermissionTicketEntity.class, rs).stream().filter(t -> resource.getId().equals(rep(t).get("resource")) && Objects.equals(requester, rep(t).get("requester")))
                    .forEach(t -> KeycloakSession.em().remove(t));
            // One granted ticket per scope, owned by the current user, with created and granted
            // timestamps both set to now.
            for (Object scope : scopes) {
                Map ticket = new HashMap(Map.of("owner", user.getId(), "resource", resource.getId(), "requester", requester, "granted", true,
                        "createdTimestamp", System.currentTimeMillis(), "grantedTimestamp", System.currentTimeMillis()));
                ticket.put("scope", scope);
                save(new PermissionTicketEntity(), rs, ticket);
            }
        }
    }

    public static class quarkusrestinvoker$getPermissionRequests_594e6ff05c167759adf70ab61747d859aeaedb50 extends Invoker { { call = (r, p) -> ((ResourceService) r).getPermissionRequests(); } }
    public static class quarkusrestinvoker$getResource_81315a4c1dd268ea43a82f683e6901adf450f7ea extends Invoker { { call = (r, p) -> ((ResourceService) r).getResource(); } }
    public static class quarkusrestinvoker$toPermissions_dce12a84abd145fd02a27cc9c0ddb3b9ddb9cc4f extends Invoker { { call = (r, p) -> ((ResourceService) r).toPermissions(); } }
    public static class quarkusrestinvoker$user_6e0367fe77bca0b7ee09d5559900c73cb21b1c38 extends Invoker { { call = (r, p) -> ((ResourceService) r).user((String) p[0]); } }
    /**
     * revoke returns void, so its invoker returns null after the call.
     */
    public static class quarkusrestinvoker$revoke_e3ab7d9ae9d34da6b54f1fda084881c4e496709a extends Invoker { { call = (r, p) -> { ((ResourceService) r).revoke((List<Map>) p[0]); return null; }; } }
}
