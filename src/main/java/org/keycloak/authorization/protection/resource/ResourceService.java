package org.keycloak.authorization.protection.resource;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.admin.ResourceSetService;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The protection API's resources, {@code .../protection/resource_set}, in UMA's representation. */
@Produces("application/json")
public class ResourceService {

    final ResourceSetService resources;

    public ResourceService(RealmEntity realm, ResourceServerEntity rs) {
        resources = new ResourceSetService(realm, rs, true);
    }

    @POST
    public Response create(Map<String, Object> rep) {
        return resources.createPost(rep);
    }

    @GET
    public List<Object> find(@QueryParam("_id") String id, @QueryParam("name") String name, @QueryParam("uri") String uri,
            @QueryParam("owner") String owner, @QueryParam("type") String type, @QueryParam("scope") String scope,
            @QueryParam("deep") Boolean deep, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return resources.find(id, name, uri, owner, type, scope, deep, first, max);
    }

    @GET
    @Path("{id}")
    public Map<String, Object> findById(@PathParam("id") String id) {
        return resources.findById(id);
    }

    @PUT
    @Path("{id}")
    public void update(@PathParam("id") String id, Map<String, Object> rep) {
        resources.update(id, rep);
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        resources.delete(id);
    }

    public static class quarkusrestinvoker$create_922e3d9a6ab721fd301de485ad3919332949d092 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceService) r).create((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$find_9c4b80087f4f6a28f58fe55abba305e9f09ccb9f implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceService) r).find((String) p[0], (String) p[1], (String) p[2], (String) p[3], (String) p[4], (String) p[5], (Boolean) p[6], (Integer) p[7], (Integer) p[8]); }
    }

    public static class quarkusrestinvoker$findById_511e08149131847065afb7a05b1a58fbfcf6d8aa implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ResourceService) r).findById((String) p[0]); }
    }

    public static class quarkusrestinvoker$delete_a6108efe35f6ea8b34b2283d4f8c339e0182bd77 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ResourceService) r).delete((String) p[0]); return null; }
    }

    public static class quarkusrestinvoker$update_3bf4715df0658b9baa77f86ebc6617ed3d1d2bda implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ResourceService) r).update((String) p[0], (Map<String, Object>) p[1]); return null; }
    }
}
