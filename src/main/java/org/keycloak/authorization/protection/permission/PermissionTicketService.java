package org.keycloak.authorization.protection.permission;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.first;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Permission tickets, {@code .../protection/permission/ticket}: requests of users for resources, granted by their owners. */
@Produces("application/json")
public class PermissionTicketService {

    final RealmEntity realm;
    final ResourceServerEntity rs;

    public PermissionTicketService(RealmEntity realm, ResourceServerEntity rs) {
        this.realm = realm;
        this.rs = rs;
    }

    /** A ticket {resource, scope or scopeName, requester or requesterName, granted}. */
    @POST
    public Map<String, Object> create(Map<String, Object> rep) {
        ResourceEntity resource = AuthorizationProvider.get(ResourceEntity.class, rs.getId(), str(rep.get("resource")));
        String scope = str(rep.getOrDefault("scope", rep.get("scopeName")));
        String scopeId = scope == null ? null : AuthorizationProvider.get(ScopeEntity.class, rs.getId(), scope).getId();
        String requester = first(String.class, REFS.get("users"), realm.getId(), rep.getOrDefault("requester", rep.get("requesterName")));
        if (requester == null) {
            throw ErrorResponse.error("Requester does not exist in this server as user.", jakarta.ws.rs.core.Response.Status.BAD_REQUEST);
        }
        if (ticket(rs.getId(), resource.getId(), scopeId, requester) != null) {
            throw ErrorResponse.exists("Permission ticket already exists");
        }
        return rep(saveTicket(resource, scopeId, requester, Boolean.TRUE.equals(rep.get("granted"))));
    }

    Stream<Map<String, Object>> tickets(String scopeId, String resourceId, String owner, String requester, Boolean granted) {
        return reps(PermissionTicketEntity.class, rs.getId()).filter(t -> matches(t, "scope", scopeId) && matches(t, "resource", resourceId)
                && matches(t, "owner", owner) && matches(t, "requester", requester) && matches(t, "granted", granted));
    }

    @GET
    public List<Map<String, Object>> find(@QueryParam("scopeId") String scopeId, @QueryParam("resourceId") String resourceId,
            @QueryParam("owner") String owner, @QueryParam("requester") String requester, @QueryParam("granted") Boolean granted,
            @QueryParam("returnNames") Boolean returnNames, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return page(tickets(scopeId, resourceId, owner, requester, granted).peek(t -> {
            if (Boolean.TRUE.equals(returnNames)) {
                t.put("ownerName", ownerName(str(t.get("owner"))));
                t.put("requesterName", ownerName(str(t.get("requester"))));
                t.put("resourceName", refs(ResourceEntity.class, List.of(t.get("resource"))).get(0).get("name"));
                t.put("scopeName", refs(ScopeEntity.class, t.get("scope") == null ? List.of() : List.of(t.get("scope"))).stream()
                        .map(s -> s.get("name")).findFirst().orElse(null));
            }
        }), first, max);
    }

    @GET
    @Path("count")
    public Long getPermissionCount(@QueryParam("scopeId") String scopeId, @QueryParam("resourceId") String resourceId,
            @QueryParam("owner") String owner, @QueryParam("requester") String requester, @QueryParam("granted") Boolean granted) {
        return tickets(scopeId, resourceId, owner, requester, granted).count();
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        AuthorizationProvider.delete(AuthorizationProvider.get(PermissionTicketEntity.class, rs.getId(), id));
    }

    /** Grants a ticket {id, granted}, or takes the grant back. */
    @PUT
    public void update(Map<String, Object> rep) {
        PermissionTicketEntity ticket = AuthorizationProvider.get(PermissionTicketEntity.class, rs.getId(), str(rep.get("id")));
        Map<String, Object> data = rep(ticket);
        boolean granted = Boolean.TRUE.equals(rep.get("granted"));
        data.put("granted", granted);
        data.put("grantedTimestamp", granted ? System.currentTimeMillis() : null);
        save(ticket, rs.getId(), data);
    }

    public static class quarkusrestinvoker$create_b0e61ec29c2b4f45848fcd141af694c3a24e3052 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PermissionTicketService) r).create((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$find_0ccdc79c51cc35d24bce39e8f475cd979f40cc84 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PermissionTicketService) r).find((String) p[0], (String) p[1], (String) p[2], (String) p[3], (Boolean) p[4], (Boolean) p[5], (Integer) p[6], (Integer) p[7]); }
    }

    public static class quarkusrestinvoker$getPermissionCount_2e38948eff668b85d7f8fd4b8729660717db7b0f implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((PermissionTicketService) r).getPermissionCount((String) p[0], (String) p[1], (String) p[2], (String) p[3], (Boolean) p[4]); }
    }

    public static class quarkusrestinvoker$delete_7dacb0de99d4508a98527fa76233fb573e92f11c implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((PermissionTicketService) r).delete((String) p[0]); return null; }
    }

    public static class quarkusrestinvoker$update_44b703901eb3491c244f8237e9429b963daa7056 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((PermissionTicketService) r).update((Map<String, Object>) p[0]); return null; }
    }
}
