/*
 * Serves the protection API for the resources of one resource server by delegating every call to a
 * ResourceSetService built for that server with the flag true. Each endpoint passes its path id
 * and body through unchanged and returns whatever the delegate returns. Validation, storage and
 * search therefore follow the delegate. Nested Invoker subclasses dispatch calls by casting the
 * target and the parameters.
 */
package org.keycloak.authorization.protection.resource;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.admin.ResourceSetService;
import org.keycloak.services.Invoker;

public class ResourceService {

    /**
     * Created once per instance in the constructor and shared by every endpoint.
     */
    final ResourceSetService resources;

    public ResourceService(String rs) {
        resources = new ResourceSetService(rs, true);
    }

    @POST
    public Response create(Map rep) {
        // Create maps to the delegate's createPost, not to a method named create.
        return resources.createPost(rep);
    }

    /** Ids (resources if deep) by the query parameters _id, name, uri, owner, type, scope, first, max. */
    @GET
    public List<Object> find() {
        return resources.find();
    }

    @GET
    @Path("{id}")
    public Map findById(@PathParam("id") String id) {
        return resources.findById(id);
    }

    @PUT
    @Path("{id}")
    public void update(@PathParam("id") String id, Map rep) {
        resources.update(id, rep);
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        resources.delete(id);
    }

    /**
     * Each Invoker casts r to ResourceService and the elements of p to the parameter types; the
     * lambdas for void methods return null.
     */
    public static class quarkusrestinvoker$create_922e3d9a6ab721fd301de485ad3919332949d092 extends Invoker { { call = (r, p) -> ((ResourceService) r).create((Map) p[0]); } }
    public static class quarkusrestinvoker$find_9c4b80087f4f6a28f58fe55abba305e9f09ccb9f extends Invoker { { call = (r, p) -> ((ResourceService) r).find(); } }
    public static class quarkusrestinvoker$findById_511e08149131847065afb7a05b1a58fbfcf6d8aa extends Invoker { { call = (r, p) -> ((ResourceService) r).findById((String) p[0]); } }
    public static class quarkusrestinvoker$delete_a6108efe35f6ea8b34b2283d4f8c339e0182bd77 extends Invoker { { call = (r, p) -> { ((ResourceService) r).delete((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$update_3bf4715df0658b9baa77f86ebc6617ed3d1d2bda extends Invoker { { call = (r, p) -> { ((ResourceService) r).update((String) p[0], (Map) p[1]); return null; }; } }
}
