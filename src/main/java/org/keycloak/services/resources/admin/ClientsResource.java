/*
 * Lists, creates and resolves the clients of one realm. Listing filters and pages in memory, and
 * creation passes each new client through ClientPoliciesResource.enforce before responding.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.list;

import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public class ClientsResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientsResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    /** The clients by clientId: that clientId (a part of it with search), with the attributes {@code q} names as name:value. */
    @GET
    public List<ClientRepresentation> getClients(@QueryParam("clientId") String clientId, @QueryParam("viewableOnly") boolean viewableOnly,
            @QueryParam("search") boolean search, @QueryParam("q") String q, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // Loads all of the realm's clients sorted by clientId, then filters, skips and limits them
        // in memory.
        return list(ClientEntity.class, "from ClientEntity where realmId = ?1 order by clientId", realm.getId()).stream()
                .filter(client -> clientId == null || (search ? client.getClientId().toLowerCase().contains(clientId.toLowerCase())
                        : client.getClientId().equals(clientId)))
                .filter(client -> q == null || q.isBlank() || List.of(q.trim().split("\\s+")).stream().allMatch(term -> {
                    JsonNode attributes = KeycloakModelUtils.getAttribute(client.getAttributes(), "attributes");
                    return attributes != null && term.equals(term.split(":")[0] + ":" + attributes.path(term.split(":")[0]).asText());
                }))
                .skip(first == null ? 0 : first).limit(max == null ? Long.MAX_VALUE : max).map(ModelToRepresentation::toRepresentation).toList();
    }

    @POST
    public Response createClient(ClientRepresentation rep) {
        ClientEntity client = RepresentationToModel.createClient(realm, rep);
        // Policies run after creation; an executor may set the PKCE attribute on the new client or
        // throw 400 invalid_client_metadata.
        ClientPoliciesResource.enforce(realm, client);
        return UsersResource.created(client.getId());
    }

    @Path("{id}")
    public ClientResource getClient(@PathParam("id") String id) {
        return new ClientResource(auth, realm, UsersResource.find(realm, ClientEntity.class, id, "Could not find client"));
    }

    public static class quarkusrestinvoker$createClient_8711ab322e58a8aa9eb4a94b814e83f9dd12233c extends Invoker { { call = (r, p) -> ((ClientsResource) r).createClient((ClientRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getClients_23cde67e1495ff0655e15be5cafcac482fc18cd4 extends Invoker { { call = (r, p) -> ((ClientsResource) r).getClients((String) p[0], (boolean) p[1], (boolean) p[2], (String) p[3], (Integer) p[4], (Integer) p[5]); } }
    public static class quarkusrestinvoker$getClient_a70ef05a347abca56eb99ab79201419f2b7efffd extends Invoker { { call = (r, p) -> ((ClientsResource) r).getClient((String) p[0]); } }
}
