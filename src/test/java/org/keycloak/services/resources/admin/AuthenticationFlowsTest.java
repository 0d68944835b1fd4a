package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
                "users", List.of(Map.of("username", "ann", "credentials", List.of(Map.of("value", "pw"))),
                        Map.of("username", "bob", "credentials", List.of(Map.of("value", "pw")))))).status());
    }

    static Answer call(String method, String path, Object body) throws Exception {
        return KeycloakServer.json(method, "/admin/realms/flows/" + path, admin, body);
    }

    static Answer grant(String user, String password, String totp) throws Exception {
        return KeycloakServer.form("/realms/flows/protocol/openid-connect/token", Map.of("grant_type", "password", "client_id", "web", "client_secret", "s",
                "username", user, "password", password, "totp", totp));
    }

    static String code(String secret) {
        return TimeBasedOTP.generate(secret, System.currentTimeMillis() / 30_000);
    }

    @Test
    void copiedFlowWithRequiredOtp() throws Exception {
        assertEquals(201, call("POST", "authentication/flows/browser/copy", Map.of("newName", "otp")).status());
        JsonNode conditional = call("GET", "authentication/flows/otp/executions", null).json().get(4);
        assertEquals("otp Browser - Conditional OTP", conditional.get("displayName").asText());
        assertEquals(204, call("PUT", "authentication/flows/otp/executions", Map.of("id", conditional.get("id").asText(), "requirement", "REQUIRED")).status());
        assertEquals(204, call("PUT", "", Map.of("browserFlow", "otp")).status());
        Browser browser = new Browser();
        Answer setup = browser.submit(browser.get(AUTH), Map.of("username", "ann", "password", "pw"));
        Matcher secret = Pattern.compile("<code>(\\w+)</code>").matcher(setup.body());
        assertTrue(secret.find(), setup.body());
        assertEquals(302, browser.submit(setup, Map.of("totp", code(secret.group(1)))).status());
        Browser next = new Browser();
        Answer otp = next.submit(next.get(AUTH), Map.of("username", "ann", "password", "pw"));
        assertTrue(otp.body().contains("One-time code"));
        assertEquals(302, next.submit(otp, Map.of("otp", code(secret.group(1)))).status());
        assertEquals("invalid_grant", grant("ann", "pw", "000000").json().get("error").asText());
        assertEquals(200, grant("ann", "pw", code(secret.group(1))).status());
    }

    @Test
    void flowsExecutionsAndRequiredActions() throws Exception {
        String id = call("POST", "authentication/flows", Map.of("alias", "mine", "providerId", "basic-flow")).header("Location").replaceAll(".*/", "");
        assertEquals(201, call("POST", "authentication/flows/mine/executions/execution", Map.of("provider", "auth-cookie")).status());
        assertEquals(201, call("POST", "authentication/flows/mine/executions/flow", Map.of("alias", "sub", "type", "basic-flow")).status());
        String sub = call("GET", "authentication/flows/mine/executions", null).json().get(1).get("id").asText();
        assertEquals(204, call("POST", "authentication/executions/" + sub + "/raise-priority", null).status());
        JsonNode executions = call("GET", "authentication/flows/" + id, null).json().get("authenticationExecutions");
        assertEquals("sub", executions.get(0).get("flowAlias").asText());
        String cookie = executions.get(1).get("id").asText();
        String config = call("POST", "authentication/executions/" + cookie + "/config", Map.of("alias", "c", "config", Map.of("k", "v")))
                .header("Location").replaceAll(".*/", "");
        assertEquals("v", call("GET", "authentication/config/" + config, null).json().get("config").get("k").asText());
        assertEquals(204, call("DELETE", "authentication/executions/" + sub, null).status());
        assertEquals(204, call("DELETE", "authentication/flows/" + id, null).status());
        assertEquals(404, call("GET", "authentication/config/" + config, null).status());
        assertEquals("CONFIGURE_TOTP", call("GET", "authentication/required-actions", null).json().get(0).get("alias").asText());
        assertEquals(204, call("PUT", "authentication/required-actions/TERMS_AND_CONDITIONS", Map.of("enabled", true)).status());
        assertTrue(call("GET", "authentication/required-actions/TERMS_AND_CONDITIONS", null).json().get("enabled").asBoolean());
        assertEquals(204, call("POST", "authentication/required-actions/CONFIGURE_TOTP/lower-priority", null).status());
        assertEquals("CONFIGURE_TOTP", call("GET", "authentication/required-actions", null).json().get(1).get("alias").asText());
        assertTrue(call("GET", "authentication/unregistered-required-actions", null).body().contains("VERIFY_PROFILE"));
        assertEquals(204, call("POST", "authentication/register-required-action", Map.of("providerId", "VERIFY_PROFILE", "name", "Verify")).status());
        assertEquals(200, call("GET", "authentication/required-actions/VERIFY_PROFILE", null).status());
    }

    @Test
    void fiveFailuresLockUntilCleared() throws Exception {
        for (int i = 0; i < 5; i++) {
            grant("bob", "wrong", "");
        }
        assertEquals(401, grant("bob", "pw", "").status());
        Browser browser = new Browser();
        assertTrue(browser.submit(browser.get(AUTH), Map.of("username", "bob", "password", "pw")).body().contains("Invalid username or password."));
        String user = call("GET", "users?username=bob", null).json().get(0).get("id").asText();
        JsonNode status = call("GET", "attack-detection/brute-force/users/" + user, null).json();
        assertEquals(5, status.get("numFailures").asInt());
        assertTrue(status.get("disabled").asBoolean());
        assertEquals(204, call("DELETE", "attack-detection/brute-force/users/" + user, null).status());
        assertEquals(200, grant("bob", "pw", "").status());
        assertEquals(204, call("DELETE", "attack-detection/brute-force/users", null).status());
    }

    @Test
    void errors() throws Exception {
        String browser = call("GET", "authentication/flows", null).json().findValuesAsText("id").get(0);
        assertEquals(400, call("DELETE", "authentication/flows/" + browser, null).status());
        assertEquals(400, call("POST", "authentication/flows/browser/executions/execution", Map.of("provider", "auth-cookie")).status());
        assertEquals(400, call("POST", "authentication/flows", Map.of()).status());
        assertEquals(404, call("GET", "authentication/flows/nope", null).status());
        assertEquals(404, call("GET", "authentication/required-actions/nope", null).status());
        assertEquals(404, call("GET", "attack-detection/brute-force/users/nope", null).status());
        assertEquals(409, call("POST", "authentication/flows", Map.of("alias", "browser")).status());
        assertEquals(409, call("POST", "authentication/flows/browser/copy", Map.of("newName", "clients")).status());
        assertEquals(409, call("POST", "authentication/register-required-action", Map.of("providerId", "UPDATE_PASSWORD")).status());
    }
}
