/*
 * Exercises client registration, the device-code grant, CIBA, PAR, Docker v2 auth and OID4VC
 * credential issuance against the realm "grants". Before all tests, a local HTTP server is started
 * as the realm's CIBA authentication-device endpoint. Its handler queues the bearer token from
 * each notification into NOTIFIED and answers 201, and the CIBA test uses those tokens to call the
 * callback endpoint. The server is stopped after all tests.
 */
package org.keycloak.protocol.oidc;

import static org.junit.jupiter.api.Assertions.*;
import static org.keycloak.testsuite.KeycloakServer.*;

import java.net.*;
import java.net.http.*;
import java.util.*;
import java.util.concurrent.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.*;
import org.keycloak.testsuite.Browser;

class GrantsAndRegistrationTest {

    /**
     * R is the realm path, P its protocol path, O the openid-connect path and GRANT the common
     * prefix of the URN grant types.
     */
    static final String R = "/realms/grants/", P = R + "protocol/", O = P + "openid-connect", GRANT = "urn:ietf:params:oauth:grant-type:";
    /**
     * BANK ends in "&" so further form fields can follow it; DEVICE is a complete device-code
     * token request that needs only the code appended.
     */
    static final String BANK = "client_id=bank&client_secret=s&", DEVICE = "client_id=tv&grant_type=" + GRANT + "device_code&device_code=";
    /**
     * Filled by the HTTP server's handler thread and drained by the test thread; poll with a
     * timeout waits for a notification.
     */
    static final BlockingQueue<String> NOTIFIED = new LinkedBlockingQueue<>();
    static HttpServer device;

    @BeforeAll
    static void realm() throws Exception {
        device = HttpServer.create(new InetSocketAddress(0), 0);
        device.createContext("/", e -> {
            // substring(7) drops the "Bearer " prefix and keeps only the token.
            NOTIFIED.add(e.getRequestHeaders().getFirst("Authorization").substring(7));
            // A length of -1 sends the status without a body.
            e.sendResponseHeaders(201, -1);
            e.close();
        });
        device.start();
        Answer realm = json("POST", "/admin/realms", adminToken(), Map.of("realm", "grants", "cibaAuthenticationDeviceUrl",
                "http://localhost:" + device.getAddress().getPort(), "users", List.of(Map.of("username", "alice", "firstName", "Alice",
                        "credentials", List.of(Map.of("value", "pw")))), "clientScopes", List.of(Map.of("name", "Id", "protocol", "oid4vc")),
                "clients", List.of(Map.of("clientId", "tv", "publicClient", true, "attributes", Map.of("oauth2.device.authorization.grant.enabled", "true")),
                        Map.of("clientId", "bank", "secret", "s", "directAccessGrantsEnabled", true, "redirectUris", List.of("http://l/*"),
                                "attributes", Map.of("oidc.ciba.grant.enabled", "true")), Map.of("clientId", "registry", "protocol", "docker-v2"))));
        assertEquals(201, realm.status());
    }

    @AfterAll
    static void stop() {
        device.stop(0);
    }

    static Answer post(String path, String form) throws Exception {
        return send("POST", path, null, "application/x-www-form-urlencoded", form);
    }

    static Answer docker(String credentials) throws Exception {
        // Sends the given Basic credentials and asks for pull and push on repository team/app for
        // service registry.
        HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(url() + P + "docker-v2/auth?service=registry&scope"
                + "=repository:team/app:pull,push")).header("Authorization", "Basic " + credentials).build(), HttpResponse.BodyHandlers.ofString());
        return new Answer(answer.statusCode(), answer);
    }

    @Test
    void registration() throws Exception {
        // The initial access token allows two registrations within 600 seconds.
        String initial = json("POST", "/admin" + R + "clients-initial-access", adminToken(), Map.of("count", 2, "expiration", 600)).json().get("token").asText();
        String path = R + "clients-registrations/", policy = "org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy";
        // Anonymous OIDC registration is made before any policy is added and succeeds.
        JsonNode oidc = json("POST", path + "openid-connect", null, Map.of("client_name", "Web")).json();
        // With the trusted-hosts policy limited to example.org, the next anonymous registration
        // gets 403.
        created(json("POST", "/admin" + R + "components", adminToken(), Map.of("name", "hosts", "providerId", "trusted-hosts", "subType", "anonymous",
                "providerType", policy, "config", Map.of("trusted-hosts", List.of("example.org")))));
        assertEquals(403, json("POST", path + "default", null, Map.of("clientId", "reg")).status());
        // Sets the authenticated limit to the current client count plus one, so exactly one more
        // fits: with 6 clients the limit is 7, "reg" gets 201 and "more" gets 403.
        created(json("POST", "/admin" + R + "components", adminToken(), Map.of("name", "max", "providerId", "max-clients", "subType", "authenticated",
                "providerType", policy, "config", Map.of("max-clients", List.of("" + (json("GET", "/admin" + R + "clients", adminToken(), null).json().size() + 1))))));
        Answer created = json("POST", path + "default", initial, Map.of("clientId", "reg"));
        assertEquals(201, created.status());
        // The registration access token returned with "reg" is what authorizes reading and
        // deleting it.
        String rat = created.json().get("registrationAccessToken").asText();
        assertEquals(403, json("POST", path + "default", initial, Map.of("clientId", "more")).status());
        assertEquals("reg", json("GET", path + "default/reg", rat, null).json().get("clientId").asText());
        assertEquals("Web", json("GET", path + "openid-connect/" + oidc.get("client_id").asText(), oidc.get("registration_access_token").asText(), null)
                .json().get("client_name").asText());
        assertEquals(204, json("DELETE", path + "default/reg", rat, null).status());
    }

    @Test
    void deviceCodeApproved() throws Exception {
        JsonNode codes = post(O + "/auth/device", "client_id=tv").json();
        String code = codes.get("device_code").asText();
        // Before the user approves, polling the token endpoint answers authorization_pending.
        assertEquals("authorization_pending", post(O + "/token", DEVICE + code).json().get("error").asText());
        Browser browser = new Browser();
        // Alice logs in on the complete verification URI, then consents with "yes"; after that,
        // the same device code yields an access token.
        Answer consent = browser.submit(browser.get(codes.get("verification_uri_complete").asText()), Map.of("username", "alice", "password", "pw"));
        assertTrue(browser.submit(consent, Map.of("submit", "yes")).body().contains("Device Login Successful"));
        assertNotNull(post(O + "/token", DEVICE + code).json().get("access_token"));
    }

    @Test
    void cibaAnsweredThroughCallback() throws Exception {
        // Each pass starts a new CIBA request and waits up to 10 s for the device notification. It
        // then answers through the callback with that token and expects access_denied for
        // CANCELLED and a Bearer token for SUCCEED.
        for (String status : List.of("CANCELLED", "SUCCEED")) {
            String id = post(O + "/ext/ciba/auth", BANK + "login_hint=alice").json().get("auth_req_id").asText();
            assertEquals(204, json("POST", O + "/ext/ciba/auth/callback", NOTIFIED.poll(10, TimeUnit.SECONDS), Map.of("status", status)).status());
            JsonNode tokens = post(O + "/token", BANK + "grant_type=urn:openid:params:grant-type:ciba&auth_req_id=" + id).json();
            boolean approved = status.equals("SUCCEED");
            assertEquals(approved ? "Bearer" : "access_denied", tokens.path(approved ? "token_type" : "error").asText());
        }
    }

    @Test
    void parRequestUriUsedOnce() throws Exception {
        Answer pushed = post(O + "/ext/par/request", BANK + "response_type=code&redirect_uri=http://l/cb");
        assertEquals(201, pushed.status());
        String auth = O + "/auth?client_id=bank&request_uri=" + pushed.json().get("request_uri").asText();
        assertTrue(send("GET", auth, null, null, null).body().contains("Sign in to grants"));
        // The request_uri works once; the second use is rejected with 400.
        assertEquals(400, send("GET", auth, null, null, null).status());
    }

    @Test
    void dockerTokenAndCredential() throws Exception {
        JsonNode access = OIDCTest.claims(docker("YWxpY2U6cHc=").json().get("token").asText()).get("access").get(0);
        // The first access entry must name team/app with push as its second action.
        assertEquals("team/app push", access.get("name").asText() + " " + access.get("actions").get(1).asText());
        String bearer = post(O + "/token", BANK + "grant_type=password&username=alice&password=pw").json().get("access_token").asText();
        // A bearer token from alice's password grant asks for a credential offer for configuration
        // Id. Its nonce fetches the offer anonymously, which holds the pre-authorized code that tv
        // exchanges for the holder token.
        String offer = json("GET", P + "oid4vc/credential-offer-uri?credential_configuration_id=Id", bearer, null).json().get("nonce").asText();
        String code = json("GET", P + "oid4vc/credential-offer/" + offer, null, null).json().get("grants").get(GRANT + "pre-authorized_code")
                .get("pre-authorized_code").asText();
        String holder = post(O + "/token", "client_id=tv&grant_type=" + GRANT + "pre-authorized_code&pre-authorized_code=" + code).json().get("access_token")
                .asText();
        String credential = json("POST", P + "oid4vc/credential", holder, Map.of("credential_configuration_id", "Id")).json().get("credential").asText();
        // The credential subject's given_name comes from alice's firstName.
        assertEquals("Alice", OIDCTest.claims(credential).get("vc").get("credentialSubject").get("given_name").asText());
    }

    @Test
    void errors() throws Exception {
        assertEquals(401, json("GET", R + "clients-registrations/default/tv", "bad", null).status());
        // bank has no device grant enabled, and an unknown login_hint is rejected by CIBA.
        assertEquals("unauthorized_client", post(O + "/auth/device", BANK).json().get("error").asText());
        assertEquals("unknown_user_id", post(O + "/ext/ciba/auth", BANK + "login_hint=nobody").json().get("error").asText());
        assertEquals(401, json("POST", O + "/ext/ciba/auth/callback", "bad", Map.of("status", "SUCCEED")).status());
        assertEquals(401, docker("YWxpY2U6eA==").status());
        assertEquals(401, json("POST", P + "oid4vc/credential", "bad", Map.of("credential_configuration_id", "Id")).status());
        // register-node without client_cluster_host gives 400; with it, the node appears under the
        // client's registeredNodes.
        assertEquals(400, post(R + "clients-managements/register-node", BANK).status());
        assertEquals(204, post(R + "clients-managements/register-node", BANK + "client_cluster_host=n1").status());
        assertTrue(json("GET", "/admin" + R + "clients?clientId=bank", adminToken(), null).json().get(0).get("registeredNodes").has("n1"));
    }
}
