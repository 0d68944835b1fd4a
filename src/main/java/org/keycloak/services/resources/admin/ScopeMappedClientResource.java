/*
 * Serves the scope mappings of one client as REST endpoints: listing the mapped, composite and
 * available roles, and adding or removing the roles in a posted array. Every endpoint forwards to
 * an inherited RoleMapperResource method. Those methods work on the role id set and the client id
 * given to the superclass constructor, so this class adds only the routing.
 */
package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.Invoker;

public class ScopeMappedClientResource extends RoleMapperResource {

    public ScopeMappedClientResource(AdminAuth auth, RealmEntity realm, Set<String> roleIds, ClientEntity client) {
        // Only the client's id goes to the superclass, not the entity; ScopeMappedResource calls
        // the constructor without one for its realm-level endpoints.
        super(auth, realm, roleIds, client.getId());
    }

    @GET
    public List<RoleRepresentation> getClientScopeMappings() {
        return mapped();
    }

    @GET
    @Path("composite")
    public List<RoleRepresentation> getCompositeClientScopeMappings() {
        return composite();
    }

    @GET
    @Path("available")
    public List<RoleRepresentation> getAvailableClientScopeMappings() {
        return available();
    }

    @POST
    public Response addClientScopeMapping(RoleRepresentation[] roles) {
        // The boolean sets the direction: true here adds the posted roles, and
        // deleteClientScopeMapping passes false for the same array.
        return change(roles, true);
    }

    @DELETE
    public Response deleteClientScopeMapping(RoleRepresentation[] roles) {
        return change(roles, false);
    }

    /**
     * Each nested Invoker sets call to cast the receiver r to this resource and the positional
     * arguments in p to the method's parameter types.
     */
    public static class quarkusrestinvoker$addClientScopeMapping_abd5b0b9fa6bb279a59d8ca5de5f7ab6cef46ef2 extends Invoker { { call = (r, p) -> ((ScopeMappedClientResource) r).addClientScopeMapping((RoleRepresentation[]) p[0]); } }
    public static class quarkusrestinvoker$getAvailableClientScopeMappings_12cf9fcae8a175e108250f6ba7f571c8ed27f0bb extends Invoker { { call = (r, p) -> ((ScopeMappedClientResource) r).getAvailableClientScopeMappings(); } }
    public static class quarkusrestinvoker$getClientScopeMappings_5e02510304a1b7baaceae397d461f6f7a6d30b33 extends Invoker { { call = (r, p) -> ((ScopeMappedClientResource) r).getClientScopeMappings(); } }
    public static class quarkusrestinvoker$getCompositeClientScopeMappings_0048ff02a3fc418c0d06d671f87ec7db599c56bb extends Invoker { { call = (r, p) -> ((ScopeMappedClientResource) r).getCompositeClientScopeMappings(); } }
    public static class quarkusrestinvoker$deleteClientScopeMapping_c7c6e11412fe502b432c8742a6bd354a3d267931 extends Invoker { { call = (r, p) -> ((ScopeMappedClientResource) r).deleteClientScopeMapping((RoleRepresentation[]) p[0]); } }
}
