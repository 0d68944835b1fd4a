/*
 * Lists, creates and resolves the client scopes of one realm; the {id} path returns a
 * ClientScopeResource for the scope found.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.list;

import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.ClientScopeRepresentation;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public class ClientScopesResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientScopesResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    public List<ClientScopeRepresentation> getClientScopes() {
        // Only scopes whose realmId is this realm, sorted by name.
        return list(ClientScopeEntity.class, "from ClientScopeEntity where realmId = ?1 order by name", realm.getId()).stream()
                .map(ModelToRepresentation::toRepresentation).toList();
    }

    @POST
    public Response createClientScope(ClientScopeRepresentation rep) {
        // If this response carries a Location, AdminEventBuilder.record logs that path instead of
        // the request path.
        return UsersResource.created(RepresentationToModel.createClientScope(realm, rep).getId());
    }

    @Path("{id}")
    public ClientScopeResource getClientScope(@PathParam("id") String id) {
        // find receives the realm and the message used when no scope matches the id.
        return new ClientScopeResource(auth, realm, UsersResource.find(realm, ClientScopeEntity.class, id, "Could not find client scope"));
    }

    public static class quarkusrestinvoker$createClientScope_71af9823f4afa36cad8f5ec973628680019621e6 extends Invoker { { call = (r, p) -> ((ClientScopesResource) r).createClientScope((ClientScopeRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getClientScopes_a24a829a3181eea4054cade3e93fd5293c10826c extends Invoker { { call = (r, p) -> ((ClientScopesResource) r).getClientScopes(); } }
    public static class quarkusrestinvoker$getClientScope_503976ba9bc5de712c74d2b023721657bba66898 extends Invoker { { call = (r, p) -> ((ClientScopesResource) r).getClientScope((String) p[0]); } }
}
