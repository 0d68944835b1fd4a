/*
 * Ends user sessions for OpenID Connect logout. Browser end-session requests, whether GET or form
 * POST, and the confirmation form all go through endSession. endSession validates an optional
 * id_token_hint and ties any post-logout redirect to the hinted or named client. Without a hint,
 * it first asks the user to confirm, then removes the session and answers with the identity and
 * session cookies set to null. A form POST with a refresh_token instead authenticates the client
 * and ends that token's session with 204. Back-channel logout tokens are handed to the identity
 * provider whose issuer matches.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.events.EventBuilder;
import org.keycloak.broker.oidc.KeycloakOIDCIdentityProvider;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.RedirectUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.Invoker;

public class LogoutEndpoint {

    /**
     * Realm that every token check, client lookup and session lookup here is scoped to.
     */
    final RealmEntity realm;

    public LogoutEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public Response logout(@QueryParam("id_token_hint") String idTokenHint, @QueryParam("post_logout_redirect_uri") String redirectUri,
            @QueryParam("state") String state, @QueryParam("client_id") String clientId) {
        return endSession(idTokenHint, redirectUri, state, clientId, false);
    }

    /** The end-session request as a form; with a {@code refresh_token}, the client's logout of that token's session. */
    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logout(MultivaluedMap<String, String> form) {
        // Without a refresh_token the POST is an ordinary end-session request, handled like the
        // GET.
        if (form.getFirst("refresh_token") == null) {
            return endSession(form.getFirst("id_token_hint"), form.getFirst("post_logout_redirect_uri"), form.getFirst("state"),
                    form.getFirst("client_id"), false);
        }
        ClientEntity client = TokenManager.authenticateClient(realm, form);
        // Both refresh and offline tokens are accepted for this logout.
        Map<String, Object> claims = TokenManager.verify(realm, form.getFirst("refresh_token"), TokenManager.TOKEN_TYPE_REFRESH,
                TokenManager.TOKEN_TYPE_OFFLINE);
        // The token must have been issued to the authenticating client through azp, so a client
        // can only end sessions reached through its own tokens.
        if (claims == null || !client.getClientId().equals(claims.get("azp"))) {
            throw ErrorResponse.oauth(Response.Status.BAD_REQUEST, "invalid_grant", "Invalid refresh token");
        }
        // The session is found by the token's sid; if none is found, end does nothing and the
        // answer is still 204.
        end(TokenManager.userSession(realm, (String) claims.get("sid")), client.getClientId());
        return Response.noContent().build();
    }

    @GET
    @Path("logout-confirm")
    public Response logoutConfirmGet(@QueryParam("post_logout_redirect_uri") String redirectUri, @QueryParam("state") String state,
            @QueryParam("client_id") String clientId) {
        // Passes confirmed=false and no hint, so this GET shows the confirmation page again.
        return endSession(null, redirectUri, state, clientId, false);
    }

    @POST
    @Path("logout-confirm")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response logoutConfirmAction(MultivaluedMap<String, String> form) {
        // confirmed=true skips the page, and with no hint the current browser session is the one
        // ended.
        return endSession(null, form.getFirst("post_logout_redirect_uri"), form.getFirst("state"), form.getFirst("client_id"), true);
    }

    /** OpenID Connect back-channel logout: a logout token of one of the realm's identity providers, found by its issuer. */
    @POST
    @Path("backchannel-logout")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response backchannelLogout(MultivaluedMap<String, String> form) {
        // String.valueOf turns a missing token into "null", which has no dot, so the index 1 below
        // throws and the catch answers 400.
        String token = String.valueOf(form.getFirst("logout_token"));
        Map<?, ?> claims;
        try {
            // Reads only the payload, the second dot-separated part, to learn the issuer; the full
            // token is passed on to the provider's logout.
            claims = org.keycloak.util.JsonSerialization.mapper.readValue(java.util.Base64.getUrlDecoder().decode(token.split("\\.")[1]), Map.class);
        } catch (Exception e) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        // The first provider of the realm whose configured issuer equals iss handles the token;
        // with no match the answer is 400.
        return org.keycloak.models.KeycloakSession.list(IdentityProviderEntity.class,
                "from IdentityProviderEntity where realmId = ?1", realm.getId()).stream().filter(p -> String.valueOf(claims.get("iss")).equals(p.getConfig().get("issuer")))
                .findFirst().map(p -> KeycloakOIDCIdentityProvider.logout(realm, p, token)).orElse(Response.status(Response.Status.BAD_REQUEST).build());
    }

    @OPTIONS
    public Response issueUserInfoPreflight() {
        // CORS preflight for the logout path, allowing GET, POST and OPTIONS.
        return Cors.preflight("GET", "POST", "OPTIONS");
    }

    Response endSession(String idTokenHint, String redirectUri, String state, String clientId, boolean confirmed) {
        // A hint that fails verifySignature is an error page rather than being ignored.
        Map<String, Object> claims = idTokenHint == null ? null : TokenManager.verifySignature(realm, idTokenHint);
        if (idTokenHint != null && claims == null) {
            return LoginFormsProvider.error(Response.Status.BAD_REQUEST, "Invalid parameter: id_token_hint");
        }
        // The hint's azp takes precedence over the client_id parameter when choosing the client.
        String azp = claims != null ? (String) claims.get("azp") : clientId;
        ClientEntity client = azp == null ? null : KeycloakModelUtils.getClientByClientId(realm, azp);
        // A redirect needs a resolvable client that allows it; with no client, any redirect URI is
        // rejected.
        if (redirectUri != null && (client == null || !RedirectUtils.verifyPostLogoutRedirectUri(client, redirectUri))) {
            return LoginFormsProvider.error(Response.Status.BAD_REQUEST, "Invalid redirect uri");
        }
        // Without a hint and before confirmation, the page posts back to logout-confirm, carrying
        // redirect, state and client_id in hidden fields.
        if (claims == null && !confirmed) {
            return LoginFormsProvider.page(Response.Status.OK, "Logging out", "<p>Do you want to log out?</p><form method=\"post\" action=\""
                    + LoginFormsProvider.escape(TokenManager.issuer(realm) + "/protocol/openid-connect/logout/logout-confirm") + "\">"
                    + LoginFormsProvider.hidden("post_logout_redirect_uri", redirectUri) + LoginFormsProvider.hidden("state", state)
                    + LoginFormsProvider.hidden("client_id", clientId) + "<button type=\"submit\">Logout</button></form>");
        }
        // A hint ends the session named by its sid; otherwise the current browser session is
        // ended.
        PersistentUserSessionEntity session = claims != null ? TokenManager.userSession(realm, (String) claims.get("sid"))
                : AuthenticationManager.browserSession(realm);
        // A null session is skipped, yet the cookies below are still set, so the response looks
        // the same either way.
        end(session, azp);
        Response.ResponseBuilder response;
        if (redirectUri != null) {
            UriBuilder target = UriBuilder.fromUri(URI.create(redirectUri));
            if (state != null) {
                target.queryParam("state", state);
            }
            response = Response.status(Response.Status.FOUND).location(target.build());
        } else {
            response = Response.fromResponse(LoginFormsProvider.info("You are logged out", "You are logged out."));
        }
        // Both the redirect and the info page carry the identity and session cookies built with a
        // null value.
        return response.cookie(AuthenticationManager.identityCookie(realm, null), AuthenticationManager.sessionCookie(realm, null)).build();
    }

    /**
     * Records a LOGOUT event with the user and session ids, then removes the session; a null
     * session does neither.
     */
    void end(PersistentUserSessionEntity session, String clientId) {
        if (session != null) {
            EventBuilder.event(realm, "LOGOUT", clientId, session.getUserId(), session.getId(), null, null);
            TokenManager.removeUserSession(session);
        }
    }

    /**
     * Each nested class sets call to cast the resource and positional arguments for one endpoint
     * method; the two logout overloads are told apart by their PARAMETERS types.
     */
    public static class quarkusrestinvoker$backchannelLogout_988d01e7d99117e691c5e2255c2d7684f5f95669 extends Invoker { { call = (r, p) -> ((LogoutEndpoint) r).backchannelLogout((MultivaluedMap<String, String>) p[0]); } }
    public static class quarkusrestinvoker$logout_f38c4c9bf921ea3869205497e86c3711aba99ab3 extends Invoker {
        public static final Class<?>[] PARAMETERS = { String.class, String.class, String.class, String.class };
        { call = (r, p) -> ((LogoutEndpoint) r).logout((String) p[0], (String) p[1], (String) p[2], (String) p[3]); }
    }
    public static class quarkusrestinvoker$logoutConfirmAction_ba35ed518ed4553b081d0fd55241b3424650d3fe extends Invoker { { call = (r, p) -> ((LogoutEndpoint) r).logoutConfirmAction((MultivaluedMap<String, String>) p[0]); } }
    public static class quarkusrestinvoker$logout_4990a29acc4289bc7b291c47fbbc0880c06fcc33 extends Invoker {
        public static final Class<?>[] PARAMETERS = { MultivaluedMap.class };
        { call = (r, p) -> ((LogoutEndpoint) r).logout((MultivaluedMap<String, String>) p[0]); }
    }
    public static class quarkusrestinvoker$logoutConfirmGet_8e9c687a2679b359753b64d6efe5a575218b5634 extends Invoker { { call = (r, p) -> ((LogoutEndpoint) r).logoutConfirmGet((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$issueUserInfoPreflight_ea4ab9d06064e63ca1634df8b1aa41accdfdfe47 extends Invoker { { call = (r, p) -> ((LogoutEndpoint) r).issueUserInfoPreflight(); } }
}
