/*
 * Takes form POSTs that revoke a token. It authenticates the client, verifies the token's
 * signature and checks that the token was issued to that client. An access token then has its jti
 * recorded with its expiry; any other token type has its client session rows deleted.
 */
package org.keycloak.protocol.oidc.endpoints;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.execute;

import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

/** Token revocation (RFC 7009): a refresh token ends its client session, an access token is revoked until it expires. */
public class TokenRevocationEndpoint {

    final RealmEntity realm;

    public TokenRevocationEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response revoke(MultivaluedMap<String, String> form) {
        // The client is authenticated before the token parameter is looked at.
        ClientEntity client = TokenManager.authenticateClient(realm, form);
        if (form.getFirst("token") == null) {
            throw ErrorResponse.oauth(Response.Status.BAD_REQUEST, "invalid_request", "Token not provided");
        }
        Map<String, Object> claims = TokenManager.verifySignature(realm, form.getFirst("token"));
        // A token that fails the signature check gets the same 200 as a real revocation, so the
        // answer does not show whether a token was valid.
        if (claims == null) {
            return Response.ok().build();
        }
        // The token's azp must equal the authenticated client's id; a token without azp fails too.
        if (!client.getClientId().equals(claims.get("azp"))) {
            throw ErrorResponse.oauth(Response.Status.BAD_REQUEST, "unauthorized_client", "Unmatching clients");
        }
        // A bearer token cannot be deleted, so its jti is kept with the token's exp until it
        // expires.
        if (TokenManager.TOKEN_TYPE_BEARER.equals(claims.get("typ"))) {
            // Checks for an existing row first, so revoking the same token twice does not persist
            // a second row with the same id.
            if (em().find(RevokedTokenEntity.class, claims.get("jti")) == null) {
                RevokedTokenEntity revoked = new RevokedTokenEntity();
                revoked.setId((String) claims.get("jti"));
                revoked.setExpire(((Number) claims.get("exp")).longValue());
                em().persist(revoked);
            }
        } else {
            // Any other token type, such as a refresh token, deletes this client's session under
            // the token's sid; deleting zero rows is fine.
            execute("delete from PersistentClientSessionEntity where userSessionId = ?1 and clientId = ?2", claims.get("sid"), client.getId());
        }
        return Response.ok().build();
    }

    @OPTIONS
    public Response preflight() {
        return Cors.preflight("POST", "OPTIONS");
    }

    public static class quarkusrestinvoker$revoke_4fac12e20720bdd59583c79dcb33841a92ce1c35 extends Invoker { { call = (r, p) -> ((TokenRevocationEndpoint) r).revoke((MultivaluedMap<String, String>) p[0]); } }
    public static class quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a extends Invoker { { call = (r, p) -> ((TokenRevocationEndpoint) r).preflight(); } }
}
