/*
 * Handles brokered sign-in through outside identity providers for one realm. It starts the
 * redirect to a provider, hands the provider's callback path to a provider-specific endpoint
 * object, and finishes after the broker login steps. It also serves client-initiated account
 * linking and returns stored provider tokens. Login and linking both end in redirectToProvider,
 * which picks the login routine by provider id and turns any exception into an error page. Login
 * state travels as a map decoded from the session_code query parameter; when decode returns null,
 * the expired response is sent instead.
 */
package org.keycloak.services.resources;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.broker.IdentityBrokerSupport;
import org.keycloak.broker.oidc.*;
import org.keycloak.broker.saml.SAMLEndpoint;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.protocol.oidc.utils.RedirectUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.social.twitter.TwitterIdentityProvider;
import org.keycloak.services.Invoker;

public class IdentityBrokerService {

    /**
     * Realm that every provider lookup, client lookup and token check is scoped to; set once in
     * the constructor.
     */
    final RealmEntity realm;

    public IdentityBrokerService(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Path("{provider_alias}/login")
    public Response performLogin(@PathParam("provider_alias") String alias, @QueryParam("session_code") String code,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId) {
        // The provider is looked up by alias only after the code decodes, so a stale code gets the
        // expired page whatever alias it names.
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        return session == null ? AuthenticationProcessor.expired() : redirectToProvider(IdentityBrokerSupport.provider(realm, alias), session);
    }

    @POST
    @Path("{provider_alias}/login")
    public Response performPostLogin(@PathParam("provider_alias") String alias, @QueryParam("session_code") String code,
            @QueryParam("client_id") String clientId, @QueryParam("tab_id") String tabId) {
        // POST on the same path behaves exactly like GET.
        return performLogin(alias, code, clientId, tabId);
    }

    Response redirectToProvider(IdentityProviderEntity provider, Map<String, Object> session) {
        try {
            // The provider id chooses the login routine: "twitter" and "saml" have their own, and
            // every other id, "keycloak-oidc" included, goes through the OAuth2 routine.
            return switch (provider.getProviderId()) {
                case "twitter" -> TwitterIdentityProvider.performLogin(realm, provider, session);
                case "saml" -> SAMLEndpoint.performLogin(realm, provider, session);
                default -> AbstractOAuth2IdentityProvider.performLogin(realm, provider, session);
            };
        } catch (Exception e) {
            org.jboss.logging.Logger.getLogger(IdentityBrokerService.class).warn("Could not send authentication request", e);
            return IdentityBrokerSupport.error(realm, session, "Could not send authentication request to identity provider.");
        }
    }

    /**
     * This method has no HTTP method annotation, so under JAX-RS it is a sub-resource locator: the
     * returned object serves the rest of the path below {provider_alias}/endpoint.
     */
    @Path("{provider_alias}/endpoint")
    public Object getEndpoint(@PathParam("provider_alias") String alias) {
        IdentityProviderEntity provider = IdentityBrokerSupport.provider(realm, alias);
        // Unlike login, "keycloak-oidc" gets its own endpoint class here; any id other than the
        // three named cases gets the plain OIDC endpoint.
        return switch (provider.getProviderId()) {
            case "twitter" -> new TwitterIdentityProvider.Endpoint(realm, provider);
            case "saml" -> new SAMLEndpoint(realm, provider);
            case "keycloak-oidc" -> new KeycloakOIDCIdentityProvider.KeycloakEndpoint(realm, provider);
            default -> new OIDCIdentityProvider.OIDCEndpoint(realm, provider);
        };
    }

    @GET
    @Path("after-first-broker-login")
    public Response afterFirstBrokerLogin(@QueryParam("session_code") String code) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        // Finishing needs a decoded session that already carries "user"; a session that decodes
        // but has no user gets the same expired response.
        return session == null || session.get("user") == null ? AuthenticationProcessor.expired() : AuthenticationProcessor.finish(realm, session);
    }

    @GET
    @Path("after-post-broker-login")
    public Response afterPostBrokerLoginFlow(@QueryParam("session_code") String code) {
        // The post-broker flow ends the same way as the first-broker one, including the check for
        // "user".
        return afterFirstBrokerLogin(code);
    }

    @GET
    @Path("{provider_alias}/link")
    public Response clientInitiatedAccountLinking(@PathParam("provider_alias") String alias, @QueryParam("client_id") String clientId,
            @QueryParam("redirect_uri") String redirectUri, @QueryParam("nonce") String nonce, @QueryParam("hash") String hash) {
        // The checks run in a fixed order: unknown client or rejected redirect URI (400), then no
        // browser session (401), then a bad hash (403). A bad redirect URI is therefore reported
        // even to a caller who is signed out.
        PersistentUserSessionEntity sso = AuthenticationManager.browserSession(realm);
        ClientEntity client = clientId == null ? null : KeycloakModelUtils.getClientByClientId(realm, clientId);
        if (client == null || !RedirectUtils.verifyRedirectUri(client, redirectUri)) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid redirect uri.");
        }
        if (sso == null) {
            return LoginFormsProvider.error(Status.UNAUTHORIZED, "Not logged in.");
        }
        // The hash must equal linkHash over the nonce, the browser session id, the client id and
        // the alias. A missing hash is refused before any comparison, so equals is never called
        // with null.
        if (hash == null || !IdentityBrokerSupport.linkHash(nonce, sso.getId(), clientId, alias).equals(hash)) {
            return LoginFormsProvider.error(Status.FORBIDDEN, "Invalid request.");
        }
        // A fresh map is built rather than decoded: it carries the client, the already-verified
        // redirect URI and the signed-in user id under linkUser into the provider redirect.
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("client", clientId);
        session.put("redirectUri", redirectUri);
        session.put("linkUser", sso.getUserId());
        return redirectToProvider(IdentityBrokerSupport.provider(realm, alias), session);
    }

    @OPTIONS
    @Path("{provider_alias}/link")
    public Response clientIntiatedAccountLinkingPreflight() {
        // CORS preflight for the link path, allowing GET and OPTIONS.
        return Cors.preflight("GET", "OPTIONS");
    }

    @GET
    @Path("{provider_alias}/token")
    public Response retrieveToken(@PathParam("provider_alias") String alias, @HeaderParam(HttpHeaders.AUTHORIZATION) String authorization) {
        // The Authorization header is reduced to its bearer token and verified as type bearer;
        // null claims mean 401.
        Map<String, Object> claims = TokenManager.verify(realm, UserInfoEndpoint.bearer(authorization), TokenManager.TOKEN_TYPE_BEARER);
        if (claims == null) {
            throw ErrorResponse.error("Invalid token.", Status.UNAUTHORIZED);
        }
        // The caller needs resource_access.broker.roles to contain "read-token". Any missing level
        // or wrong type fails the pattern checks and gives 403. For example,
        // {"resource_access":{"broker":{"roles":["read-token"]}}} passes.
        Object broker = claims.get("resource_access") instanceof Map<?, ?> access ? access.get("broker") : null;
        if (!(broker instanceof Map<?, ?> roles && roles.get("roles") instanceof List<?> names && names.contains("read-token"))) {
            throw ErrorResponse.error("Client not authorized to retrieve tokens from identity provider [" + alias + "].", Status.FORBIDDEN);
        }
        // The federated link is found by the token's sub as userId and the path alias as
        // identityProvider; only the first match is used.
        FederatedIdentityEntity link = KeycloakSession.first(FederatedIdentityEntity.class,
                "from FederatedIdentityEntity where userId = ?1 and identityProvider = ?2", claims.get("sub"), alias);
        // Gives 400 unless a link exists, the link holds a token, and the provider config has
        // storeToken equal to the exact string "true".
        if (link == null || link.getToken() == null || !"true".equals(IdentityBrokerSupport.provider(realm, alias).getConfig().get("storeToken"))) {
            throw ErrorResponse.error("Identity Provider [" + alias + "] does not support this operation.", Status.BAD_REQUEST);
        }
        // The stored token string becomes the body unchanged, labelled as JSON.
        return Response.ok(link.getToken(), MediaType.APPLICATION_JSON).build();
    }

    @OPTIONS
    @Path("{provider_alias}/token")
    public Response retrieveTokenPreflight() {
        // CORS preflight for the token path, allowing GET and OPTIONS.
        return Cors.preflight("GET", "OPTIONS");
    }

    /**
     * Each nested class sets call to a lambda that casts r to this resource and each p entry to
     * the matching parameter type, in declared order, then calls the method and returns its
     * result.
     */
    public static class quarkusrestinvoker$performPostLogin_0b4b90caad692f8c52e7d07ad15f573d3ddc0db4 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).performPostLogin((String) p[0], (String) p[1], (String) p[2], (String) p[3]); } }
    public static class quarkusrestinvoker$afterFirstBrokerLogin_c7d77ce1b50684afa591bc543ecb601ed7453bf4 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).afterFirstBrokerLogin((String) p[0]); } }
    public static class quarkusrestinvoker$afterPostBrokerLoginFlow_827dac2fa3df2cb6f99e4c7fd961007cf2bbc19c extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).afterPostBrokerLoginFlow((String) p[0]); } }
    public static class quarkusrestinvoker$clientInitiatedAccountLinking_fa5b809b63395f4b75d2808ebc36f77c1679dfd1 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).clientInitiatedAccountLinking((String) p[0], (String) p[1], (String) p[2], (String) p[3], (String) p[4]); } }
    public static class quarkusrestinvoker$performLogin_63cdfe8e1b3e6b19d68d290f7ad5e258bf31f537 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).performLogin((String) p[0], (String) p[1], (String) p[2], (String) p[3]); } }
    public static class quarkusrestinvoker$retrieveToken_c1bd2907c78b20959b0f1d8c3b1a7143ffc3bbf8 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).retrieveToken((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$clientIntiatedAccountLinkingPreflight_1fc982c6d20fdfd6e4527ea0d69f7a6765fefe53 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).clientIntiatedAccountLinkingPreflight(); } }
    public static class quarkusrestinvoker$retrieveTokenPreflight_92f3e00f52cf777452dea87566143a6698ab3902 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).retrieveTokenPreflight(); } }
    public static class quarkusrestinvoker$getEndpoint_7f504c9004a766dfb2be30614f15fc48576cd9a7 extends Invoker { { call = (r, p) -> ((IdentityBrokerService) r).getEndpoint((String) p[0]); } }
}
