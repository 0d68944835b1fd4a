/*
 * Creates realm "cpo" once with organizations enabled, realm roles r1 and r2, and user alice
 * holding both. It also creates client "app" with fullScopeAllowed off. alice's and the client's
 * ids are kept in static fields for all tests. created turns a creation response into the new
 * resource's id. Tests cover initial access tokens, organizations with members and emailed
 * invitations received by a local GreenMail SMTP server, client policies, scope evaluation,
 * workflows, certificate generation and download, and error statuses. Realm settings changed here,
 * such as SMTP and client policies, persist for the later tests.
 */
package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.*;
import static org.keycloak.testsuite.KeycloakServer.created;
import static org.keycloak.testsuite.KeycloakServer.json;

import java.io.ByteArrayInputStream;
import java.net.URI;
import java.net.http.*;
import java.security.KeyStore;
import java.util.*;

import com.icegreen.greenmail.util.*;

import org.junit.jupiter.api.*;
import org.keycloak.testsuite.Browser;
import org.keycloak.testsuite.KeycloakServer;

class ClientPoliciesAndOrganizationsTest {

    static final String REALM = "/admin/realms/cpo";
    static String admin, alice, client;

    @BeforeAll
    static void realm() throws Exception {
        admin = KeycloakServer.adminToken();
        assertEquals(201, json("POST", "/admin/realms", admin, Map.of("realm", "cpo", "organizationsEnabled", true,
                "roles", Map.of("realm", List.of(Map.of("name", "r1"), Map.of("name", "r2"))),
                "users", List.of(Map.of("username", "alice", "email", "alice@example.org", "realmRoles", List.of("r1", "r2")))))
                .status());
        alice = call("GET", "/users?username=alice", null).json().get(0).get("id").asText();
        // With fullScopeAllowed false, the client gets only the realm roles explicitly mapped to
        // it, which the scope-evaluation test relies on.
        client = created(call("POST", "/clients", Map.of("clientId", "app", "fullScopeAllowed", false)));
    }

    static KeycloakServer.Answer call(String method, String path, Object body) throws Exception {
        return json(method, REALM + path, admin, body);
    }

    @Test
    void initialAccessTokensAreMadeAndListed() throws Exception {
        KeycloakServer.Answer made = call("POST", "/clients-initial-access", Map.of("expiration", 60, "count", 2));
        // The token splits on dots into three parts, the header.payload.signature layout of a JWT.
        assertEquals(3, made.json().get("token").asText().split("\\.").length);
        // The listing's first entry still reports the full count of 2, because nothing has used
        // the new token.
        assertEquals(2, call("GET", "/clients-initial-access", null).json().get(0).get("remainingCount").asInt());
        assertEquals(204, call("DELETE", "/clients-initial-access/" + created(made), null).status());
    }

    @Test
    void organizationsHaveMembers() throws Exception {
        String org = created(call("POST", "/organizations", Map.of("name", "Acme", "domains", List.of(Map.of("name", "acme.com")))));
        // The request body is alice's id alone, sent as a JSON string.
        assertEquals(201, call("POST", "/organizations/" + org + "/members", alice).status());
        assertEquals("alice", call("GET", "/organizations/" + org + "/members", null).json().get(0).get("username").asText());
        assertEquals("Acme", call("GET", "/organizations?search=acme.com", null).json().get(0).get("name").asText());
        assertEquals(204, call("DELETE", "/organizations/" + org + "/members/" + alice, null).status());
        // The count endpoint's raw body is compared, so it must be exactly "0".
        assertEquals("0", call("GET", "/organizations/" + org + "/members/count", null).body());
    }

    @Test
    void invitedUsersJoinByTheirLink() throws Exception {
        // Port 0 lets the SMTP server bind to a free port, which is read back below for the realm
        // settings.
        GreenMail mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
        mail.start();
        assertEquals(204, call("PUT", "", Map.of("smtpServer", Map.of("host", "127.0.0.1", "port", String.valueOf(mail.getSmtp().getPort()),
                "from", "no@example.org"))).status());
        String org = REALM + "/organizations/" + created(call("POST", "/organizations", Map.of("name", "Invited"))) + "/members";
        // Both invitations are form-encoded posts sent through send. One targets an existing user
        // by id and the other a new address.
        assertEquals(204, KeycloakServer.send("POST", org + "/invite-existing-user", admin, "application/x-www-form-urlencoded", "id=" + alice).status());
        assertEquals(204, KeycloakServer.send("POST", org + "/invite-user", admin, "application/x-www-form-urlencoded", "email=new@example.org").status());
        // Waits up to 10 seconds for both messages before reading them.
        assertTrue(mail.waitForIncomingEmail(10_000, 2));
        // Quoted-printable soft line breaks ("=\r\n") are removed and "=3D" is decoded to "=". The
        // greedy (?s).* then makes the capture group hold the last http link in each body.
        List<String> links = Arrays.stream(mail.getReceivedMessages()).map(m -> GreenMailUtil.getBody(m)
                .replace("=\r\n", "").replaceAll("(?s).*(http\\S*)", "$1").replace("=3D", "=")).toList();
        Browser browser = new Browser();
        // links.get(0) is taken to be alice's invitation, so this relies on the messages arriving
        // in the order they were sent. Opening it is enough for her membership to be updated.
        assertTrue(browser.get(links.get(0)).body().contains("updated"));
        // The new-user link leads to a registration form. Submitting it creates newbie with the
        // invited address.
        browser.submit(browser.get(links.get(1)), Map.of("username", "newbie", "email", "new@example.org", "password", "pw", "password-confirm", "pw"));
        // The member usernames are compared as a JSON array's text, in this order.
        assertEquals("[\"alice\", \"newbie\"]", json("GET", org, admin, null).json().findValues("username").toString());
        // Once it has been used, the new-user invitation link is refused.
        assertTrue(browser.get(links.get(1)).body().contains("no longer valid"));
        mail.stop();
    }

    @Test
    void clientPolicyExecutorsChangeNewClients() throws Exception {
        // Profile "pkce" has two executors. One auto-configures PKCE on matching clients; the
        // other is confidential-client.
        assertEquals(204, call("PUT", "/client-policies/profiles", Map.of("profiles", List.of(Map.of("name", "pkce", "executors",
                List.of(Map.of("executor", "pkce-enforcer", "configuration", Map.of("auto-configure", "true")), Map.of("executor", "confidential-client")))))).status());
        // Policy "all" applies the profile to both confidential and public clients, so any new
        // client matches it.
        assertEquals(204, call("PUT", "/client-policies/policies", Map.of("policies", List.of(Map.of("name", "all", "profiles", List.of("pkce"),
                "conditions", List.of(Map.of("condition", "client-access-type", "configuration", Map.of("type", List.of("confidential", "public"))))))))
                .status());
        String id = created(call("POST", "/clients", Map.of("clientId", "later", "type", "service-account")));
        // Auto-configuration set the PKCE method to S256 on the newly created client.
        assertEquals("S256", call("GET", "/clients/" + id, null).json().get("attributes").get("pkce.code.challenge.method").asText());
        assertTrue(call("GET", "/clients/" + id, null).json().get("serviceAccountsEnabled").asBoolean());
        // A client type of "none" is rejected with 400.
        assertEquals(400, call("POST", "/clients", Map.of("clientId", "untyped", "type", "none")).status());
        // Anonymous dynamic registration of a public client is refused with
        // invalid_client_metadata while the policy is active.
        assertEquals("invalid_client_metadata", json("POST", "/realms/cpo/clients-registrations/default", null, Map.of("clientId", "public",
                "publicClient", true)).json().get("error").asText());
        // Empties the policies so that clients created by later tests are not changed by them.
        assertEquals(204, call("PUT", "/client-policies/policies", Map.of("policies", List.of())).status());
    }

    @Test
    void scopeEvaluationShowsRolesAndTokens() throws Exception {
        String r1 = call("GET", "/roles/r1", null).json().get("id").asText();
        // Maps only r1 to the client's realm scope.
        assertEquals(204, call("POST", "/clients/" + client + "/scope-mappings/realm", List.of(Map.of("id", r1))).status());
        String base = "/clients/" + client + "/evaluate-scopes/";
        // Only r1 counts as granted, and r2 shows up as not granted, even though alice holds both
        // roles.
        assertEquals("r1", call("GET", base + "scope-mappings/cpo/granted", null).json().get(0).get("name").asText());
        assertTrue(call("GET", base + "scope-mappings/cpo/not-granted", null).body().contains("\"r2\""));
        // The example access token for alice carries exactly ["r1"] in realm_access because the
        // client's scope is limited.
        assertEquals("[\"r1\"]", call("GET", base + "generate-example-access-token?scope=openid&userId=" + alice, null).json()
                .get("realm_access").get("roles").toString());
        assertEquals("ID", call("GET", base + "generate-example-id-token?userId=" + alice, null).json().get("typ").asText());
    }

    @Test
    void workflowsRunForTheUsersOfTheirEvent() throws Exception {
        // The workflow runs on user-created. It sets attribute stage=new at once and disables the
        // user after 1s.
        String id = created(call("POST", "/workflows", Map.of("name", "onboard", "on", "user-created", "steps", List.of(
                Map.of("uses", "set-user-attribute", "with", Map.of("stage", "new")), Map.of("uses", "disable-user", "after", "1s")))));
        String bob = created(call("POST", "/users", Map.of("username", "bob")));
        assertEquals("new", call("GET", "/users/" + bob, null).json().get("attributes").get("stage").get(0).asText());
        assertTrue(call("GET", "/users/" + bob, null).json().get("enabled").asBoolean());
        // Sleeps just past the one-second step. The disabled check below then depends on the
        // delayed step having run by the time carol's creation returns.
        Thread.sleep(1100);
        created(call("POST", "/users", Map.of("username", "carol")));
        assertFalse(call("GET", "/users/" + bob, null).json().get("enabled").asBoolean());
    }

    @Test
    void certificatesAreGeneratedAndDownloaded() throws Exception {
        String path = "/clients/" + client + "/certificates/jwt.credential/";
        assertTrue(call("POST", path + "generate", null).json().has("certificate"));
        // A raw HttpClient is used because the body is binary. It asks for a PKCS12 keystore with
        // alias "k" and both passwords set to "pw".
        byte[] store = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(KeycloakServer.url() + REALM + path + "download"))
                .header("Authorization", "Bearer " + admin).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(
                        "{\"format\":\"PKCS12\",\"keyAlias\":\"k\",\"keyPassword\":\"pw\",\"storePassword\":\"pw\"}")).build(),
                HttpResponse.BodyHandlers.ofByteArray()).body();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        // Loading with the store password and finding "k" as a key entry proves the download holds
        // a private key.
        keyStore.load(new ByteArrayInputStream(store), "pw".toCharArray());
        assertTrue(keyStore.isKeyEntry("k"));
    }

    @Test
    void errors() throws Exception {
        // A negative count is rejected.
        assertEquals(400, call("POST", "/clients-initial-access", Map.of("count", -1)).status());
        // The policy names a profile "none", which does not exist, so it is rejected.
        assertEquals(400, call("PUT", "/client-policies/policies", Map.of("policies", List.of(Map.of("name", "p", "profiles", List.of("none")))))
                .status());
        assertEquals(400, call("POST", "/organizations", Map.of("description", "no name")).status());
        assertEquals(404, call("GET", "/organizations/none", null).status());
        String org = created(call("POST", "/organizations", Map.of("name", "Dup")));
        assertEquals(409, call("POST", "/organizations", Map.of("name", "Dup")).status());
        // "none" is not a user id, so adding it as a member gives 400.
        assertEquals(400, call("POST", "/organizations/" + org + "/members", "none").status());
        assertEquals(404, call("GET", "/workflows/none", null).status());
        assertEquals(404, call("POST", "/clients/" + client + "/certificates/none/download", Map.of("storePassword", "pw")).status());
        assertEquals(400, call("POST", "/clients/" + client + "/certificates/jwt.credential/generate-and-download", Map.of()).status());
        assertEquals(404, call("GET", "/clients/" + client + "/evaluate-scopes/generate-example-userinfo?userId=none", null).status());
        // Only "cpo" was created with organizations enabled, and the master realm's organizations
        // endpoint returns 400.
        assertEquals(400, json("GET", "/admin/realms/master/organizations", admin, null).status());
    }
}
