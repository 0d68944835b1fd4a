package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.first;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The resources of a resource server; the protection API's resource set (uma) names their scopes resource_scopes and lists ids. */
@Produces("application/json")
public class ResourceSetService {

    final RealmEntity realm;
    final ResourceServerEntity rs;
    final boolean uma;

    public ResourceSetService(RealmEntity realm, ResourceServerEntity rs, boolean uma) {
        this.realm = realm;
        this.rs = rs;
        this.uma = uma;
    }

    @POST
    public Response createPost(Map<String, Object> rep) {
        return created(rep(saveResource(realm, rs, null, rep)));
    }

    Map<String, Object> rep(ResourceEntity resource) {
        return resourceRep(AuthorizationProvider.rep(resource), uma);
    }

    ResourceEntity get(String id) {
        return AuthorizationProvider.get(ResourceEntity.class, rs.getId(), id);
    }

    @GET
    @Path("search")
    public Map<String, Object> find(@QueryParam("name") String name) {
        ResourceEntity resource = named(ResourceEntity.class, rs.getId(), name);
        return resource == null ? null : rep(resource);
    }

    @GET
    public List<Object> find(@QueryParam("_id") String id, @QueryParam("name") String name, @QueryParam("uri") String uri,
            @QueryParam("owner") String owner, @QueryParam("type") String type, @QueryParam("scope") String scope,
            @QueryParam("deep") Boolean deep, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        String ownerId = or(first(String.class, REFS.get("users"), realm.getId(), owner), owner);
        String scopeId = or(idOf(AuthorizationProvider.find(ScopeEntity.class, rs.getId(), scope)), scope);
        return page(reps(ResourceEntity.class, rs.getId()).filter(r -> matches(r, "_id", id) && matches(r, "name", name) && matches(r, "uris", uri)
                && matches(r, "owner", ownerId) && matches(r, "type", type) && matches(r, "scopes", scopeId))
                .map(r -> uma && !Boolean.TRUE.equals(deep) ? r.get("_id") : resourceRep(r, uma)), first, max);
    }

    @GET
    @Path("{id}")
    public Map<String, Object> findById(@PathParam("id") String id) {
        return rep(get(id));
    }

    @PUT
    @Path("{id}")
    public void update(@PathParam("id") String id, Map<String, Object> rep) {
        ResourceEntity resource = get(id);
        Map<String, Object> merged = AuthorizationProvider.rep(resource);
        merged.putAll(rep);
        saveResource(realm, rs, resource, merged);
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        AuthorizationProvider.delete(get(id));
    }

    @GET
    @Path("{id}/scopes")
    public List<Map<String, Object>> getScopes(@PathParam("id") String id) {
        return refs(ScopeEntity.class, AuthorizationProvider.rep(get(id)).get("scopes"));
    }

    @GET
    @Path("{id}/permissions")
    public List<Map<String, Object>> getPermissions(@PathParam("id") String id) {
        Map<String, Object> resource = AuthorizationProvider.rep(get(id));
        return reps(PolicyEntity.class, rs.getId()).filter(p -> applies(p, resource, items(resource.get("scopes")))).map(p -> generic(p, false)).toList();
    }

    @GET
    @Path("{id}/attributes")
    public Object getAttributes(@PathParam("id") String id) {
        return AuthorizationProvider.rep(get(id)).getOrDefault("attributes", Map.of());
    }

    public static class quarkusrestinvoker$createPost_a9d5aa3c90e992c8b1de3d77eaa00de4132a56db implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceSetService) r).createPost((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$find_34749433b692a9d6b27a8d89772aa3e559c60902 implements EndpointInvoker {
        public static final Class<?>[] PARAMETERS = { String.class };
        public Object invoke(Object r, Object[] p) { return ((ResourceSetService) r).find((String) p[0]); }
    }

    public static class quarkusrestinvoker$find_9c4b80087f4f6a28f58fe55abba305e9f09ccb9f implements EndpointInvoker {
        public static final Class<?>[] PARAMETERS = { String.class, String.class, String.class, String.class, String.class, String.class, Boolean.class, Integer.class, Integer.class };
        public Object invoke(Object r, Object[] p) { return ((ResourceSetService) r).find((String) p[0], (String) p[1], (String) p[2], (String) p[3], (String) p[4], (String) p[5], (Boolean) p[6], (Integer) p[7], (Integer) p[8]); }
    }

    public static class quarkusrestinvoker$findById_17eb3b94bd0a13d8bfd0c661ee891f8d5e39a63c implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceSetService) r).findById((String) p[0]); }
    }

    public static class quarkusrestinvoker$getAttributes_81a5d69cb111912920261d5db3366e5c1b0ff65a implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceSetService) r).getAttributes((String) p[0]); }
    }

    public static class quarkusrestinvoker$getPermissions_befdde14c14ffe43c2757904362662322ded54cd implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceSetService) r).getPermissions((String) p[0]); }
    }

    public static class quarkusrestinvoker$getScopes_67264a215e4818d0726db88c4eacd7fddec9f9b3 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceSetService) r).getScopes((String) p[0]); }
    }

    public static class quarkusrestinvoker$delete_6faa4dcd32124bd15cc68fff078a6c88dee24ca0 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ResourceSetService) r).delete((String) p[0]); return null; }
    }

    public static class quarkusrestinvoker$update_8d5010ec83782ab3e3e04331d4439b0ef439d2fd implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ResourceSetService) r).update((String) p[0], (Map<String, Object>) p[1]); return null; }
    }
}
