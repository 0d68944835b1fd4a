/*
 * Serves OpenID Connect dynamic client registration for one realm: create, read, update and delete
 * a client by its client_id. toClient turns incoming metadata into a ClientRepresentation, mapping
 * grant_types to client flags through GRANTS. The shared create or update step stores it, and
 * toMetadata turns the stored client back into metadata. Read, update and delete go through
 * client(), so each needs the client's registration access token; create and update hand out a new
 * one.
 */
package org.keycloak.services.clientregistration.oidc;

import static org.keycloak.models.utils.KeycloakModelUtils.*;
import static org.keycloak.services.clientregistration.ClientRegistrationService.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

public record OIDCClientRegistrationProvider(RealmEntity realm) {

    /**
     * Maps each grant type name to a client attribute. Grants outside these four, such as
     * refresh_token on input, set nothing.
     */
    static final Map<String, String> GRANTS = Map.of("authorization_code", "standardFlowEnabled", "implicit", "implicitFlowEnabled",
            "password", "directAccessGrantsEnabled", "client_credentials", "serviceAccountsEnabled");

    @POST
    public Response createOIDC(Map<String, Object> metadata) {
        // The fresh secret stands in as client_id when the metadata gives none.
        ClientEntity client = create(realm, toClient(metadata, generateSecret()));
        return created(realm, "openid-connect", client, toMetadata(client, true));
    }

    @GET
    @Path("{clientId}")
    public Map<String, Object> getOIDC(@PathParam("clientId") String clientId) {
        // Read-only: the answer carries no registration_access_token, so no new token is issued.
        return toMetadata(client(realm, clientId), false);
    }

    @PUT
    @Path("{clientId}")
    public Map<String, Object> updateOIDC(@PathParam("clientId") String clientId, Map<String, Object> metadata) {
        ClientEntity client = client(realm, clientId);
        // Passing null makes toClient leave clientId unset.
        RepresentationToModel.updateClient(realm, client, toClient(metadata, null));
        return toMetadata(client, true);
    }

    @DELETE
    @Path("{clientId}")
    public void deleteOIDC(@PathParam("clientId") String clientId) {
        RealmManager.removeClient(client(realm, clientId));
    }

    /** The client of the metadata; its client_id, or the one given, only when made. */
    static ClientRepresentation toClient(Map<String, Object> metadata, String clientId) {
        ClientRepresentation rep = new ClientRepresentation();
        // On create, {"client_id":"app"} gives app, and metadata with no client_id gives the value
        // passed in. On update, clientId stays null whatever the metadata holds.
        rep.clientId = clientId == null ? null : (String) metadata.getOrDefault("client_id", clientId);
        // Only token_endpoint_auth_method none makes a public client; a missing or any other
        // method leaves it confidential.
        rep.publicClient = "none".equals(metadata.get("token_endpoint_auth_method"));
        // Without grant_types only authorization_code is on, and a given value must be a list or
        // the cast fails. For example, [password] turns directAccessGrantsEnabled on and the other
        // three off.
        List<?> grants = (List<?>) metadata.getOrDefault("grant_types", List.of("authorization_code"));
        GRANTS.forEach((grant, setting) -> rep.other.put(setting, grants.contains(grant)));
        rep.other.put("name", metadata.get("client_name"));
        rep.other.put("redirectUris", metadata.get("redirect_uris"));
        return rep;
    }

    Map<String, Object> toMetadata(ClientEntity client, boolean token) {
        // Map.of takes no nulls, so values that may be missing are put afterwards and stripped at
        // the end.
        Map<String, Object> metadata = new HashMap<>(Map.of("client_id", client.getClientId(), "redirect_uris", getList(client.getAttributes(), "redirectUris"),
                "token_endpoint_auth_method", client.isPublicClient() ? "none" : "client_secret_basic",
                "registration_client_uri", TokenManager.issuer(realm) + "/clients-registrations/openid-connect/" + client.getClientId()));
        // refresh_token always comes first, then every GRANTS key whose attribute is true, in the
        // map's iteration order, which Map.of does not fix.
        List<String> grants = new ArrayList<>(List.of("refresh_token"));
        GRANTS.keySet().stream().filter(grant -> isTrue(client.getAttributes(), GRANTS.get(grant))).forEach(grants::add);
        metadata.put("grant_types", grants);
        metadata.put("client_name", getString(client.getAttributes(), "name"));
        // After the null sweep below, a public client has no client_secret key at all.
        metadata.put("client_secret", client.isPublicClient() ? null : client.getSecret());
        // token is true on create and update, so each of those answers carries a newly issued
        // registration access token.
        metadata.put("registration_access_token", token ? withToken(client).other.get("registrationAccessToken") : null);
        metadata.values().removeIf(Objects::isNull);
        return metadata;
    }

    /**
     * Dispatch for the REST layer, one class per route; the delete one returns null because
     * deleteOIDC returns nothing.
     */
    public static class quarkusrestinvoker$createOIDC_3347328c42ac8fabfb66e1dcb9a8e3f87573b629 extends Invoker { { call = (r, p) -> ((OIDCClientRegistrationProvider) r).createOIDC((Map<String, Object>) p[0]); } }
    public static class quarkusrestinvoker$getOIDC_fb2572a98b942ac346f0001d0bc46dbe58690f47 extends Invoker { { call = (r, p) -> ((OIDCClientRegistrationProvider) r).getOIDC((String) p[0]); } }
    public static class quarkusrestinvoker$deleteOIDC_d655a320e77a46aeb8ab788b3ac3a25d739d6b3d extends Invoker { { call = (r, p) -> { ((OIDCClientRegistrationProvider) r).deleteOIDC((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$updateOIDC_385b74f438693de98669af8209050f3718424555 extends Invoker { { call = (r, p) -> ((OIDCClientRegistrationProvider) r).updateOIDC((String) p[0], (Map<String, Object>) p[1]); } }
}
