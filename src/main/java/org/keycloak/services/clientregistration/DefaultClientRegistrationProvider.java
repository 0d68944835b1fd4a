/*
 * Creates, reads, updates and deletes a realm's clients as JSON representations. POST creates a
 * client, and the other methods work on one client found by its client id. Lookup, creation and
 * the created response come from ClientRegistrationService. Create and update answer with what
 * withToken returns, while get answers with the plain representation.
 */
package org.keycloak.services.clientregistration;

import static org.keycloak.services.clientregistration.ClientRegistrationService.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

public record DefaultClientRegistrationProvider(RealmEntity realm) {

    @POST
    public Response createDefault(ClientRepresentation rep) {
        ClientEntity client = create(realm, rep);
        // "default" is the provider name passed to created for this path.
        return created(realm, "default", client, withToken(client));
    }

    @GET
    @Path("{clientId}")
    public ClientRepresentation getDefault(@PathParam("clientId") String clientId) {
        // Unlike create and update, get answers without going through withToken.
        return ModelToRepresentation.toRepresentation(client(realm, clientId));
    }

    @PUT
    @Path("{clientId}")
    public ClientRepresentation updateDefault(@PathParam("clientId") String clientId, ClientRepresentation rep) {
        ClientEntity client = client(realm, clientId);
        // The looked-up entity is changed in place from the representation, then returned through
        // withToken.
        RepresentationToModel.updateClient(realm, client, rep);
        return withToken(client);
    }

    @DELETE
    @Path("{clientId}")
    public void deleteDefault(@PathParam("clientId") String clientId) {
        // The client is looked up first, so an unknown id is handled by client() before anything
        // is removed.
        RealmManager.removeClient(client(realm, clientId));
    }

    public static class quarkusrestinvoker$createDefault_07b9f8d3e7f9c9cf704bf823bb6b4695ac4ac448 extends Invoker { { call = (r, p) -> ((DefaultClientRegistrationProvider) r).createDefault((ClientRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getDefault_c8cf6cc0986e3982028d15a781de70d3f886cc9e extends Invoker { { call = (r, p) -> ((DefaultClientRegistrationProvider) r).getDefault((String) p[0]); } }
    /**
     * deleteDefault returns nothing, so its invoker returns null as the result.
     */
    public static class quarkusrestinvoker$deleteDefault_05bd8cb3791a55ce7b0258182ad423db5340bb94 extends Invoker { { call = (r, p) -> { ((DefaultClientRegistrationProvider) r).deleteDefault((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$updateDefault_93755b64911ab9f46ea711ef07f7a9b8763edee9 extends Invoker { { call = (r, p) -> ((DefaultClientRegistrationProvider) r).updateDefault((String) p[0], (ClientRepresentation) p[1]); } }
}
