/*
 * Token introspection for confidential clients: authenticates the caller, rejects public clients
 * and requests without a token, and verifies the token as a bearer, refresh, offline or ID token.
 * Anything that fails verification gets only active=false; otherwise the claims are returned with
 * client_id, username, token_type and active added.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class TokenIntrospectionEndpoint {

    final RealmEntity realm;

    public TokenIntrospectionEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Map<String, Object> introspect(MultivaluedMap<String, String> form) {
        ClientEntity client = TokenManager.authenticateClient(realm, form);
        // Public clients are refused with 403 after authentication, before the token is read.
        if (client.isPublicClient()) {
            throw ErrorResponse.oauth(Response.Status.FORBIDDEN, "invalid_request", "Client not allowed.");
        }
        if (form.getFirst("token") == null) {
            throw ErrorResponse.oauth(Response.Status.BAD_REQUEST, "invalid_request", "Token not provided.");
        }
        Map<String, Object> claims = TokenManager.verify(realm, form.getFirst("token"), TokenManager.TOKEN_TYPE_BEARER,
                TokenManager.TOKEN_TYPE_REFRESH, TokenManager.TOKEN_TYPE_OFFLINE, TokenManager.TOKEN_TYPE_ID);
        if (claims == null) {
            // Any token that verify rejects gets only active=false, with no reason.
            return Map.of("active", false);
        }
        // The copy keeps every verified claim; the four added keys overwrite claims of the same
        // name.
        Map<String, Object> answer = new LinkedHashMap<>(claims);
        answer.put("client_id", claims.get("azp"));
        answer.put("username", claims.get("preferred_username"));
        answer.put("token_type", claims.get("typ"));
        answer.put("active", true);
        return answer;
    }

    public static class quarkusrestinvoker$introspect_2620cd9ab98ea0e41614b830e6be876dae4c5912 extends Invoker { { call = (r, p) -> ((TokenIntrospectionEndpoint) r).introspect((MultivaluedMap<String, String>) p[0]); } }
}
