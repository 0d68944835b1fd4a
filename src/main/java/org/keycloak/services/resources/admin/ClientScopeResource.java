/*
 * Admin endpoints for one client scope that ClientScopesResource has already resolved. They read,
 * update and delete it, and expose sub-resources for its protocol mappers and scope mappings,
 * which receive the same auth and realm.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public class ClientScopeResource {

    /**
     * Set once in the constructor and passed on to the sub-resources.
     */
    final AdminAuth auth;
    final RealmEntity realm;
    final ClientScopeEntity scope;

    public ClientScopeResource(AdminAuth auth, RealmEntity realm, ClientScopeEntity scope) {
        this.auth = auth;
        this.realm = realm;
        this.scope = scope;
    }

    @GET
    public ClientScopeRepresentation getClientScope() {
        return ModelToRepresentation.toRepresentation(scope);
    }

    @PUT
    public void update(ClientScopeRepresentation rep) {
        // Returns nothing, so JAX-RS answers with 204 No Content.
        RepresentationToModel.updateClientScope(realm, scope, rep);
    }

    @DELETE
    public void deleteClientScope() {
        RealmManager.removeClientScope(scope);
    }

    @Path("protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        // null fills the argument before the scope id that ProtocolMappersResource receives.
        return new ProtocolMappersResource(auth, realm, null, scope.getId());
    }

    @Path("scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        // Hands over the scope's own collection of scope mappings.
        return new ScopeMappedResource(auth, realm, scope.getScopeMappings());
    }

    public static class quarkusrestinvoker$getClientScope_7f0c6bca816690e5fd935d0a6f80b8ad9f6ac487 extends Invoker { { call = (r, p) -> ((ClientScopeResource) r).getClientScope(); } }
    public static class quarkusrestinvoker$deleteClientScope_dcc7a122ec700eb967e6917444aa99a78cc95a69 extends Invoker { { call = (r, p) -> { ((ClientScopeResource) r).deleteClientScope(); return null; }; } }
    public static class quarkusrestinvoker$update_78ddd066323335e6456803493b089555f05e56e1 extends Invoker { { call = (r, p) -> { ((ClientScopeResource) r).update((ClientScopeRepresentation) p[0]); return null; }; } }
    public static class quarkusrestinvoker$getProtocolMappers_41f57b2b8e36ab151c1c3835614f096c057b5c70 extends Invoker { { call = (r, p) -> ((ClientScopeResource) r).getProtocolMappers(); } }
    public static class quarkusrestinvoker$getScopeMappedResource_54716540c195b6641c26948c6d949fe187e00073 extends Invoker { { call = (r, p) -> ((ClientScopeResource) r).getScopeMappedResource(); } }
}
