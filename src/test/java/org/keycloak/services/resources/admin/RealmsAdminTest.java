package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.keycloak.testsuite.KeycloakServer.json;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.keycloak.testsuite.KeycloakServer;

class RealmsAdminTest {

    /**
     * One realm goes through create, update, partial import, events, export into a second realm,
     * and delete.
     */
    @Test
    void realmLifecycleWithEventsAndImports() throws Exception {
        String admin = KeycloakServer.adminToken();
        assertEquals(201, json("POST", "/admin/realms", admin, Map.of("realm", "lifecycle", "displayName", "Life")).status());
        assertEquals(409, json("POST", "/admin/realms", admin, Map.of("realm", "lifecycle")).status());
        assertEquals("Life", json("GET", "/admin/realms/lifecycle", admin, null).json().get("displayName").asText());
        // Only LOGIN_ERROR is enabled, so the successful login below records nothing.
        assertEquals(204, json("PUT", "/admin/realms/lifecycle", admin, Map.of("adminEventsEnabled", true, "eventsEnabled", true,
                "enabledEventTypes", List.of("LOGIN_ERROR"))).status());
        // SKIP is what makes the second import of u1 below count as skipped instead of failing.
        KeycloakServer.Answer imported = json("POST", "/admin/realms/lifecycle/partialImport", admin, Map.of("ifResourceExists", "SKIP",
                "users", List.of(Map.of("username", "u1", "credentials", List.of(Map.of("value", "pw")))), "clients", List.of(Map.of("clientId", "app")),
                "roles", Map.of("realm", List.of(Map.of("name", "boss", "composites", Map.of("client", Map.of("app", List.of("reader"))))),
                        "client", Map.of("app", List.of(Map.of("name", "reader")))), "groups", List.of(Map.of("name", "g", "subGroups", List.of(Map.of("name", "s"))))));
        assertEquals(5, imported.json().get("added").asInt());
        assertEquals(1, json("POST", "/admin/realms/lifecycle/partialImport", admin, Map.of("ifResourceExists", "SKIP",
                "users", List.of(Map.of("username", "u1"))) ).json().get("skipped").asInt());
        // Admin events are on, so the import is recorded with operation type CREATE.
        assertEquals("CREATE", json("GET", "/admin/realms/lifecycle/admin-events", admin, null).json().get(0).get("operationType").asText());
        KeycloakServer.login("lifecycle", "u1", "pw");
        KeycloakServer.login("lifecycle", "u1", "wrong");
        // The good login leaves no event. The wrong password leaves exactly one LOGIN_ERROR.
        assertEquals(List.of("LOGIN_ERROR"), json("GET", "/admin/realms/lifecycle/events", admin, null).json().findValuesAsText("type"));
        // ifResourceExists is added to the export so it can be posted as a partial import into the
        // new realm.
        var export = ((com.fasterxml.jackson.databind.node.ObjectNode) json("POST", "/admin/realms/lifecycle/partial-export?exportClients=true"
                + "&exportGroupsAndRoles=true", admin, null).json()).put("ifResourceExists", "SKIP");
        KeycloakServer.createRealm("lifecycle2");
        assertEquals(200, json("POST", "/admin/realms/lifecycle2/partialImport", admin, export).status());
        // The client role composite and the subgroup must both survive the export and re-import.
        assertEquals("reader", json("GET", "/admin/realms/lifecycle2/roles/boss/composites", admin, null).json().get(0).get("name").asText());
        assertEquals(1, json("GET", "/admin/realms/lifecycle2/groups", admin, null).json().get(0).get("subGroupCount").asInt());
        assertEquals(204, json("DELETE", "/admin/realms/lifecycle", admin, null).status());
        assertEquals(404, json("GET", "/admin/realms/lifecycle", admin, null).status());
    }

    @Test
    void unauthenticatedAndUnauthorizedCallers() throws Exception {
        assertEquals(401, json("GET", "/admin/realms", null, null).status());
        assertEquals(401, json("GET", "/admin/realms", "not.a.token", null).status());
        KeycloakServer.createRealm("callers");
        String admin = KeycloakServer.adminToken();
        // "plain" is a master user with no admin roles. It gets a valid token but is refused with
        // 403.
        json("POST", "/admin/realms/master/partialImport", admin, Map.of("ifResourceExists", "SKIP",
                "users", List.of(Map.of("username", "plain", "credentials", List.of(Map.of("value", "pw"))))));
        String plain = KeycloakServer.login("master", "plain", "pw").get("access_token").asText();
        assertEquals(403, json("GET", "/admin/realms/callers", plain, null).status());
        assertEquals(403, json("POST", "/admin/realms", plain, Map.of("realm", "nope")).status());
        assertEquals(404, json("GET", "/admin/realms/nowhere", admin, null).status());
        // The master realm cannot be deleted.
        assertEquals(400, json("DELETE", "/admin/realms/master", admin, null).status());
    }
}
