/*
 * Drives browser and direct-grant sign-in by carrying the in-progress login state between requests
 * as a signed, expiring session code, which encode builds, decode reads back and every
 * login-actions URL carries. loginPage shows the form, authenticate and basic check credentials
 * under brute-force protection, and otpRequirement searches the flow for an OTP step. finish then
 * picks the next page: a required action, consent, or the way back to the client. signedIn and
 * redirect build that return from the session's response type and mode.
 */
package org.keycloak.authentication;

import static org.keycloak.models.KeycloakSession.currentTime;
import static org.keycloak.models.KeycloakSession.em;

import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.core.Response.Status;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.events.EventBuilder;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.*;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.device.endpoints.DeviceEndpoint;
import org.keycloak.protocol.saml.SamlService;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.services.managers.*;
import org.keycloak.util.JsonSerialization;

public final class AuthenticationProcessor {

    /**
     * finish shows the first pending action in this order, so a user owing both UPDATE_PASSWORD
     * and VERIFY_EMAIL sees VERIFY_EMAIL first; finish never shows pending actions not named here.
     */
    public static final List<String> REQUIRED_ACTIONS = List.of("VERIFY_EMAIL", "UPDATE_PROFILE", "CONFIGURE_TOTP", "UPDATE_PASSWORD");

    private AuthenticationProcessor() {
    }

    /**
     * Signs a copy of the session, leaving the caller's map unchanged, with typ, iss and exp
     * written over any entries of the same name. exp is now plus the realm's
     * accessCodeLifespanLogin, or 1800 when unset, so a code made at time 1000 expires at 2800.
     */
    public static String encode(RealmEntity realm, Map<String, Object> session) {
        Map<String, Object> claims = new LinkedHashMap<>(session);
        claims.put("typ", "auth-session");
        claims.put("iss", TokenManager.issuer(realm));
        claims.put("exp", currentTime() + KeycloakModelUtils.getInt(realm.getAttributes(), "accessCodeLifespanLogin", 1800));
        return TokenManager.sign(realm, claims);
    }

    /** The authentication session of a session code, or null when it is not one or expired. */
    public static Map<String, Object> decode(RealmEntity realm, String code) {
        Map<String, Object> claims = TokenManager.verifySignature(realm, code);
        // Rejects a failed signature, any other token type the realm signs, and an exp already
        // below now; an exp equal to now still passes. The returned copy is mutable and keeps typ,
        // iss and exp, which encode overwrites when the session is signed again.
        return claims == null || !"auth-session".equals(claims.get("typ")) || ((Number) claims.get("exp")).intValue() < currentTime()
                ? null : new LinkedHashMap<>(claims);
    }

    public static String url(RealmEntity realm, String action, Map<String, Object> session) {
        // Each call signs a fresh code, so the expiry of every link restarts from the moment it is
        // built.
        return TokenManager.issuer(realm) + "/login-actions/" + action + "?session_code=" + encode(realm, session);
    }

    public static Response expired() {
        return LoginFormsProvider.error(Status.BAD_REQUEST, "Your login attempt timed out. Login will start from the beginning.");
    }

    /** The login form, with links to register, to reset the password and to sign in with the realm's identity providers. */
    public static Response loginPage(RealmEntity realm, Map<String, Object> session, String error) {
        // Links come in a fixed order: reset password, then registration, then one per enabled
        // identity provider sorted by alias.
        StringBuilder links = new StringBuilder();
        if (KeycloakModelUtils.isTrue(realm.getAttributes(), "resetPasswordAllowed")) {
            links.append(LoginFormsProvider.link(url(realm, "reset-credentials", session), "Forgot Password?"));
        }
        if (KeycloakModelUtils.isTrue(realm.getAttributes(), "registrationAllowed")) {
            links.append(LoginFormsProvider.link(url(realm, "registration", session), "Register"));
        }
        for (IdentityProviderEntity provider : KeycloakSession.list(IdentityProviderEntity.class,
                "from IdentityProviderEntity where realmId = ?1 and enabled = true order by alias", realm.getId())) {
            // Each broker link carries its own signed session code, so the broker endpoint
            // receives this same login state.
            links.append(LoginFormsProvider.link(TokenManager.issuer(realm) + "/broker/" + provider.getAlias() + "/login?session_code="
                    + encode(realm, session), provider.getAlias()));
        }
        // A session with a broker entry is linking an account, so the title changes; the username
        // field is prefilled from loginHint, which may be null.
        String title = session.containsKey("broker") ? "Authenticate to link your account" : "Sign in to " + displayName(realm);
        return LoginFormsProvider.form(Status.OK, title, error, url(realm, "authenticate", session), "Sign In",
                new String[][] { { "username", "Username or email", "text", (String) session.get("loginHint") },
                        { "password", "Password", "password", "" } }, links.toString());
    }

    public static String displayName(RealmEntity realm) {
        String name = KeycloakModelUtils.getString(realm.getAttributes(), "displayName");
        return name != null ? name : realm.getName();
    }

    /** The user of these credentials, or null; failures count towards the user's lockout. */
    public static UserEntity authenticate(RealmEntity realm, String username, String password) {
        UserEntity user = KeycloakModelUtils.getUserByUsernameOrEmail(realm, username);
        // Unknown users and temporarily disabled users both give null, and a disabled user's
        // password is never checked, so no further failure is recorded for them.
        if (user == null || BruteForceProtector.isTemporarilyDisabled(realm, user)) {
            return null;
        }
        // Only a wrong password for a usable account reports a failure; a correct one calls clear
        // for the user before the user is returned.
        if (!AuthenticationManager.validPassword(user, password)) {
            BruteForceProtector.failure(realm, user);
            return null;
        }
        BruteForceProtector.clear(user);
        return user;
    }

    public static UserEntity basic(RealmEntity realm) {
        String authorization = String.valueOf(KeycloakSession.header("Authorization"));
        // Without a "Basic " prefix the decoded text is empty, and a missing header fails that
        // test too, since String.valueOf turns null into "null". The split stops at the first
        // colon, so "alice:pa:ss" is user alice with password pa:ss; text without a colon gives
        // one part and so null.
        String[] credentials = new String(Base64.getMimeDecoder().decode(authorization.startsWith("Basic ") ? authorization.substring(6) : "")).split(":", 2);
        UserEntity user = credentials.length < 2 ? null : authenticate(realm, credentials[0], credentials[1]);
        // Disabled users are refused only after the password check, so their failed attempts still
        // count.
        return user == null || !user.isEnabled() ? null : user;
    }

    /** The OTP step of the flow that the client's sign-in follows (binding "browser" or "direct_grant"): REQUIRED, CONDITIONAL (for users
     * with an OTP credential) or null (none). */
    public static String otpRequirement(RealmEntity realm, ClientEntity client, String binding) {
        // A client may name a flow id per binding in its authenticationFlowBindingOverrides JSON,
        // such as {"browser": id}. asText(null) yields null when the binding is absent; the
        // realm's browserFlow alias is then used for browser, and its directGrantFlow alias for
        // any other binding.
        JsonNode overrides = client == null ? null : KeycloakModelUtils.getAttribute(client.getAttributes(), "authenticationFlowBindingOverrides");
        String id = overrides == null ? null : overrides.path(binding).asText(null);
        AuthenticationFlowEntity flow = id != null ? em().find(AuthenticationFlowEntity.class, id) : KeycloakSession.first(AuthenticationFlowEntity.class,
                "from AuthenticationFlowEntity where realmId = ?1 and alias = ?2", realm.getId(),
                KeycloakModelUtils.getString(realm.getAttributes(), "browser".equals(binding) ? "browserFlow" : "directGrantFlow"));
        return flow == null ? null : otpRequirement(flow.getId(), false);
    }

    /**
     * Searches depth-first through the non-DISABLED executions; the first OTP authenticator
     * reached decides, and a subflow without one gives null so the search goes on. The result is
     * REQUIRED only for a REQUIRED execution with no CONDITIONAL subflow above it: a CONDITIONAL
     * subflow holding a REQUIRED auth-otp-form gives CONDITIONAL.
     */
    static String otpRequirement(String flowId, boolean conditional) {
        for (AuthenticationExecutionEntity execution : KeycloakSession.list(AuthenticationExecutionEntity.class,
                "from AuthenticationExecutionEntity where flowId = ?1 and requirement != 'DISABLED'", flowId)) {
            String requirement = execution.getRequirement();
            String found = execution.isAuthenticatorFlow() ? otpRequirement(execution.getChildFlowId(), conditional || "CONDITIONAL".equals(requirement))
                    : !List.of("auth-otp-form", "direct-grant-validate-otp").contains(execution.getAuthenticator()) ? null
                    : conditional || !"REQUIRED".equals(requirement) ? "CONDITIONAL" : "REQUIRED";
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String otpSecret(UserEntity user) {
        // Takes the first otp credential and the value field of its secret JSON; only a user with
        // no otp credential gives null, since asText on a missing field returns an empty string.
        return user.getCredentials().stream().filter(c -> "otp".equals(c.getType())).findFirst()
                .map(c -> JsonSerialization.readTree(c.getSecretData()).path("value").asText()).orElse(null);
    }

    public static boolean validOtp(UserEntity user, String code) {
        String secret = otpSecret(user);
        return secret != null && TimeBasedOTP.validate(secret, code);
    }

    public static List<String> requiredActions(RealmEntity realm, UserEntity user) {
        // Keeps the user's pending actions that the realm has as enabled required action
        // providers; an empty list returns at once, without a query.
        return user.getRequiredActions().isEmpty() ? List.of() : KeycloakSession.list(String.class, "select alias from RequiredActionProviderEntity"
                + " where realmId = ?1 and enabled and alias in ?2", realm.getId(), user.getRequiredActions());
    }

    /** The next page of a known user: a required action, the consent, or back to the client signed in. */
    public static Response finish(RealmEntity realm, Map<String, Object> session) {
        // The session holds the user's id under user, and the entity is loaded again on each call.
        UserEntity user = em().find(UserEntity.class, session.get("user"));
        List<String> actions = new ArrayList<>(requiredActions(realm, user));
        // Actions listed in the session code itself are added to the stored ones; duplicates do no
        // harm, because only membership is tested.
        if (session.get("actions") instanceof List<?> tokenActions) {
            tokenActions.forEach(a -> actions.add(a.toString()));
        }
        for (String action : REQUIRED_ACTIONS) {
            if (actions.contains(action)) {
                return requiredActionPage(realm, session, action, null);
            }
        }
        // Without a client in the session, or with one the realm doesn't have, there is nothing to
        // return to, so the flow ends on an info page.
        ClientEntity client = session.get("client") == null ? null : KeycloakModelUtils.getClientByClientId(realm, (String) session.get("client"));
        if (client == null) {
            return LoginFormsProvider.info("Your account has been updated.", "Your account has been updated.");
        }
        if (session.get("deviceCode") != null) {
            return DeviceEndpoint.consent(realm, session);
        }
        // Consent is asked only when the client requires it and no stored consent exists for this
        // user and client. The main form posts accept=yes and the inline form posts accept=no,
        // both to the consent URL; the client id and scope are escaped before they go into the
        // HTML.
        if (KeycloakModelUtils.isTrue(client.getAttributes(), "consentRequired") && KeycloakSession.first(UserConsentEntity.class,
                "from UserConsentEntity where user = ?1 and clientId = ?2", user, client.getId()) == null) {
            String consent = url(realm, "consent", session);
            return LoginFormsProvider.form(Status.OK, "Grant Access to " + client.getClientId(), null, consent,
                    "Yes", new String[][] { { "accept", "", "hidden", "yes" } }, "<p>" + LoginFormsProvider.escape(client.getClientId())
                            + " wants to access: " + LoginFormsProvider.escape(TokenManager.tokenScope(client, (String) session.get("scope")))
                            + "</p><form method=\"post\" action=\"" + LoginFormsProvider.escape(consent)
                            + "\"><button type=\"submit\" name=\"accept\" value=\"no\">No</button></form>");
        }
        // The user session named by sid is reused when found; otherwise a new one is created.
        PersistentUserSessionEntity userSession = session.get("sid") == null ? null : TokenManager.userSession(realm, (String) session.get("sid"));
        if (userSession == null) {
            userSession = TokenManager.createUserSession(realm, user, "openid-connect", false);
        }
        EventBuilder.event(realm, "LOGIN", client.getClientId(), user.getId(), userSession.getId(), null,
                Map.of("auth_method", "openid-connect", "redirect_uri", String.valueOf(session.get("redirectUri"))));
        // SAML clients get their response from SamlService and every other client gets the OIDC
        // one below; in both cases the identity and session cookies of the user session are
        // attached.
        Response.ResponseBuilder response = "saml".equals(session.get("protocol"))
                ? Response.fromResponse(SamlService.signedIn(realm, client, user, userSession, session))
                : signedIn(realm, client, user, userSession, session);
        return response.cookie(AuthenticationManager.identityCookie(realm, userSession), AuthenticationManager.sessionCookie(realm, userSession)).build();
    }

    /** Back to the client with what its response type asks for: a code, tokens, or both. */
    static Response.ResponseBuilder signedIn(RealmEntity realm, ClientEntity client, UserEntity user, PersistentUserSessionEntity userSession,
            Map<String, Object> session) {
        Map<String, Object> notes = new LinkedHashMap<>();
        // Only the set entries of these five keys go into the client session notes and the code.
        for (String note : List.of("scope", "redirectUri", "nonce", "codeChallenge", "codeChallengeMethod")) {
            if (session.get(note) != null) {
                notes.put(note, session.get(note));
            }
        }
        String responseType = (String) session.getOrDefault("responseType", "code");
        PersistentClientSessionEntity clientSession = TokenManager.clientSession(userSession, client, notes);
        Map<String, String> params = new LinkedHashMap<>();
        // These are substring tests, but an access token also needs token as a separate word. So
        // "code id_token" gives code and id_token, while "id_token token" gives access_token and
        // id_token: the underscore is a word character, so id_token leaves no word boundary before
        // token.
        if (responseType.contains("code")) {
            params.put("code", TokenManager.createCode(realm, clientSession, notes));
        }
        if (responseType.contains("token")) {
            AccessTokenResponse tokens = TokenManager.respond(realm, client, user, userSession, "openid " + session.getOrDefault("scope", ""),
                    (String) session.get("nonce"));
            if (responseType.matches(".*\\btoken\\b.*")) {
                params.put("access_token", tokens.access_token);
                params.put("token_type", tokens.token_type);
                params.put("expires_in", String.valueOf(tokens.expires_in));
            }
            if (responseType.contains("id_token")) {
                params.put("id_token", tokens.id_token);
            }
        }
        // session_state and iss are always sent, iss being the realm issuer.
        params.put("session_state", userSession.getId());
        params.put("iss", TokenManager.issuer(realm));
        return redirect(session, params);
    }

    /** The redirect to the client's (checked) redirect URI, with the state, in the response mode asked for. */
    public static Response.ResponseBuilder redirect(Map<String, Object> session, Map<String, String> params) {
        if (session.get("state") != null) {
            params.put("state", (String) session.get("state"));
        }
        String redirectUri = (String) session.get("redirectUri");
        // An explicit responseMode wins; otherwise the mode is query when the response type is
        // exactly code or absent, and fragment for any other, such as "code id_token".
        String mode = (String) session.getOrDefault("responseMode", "code".equals(session.getOrDefault("responseType", "code")) ? "query" : "fragment");
        // form_post answers 200 with an HTML form of hidden fields that submits itself to the
        // redirect URI, in place of a 302.
        if ("form_post".equals(mode)) {
            String fields = params.entrySet().stream().map(e -> LoginFormsProvider.hidden(e.getKey(), e.getValue())).collect(Collectors.joining());
            return Response.fromResponse(LoginFormsProvider.page(Status.OK, "Submit This Form", "<form method=\"post\" action=\""
                    + LoginFormsProvider.escape(redirectUri) + "\">" + fields + "<button type=\"submit\">Continue</button></form>"
                    + "<script>document.forms[0].submit()</script>"));
        }
        String encoded = params.entrySet().stream().map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8))
                .collect(Collectors.joining("&"));
        // Query mode appends with & when the redirect URI already has a query, so cb?x=1 becomes
        // cb?x=1&code=abc; fragment mode always uses #.
        String separator = "fragment".equals(mode) ? "#" : redirectUri.contains("?") ? "&" : "?";
        return Response.status(Status.FOUND).location(URI.create(redirectUri + separator + encoded));
    }

    public static Response requiredActionPage(RealmEntity realm, Map<String, Object> session, String action, String error) {
        // Every form posts to the required-action URL, with the action name appended as execution.
        String url = url(realm, "required-action", session) + "&execution=" + action;
        return switch (action) {
            case "UPDATE_PASSWORD" -> LoginFormsProvider.form(Status.OK, "Update password", error, url, "Submit",
                    new String[][] { { "password-new", "New Password", "password", "" }, { "password-confirm", "Confirm password", "password", "" } }, "");
            case "UPDATE_PROFILE" -> {
                UserEntity user = em().find(UserEntity.class, session.get("user"));
                yield LoginFormsProvider.form(Status.OK, "Update Account Information", error, url, "Submit", new String[][] {
                        { "email", "Email", "email", user.getEmail() }, { "firstName", "First name", "text", user.getFirstName() },
                        { "lastName", "Last name", "text", user.getLastName() } }, "");
            }
            case "CONFIGURE_TOTP" -> {
                // A new secret is made on each render and comes back with the submission in a
                // hidden field, so showing the page again gives a different key.
                String secret = TimeBasedOTP.generateSecret();
                yield LoginFormsProvider.form(Status.OK, "Mobile Authenticator Setup", error, url, "Submit", new String[][] {
                        { "totpSecret", "", "hidden", secret }, { "totp", "One-time code", "text", "" } },
                        "<p>Secret key for your authenticator application: <code>" + secret + "</code></p>");
            }
            // Any action without its own case, VERIFY_EMAIL included, gets the email confirmation
            // page.
            default -> LoginFormsProvider.form(Status.OK, "Email verification", error, url, "Confirm", new String[0][],
                    "<p>Confirm that your email address is yours.</p>");
        };
    }
}
