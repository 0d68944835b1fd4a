/*
 * Creates realm "flows" once before all tests. It has brute-force protection after 5 failures, a
 * confidential client "web" that allows direct password grants, and users ann and bob with
 * password "pw". call prefixes the realm's admin path, auth adds "authentication/" to it, and
 * grant posts a password grant for "web" with a totp field. All tests share this realm, so changes
 * one test makes stay in place for later ones, such as the bound browser flow, required-action
 * settings and the users it adds.
 */
package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.models.utils.TimeBasedOTP;
import org.keycloak.testsuite.Browser;
import org.keycloak.testsuite.KeycloakServer;
import org.keycloak.testsuite.KeycloakServer.Answer;

class AuthenticationFlowsTest {

    static final String AUTH = "/realms/flows/protocol/openid-connect/auth?client_id=web&response_type=code&redirect_uri=http://localhost:9999/cb";
    static String admin;

    @BeforeAll
    static void realm() throws Exception {
        admin = KeycloakServer.adminToken();
        assertEquals(201, KeycloakServer.json("POST", "/admin/realms", admin, Map.of("realm", "flows", "bruteForceProtected", true, "failureFactor", 5,
                "clients", List.of(Map.of("clientId", "web", "secret", "s", "redirectUris", List.of("http://localhost:9999/*"), "directAccessGrantsEnabled", true)),
                "users", Stream.of("ann", "bob").map(u -> Map.of("username", u, "credentials", List.of(Map.of("value", "pw")))).toList())).status());
    }

    static Answer call(String method, String path, Object body) throws Exception {
        return KeycloakServer.json(method, "/admin/realms/flows/" + path, admin, body);
    }

    static Answer auth(String method, String path, Object body) throws Exception {
        return call(method, "authentication/" + path, body);
    }

    /**
     * Map.of rejects null values, so callers pass "" when no one-time code applies.
     */
    static Answer grant(String user, String password, String totp) throws Exception {
        return KeycloakServer.form("/realms/flows/protocol/openid-connect/token", Map.of("grant_type", "password", "client_id", "web", "client_secret", "s",
                "username", user, "password", password, "totp", totp));
    }

    @Test
    void requiredOtpStep() throws Exception {
        auth("POST", "flows/browser/copy", Map.of("newName", "otp"));
        // Takes the copied flow's fifth execution by position. Any change to the browser flow's
        // layout changes which step is made REQUIRED.
        String step = auth("GET", "flows/otp/executions", null).json().get(4).get("id").asText();
        auth("PUT", "flows/otp/executions", Map.of("id", step, "requirement", "REQUIRED"));
        // Binds the copy as the realm's browser flow, so AUTH now runs it.
        call("PUT", "", Map.of("browserFlow", "otp"));
        Browser browser = new Browser();
        Answer setup = browser.submit(browser.get(AUTH), Map.of("username", "ann", "password", "pw"));
        // Extracts the secret shown between <code> tags on the setup page. It derives the code for
        // the current 30-second step; for example, a clock reading of 90_000 ms gives step 3.
        String code = TimeBasedOTP.generate(setup.body().replaceAll("(?s).*<code>(\\w+)</code>.*", "$1"), System.currentTimeMillis() / 30_000);
        // The same code is used again for the sign-in below and for the grant, so all three uses
        // must fall within that one 30-second step.
        assertEquals(302, browser.submit(setup, Map.of("totp", code)).status());
        // A new Browser carries no session cookies, so ann has to sign in again and now gets the
        // one-time code prompt.
        Answer otp = browser.submit(new Browser().get(AUTH), Map.of("username", "ann", "password", "pw"));
        assertTrue(otp.body().contains("One-time code"));
        assertEquals(302, browser.submit(otp, Map.of("otp", code)).status());
        // A password grant with a wrong code is refused as invalid_grant; with the current code it
        // succeeds.
        assertEquals("invalid_grant", grant("ann", "pw", "000000").json().get("error").asText());
        assertEquals(200, grant("ann", "pw", code).status());
    }

    @Test
    void flowsAndRequiredActions() throws Exception {
        // The id of the new flow is the last path segment of the Location header.
        String id = auth("POST", "flows", Map.of("alias", "mine")).header("Location").replaceAll(".*/", "");
        auth("POST", "flows/mine/executions/execution", Map.of("provider", "auth-cookie"));
        auth("POST", "flows/mine/executions/flow", Map.of("alias", "sub", "type", "basic-flow"));
        // Index 1 is the sub-flow, added after the cookie execution. Raising its priority moves it
        // to the front, which the next assertion checks.
        String sub = auth("GET", "flows/mine/executions", null).json().get(1).get("id").asText();
        auth("POST", "executions/" + sub + "/raise-priority", null);
        assertEquals("sub", auth("GET", "flows/" + id, null).json().get("authenticationExecutions").get(0).get("flowAlias").asText());
        assertEquals(204, auth("DELETE", "executions/" + sub, null).status());
        // The execution is removed first, and then the now-empty flow.
        assertEquals(204, auth("DELETE", "flows/" + id, null).status());
        auth("PUT", "required-actions/TERMS_AND_CONDITIONS", Map.of("enabled", true));
        auth("POST", "required-actions/CONFIGURE_TOTP/lower-priority", null);
        auth("POST", "register-required-action", Map.of("providerId", "VERIFY_PROFILE"));
        JsonNode actions = auth("GET", "required-actions", null).json();
        // After T&C is enabled and CONFIGURE_TOTP is lowered, the first two required actions are
        // expected in this order.
        assertEquals(List.of("TERMS_AND_CONDITIONS", "CONFIGURE_TOTP"), actions.findValuesAsText("alias").subList(0, 2));
        assertTrue(actions.get(0).get("enabled").asBoolean() && actions.toString().contains("VERIFY_PROFILE"));
        // Making UPDATE_PASSWORD a default action attaches it to users created afterwards, such as
        // cid.
        auth("PUT", "required-actions/UPDATE_PASSWORD", Map.of("defaultAction", true));
        call("POST", "users", Map.of("username", "cid", "credentials", List.of(Map.of("value", "pw"))));
        // cid still has that action pending, so the password grant fails with 400 until the action
        // is disabled.
        assertEquals(400, grant("cid", "pw", "").status());
        auth("PUT", "required-actions/UPDATE_PASSWORD", Map.of("enabled", false));
        assertEquals(200, grant("cid", "pw", "").status());
    }

    @Test
    void bruteForce() throws Exception {
        // Five wrong passwords reach the realm's failureFactor of 5.
        for (int i = 0; i < 5; i++) {
            grant("bob", "wrong", "");
        }
        // While bob is locked, even the correct password is refused. The browser sign-in shows
        // only the generic invalid-username message.
        assertEquals(401, grant("bob", "pw", "").status());
        assertTrue(new Browser().submit(new Browser().get(AUTH), Map.of("username", "bob", "password", "pw")).body().contains("Invalid username"));
        String user = "attack-detection/brute-force/users/" + call("GET", "users?username=bob", null).json().get(0).get("id").asText();
        JsonNode status = call("GET", user, null).json();
        // Concatenating the two JsonNodes' text gives, for example, "5 true" for five failures
        // with a disabled lock.
        assertEquals("5 true", status.get("numFailures") + " " + status.get("disabled"));
        // Clears bob's lockout alone, after which his correct password works. The final call
        // clears the lockouts of every user.
        assertEquals(204, call("DELETE", user, null).status());
        assertEquals(200, grant("bob", "pw", "").status());
        assertEquals(204, call("DELETE", "attack-detection/brute-force/users", null).status());
    }

    @Test
    void errors() throws Exception {
        assertEquals(404, auth("PUT", "required-actions/NOPE", Map.of()).status());
        // Deleting the first flow the listing returns is expected to fail with 400.
        assertEquals(400, auth("DELETE", "flows/" + auth("GET", "flows", null).json().get(0).get("id").asText(), null).status());
        assertEquals(400, auth("POST", "flows/browser/executions/execution", Map.of("provider", "auth-cookie")).status());
        assertEquals(404, call("GET", "attack-detection/brute-force/users/nope", null).status());
        // Both conflicts come from names that already exist: the browser flow alias and the
        // already registered UPDATE_PASSWORD action.
        assertEquals(409, auth("POST", "flows", Map.of("alias", "browser")).status());
        assertEquals(409, auth("POST", "register-required-action", Map.of("providerId", "UPDATE_PASSWORD")).status());
    }
}
