package org.keycloak.protocol.oidc.endpoints;

import static jakarta.ws.rs.core.Response.Status.BAD_REQUEST;
import static jakarta.ws.rs.core.Response.Status.UNAUTHORIZED;
import static org.keycloak.models.KeycloakSession.currentTime;
import static org.keycloak.models.KeycloakSession.em;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.authorization.AuthorizationProvider;
import org.keycloak.events.EventBuilder;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.Grants;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.cors.Cors;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

/**
 * Issues tokens for one realm by grant type. Every success is marked as not cacheable.
 */
public class TokenEndpoint {

    final RealmEntity realm;

    public TokenEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processGrantRequest(MultivaluedMap<String, String> form) {
        String grantType = form.getFirst("grant_type");
        if (grantType == null) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_request", "Missing form parameter: grant_type");
        }
        // UMA requests skip client authentication here. All other grants authenticate first, so
        // their handlers get the client.
        ClientEntity client = AuthorizationProvider.UMA.equals(grantType) ? null : TokenManager.authenticateClient(realm, form);
        AccessTokenResponse response = switch (grantType) {
            case "password" -> password(client, form);
            case "client_credentials" -> clientCredentials(client, form);
            case "refresh_token" -> refreshToken(client, form);
            case "authorization_code" -> authorizationCode(client, form);
            case AuthorizationProvider.UMA -> AuthorizationProvider.grant(realm, form);
            default -> {
                // Other grant types yield a user id and scope, which signIn turns into a new
                // session with the grant type as auth method.
                Map<String, Object> granted = Grants.grant(realm, client, grantType, form);
                yield signIn(client, em().find(UserEntity.class, granted.get("user")), grantType, (String) granted.get("scope"));
            }
        };
        return Response.ok(response).header("Cache-Control", "no-store").header("Pragma", "no-cache").build();
    }

    AccessTokenResponse password(ClientEntity client, MultivaluedMap<String, String> form) {
        if (!KeycloakModelUtils.isTrue(client.getAttributes(), "directAccessGrantsEnabled")) {
            throw ErrorResponse.oauth(BAD_REQUEST, "unauthorized_client", "Client not allowed for direct access grants");
        }
        UserEntity user = AuthenticationProcessor.authenticate(realm, form.getFirst("username"), form.getFirst("password"));
        String otp = user == null ? null : AuthenticationProcessor.otpRequirement(realm, client, "direct_grant");
        // && binds tighter than ||, so an unknown user fails here. OTP is demanded when the policy
        // is REQUIRED or the user has an OTP secret. Bad credentials are reported before a
        // disabled account.
        if (user == null || otp != null && (otp.equals("REQUIRED") || AuthenticationProcessor.otpSecret(user) != null)
                && !AuthenticationProcessor.validOtp(user, form.getFirst("totp"))) {
            throw failure(client, user, "invalid_user_credentials", UNAUTHORIZED, "Invalid user credentials");
        }
        if (!user.isEnabled()) {
            throw failure(client, user, "user_disabled", BAD_REQUEST, "Account disabled");
        }
        if (!AuthenticationProcessor.requiredActions(realm, user).isEmpty()) {
            throw failure(client, user, "resolve_required_actions", BAD_REQUEST, "Account is not fully set up");
        }
        return signIn(client, user, "openid-connect", form.getFirst("scope"));
    }

    AccessTokenResponse clientCredentials(ClientEntity client, MultivaluedMap<String, String> form) {
        if (client.isPublicClient()) {
            throw ErrorResponse.oauth(UNAUTHORIZED, "unauthorized_client", "Public client not allowed to retrieve service account");
        }
        // The service account is the user linked to this client.
        UserEntity user = KeycloakSession.first(UserEntity.class, "from UserEntity where serviceAccountClientLink = ?1", client.getId());
        if (!KeycloakModelUtils.isTrue(client.getAttributes(), "serviceAccountsEnabled") || user == null) {
            throw ErrorResponse.oauth(UNAUTHORIZED, "unauthorized_client", "Client not enabled to retrieve service account");
        }
        AccessTokenResponse response = signIn(client, user, "client_credentials", form.getFirst("scope"));
        // Client credentials responses never carry a refresh token.
        response.refresh_token = null;
        response.refresh_expires_in = 0;
        return response;
    }

    AccessTokenResponse signIn(ClientEntity client, UserEntity user, String authMethod, String scope) {
        // Scope is split on single spaces, so offline_access must appear as a whole token.
        boolean offline = scope != null && Arrays.asList(scope.split(" ")).contains("offline_access");
        // Offline access needs the realm role offline_access among the roles in scope. A client
        // role of the same name does not count.
        if (offline && TokenManager.rolesInScope(client, user).stream().noneMatch(r -> !r.isClientRole() && "offline_access".equals(r.getName()))) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_scope", "Offline tokens not allowed for the user or client");
        }
        PersistentUserSessionEntity session = TokenManager.createUserSession(realm, user, authMethod, offline);
        // A missing scope is stored as an empty string.
        TokenManager.clientSession(session, client, Map.of("scope", scope == null ? "" : scope));
        EventBuilder.event(realm, "LOGIN", client.getClientId(), user.getId(), session.getId(), null, Map.of("auth_method", authMethod));
        return TokenManager.respond(realm, client, user, session, scope, null);
    }

    AccessTokenResponse refreshToken(ClientEntity client, MultivaluedMap<String, String> form) {
        Map<String, Object> claims = TokenManager.verify(realm, form.getFirst("refresh_token"),
                TokenManager.TOKEN_TYPE_REFRESH, TokenManager.TOKEN_TYPE_OFFLINE);
        if (claims == null) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_grant", "Invalid refresh token");
        }
        // A refresh token only works for the client it was issued to.
        if (!client.getClientId().equals(claims.get("azp"))) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_grant", "Invalid refresh token. Token client and authorized client don't match");
        }
        PersistentUserSessionEntity session = TokenManager.userSession(realm, (String) claims.get("sid"));
        // Each refresh marks the session as recently used.
        session.setLastSessionRefresh(currentTime());
        UserEntity user = em().find(UserEntity.class, claims.get("sub"));
        EventBuilder.event(realm, "REFRESH_TOKEN", client.getClientId(), user.getId(), session.getId(), null, null);
        return TokenManager.respond(realm, client, user, session, (String) claims.get("scope"), null);
    }

    /** Exchanges a code once: the code names its client session, whose notes hold the code's secret and checks. */
    AccessTokenResponse authorizationCode(ClientEntity client, MultivaluedMap<String, String> form) {
        String code = form.getFirst("code");
        // A code has the form "secret.clientSessionId", split at the first dot. "abc.42" gives
        // secret "abc" and session "42". A code with no dot is invalid.
        String[] parts = code == null ? new String[0] : code.split("\\.", 2);
        PersistentClientSessionEntity clientSession = parts.length == 2 ? em().find(PersistentClientSessionEntity.class, parts[1]) : null;
        Map<String, Object> notes = clientSession == null ? Map.of() : JsonSerialization.readValue(clientSession.getData(), Map.class);
        // A code is valid up to and including its codeExpires time.
        if (clientSession == null || !parts[0].equals(notes.get("code")) || ((Number) notes.get("codeExpires")).intValue() < currentTime()) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_grant", "Code not valid");
        }
        // The secret is removed before the client, redirect and PKCE checks. A code that fails
        // them is spent too, and any second exchange gets "Code not valid".
        Map<String, Object> used = new HashMap<>(notes);
        used.remove("code");
        clientSession.setData(JsonSerialization.writeValueAsString(used));
        // A code must be redeemed by the client it was issued to.
        if (!clientSession.getClientId().equals(client.getId())) {
            throw failure(client, null, "invalid_code", BAD_REQUEST, "Auth error");
        }
        // When a redirect URI was noted, redirect_uri must repeat it exactly.
        if (notes.get("redirectUri") != null && !notes.get("redirectUri").equals(form.getFirst("redirect_uri"))) {
            throw failure(client, null, "invalid_code", BAD_REQUEST, "Incorrect redirect_uri");
        }
        if (notes.get("codeChallenge") != null && !pkceVerified(notes, form.getFirst("code_verifier"))) {
            throw failure(client, null, "invalid_code_verifier", BAD_REQUEST, "PKCE verification failed");
        }
        PersistentUserSessionEntity session = TokenManager.userSession(realm, clientSession.getUserSessionId());
        if (session == null) {
            throw failure(client, null, "user_session_not_found", BAD_REQUEST, "User session not found");
        }
        UserEntity user = em().find(UserEntity.class, session.getUserId());
        EventBuilder.event(realm, "CODE_TO_TOKEN", client.getClientId(), user.getId(), session.getId(), null, null);
        return TokenManager.respond(realm, client, user, session, (String) notes.get("scope"), (String) notes.get("nonce"));
    }

    static boolean pkceVerified(Map<String, Object> notes, String verifier) {
        // Per RFC 7636, a verifier is 43 to 128 unreserved characters. Anything else fails before
        // any hashing.
        if (verifier == null || !verifier.matches("[A-Za-z0-9._~-]{43,128}")) {
            return false;
        }
        // For S256 the expected value is the unpadded base64url SHA-256 of the verifier; for plain
        // it is the verifier itself. Comparison runs in constant time.
        String expected = "S256".equals(notes.get("codeChallengeMethod")) ? Base64.getUrlEncoder().withoutPadding()
                .encodeToString(TokenManager.sha256(verifier.getBytes(StandardCharsets.US_ASCII))) : verifier;
        return MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), notes.get("codeChallenge").toString().getBytes(StandardCharsets.US_ASCII));
    }

    /** An invalid_grant error, kept as an error event before the request's transaction ends. */
    WebApplicationException failure(ClientEntity client, UserEntity user, String error, Response.Status status, String description) {
        // The client always receives invalid_grant. The specific error exists only in the event,
        // and the status varies, for example 401 for bad credentials.
        EventBuilder.event(realm, "LOGIN", client.getClientId(), user == null ? null : user.getId(), null, error, null);
        KeycloakSession.commit(KeycloakSession.request());
        return ErrorResponse.oauth(status, "invalid_grant", description);
    }

    @OPTIONS
    public Response preflight() {
        return Cors.preflight("POST", "OPTIONS");
    }

    @Path("introspect")
    public TokenIntrospectionEndpoint introspect() {
        return new TokenIntrospectionEndpoint(realm);
    }

    public static class quarkusrestinvoker$processGrantRequest_3903cccf0670c489ab77dc2ba1ba757573ec6d78 extends Invoker { { call = (r, p) -> ((TokenEndpoint) r).processGrantRequest((MultivaluedMap<String, String>) p[0]); } }
    public static class quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a extends Invoker { { call = (r, p) -> ((TokenEndpoint) r).preflight(); } }
    public static class quarkusrestinvoker$introspect_92556d7c393dd8c10519530e9fce68c09c47d16a extends Invoker { { call = (r, p) -> ((TokenEndpoint) r).introspect(); } }
}
