/*
 * Ends local sessions when the upstream provider sends a back-channel logout token. The k_logout
 * endpoint strips an optional form prefix from the request body and passes the token to logout.
 * logout verifies the token against the provider's key set and takes its sub claim as the
 * federated user id. It then finds each local user linked to that id through this provider in this
 * realm and removes every persisted session of those users.
 */
package org.keycloak.broker.oidc;

import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.services.Invoker;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;

public class KeycloakOIDCIdentityProvider extends OIDCIdentityProvider {

    /** A logout token of the provider, checked against its keys: the sessions of the user it names end. */
    public static Response logout(RealmEntity realm, IdentityProviderEntity provider, String token) {
        // verify fetches the key set from the configured jwksUrl on every call. A bad signature,
        // an unreachable URL or a malformed token all give null, and the caller answers 400.
        Map<String, Object> claims = SimpleHttp.verify(provider.getConfig().get("jwksUrl"), token);
        if (claims == null) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        // Several local users may be linked to one sub value, and the loop handles each of them.
        // If no link matches, no session is removed and the answer is still 200.
        for (FederatedIdentityEntity link : KeycloakSession.list(FederatedIdentityEntity.class,
                "from FederatedIdentityEntity where realmId = ?1 and identityProvider = ?2 and federatedUserId = ?3",
                realm.getId(), provider.getAlias(), claims.get("sub"))) {
            KeycloakSession.list(PersistentUserSessionEntity.class, "from PersistentUserSessionEntity where userId = ?1", link.getUserId())
                    .forEach(TokenManager::removeUserSession);
        }
        return Response.ok().build();
    }

    public static class KeycloakEndpoint extends OIDCEndpoint {

        public KeycloakEndpoint(RealmEntity realm, IdentityProviderEntity provider) {
            super(realm, provider);
        }

        @POST
        @Path("k_logout")
        @Consumes({ MediaType.TEXT_PLAIN, MediaType.APPLICATION_FORM_URLENCODED })
        public Response backchannelLogout(String token) {
            // The body arrives either as the raw token or as a form field. 13 is the length of
            // "logout_token=", so the body "logout_token=abc" becomes "abc".
            return logout(realm, provider, token.startsWith("logout_token=") ? token.substring(13) : token);
        }

        /**
         * Lets the REST layer call backchannelLogout on a KeycloakEndpoint, passing the request
         * body as its one argument.
         */
        public static class quarkusrestinvoker$backchannelLogout_1476af5b4bfb8fc3f467e0f2a4754437599f2bec extends Invoker { { call = (r, p) -> ((KeycloakEndpoint) r).backchannelLogout((String) p[0]); } }
    }
}
