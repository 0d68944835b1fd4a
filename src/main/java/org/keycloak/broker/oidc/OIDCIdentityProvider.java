/*
 * Serves the URL that a provider's logout sends the browser back to. The state parameter is
 * decoded into the login session that was saved when the logout began. The browser is then
 * redirected to that session's redirectUri, or shown a plain logged-out page when there is none.
 */
package org.keycloak.broker.oidc;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.Invoker;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.jpa.entities.*;

public class OIDCIdentityProvider extends AbstractOAuth2IdentityProvider {

    public static class OIDCEndpoint extends Endpoint {

        public OIDCEndpoint(RealmEntity realm, IdentityProviderEntity provider) {
            super(realm, provider);
        }

        /** Back from the provider's logout: on to where the logout started, the session's redirect. */
        @GET
        @Path("logout_response")
        public Response logoutResponse(@QueryParam("state") String state) {
            Map<String, Object> session = AuthenticationProcessor.decode(realm, state);
            // A state that cannot be decoded is handled like a session without a redirectUri: the
            // user sees the info page, not an error.
            if (session == null || session.get("redirectUri") == null) {
                return LoginFormsProvider.info("You are logged out", "You are logged out.");
            }
            // The status is 302 Found, so the browser follows the Location header with a GET.
            return Response.status(Response.Status.FOUND).location(URI.create((String) session.get("redirectUri"))).build();
        }

        /**
         * Lets the REST layer call logoutResponse on an OIDCEndpoint, passing the state query
         * value as its one argument.
         */
        public static class quarkusrestinvoker$logoutResponse_5ba3e8da69fcf4fac23915906ae7297a9dcead81 extends Invoker { { call = (r, p) -> ((OIDCEndpoint) r).logoutResponse((String) p[0]); } }
    }
}
