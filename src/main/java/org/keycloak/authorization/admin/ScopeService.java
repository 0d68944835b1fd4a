/*
 * Serves REST operations on the authorization scopes of one resource server, whose id rs is fixed
 * at construction and passed to every helper call. Create and update both end in save; update
 * first combines the stored scope with the request body through merged. The two listing endpoints
 * stream what reps gives for rs and keep entries whose scopes value matches the id from this
 * scope's own representation. Policies must also have a type in PERMISSIONS. The nested Invoker
 * subclasses dispatch calls by casting the target and the parameter array to this class's
 * signatures.
 */
package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.em;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;
import org.keycloak.services.Invoker;

import org.keycloak.authorization.jpa.entities.*;

public class ScopeService {

    /**
     * Final, so an instance only ever works within this one resource server.
     */
    final String rs;

    public ScopeService(String rs) {
        this.rs = rs;
    }

    @POST
    public Response create(Map rep) {
        // The new ScopeEntity is filled by save, then turned back into a representation for the
        // created response.
        return created(rep(save(new ScopeEntity(), rs, rep)));
    }

    @PUT
    @Path("{id}")
    public void update(@PathParam("id") String id, Map rep) {
        // The stored scope is fetched first because merged needs it alongside the request body;
        // the same entity object then goes to save.
        ScopeEntity scope = entity(ScopeEntity.class, rs, id);
        save(scope, rs, merged(scope, rep));
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        em().remove(entity(ScopeEntity.class, rs, id));
    }

    @GET
    @Path("{id}")
    public Map findById(@PathParam("id") String id) {
        return rep(entity(ScopeEntity.class, rs, id));
    }

    @GET
    @Path("{id}/resources")
    public List<Map> getResources(@PathParam("id") String id) {
        // Matches on the id field of this scope's representation, not on the raw path id, and
        // renders each match with resourceRep(r, false).
        return reps(ResourceEntity.class, rs).filter(r -> matches(r, "scopes", findById(id).get("id"))).map(r -> resourceRep(r, false)).toList();
    }

    @GET
    @Path("{id}/permissions")
    public List<Map> getPermissions(@PathParam("id") String id) {
        // The && order means the scope test runs only for policies whose type is in PERMISSIONS.
        return reps(PolicyEntity.class, rs).filter(p -> PERMISSIONS.contains(p.get("type")) && matches(p, "scopes", findById(id).get("id")))
                .map(p -> generic(p, false)).toList();
    }

    @GET
    @Path("search")
    public Map find(@QueryParam("name") String name) {
        // Returns null rather than an error when lookup finds nothing for the name; otherwise the
        // name is handed on to findById.
        return lookup(ScopeEntity.class, rs, name) == null ? null : findById(name);
    }

    @GET
    public List<Object> findAll() {
        // The query parameters scopeId and name act as filters on the id and name fields; s -> s
        // leaves each representation unchanged.
        return search(reps(ScopeEntity.class, rs), s -> s, "id", q("scopeId"), "name", q("name"));
    }

    /**
     * Each Invoker sets call to a lambda that casts r to ScopeService and each element of p, in
     * order, to the parameter type; the lambdas for void methods return null.
     */
    public static class quarkusrestinvoker$create_60b893608d5a0bf9632d40e64f3d52fff2718f37 extends Invoker { { call = (r, p) -> ((ScopeService) r).create((Map) p[0]); } }
    public static class quarkusrestinvoker$find_34749433b692a9d6b27a8d89772aa3e559c60902 extends Invoker { { call = (r, p) -> ((ScopeService) r).find((String) p[0]); } }
    public static class quarkusrestinvoker$findAll_38d865ece98700f11a067f0db1d124fb6393a76c extends Invoker { { call = (r, p) -> ((ScopeService) r).findAll(); } }
    public static class quarkusrestinvoker$findById_b506b6e0fd21301ebcd4b2c5030372ff21ed31a2 extends Invoker { { call = (r, p) -> ((ScopeService) r).findById((String) p[0]); } }
    public static class quarkusrestinvoker$getPermissions_1e2329acde473eb5eec61f69823636fd154932b1 extends Invoker { { call = (r, p) -> ((ScopeService) r).getPermissions((String) p[0]); } }
    public static class quarkusrestinvoker$getResources_1b951b5ac48df6067639617b7becbc3b62294616 extends Invoker { { call = (r, p) -> ((ScopeService) r).getResources((String) p[0]); } }
    public static class quarkusrestinvoker$delete_2c6d30634249fa6eb5d7f7bb4028a6e1658b77b7 extends Invoker { { call = (r, p) -> { ((ScopeService) r).delete((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$update_522235870568751386ad3bb74df2e9ff7fe52c6b extends Invoker { { call = (r, p) -> { ((ScopeService) r).update((String) p[0], (Map) p[1]); return null; }; } }
}
