/*
 * Exercises a realm's OpenID Connect endpoints over HTTP against a running server: discovery and
 * keys, the password and client-credentials grants, refresh, userinfo, introspection, logout,
 * revocation and error answers. The @BeforeAll step creates realm "oidc" once and imports user
 * alice with a dept attribute, a confidential client app with a service account and a dept mapper,
 * and a second client other that has only an id and a secret. Every test reads this shared realm.
 * Each test gets fresh tokens through alice, so one test's logout or revocation leaves the
 * sessions of the others alone. The claims and introspect helpers let tests chain token checks
 * without parsing JWTs by hand.
 */
package org.keycloak.protocol.oidc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsuite.KeycloakServer.form;
import static org.keycloak.testsuite.KeycloakServer.json;
import static org.keycloak.testsuite.KeycloakServer.send;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsuite.KeycloakServer;

class OIDCTest {

    /**
     * Base path of the realm's OIDC endpoints; each endpoint used below is this plus a suffix such
     * as "/token".
     */
    static final String OIDC = "/realms/oidc/protocol/openid-connect";

    @BeforeAll
    static void realm() throws Exception {
        // The realm must exist before the partialImport below can add users and clients to it.
        KeycloakServer.createRealm("oidc");
        String admin = KeycloakServer.adminToken();
        // The dept mapper copies the user attribute into the access token, the id token and the
        // userinfo answer as claim "dept", which the grant and refresh tests read back as "eng".
        json("POST", "/admin/realms/oidc/partialImport", admin, Map.of(
                "users", List.of(Map.of("username", "alice", "email", "alice@example.org", "attributes", Map.of("dept", List.of("eng")),
                        "credentials", List.of(Map.of("type", "password", "value", "secret")))),
                "clients", List.of(Map.of("clientId", "app", "secret", "app-secret", "directAccessGrantsEnabled", true,
                        "serviceAccountsEnabled", true, "protocolMappers", List.of(Map.of("name", "dept", "protocolMapper", "oidc-usermodel-attribute-mapper",
                        "config", Map.of("user.attribute", "dept", "claim.name", "dept", "access.token.claim", "true", "id.token.claim", "true",
                        "userinfo.token.claim", "true")))), Map.of("clientId", "other", "secret", "other-secret"))));
    }

    /**
     * Takes the middle segment of a compact JWT ("h.p.s" gives "p") and decodes it with the
     * URL-safe base64 alphabet into JSON. The signature is not checked here.
     */
    static JsonNode claims(String token) throws Exception {
        return KeycloakServer.JSON.readTree(Base64.getUrlDecoder().decode(token.split("\\.")[1]));
    }

    /**
     * Password grant for alice through client app, with client authentication sent as form fields;
     * the caller picks the scope, and "openid" is what makes an id_token come back.
     */
    static JsonNode alice(String scope) throws Exception {
        return form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "app", "client_secret", "app-secret",
                "username", "alice", "password", "secret", "scope", scope)).json();
    }

    /**
     * Introspection authenticates as app; callers read the "active" flag, and on active tokens
     * also fields such as "username".
     */
    static JsonNode introspect(String token) throws Exception {
        return form(OIDC + "/token/introspect", Map.of("client_id", "app", "client_secret", "app-secret", "token", token)).json();
    }

    @Test
    void discoveryAndKeys() throws Exception {
        JsonNode discovery = send("GET", "/realms/oidc/.well-known/openid-configuration", null, null, null).json();
        assertTrue(discovery.get("issuer").asText().endsWith("/realms/oidc"));
        assertTrue(discovery.get("token_endpoint").asText().endsWith(OIDC + "/token"));
        // The OAuth authorization server metadata path, with the realm path appended after the
        // well-known prefix, must name the same issuer as OIDC discovery.
        assertEquals(discovery.get("issuer"), send("GET", "/.well-known/oauth-authorization-server/realms/oidc", null, null, null).json().get("issuer"));
        // Only the first JWKS key is taken, so the kid check below holds only while the realm's
        // signing key is listed first.
        JsonNode key = send("GET", OIDC + "/certs", null, null, null).json().get("keys").get(0);
        assertEquals("RSA", key.get("kty").asText());
        JsonNode token = alice("openid");
        // Segment 0 of the JWT is its header; its kid must match the published key.
        assertEquals(key.get("kid"), KeycloakServer.JSON.readTree(Base64.getUrlDecoder().decode(token.get("access_token").asText().split("\\.")[0])).get("kid"));
        assertNotNull(send("GET", "/realms/oidc", null, null, null).json().get("public_key"));
    }

    @Test
    void passwordGrantGivesTokensOfTheUserAndASession() throws Exception {
        JsonNode token = alice("openid");
        JsonNode access = claims(token.get("access_token").asText());
        assertEquals("alice", access.get("preferred_username").asText());
        assertEquals("app", access.get("azp").asText());
        // The roles are compared as JSON text, so a plain substring check finds offline_access
        // anywhere in the array.
        assertTrue(access.get("realm_access").get("roles").toString().contains("offline_access"));
        // Both tokens of one login carry the same sid, so they belong to one session.
        assertEquals(access.get("sid"), claims(token.get("id_token").asText()).get("sid"));
        // Both dept claims are joined into one string so a single assertion proves both are "eng".
        assertEquals("eng eng", access.get("dept").asText() + " " + claims(token.get("id_token").asText()).get("dept").asText());
        assertTrue(token.get("scope").asText().contains("openid"));
        // The client-credentials grant needs serviceAccountsEnabled; its token belongs to the user
        // named "service-account-" plus the client id.
        JsonNode service = form(OIDC + "/token", Map.of("grant_type", "client_credentials", "client_id", "app", "client_secret", "app-secret")).json();
        assertEquals("service-account-app", claims(service.get("access_token").asText()).get("preferred_username").asText());
    }

    @Test
    void refreshUserinfoIntrospectionAndLogout() throws Exception {
        JsonNode token = alice("openid");
        String refresh = token.get("refresh_token").asText();
        // The first refresh token is kept so that, after logout, the test can show it no longer
        // works.
        JsonNode refreshed = form(OIDC + "/token", Map.of("grant_type", "refresh_token", "client_id", "app", "client_secret", "app-secret",
                "refresh_token", refresh)).json();
        String access = refreshed.get("access_token").asText();
        assertEquals("eng", send("GET", OIDC + "/userinfo", access, null, null).json().get("dept").asText());
        assertTrue(introspect(access).get("active").asBoolean());
        assertEquals("alice", introspect(access).get("username").asText());

        // Logout by refresh token with client credentials answers 204 with no body, and it must
        // end the whole session.
        assertEquals(204, form(OIDC + "/logout", Map.of("client_id", "app", "client_secret", "app-secret", "refresh_token", refresh)).status());
        // After logout the refreshed access token is inactive, userinfo refuses it and the old
        // refresh token gets invalid_grant.
        assertFalse(introspect(access).get("active").asBoolean());
        assertEquals(401, send("GET", OIDC + "/userinfo", access, null, null).status());
        assertEquals("invalid_grant", form(OIDC + "/token", Map.of("grant_type", "refresh_token", "client_id", "app",
                "client_secret", "app-secret", "refresh_token", refresh)).json().get("error").asText());
    }

    @Test
    void endSessionWithIdTokenHintRedirectsAndEndsTheSession() throws Exception {
        JsonNode token = alice("openid");
        // A GET logout with id_token_hint ends the session at once and answers with a page rather
        // than a redirect, since no post-logout URI is given.
        KeycloakServer.Answer logout = send("GET", OIDC + "/logout?id_token_hint=" + token.get("id_token").asText(), null, null, null);
        assertEquals(200, logout.status());
        assertTrue(logout.body().contains("You are logged out"));
        assertFalse(introspect(token.get("access_token").asText()).get("active").asBoolean());
        // Without a hint the same endpoint only asks for confirmation.
        assertTrue(send("GET", OIDC + "/logout", null, null, null).body().contains("Do you want to log out?"));
    }

    @Test
    void revocation() throws Exception {
        String access = alice("openid").get("access_token").asText();
        // Revoking an access token answers 200 and makes introspection report it inactive.
        assertEquals(200, form(OIDC + "/revoke", Map.of("client_id", "app", "client_secret", "app-secret", "token", access)).status());
        assertFalse(introspect(access).get("active").asBoolean());
        JsonNode token = alice("openid");
        String refresh = token.get("refresh_token").asText();
        // Revoking the refresh token must also end the access token issued with it, which is
        // checked through both introspection and userinfo.
        assertEquals(200, form(OIDC + "/revoke", Map.of("client_id", "app", "client_secret", "app-secret", "token", refresh)).status());
        assertFalse(introspect(refresh).get("active").asBoolean() || introspect(token.get("access_token").asText()).get("active").asBoolean());
        assertEquals(401, send("GET", OIDC + "/userinfo", token.get("access_token").asText(), null, null).status());
        assertEquals("Invalid refresh token", form(OIDC + "/token", Map.of("grant_type", "refresh_token", "client_id", "app",
                "client_secret", "app-secret", "refresh_token", refresh)).json().get("error_description").asText());
    }

    @Test
    void errorsAnswerAsTheSpecsSay() throws Exception {
        KeycloakServer.Answer wrongPassword = form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "app",
                "client_secret", "app-secret", "username", "alice", "password", "wrong"));
        // A wrong user password is invalid_grant with status 401, while a wrong client secret
        // below is invalid_client.
        assertEquals(401, wrongPassword.status());
        assertEquals("invalid_grant", wrongPassword.json().get("error").asText());
        KeycloakServer.Answer wrongSecret = form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "app", "client_secret", "x"));
        assertEquals(401, wrongSecret.status());
        assertEquals("invalid_client", wrongSecret.json().get("error").asText());
        // An unknown client id is refused with 401 before any other check.
        assertEquals(401, form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "nobody")).status());
        assertEquals("unsupported_grant_type", form(OIDC + "/token", Map.of("grant_type", "magic", "client_id", "app",
                "client_secret", "app-secret")).json().get("error").asText());
        // Client other never enabled direct access grants, so the password grant is refused for it
        // even with valid user and client credentials.
        assertEquals("unauthorized_client", form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "other",
                "client_secret", "other-secret", "username", "alice", "password", "secret")).json().get("error").asText());
        // A realm that doesn't exist answers 404 on its token endpoint.
        assertEquals(404, form("/realms/nowhere/protocol/openid-connect/token", Map.of("grant_type", "password")).status());
        assertEquals(401, send("GET", OIDC + "/userinfo", "not-a-token", null, null).status());
        String otherToken = alice("openid").get("refresh_token").asText();
        // A refresh token issued to app can't be revoked by client other; the endpoint answers
        // 400.
        assertEquals(400, form(OIDC + "/revoke", Map.of("client_id", "other", "client_secret", "other-secret", "token", otherToken)).status());
        assertEquals("Account disabled", disabledLogin());
    }

    /**
     * Imports a disabled user bob with password "pw" and returns the error_description of a
     * password grant for him, so the caller can check the disabled-account message.
     */
    static String disabledLogin() throws Exception {
        String admin = KeycloakServer.adminToken();
        json("POST", "/admin/realms/oidc/partialImport", admin, Map.of("users", List.of(Map.of("username", "bob", "enabled", false,
                "credentials", List.of(Map.of("type", "password", "value", "pw"))))));
        return form(OIDC + "/token", Map.of("grant_type", "password", "client_id", "app", "client_secret", "app-secret",
                "username", "bob", "password", "pw")).json().get("error_description").asText();
    }
}
