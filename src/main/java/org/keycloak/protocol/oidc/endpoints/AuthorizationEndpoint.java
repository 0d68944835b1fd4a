/*
 * Handles the OpenID Connect authorization request, which arrives either as GET query parameters
 * or as a POST form, and sends both into process. authenticationSession first swaps in pushed
 * parameters when a request_uri is given. It then checks the client and the redirect URI and
 * copies the accepted parameters into an ordered map, which check validates. A failure found by
 * check is sent back to the client's redirect URI as error and error_description. process then
 * reuses an existing browser SSO session unless prompt asks for login, answers prompt=none without
 * a session by a login_required redirect, and otherwise shows the login page.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint;
import org.keycloak.protocol.oidc.par.endpoints.ParEndpoint;
import org.keycloak.protocol.oidc.utils.RedirectUtils;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public class AuthorizationEndpoint {

    /**
     * Realm that every client, user and session lookup in this endpoint is scoped to; set once per
     * instance.
     */
    final RealmEntity realm;

    public AuthorizationEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public Response buildGet() {
        return process(KeycloakSession.request().getUriInfo().getQueryParameters());
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response buildPost(MultivaluedMap<String, String> form) {
        return process(form);
    }

    @Path("device")
    public DeviceEndpoint authorizeDevice() {
        // Sub-resource for the "device" path; each call builds a fresh DeviceEndpoint that shares
        // this realm.
        return new DeviceEndpoint(realm);
    }

    Response process(MultivaluedMap<String, String> params) {
        Map<String, Object> session = authenticationSession(params);
        // A missing prompt becomes "" so the contains checks below never see null; contains is a
        // substring test, so a list such as "consent login" also matches "login".
        String prompt = params.getFirst("prompt") == null ? "" : params.getFirst("prompt");
        PersistentUserSessionEntity sso = AuthenticationManager.browserSession(realm);
        // The user is looked up only when a browser SSO session exists; otherwise user stays null
        // and the session is not reused.
        UserEntity user = sso == null ? null : KeycloakSession.em().find(UserEntity.class, sso.getUserId());
        // prompt=login forces a fresh login even with a valid session, and a disabled user falls
        // through to the checks below.
        if (user != null && user.isEnabled() && !prompt.contains("login")) {
            session.put("user", user.getId());
            session.put("sid", sso.getId());
            // The user and sid entries put just above are what let finish complete the login
            // without showing a page.
            return AuthenticationProcessor.finish(realm, session);
        }
        // With prompt=none no page may be shown, so a missing or unusable session becomes a
        // login_required error redirect.
        if (prompt.contains("none")) {
            return AuthenticationProcessor.redirect(session, errorParams(new String[] { "login_required" })).build();
        }
        return AuthenticationProcessor.loginPage(realm, session, null);
    }

    public Map<String, Object> authenticationSession(MultivaluedMap<String, String> params) {
        // With request_uri the whole parameter map is replaced by the stored pushed parameters for
        // that client, so other query values are not read afterwards.
        if (params.getFirst("request_uri") != null) {
            params = ParEndpoint.parameters(realm, params.getFirst("client_id"), params.getFirst("request_uri"));
        }
        String clientId = params.getFirst("client_id");
        ClientEntity client = clientId == null ? null : KeycloakModelUtils.getClientByClientId(realm, clientId);
        // Client errors are shown as a local page, not redirected, because no redirect URI has
        // been verified yet.
        if (client == null || !client.isEnabled()) {
            throw new WebApplicationException(LoginFormsProvider.error(Status.BAD_REQUEST, client == null ? "Client not found." : "Client disabled."));
        }
        String redirectUri = params.getFirst("redirect_uri");
        List<String> registered = KeycloakModelUtils.getList(client.getAttributes(), "redirectUris");
        if (redirectUri == null && registered.size() == 1 && !registered.get(0).contains("*")) {
            redirectUri = registered.get(0);
        }
        // A defaulted URI still goes through verifyRedirectUri like a supplied one.
        if (redirectUri == null || !RedirectUtils.verifyRedirectUri(client, redirectUri)) {
            throw new WebApplicationException(LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid parameter: redirect_uri"));
        }
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("client", client.getClientId());
        session.put("redirectUri", redirectUri);
        // Whitespace split: "token   code" becomes ["token", "code"]; a missing parameter gives an
        // empty list.
        List<String> types = List.of(params.getFirst("response_type") == null ? new String[0] : params.getFirst("response_type").trim().split("\\s+"));
        // Rebuilds the type in a fixed order, so "token code" becomes "code token" and later
        // equality checks see one spelling.
        String responseType = String.join(" ", List.of("code", "id_token", "token").stream().filter(types::contains).toList());
        // Any unknown value voids the whole type: "code foo" gives "code" at the line above, but
        // containsAll fails, so nothing is stored and check reports unsupported_response_type.
        put(session, "responseType", responseType.isEmpty() || !List.of("code", "id_token", "token").containsAll(types) ? null : responseType);
        put(session, "responseMode", params.getFirst("response_mode"));
        put(session, "state", params.getFirst("state"));
        put(session, "nonce", params.getFirst("nonce"));
        put(session, "scope", params.getFirst("scope"));
        put(session, "loginHint", params.getFirst("login_hint"));
        put(session, "codeChallenge", params.getFirst("code_challenge"));
        // A challenge without a method defaults to "plain"; with no challenge the method stays
        // absent even if one was sent.
        put(session, "codeChallengeMethod", params.getFirst("code_challenge") == null ? null
                : params.getFirst("code_challenge_method") == null ? "plain" : params.getFirst("code_challenge_method"));
        String error = check(client, session, responseType, params);
        if (error != null) {
            // The error redirect needs a response type to pick its delivery, so a rejected one is
            // replaced by "code", while a valid one is kept.
            session.putIfAbsent("responseType", "code");
            // Splitting at the first colon only keeps colons in the description:
            // "invalid_request:Missing parameter: nonce" gives ["invalid_request", "Missing
            // parameter: nonce"].
            throw new WebApplicationException(AuthenticationProcessor.redirect(session, errorParams(error.split(":", 2))).build());
        }
        return session;
    }

    /** What is wrong with the request as "error:description", or null. */
    static String check(ClientEntity client, Map<String, Object> session, String responseType, MultivaluedMap<String, String> params) {
        // A missing response_type and a present but rejected one produce different OAuth error
        // codes.
        if (session.get("responseType") == null) {
            return params.getFirst("response_type") == null ? "invalid_request:Missing parameter: response_type"
                    : "unsupported_response_type:Unsupported response type";
        }
        // Anything other than exactly "code", such as "code id_token", counts as implicit or
        // hybrid.
        boolean implicit = !"code".equals(session.get("responseType"));
        // The defaults differ: the code flow is allowed unless the attribute is exactly "false",
        // while implicit and hybrid need implicitFlowEnabled to be true.
        if (!implicit && "false".equals(client.getAttributes().get("standardFlowEnabled"))
                || implicit && !KeycloakModelUtils.isTrue(client.getAttributes(), "implicitFlowEnabled")) {
            return "unauthorized_client:Client is not allowed to initiate browser login with given response_type.";
        }
        if (implicit && "query".equals(session.get("responseMode"))) {
            return "invalid_request:Response_mode 'query' not allowed for implicit or hybrid flow";
        }
        if (session.get("responseMode") != null && !List.of("query", "fragment", "form_post").contains(session.get("responseMode"))) {
            return "invalid_request:Invalid parameter: response_mode";
        }
        // Uses the normalized type, so every type containing id_token, hybrid included, requires a
        // nonce.
        if (responseType.contains("id_token") && session.get("nonce") == null) {
            return "invalid_request:Missing parameter: nonce";
        }
        if (session.get("codeChallenge") != null && !List.of("plain", "S256").contains(session.get("codeChallengeMethod"))) {
            return "invalid_request:Invalid parameter: code challenge method is not configured one";
        }
        // Extra client settings live as a JSON string; "{}" when absent makes every lookup below
        // return null.
        Map<?, ?> attributes = JsonSerialization.readValue(client.getAttributes().getOrDefault("attributes", "{}"), Map.class);
        Object pkce = attributes.get("pkce.code.challenge.method");
        // An empty configured method counts as no PKCE requirement.
        if (pkce != null && !"".equals(pkce) && session.get("codeChallenge") == null) {
            return "invalid_request:Missing parameter: code_challenge";
        }
        // The required method must match exactly, including the "plain" default: a client
        // requiring S256 that gets a challenge with no method is rejected.
        if (pkce != null && !"".equals(pkce) && !pkce.equals(session.get("codeChallengeMethod"))) {
            return "invalid_request:Invalid parameter: code challenge method is not configured one";
        }
        return null;
    }

    /**
     * Takes one or two elements; with one, as in the login_required case, no error_description is
     * added.
     */
    static Map<String, String> errorParams(String[] error) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("error", error[0]);
        if (error.length > 1) {
            params.put("error_description", error[1]);
        }
        return params;
    }

    /**
     * Skips nulls so absent parameters leave no key, which is what the null tests in check rely
     * on.
     */
    static void put(Map<String, Object> session, String name, Object value) {
        if (value != null) {
            session.put(name, value);
        }
    }

    /**
     * Each nested class sets call to cast the resource and its positional arguments and invoke one
     * endpoint method; for buildPost, p[0] is the form.
     */
    public static class quarkusrestinvoker$buildPost_df3222c6b897f6cb31787df53cba83d78c5893b9 extends Invoker { { call = (r, p) -> ((AuthorizationEndpoint) r).buildPost((MultivaluedMap<String, String>) p[0]); } }
    public static class quarkusrestinvoker$buildGet_6f60a9d6a638ecbdbc87e15ef419b51708795641 extends Invoker { { call = (r, p) -> ((AuthorizationEndpoint) r).buildGet(); } }
    public static class quarkusrestinvoker$authorizeDevice_43a7387639acf2940dec8f233183f7bcb5b7edae extends Invoker { { call = (r, p) -> ((AuthorizationEndpoint) r).authorizeDevice(); } }
}
