/*
 * Handles the permission tickets of one resource server: creating them, listing and counting with
 * query filters, granting or revoking, and deleting. Create builds the ticket as a map and
 * resolves resource, scope and requester through the helpers. It rejects a missing requester, or a
 * ticket equal in resource, requester and scope to an existing one, then stamps the grant state
 * with granted before saving. Update reuses granted on the stored ticket's representation, so
 * granting and revoking follow one path. The count is built on find, so the same query filters
 * apply.
 */
package org.keycloak.authorization.protection.permission;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.em;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class PermissionTicketService {

    final String rs;

    public PermissionTicketService(String rs) {
        this.rs = rs;
    }

    /**
     * Mutates and returns the same map. Only Boolean.TRUE grants, so the string "true", null or a
     * missing value all give false and a null grantedTimestamp; granting at 1700000000000 ms
     * stores that number, and a later revoke clears it to null.
     */
    static Map granted(Map ticket, Object granted) {
        ticket.put("granted", Boolean.TRUE.equals(granted));
        ticket.put("grantedTimestamp", Boolean.TRUE.equals(granted) ? System.currentTimeMillis() : null);
        return ticket;
    }

    /** A ticket {resource, scope or scopeName, requester or requesterName, granted}. */
    @POST
    public Map create(Map rep) {
        ResourceEntity resource = entity(ResourceEntity.class, rs, rep.get("resource"));
        // getOrDefault falls back only when the key scope is absent, so an explicit null scope
        // means no scope even if scopeName is set.
        Object scope = rep.getOrDefault("scope", rep.get("scopeName"));
        // Map.of rejects null values, so the resource's representation must carry an owner; the
        // HashMap copy then accepts the null scope and timestamp put later.
        Map ticket = new HashMap(Map.of("owner", rep(resource).get("owner"), "resource", resource.getId(), "createdTimestamp", System.currentTimeMillis()));
        // The same fallback applies here: an explicit requester key wins over requesterName, even
        // when its value is null.
        ticket.put("requester", id(rs, "users", rep.getOrDefault("requester", rep.get("requesterName"))));
        ticket.put("scope", scope == null ? null : entity(ScopeEntity.class, rs, scope).getId());
        // Resource and requester are compared with equals, and scope with Objects.equals because
        // it may be null on both sides. A scope-less ticket therefore clashes only with another
        // scope-less ticket for the same resource and requester. The || skips the scan entirely
        // when the requester is missing.
        if (ticket.get("requester") == null || reps(PermissionTicketEntity.class, rs).anyMatch(t -> t.get("resource").equals(ticket.get("resource"))
                && t.get("requester").equals(ticket.get("requester")) && Objects.equals(t.get("scope"), ticket.get("scope")))) {
            // The missing requester gives a 400; otherwise the match means a duplicate.
            throw ticket.get("requester") == null ? ErrorResponse.error("Requester not found", jakarta.ws.rs.core.Response.Status.BAD_REQUEST)
                    : ErrorResponse.exists("Permission ticket already exists");
        }
        return rep(save(new PermissionTicketEntity(), rs, granted(ticket, rep.get("granted"))));
    }

    @GET
    public List<Object> find() {
        return search(reps(PermissionTicketEntity.class, rs), t -> {
            // returnNames is checked per ticket, and only the exact string true adds the names.
            if ("true".equals(q("returnNames"))) {
                t.putAll(Map.of("ownerName", ownerName(t.get("owner")), "requesterName", ownerName(t.get("requester")), "resourceName",
                        names(ResourceEntity.class, List.of(t.get("resource"))).get(0)));
                // scopeName is put separately, outside Map.of, so a ticket without a scope can
                // receive null here.
                t.put("scopeName", names(ScopeEntity.class, Collections.singletonList(t.get("scope"))).stream().findFirst().orElse(null));
            }
            return t;
        }, "scope", q("scopeId"), "resource", q("resourceId"), "owner", q("owner"), "requester", q("requester"), "granted", q("granted"));
    }

    @GET
    @Path("count")
    public Long getPermissionCount() {
        // Counts by building the whole filtered list, so each call costs as much as find, name
        // decoration included.
        return (long) find().size();
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        em().remove(entity(PermissionTicketEntity.class, rs, id));
    }

    /** Grants the ticket {id, granted}, or takes the grant back. */
    @PUT
    public void update(Map rep) {
        // The ticket id comes from the body, not the path.
        PermissionTicketEntity ticket = entity(PermissionTicketEntity.class, rs, rep.get("id"));
        // Only id and granted are read from rep; the stored representation is saved back with just
        // the grant fields changed.
        save(ticket, rs, granted(rep(ticket), rep.get("granted")));
    }

    /**
     * Each Invoker casts r to PermissionTicketService and the elements of p to the parameter
     * types; the lambdas for void methods return null.
     */
    public static class quarkusrestinvoker$create_b0e61ec29c2b4f45848fcd141af694c3a24e3052 extends Invoker { { call = (r, p) -> ((PermissionTicketService) r).create((Map) p[0]); } }
    public static class quarkusrestinvoker$find_0ccdc79c51cc35d24bce39e8f475cd979f40cc84 extends Invoker { { call = (r, p) -> ((PermissionTicketService) r).find(); } }
    public static class quarkusrestinvoker$getPermissionCount_2e38948eff668b85d7f8fd4b8729660717db7b0f extends Invoker { { call = (r, p) -> ((PermissionTicketService) r).getPermissionCount(); } }
    public static class quarkusrestinvoker$delete_7dacb0de99d4508a98527fa76233fb573e92f11c extends Invoker { { call = (r, p) -> { ((PermissionTicketService) r).delete((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$update_44b703901eb3491c244f8237e9429b963daa7056 extends Invoker { { call = (r, p) -> { ((PermissionTicketService) r).update((Map) p[0]); return null; }; } }
}
