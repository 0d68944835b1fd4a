package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsuite.KeycloakServer.created;
import static org.keycloak.testsuite.KeycloakServer.json;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsuite.KeycloakServer;

class UsersAndClientsTest {

    static final String REALM = "/admin/realms/uc";
    static String admin;

    @BeforeAll
    static void realm() throws Exception {
        KeycloakServer.createRealm("uc");
        admin = KeycloakServer.adminToken();
    }

    static KeycloakServer.Answer call(String method, String path, Object body) throws Exception {
        return json(method, REALM + path, admin, body);
    }

    @Test
    void usersAreCreatedSearchedSignedInGroupedAndDeleted() throws Exception {
        String id = created(call("POST", "/users", Map.of("username", "Carol", "email", "carol@example.org", "lastName", "Jones",
                "credentials", List.of(Map.of("type", "password", "value", "pw", "temporary", true)))));
        assertEquals(204, call("PUT", "/users/" + id + "/reset-password", Map.of("value", "pw", "temporary", false)).status());
        assertTrue(KeycloakServer.login("uc", "carol", "pw").has("access_token"));
        JsonNode sessions = call("GET", "/users/" + id + "/sessions", null).json();
        assertEquals("admin-cli", sessions.get(0).get("clients").elements().next().asText());
        assertEquals("carol", call("GET", "/users?search=JON", null).json().get(0).get("username").asText());
        assertEquals("1", call("GET", "/users/count?email=carol@example.org&exact=true", null).body());
        assertEquals("0", call("GET", "/users/count?username=caro&exact=true", null).body());
        assertEquals(204, call("PUT", "/users/" + id, Map.of("firstName", "Caro")).status());
        assertEquals("Caro", call("GET", "/users/" + id, null).json().get("firstName").asText());
        JsonNode credentials = call("GET", "/users/" + id + "/credentials", null).json();
        assertEquals("password", credentials.get(0).get("type").asText());
        assertTrue(credentials.get(0).get("value") == null && credentials.get(0).get("secretData") == null);
        String group = call("POST", "/partialImport", Map.of("groups", List.of(Map.of("name", "g")))).json().get("results").get(0).get("id").asText();
        assertEquals(204, call("PUT", "/users/" + id + "/groups/" + group, null).status());
        assertEquals("/g", call("GET", "/users/" + id + "/groups", null).json().get(0).get("path").asText());
        assertEquals(1, call("GET", "/users/" + id + "/groups/count", null).json().get("count").asInt());
        assertEquals(204, call("POST", "/users/" + id + "/logout", null).status());
        assertEquals(0, call("GET", "/users/" + id + "/sessions", null).json().size());
        assertEquals(204, call("DELETE", "/users/" + id, null).status());
        assertEquals(404, call("GET", "/users/" + id, null).status());
    }

    @Test
    void confidentialClientsHaveSecretsThatGiveTokens() throws Exception {
        String id = created(call("POST", "/clients", Map.of("clientId", "svc", "publicClient", false, "serviceAccountsEnabled", true)));
        assertEquals("svc", call("GET", "/clients?clientId=svc", null).json().get(0).get("clientId").asText());
        String old = call("GET", "/clients/" + id + "/client-secret", null).json().get("value").asText();
        String secret = call("POST", "/clients/" + id + "/client-secret", null).json().get("value").asText();
        assertNotEquals(old, secret);
        assertEquals(old, call("GET", "/clients/" + id + "/client-secret/rotated", null).json().get("value").asText());
        JsonNode token = KeycloakServer.form("/realms/uc/protocol/openid-connect/token",
                Map.of("grant_type", "client_credentials", "client_id", "svc", "client_secret", secret)).json();
        assertTrue(token.has("access_token"), token.toString());
        assertEquals("service-account-svc", call("GET", "/clients/" + id + "/service-account-user", null).json().get("username").asText());
    }

    @Test
    void pushRevocationAndNodeTestsCallTheClient() throws Exception {
        List<String> got = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer listener = HttpServer.create(new java.net.InetSocketAddress(0), 0);
        listener.createContext("/", exchange -> {
            got.add(new String(exchange.getRequestBody().readAllBytes()));
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        listener.start();
        String url = "http://${application.session.host}:" + listener.getAddress().getPort(), ok = url.replace("${application.session.host}", "localhost");
        String id = created(call("POST", "/clients", Map.of("clientId", "node", "adminUrl", url)));
        created(call("POST", "/clients", Map.of("clientId", "gone", "adminUrl", "http://localhost:1")));
        assertEquals(204, call("POST", "/clients/" + id + "/nodes", Map.of("node", "localhost")).status());
        assertEquals("[\"" + ok + "/k_test_available\"]", call("GET", "/clients/" + id + "/test-nodes-available", null).json().get("successRequests").toString());
        assertEquals("[\"" + ok + "/k_push_not_before\"]", call("POST", "/clients/" + id + "/push-revocation", null).json().get("successRequests").toString());
        JsonNode pushed = call("POST", "/push-revocation", null).json();
        assertEquals("[\"" + ok + "/k_push_not_before\"]", pushed.get("successRequests").toString());
        assertEquals("[\"http://localhost:1/k_push_not_before\"]", pushed.get("failedRequests").toString());
        assertEquals("node", KeycloakServer.JSON.readTree(java.util.Base64.getUrlDecoder().decode(got.get(2).split("\\.")[1])).get("resource").asText());
        listener.stop(0);
    }

    @Test
    void clientScopesHoldProtocolMappers() throws Exception {
        String id = created(call("POST", "/client-scopes", Map.of("name", "extra", "protocol", "openid-connect")));
        String mapper = created(call("POST", "/client-scopes/" + id + "/protocol-mappers/models", Map.of("name", "team",
                "protocolMapper", "oidc-hardcoded-claim-mapper", "config", Map.of("claim.name", "team", "claim.value", "blue", "access.token.claim", "true"))));
        String client = created(call("POST", "/clients", Map.of("clientId", "scoped", "defaultClientScopes", List.of("extra"))));
        String user = created(call("POST", "/users", Map.of("username", "scoped")));
        assertEquals("blue", call("GET", "/clients/" + client + "/evaluate-scopes/generate-example-access-token?userId=" + user, null).json()
                .get("team").asText());
        JsonNode scope = call("GET", "/client-scopes/" + id, null).json();
        assertEquals("extra", scope.get("name").asText());
        assertEquals(mapper, scope.get("protocolMappers").get(0).get("id").asText());
        assertEquals("blue", call("GET", "/client-scopes/" + id + "/protocol-mappers/models/" + mapper, null).json().get("config").get("claim.value").asText());
    }

    @Test
    void conflictsUnknownIdsAndBadInput() throws Exception {
        String id = created(call("POST", "/users", Map.of("username", "dave", "requiredActions", List.of("UPDATE_PASSWORD"), "credentials",
                List.of(Map.of("value", "pw")))));
        assertEquals("[\"UPDATE_PASSWORD\"]", call("GET", "/users/" + id, null).json().get("requiredActions").toString());
        assertEquals(409, call("POST", "/users", Map.of("username", "DAVE")).status());
        created(call("POST", "/clients", Map.of("clientId", "dup")));
        assertEquals(409, call("POST", "/clients", Map.of("clientId", "dup")).status());
        assertEquals("User not found", call("GET", "/users/nope", null).json().get("errorMessage").asText());
        assertEquals("Could not find client", call("GET", "/clients/nope", null).json().get("errorMessage").asText());
        assertEquals(404, call("GET", "/client-scopes/nope", null).status());
        assertEquals(400, call("PUT", "/users/" + id + "/reset-password", Map.of("type", "password", "value", "")).status());
    }
}
