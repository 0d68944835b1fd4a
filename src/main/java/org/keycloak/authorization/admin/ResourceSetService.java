/*
 * CRUD and query endpoints for the resources of one resource server, which is known here only by
 * its id. Creates and updates go through saveResource and reads go through rep and resourceRep.
 * Each id in a path is resolved within this server by entity before use, and the uma flag chooses
 * the representation form that every read returns.
 */
package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;
import org.keycloak.services.Invoker;

import org.keycloak.authorization.jpa.entities.*;

/** A resource server's resources; for the protection API (uma) with resource_scopes, listed by id unless deep. */
public class ResourceSetService {

    /**
     * The resource server's id, not its entity; every lookup is scoped by it.
     */
    final String rs;
    /**
     * Passed to resourceRep on each read, and makes the plain listing return ids unless deep=true
     * is given.
     */
    final boolean uma;

    public ResourceSetService(String rs, boolean uma) {
        this.rs = rs;
        this.uma = uma;
    }

    @POST
    public Response createPost(Map rep) {
        // A new entity is filled by saveResource and answered through created with its
        // representation in the same uma form.
        return created(resourceRep(rep(saveResource(rs, new ResourceEntity(), rep)), uma));
    }

    @GET
    @Path("search")
    public Map find(@QueryParam("name") String name) {
        // Answers null rather than an error when lookup finds no resource with that name;
        // otherwise the name itself is passed on to findById.
        return lookup(ResourceEntity.class, rs, name) == null ? null : findById(name);
    }

    @GET
    public List<Object> find() {
        // Every filter comes from a query parameter and is passed to search as field and value
        // pairs. owner is resolved through id, or else used as given; scope becomes the id of the
        // scope of that name when lookup finds one, or else stays the raw value. With uma true a
        // plain GET lists ids, and ?deep=true lists full representations.
        return search(reps(ResourceEntity.class, rs), r -> uma && !"true".equals(q("deep")) ? r.get("_id") : resourceRep(r, uma), "_id", q("_id"),
                "name", q("name"), "uris", q("uri"), "type", q("type"), "owner", or(id(rs, "users", q("owner")), q("owner")),
                "scopes", or(idOf(lookup(ScopeEntity.class, rs, q("scope"))), q("scope")));
    }

    @GET
    @Path("{id}")
    public Map findById(@PathParam("id") String id) {
        return resourceRep(rep(entity(ResourceEntity.class, rs, id)), uma);
    }

    @PUT
    @Path("{id}")
    public void update(@PathParam("id") String id, Map rep) {
        // The resource must exist in this server; the stored resource is merged with the request
        // and saved back into the same entity.
        ResourceEntity resource = entity(ResourceEntity.class, rs, id);
        saveResource(rs, resource, merged(resource, rep));
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        // Removes only a resource that entity resolves within this server.
        em().remove(entity(ResourceEntity.class, rs, id));
    }

    @GET
    @Path("{id}/scopes")
    public List<Map> getScopes(@PathParam("id") String id) {
        return refs(ScopeEntity.class, rep(entity(ResourceEntity.class, rs, id)).get("scopes"));
    }

    @GET
    @Path("{id}/permissions")
    public List<Map> getPermissions(@PathParam("id") String id) {
        Map resource = rep(entity(ResourceEntity.class, rs, id));
        // A resource's permissions are the server's policies for which applies holds for the
        // resource and its own scopes, each in generic form.
        return reps(PolicyEntity.class, rs).filter(p -> applies(p, resource, items(resource.get("scopes")))).map(p -> generic(p, false)).toList();
    }

    @GET
    @Path("{id}/attributes")
    public Object getAttributes(@PathParam("id") String id) {
        // A resource without attributes gives an empty map instead of null.
        return rep(entity(ResourceEntity.class, rs, id)).getOrDefault("attributes", Map.of());
    }

    public static class quarkusrestinvoker$createPost_a9d5aa3c90e992c8b1de3d77eaa00de4132a56db extends Invoker { { call = (r, p) -> ((ResourceSetService) r).createPost((Map) p[0]); } }
    /**
     * The two find methods share a name, so each of their invokers carries a PARAMETERS array of
     * argument types: String for the search by name, empty for the listing.
     */
    public static class quarkusrestinvoker$find_34749433b692a9d6b27a8d89772aa3e559c60902 extends Invoker {
        public static final Class<?>[] PARAMETERS = { String.class };
        { call = (r, p) -> ((ResourceSetService) r).find((String) p[0]); }
    }

    public static class quarkusrestinvoker$find_9c4b80087f4f6a28f58fe55abba305e9f09ccb9f extends Invoker {
        public static final Class<?>[] PARAMETERS = {  };
        { call = (r, p) -> ((ResourceSetService) r).find(); }
    }

    /**
     * Each remaining Invoker passes the path id from p[0], plus the body map from p[1] for update;
     * the void delete and update return null.
     */
    public static class quarkusrestinvoker$findById_17eb3b94bd0a13d8bfd0c661ee891f8d5e39a63c extends Invoker { { call = (r, p) -> ((ResourceSetService) r).findById((String) p[0]); } }
    public static class quarkusrestinvoker$getAttributes_81a5d69cb111912920261d5db3366e5c1b0ff65a extends Invoker { { call = (r, p) -> ((ResourceSetService) r).getAttributes((String) p[0]); } }
    public static class quarkusrestinvoker$getPermissions_befdde14c14ffe43c2757904362662322ded54cd extends Invoker { { call = (r, p) -> ((ResourceSetService) r).getPermissions((String) p[0]); } }
    public static class quarkusrestinvoker$getScopes_67264a215e4818d0726db88c4eacd7fddec9f9b3 extends Invoker { { call = (r, p) -> ((ResourceSetService) r).getScopes((String) p[0]); } }
    public static class quarkusrestinvoker$delete_6faa4dcd32124bd15cc68fff078a6c88dee24ca0 extends Invoker { { call = (r, p) -> { ((ResourceSetService) r).delete((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$update_8d5010ec83782ab3e3e04331d4439b0ef439d2fd extends Invoker { { call = (r, p) -> { ((ResourceSetService) r).update((String) p[0], (Map) p[1]); return null; }; } }
}
