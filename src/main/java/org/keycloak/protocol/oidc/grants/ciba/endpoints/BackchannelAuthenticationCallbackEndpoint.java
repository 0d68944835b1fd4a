/*
 * Takes the authentication device's answer to a CIBA request. The Authorization header must hold
 * the token that was signed when the request was sent; its jti names the stored request. The
 * answer is recorded as "approved" true or false, for Grants.grant to act on at the client's next
 * poll.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import static jakarta.ws.rs.core.Response.Status.*;
import static org.keycloak.services.ErrorResponse.oauth;

import java.util.*;

import jakarta.ws.rs.POST;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.protocol.oidc.grants.Grants;
import org.keycloak.services.Invoker;

/** The authentication device's answer, {"status": SUCCEED, UNAUTHORIZED or CANCELLED}, with the token it was sent. */
public record BackchannelAuthenticationCallbackEndpoint(RealmEntity realm) {

    @POST
    public void processAuthenticationChannelResult(Map<String, String> result) {
        // Only the signature is checked here, so the token type is tested on the next line.
        Map<String, Object> claims = TokenManager.verifySignature(realm, UserInfoEndpoint.bearer(KeycloakSession.header("Authorization")));
        // load also requires the "ciba:" kind and this realm, so a valid token for some other kind
        // of request still gives 401.
        PersistentClientSessionEntity pending = claims == null || !"CIBA".equals(claims.get("typ")) ? null : Grants.load(realm, "ciba:", (String) claims.get("jti"));
        if (pending == null) {
            throw oauth(UNAUTHORIZED, "invalid_token", "Invalid token");
        }
        // A missing or unknown status gives 400 and leaves the request unchanged.
        if (!List.of("SUCCEED", "UNAUTHORIZED", "CANCELLED").contains(result.get("status"))) {
            throw oauth(BAD_REQUEST, "invalid_request", "Invalid status");
        }
        // Only SUCCEED sets true; UNAUTHORIZED and CANCELLED set false, which the next poll turns
        // into access_denied. A later callback overwrites an earlier one.
        Grants.set(pending, "approved", "SUCCEED".equals(result.get("status")));
    }

    /**
     * The endpoint returns nothing, so the lambda returns null after the call.
     */
    public static class quarkusrestinvoker$processAuthenticationChannelResult_803c0e0bb56b598d2bc82b8a72489631f26f8ae1 extends Invoker { { call = (r, p) -> { ((BackchannelAuthenticationCallbackEndpoint) r).processAuthenticationChannelResult((Map<String, String>) p[0]); return null; }; } }
}
