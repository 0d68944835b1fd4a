/*
 * Serves the scope mappings of a role id set at realm level and hands client-level requests to
 * ScopeMappedClientResource. The realm endpoints forward to the inherited RoleMapperResource
 * methods over the role id set given at construction. The clients/{client} path resolves the
 * client within the same realm. It then builds a sub-resource that shares auth, realm and that
 * same roleIds set, so both paths read and change one set.
 */
package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.representations.idm.*;
import org.keycloak.services.Invoker;

public class ScopeMappedResource extends RoleMapperResource {

    public ScopeMappedResource(AdminAuth auth, RealmEntity realm, Set<String> roleIds) {
        super(auth, realm, roleIds);
    }

    @GET
    public MappingsRepresentation getScopeMappings() {
        // The realm paths below return role lists, but the root returns the MappingsRepresentation
        // built by the inherited getRoleMappings.
        return getRoleMappings();
    }

    @GET
    @Path("realm")
    public List<RoleRepresentation> getRealmScopeMappings() {
        return mapped();
    }

    @GET
    @Path("realm/available")
    public List<RoleRepresentation> getAvailableRealmScopeMappings() {
        return available();
    }

    @GET
    @Path("realm/composite")
    public List<RoleRepresentation> getCompositeRealmScopeMappings() {
        return composite();
    }

    @POST
    @Path("realm")
    public Response addRealmScopeMappings(RoleRepresentation[] roles) {
        // true adds the posted roles; the DELETE on the same path passes false.
        return change(roles, true);
    }

    @DELETE
    @Path("realm")
    public Response deleteRealmScopeMappings(RoleRepresentation[] roles) {
        return change(roles, false);
    }

    @Path("clients/{client}")
    public ScopeMappedClientResource getClientByIdScopeMappings(@PathParam("client") String id) {
        // UsersResource.find looks the id up within this realm, with "Could not find client" as
        // its message. The sub-resource gets the same auth, realm and roleIds objects, not copies
        // made here.
        return new ScopeMappedClientResource(auth, realm, roleIds, UsersResource.find(realm, ClientEntity.class, id, "Could not find client"));
    }

    /**
     * Each Invoker casts r to ScopeMappedResource and, where the method takes one, p[0] to its
     * parameter type.
     */
    public static class quarkusrestinvoker$addRealmScopeMappings_a8c743720cd94141523fd462c3978e6d6b4718eb extends Invoker { { call = (r, p) -> ((ScopeMappedResource) r).addRealmScopeMappings((RoleRepresentation[]) p[0]); } }
    public static class quarkusrestinvoker$getAvailableRealmScopeMappings_ddd86253467fdc90245155b3d5d87103965f832e extends Invoker { { call = (r, p) -> ((ScopeMappedResource) r).getAvailableRealmScopeMappings(); } }
    public static class quarkusrestinvoker$getCompositeRealmScopeMappings_518de804f59e1c06ffa59d8bd7330a1ae81c2f07 extends Invoker { { call = (r, p) -> ((ScopeMappedResource) r).getCompositeRealmScopeMappings(); } }
    public static class quarkusrestinvoker$getRealmScopeMappings_b8163fe651356f806970b47d8c100050376016a7 extends Invoker { { call = (r, p) -> ((ScopeMappedResource) r).getRealmScopeMappings(); } }
    public static class quarkusrestinvoker$getScopeMappings_93f24bc31f4fca38b3ad54e4ad7075ec5247f2fc extends Invoker { { call = (r, p) -> ((ScopeMappedResource) r).getScopeMappings(); } }
    public static class quarkusrestinvoker$deleteRealmScopeMappings_e9726e196a490e34baa9442d7ab67b9aa7bf2143 extends Invoker { { call = (r, p) -> ((ScopeMappedResource) r).deleteRealmScopeMappings((RoleRepresentation[]) p[0]); } }
    public static class quarkusrestinvoker$getClientByIdScopeMappings_8b6afb0c79a0e7082f77dcc795cb7e6289173fdb extends Invoker { { call = (r, p) -> ((ScopeMappedResource) r).getClientByIdScopeMappings((String) p[0]); } }
}
