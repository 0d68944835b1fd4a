/*
 * Implements pushed authorization requests. An authenticated client posts its authorization
 * parameters, which are stored as notes for a limited time. The client gets back a request_uri
 * made of the fixed URN prefix and the stored key. parameters later turns that request_uri back
 * into the parameters, only for the same client and before expiry, and then deletes the entry so
 * each URI works once.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import static jakarta.ws.rs.core.Response.Status.BAD_REQUEST;
import static org.keycloak.protocol.oidc.grants.Grants.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public record ParEndpoint(RealmEntity realm) {

    /**
     * Every issued request_uri begins with this prefix, and parameters strips it to recover the
     * stored key.
     */
    static final String PREFIX = "urn:ietf:params:oauth:request_uri:";

    @POST
    public Response request(MultivaluedMap<String, String> form) {
        // The client is authenticated before the form is inspected.
        ClientEntity client = TokenManager.authenticateClient(realm, form);
        // A pushed request may not itself refer to another request_uri; such a form is rejected
        // with 400 invalid_request.
        if (form.containsKey("request_uri")) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_request", "request_uri not allowed");
        }
        Map<String, Object> notes = new HashMap<>();
        // Only the first value of each form parameter is kept.
        form.forEach((name, values) -> notes.put(name, values.get(0)));
        // The client secret is not kept among the stored parameters.
        notes.remove("client_secret");
        // Whatever client_id the form held is replaced by the authenticated client's, and
        // parameters compares against this stored value.
        notes.put("client_id", client.getClientId());
        // Without a realm setting, the request_uri lives 60 seconds.
        int lifespan = setting(realm, "parRequestUriLifespan", 60);
        // The reply is 201 Created. Its request_uri is PREFIX plus the value store returns for the
        // "par:" entry.
        return Response.status(201).entity(Map.of("request_uri", PREFIX + store("par:", client, notes, lifespan), "expires_in", lifespan)).build();
    }

    /** The parameters pushed for the client's request_uri, used up; an error page if there are none. */
    public static MultivaluedMap<String, String> parameters(RealmEntity realm, String clientId, String requestUri) {
        // Removes the URN prefix to get back the stored key.
        PersistentClientSessionEntity pending = load(realm, "par:", requestUri.replace(PREFIX, ""));
        Map<String, Object> notes = pending == null ? Map.of() : notes(pending);
        // The request is refused if the entry is missing, if its expiry timestamp has passed, or
        // if it was pushed by a different client.
        if (pending == null || pending.getTimestamp() < KeycloakSession.currentTime() || !notes.get("client_id").equals(clientId)) {
            throw new WebApplicationException(LoginFormsProvider.error(BAD_REQUEST, "Invalid Request"));
        }
        // The entry is deleted before its parameters are returned, so a second use of the same
        // request_uri fails the check above.
        KeycloakSession.em().remove(pending);
        MultivaluedMap<String, String> params = new MultivaluedHashMap<>();
        // Each note was stored from a single form value, so it is cast back to String.
        notes.forEach((name, value) -> params.putSingle(name, (String) value));
        return params;
    }

    public static class quarkusrestinvoker$request_3e6ac449b6152e6bfc51396806381e486b5445e7 extends Invoker { { call = (r, p) -> ((ParEndpoint) r).request((MultivaluedMap<String, String>) p[0]); } }
}
