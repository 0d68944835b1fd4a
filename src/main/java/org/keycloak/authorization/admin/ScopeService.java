package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.AuthorizationProvider;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.authorization.jpa.entities.*;

/** The scopes of a resource server, {@code .../resource-server/scope}. */
@Produces("application/json")
public class ScopeService {

    final ResourceServerEntity rs;

    public ScopeService(ResourceServerEntity rs) {
        this.rs = rs;
    }

    ScopeEntity get(String id) {
        return AuthorizationProvider.get(ScopeEntity.class, rs.getId(), id);
    }

    @POST
    public Response create(Map<String, Object> rep) {
        return created(rep(save(new ScopeEntity(), rs.getId(), rep)));
    }

    @PUT
    @Path("{id}")
    public void update(@PathParam("id") String id, Map<String, Object> rep) {
        ScopeEntity scope = get(id);
        Map<String, Object> merged = rep(scope);
        merged.putAll(rep);
        save(scope, rs.getId(), merged);
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        AuthorizationProvider.delete(get(id));
    }

    @GET
    @Path("{id}")
    public Map<String, Object> findById(@PathParam("id") String id) {
        return rep(get(id));
    }

    @GET
    @Path("{id}/resources")
    public List<Map<String, Object>> getResources(@PathParam("id") String id) {
        return reps(ResourceEntity.class, rs.getId()).filter(r -> matches(r, "scopes", get(id).getId())).map(r -> resourceRep(r, false)).toList();
    }

    @GET
    @Path("{id}/permissions")
    public List<Map<String, Object>> getPermissions(@PathParam("id") String id) {
        return reps(PolicyEntity.class, rs.getId()).filter(p -> PERMISSIONS.contains(p.get("type")) && matches(p, "scopes", get(id).getId()))
                .map(p -> generic(p, false)).toList();
    }

    @GET
    @Path("search")
    public Map<String, Object> find(@QueryParam("name") String name) {
        ScopeEntity scope = named(ScopeEntity.class, rs.getId(), name);
        return scope == null ? null : rep(scope);
    }

    @GET
    public List<Map<String, Object>> findAll(@QueryParam("scopeId") String id, @QueryParam("name") String name,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return page(reps(ScopeEntity.class, rs.getId()).filter(s -> matches(s, "id", id) && matches(s, "name", name)), first, max);
    }

    public static class quarkusrestinvoker$create_60b893608d5a0bf9632d40e64f3d52fff2718f37 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ScopeService) r).create((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$find_34749433b692a9d6b27a8d89772aa3e559c60902 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ScopeService) r).find((String) p[0]); }
    }

    public static class quarkusrestinvoker$findAll_38d865ece98700f11a067f0db1d124fb6393a76c implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ScopeService) r).findAll((String) p[0], (String) p[1], (Integer) p[2], (Integer) p[3]); }
    }

    public static class quarkusrestinvoker$findById_b506b6e0fd21301ebcd4b2c5030372ff21ed31a2 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ScopeService) r).findById((String) p[0]); }
    }

    public static class quarkusrestinvoker$getPermissions_1e2329acde473eb5eec61f69823636fd154932b1 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ScopeService) r).getPermissions((String) p[0]); }
    }

    public static class quarkusrestinvoker$getResources_1b951b5ac48df6067639617b7becbc3b62294616 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ScopeService) r).getResources((String) p[0]); }
    }

    public static class quarkusrestinvoker$delete_2c6d30634249fa6eb5d7f7bb4028a6e1658b77b7 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ScopeService) r).delete((String) p[0]); return null; }
    }

    public static class quarkusrestinvoker$update_522235870568751386ad3bb74df2e9ff7fe52c6b implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ScopeService) r).update((String) p[0], (Map<String, Object>) p[1]); return null; }
    }
}
