/*
 * Shared login helpers: checking a password, building an execute-actions link, sending mail
 * through the realm's SMTP settings, and making the two browser cookies. identityCookie writes a
 * signed token of typ Serialized-ID that names the user session, and browserSession reads it back
 * and finds that session, so the browser reaches its session only through that cookie.
 * sessionCookie exposes the same session id to scripts. Tokens are signed and verified through
 * TokenManager for the realm.
 */
package org.keycloak.services.managers;

import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.util.*;

import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.email.DefaultEmailSenderProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.WelcomeResource;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.util.JsonSerialization;

public final class AuthenticationManager {

    public static final String KEYCLOAK_IDENTITY_COOKIE = "KEYCLOAK_IDENTITY";

    private AuthenticationManager() {
    }

    /** Whether the password is the user's: hashed with the stored salt and iterations, compared in constant time. */
    public static boolean validPassword(UserEntity user, String password) {
        if (password == null) {
            return false;
        }
        // A federated user passes when the LDAP check passes; when that check fails, the stored
        // local password is still tried.
        if (user.getFederationLink() != null && LDAPStorageProvider.validPassword(user, password)) {
            return true;
        }
        for (CredentialEntity credential : user.getCredentials()) {
            // Only the first password credential counts, because the loop returns on it whether or
            // not it matches.
            if ("password".equals(credential.getType())) {
                JsonNode secret = JsonSerialization.readTree(credential.getSecretData());
                // A missing hashIterations reads as 0.
                int iterations = JsonSerialization.readTree(credential.getCredentialData()).path("hashIterations").asInt();
                // The salt is stored Base64-encoded and is decoded before hashing.
                String hash = WelcomeResource.hash(password, Base64.getDecoder().decode(secret.path("salt").asText()), iterations);
                return MessageDigest.isEqual(hash.getBytes(StandardCharsets.UTF_8),
                        secret.path("value").asText().getBytes(StandardCharsets.UTF_8));
            }
        }
        // A user with no password credential at all gets false.
        return false;
    }

    /**
     * Signed link carrying the actions the user must perform. exp is now plus lifespan in seconds,
     * so lifespan 43200 at time 1000 gives exp 44200. The token is the key query parameter of the
     * realm's action-token endpoint.
     */
    public static String actionTokenLink(RealmEntity realm, UserEntity user, List<String> actions, int lifespan, String clientId,
            String redirectUri, String org) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("typ", "execute-actions");
        claims.put("iss", TokenManager.issuer(realm));
        claims.put("sub", user.getId());
        claims.put("iat", KeycloakSession.currentTime());
        claims.put("exp", KeycloakSession.currentTime() + lifespan);
        claims.put("jti", KeycloakSession.generateId());
        claims.put("rqac", actions);
        claims.put("azp", clientId);
        claims.put("reduri", redirectUri);
        claims.put("org", org);
        // clientId, redirectUri and org are optional; null ones are left out of the token rather
        // than written as null.
        claims.values().removeIf(Objects::isNull);
        return TokenManager.issuer(realm) + "/login-actions/action-token?key=" + TokenManager.sign(realm, claims);
    }

    /** Sends the user an e-mail through the realm's SMTP server; 400 when the realm or the user has none. */
    public static void sendEmail(RealmEntity realm, UserEntity user, String subject, String text) {
        // smtpServer is a JSON object attribute. Without it, the default {} reads as an empty map
        // and the call fails with 400.
        Map<String, String> smtp = JsonSerialization.readValue(realm.getAttributes().getOrDefault("smtpServer", "{}"), Map.class);
        // When both are missing, the missing e-mail address is the one reported.
        if (user.getEmail() == null || smtp.isEmpty()) {
            throw ErrorResponse.error(user.getEmail() == null ? "User email missing" : "Realm SMTP server is not configured",
                    Response.Status.BAD_REQUEST);
        }
        try {
            DefaultEmailSenderProvider.send(smtp, user.getEmail(), subject, text);
        } catch (jakarta.mail.MessagingException e) {
            // A mail failure becomes a 500 carrying the mail error's message.
            throw ErrorResponse.error("Failed to send execute actions email: " + e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR);
        }
    }

    public static PersistentUserSessionEntity browserSession(RealmEntity realm) {
        Cookie cookie = KeycloakSession.request().getHttpHeaders().getCookies().get(KEYCLOAK_IDENTITY_COOKIE);
        Map<String, Object> claims = cookie == null ? null : TokenManager.verifySignature(realm, cookie.getValue());
        // Returns null when there is no cookie, when verification yields no claims, or when the
        // token is not of typ Serialized-ID; otherwise returns the session that its sid names.
        return claims == null || !"Serialized-ID".equals(claims.get("typ")) ? null : TokenManager.userSession(realm, (String) claims.get("sid"));
    }

    /** The cookie that the login status iframe's script reads: the user session's id, or none once signed out. */
    public static NewCookie sessionCookie(RealmEntity realm, PersistentUserSessionEntity session) {
        // Not httpOnly, so scripts can read it. maxAge -1 keeps it for the browser session, while
        // 0 with an empty value deletes it. The path limits it to the realm, for example
        // /realms/demo/.
        return new NewCookie.Builder("KEYCLOAK_SESSION").path("/realms/" + realm.getName() + "/").sameSite(NewCookie.SameSite.LAX)
                .value(session == null ? "" : session.getId()).maxAge(session == null ? 0 : -1).build();
    }

    /** The cookie that signs the browser in to the user session, or, without one, that signs it out. */
    public static NewCookie identityCookie(RealmEntity realm, PersistentUserSessionEntity session) {
        NewCookie.Builder cookie = new NewCookie.Builder(KEYCLOAK_IDENTITY_COOKIE).path("/realms/" + realm.getName() + "/").httpOnly(true)
                .sameSite(NewCookie.SameSite.LAX);
        if (session == null) {
            // An empty value, age 0 and an expiry at the epoch make the browser drop the cookie.
            return cookie.value("").maxAge(0).expiry(new Date(0)).build();
        }
        // These are the claims browserSession checks: typ Serialized-ID and sid, the session id;
        // sub names the user.
        Map<String, Object> claims = Map.of("typ", "Serialized-ID", "iss", TokenManager.issuer(realm), "sub", session.getUserId(),
                "sid", session.getId(), "iat", KeycloakSession.currentTime());
        return cookie.value(TokenManager.sign(realm, claims)).build();
    }
}
