/*
 * Runs the authorization code flow against an external OAuth2 or OpenID Connect provider.
 * performLogin redirects the browser to the provider, carrying the encoded session in state.
 * Endpoint.authResponse receives the callback, decodes that state back into the session, and
 * redeems the code through identity. The resulting identity map goes to
 * IdentityBrokerSupport.brokered, and failures along the way end in its error response.
 */
package org.keycloak.broker.oidc;

import java.io.IOException;
import java.net.URI;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.services.Invoker;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.broker.IdentityBrokerSupport;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.util.JsonSerialization;

public class AbstractOAuth2IdentityProvider {

    public static Response performLogin(RealmEntity realm, IdentityProviderEntity provider, Map<String, Object> session) {
        Map<String, String> config = provider.getConfig();
        // redirect_uri comes from IdentityBrokerSupport.endpoint and is sent again in the token
        // request; scope defaults to openid.
        URI location = UriBuilder.fromUri(config.get("authorizationUrl")).queryParam("client_id", config.get("clientId"))
                .queryParam("redirect_uri", IdentityBrokerSupport.endpoint(realm, provider)).queryParam("response_type", "code")
                .queryParam("scope", config.getOrDefault("defaultScope", "openid"))
                .queryParam("state", AuthenticationProcessor.encode(realm, session)).build();
        return Response.status(Response.Status.FOUND).location(location).build();
    }

    static Map<String, Object> identity(RealmEntity realm, IdentityProviderEntity provider, String code) throws IOException {
        Map<String, String> config = provider.getConfig();
        Map<String, String> form = new LinkedHashMap<>(Map.of("grant_type", "authorization_code", "code", code,
                "redirect_uri", IdentityBrokerSupport.endpoint(realm, provider), "client_id", config.get("clientId")));
        Map<String, String> headers = new HashMap<>();
        // With client_secret_basic, the credentials go in a Basic header as base64 of
        // clientId:clientSecret; any other method sends client_secret in the form, empty when none
        // is configured.
        if ("client_secret_basic".equals(config.get("clientAuthMethod"))) {
            headers.put("Authorization", "Basic " + Base64.getEncoder().encodeToString((config.get("clientId") + ":" + config.get("clientSecret")).getBytes()));
        } else {
            form.put("client_secret", config.getOrDefault("clientSecret", ""));
        }
        String tokens = SimpleHttp.send("POST", config.get("tokenUrl"), headers, SimpleHttp.form(form));
        JsonNode response = JsonSerialization.readTree(tokens);
        // A non-empty userInfoUrl is called with the access token; otherwise the claims come from
        // the id_token's second dot-separated part, base64url-decoded.
        JsonNode user = config.get("userInfoUrl") != null && !config.get("userInfoUrl").isEmpty()
                ? SimpleHttp.json("GET", config.get("userInfoUrl"), Map.of("Authorization", "Bearer " + response.path("access_token").asText()), null)
                : JsonSerialization.mapper.readTree(Base64.getUrlDecoder().decode(response.path("id_token").asText().split("\\.")[1]));
        Map<String, Object> identity = new HashMap<>();
        identity.put("id", user.path("sub").asText());
        // The username falls back to sub when preferred_username is absent, and missing email and
        // name fields become null.
        identity.put("username", user.path("preferred_username").asText(user.path("sub").asText()));
        identity.put("email", user.path("email").asText(null));
        identity.put("firstName", user.path("given_name").asText(null));
        identity.put("lastName", user.path("family_name").asText(null));
        // The raw token response is kept as token, and brokered drops it unless the provider
        // stores tokens.
        identity.put("token", tokens);
        // Every user claim is kept so the mappers can read them through
        // IdentityBrokerSupport.claim.
        identity.put("claims", JsonSerialization.mapper.convertValue(user, Map.class));
        return identity;
    }

    public static class Endpoint {

        final RealmEntity realm;
        final IdentityProviderEntity provider;

        public Endpoint(RealmEntity realm, IdentityProviderEntity provider) {
            this.realm = realm;
            this.provider = provider;
        }

        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("code") String code, @QueryParam("error") String error) {
            Map<String, Object> session = AuthenticationProcessor.decode(realm, state);
            // A state that does not decode to a session ends on the expired page before anything
            // else is checked.
            if (session == null) {
                return AuthenticationProcessor.expired();
            }
            // A provider error, or a callback without a code, gets the same message as a failed
            // token exchange.
            if (error != null || code == null) {
                return IdentityBrokerSupport.error(realm, session, "Unexpected error when authenticating with identity provider");
            }
            try {
                return IdentityBrokerSupport.brokered(realm, provider, session, identity(realm, provider, code));
            } catch (IOException e) {
                return IdentityBrokerSupport.error(realm, session, "Unexpected error when authenticating with identity provider");
            }
        }

        /**
         * Binds the callback by casting r to Endpoint and its three query values from p.
         */
        public static class quarkusrestinvoker$authResponse_6fb5b01a2f01bc2a3f5c3bfb26dfe8c191cad835 extends Invoker { { call = (r, p) -> ((Endpoint) r).authResponse((String) p[0], (String) p[1], (String) p[2]); } }
    }

}
