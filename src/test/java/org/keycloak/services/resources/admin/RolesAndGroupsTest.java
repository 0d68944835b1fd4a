package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsuite.KeycloakServer.created;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsuite.KeycloakServer;

/**
 * Shared realm "rolesgroups", which holds the client "app" and its role "app-role".
 */
class RolesAndGroupsTest {

    static final String REALM = "/admin/realms/rolesgroups";
    static String admin, app, appRole;

    @BeforeAll
    static void realm() throws Exception {
        KeycloakServer.createRealm("rolesgroups");
        admin = KeycloakServer.adminToken();
        JsonNode results = call("POST", "/partialImport", Map.of("clients", List.of(Map.of("clientId", "app")),
                "roles", Map.of("client", Map.of("app", List.of(Map.of("name", "app-role")))))).json().get("results");
        // Ids are read by position in the import results: first the client, then its role.
        app = results.get(0).get("id").asText();
        appRole = results.get(1).get("id").asText();
    }

    static KeycloakServer.Answer call(String method, String path, Object body) throws Exception {
        return KeycloakServer.json(method, REALM + path, admin, body);
    }

    static List<String> get(String path, String field) throws Exception {
        return call("GET", path, null).json().findValuesAsText(field);
    }

    /**
     * Request body for endpoints that take a list of roles given by name.
     */
    static List<Map<String, String>> role(String name) {
        return List.of(Map.of("name", name));
    }

    @Test
    void realmRoles() throws Exception {
        // For realm roles, created(...) is expected to yield the role name, not a generated id.
        assertEquals("reader", created(call("POST", "/roles", Map.of("name", "reader", "description", "reads"))));
        created(call("POST", "/roles", Map.of("name", "writer")));
        assertEquals(204, call("PUT", "/roles/reader", Map.of("description", "reads all")).status());
        assertEquals("reads all", call("GET", "/roles/reader", null).json().get("description").asText());
        assertEquals(204, call("POST", "/roles/writer/composites", role("reader")).status());
        assertEquals(List.of("reader"), get("/roles/writer/composites", "name"));
        assertEquals(List.of("reader"), get("/roles/writer/composites/realm", "name"));
        // The search is case-insensitive: "WRI" finds "writer".
        assertEquals(List.of("writer"), get("/roles?search=WRI", "name"));
        call("POST", "/partialImport", Map.of("users", List.of(Map.of("username", "ann", "realmRoles", List.of("writer")))));
        assertEquals(List.of("ann"), get("/roles/writer/users", "username"));
        assertEquals(204, call("DELETE", "/roles/writer/composites", role("reader")).status());
        assertEquals(204, call("DELETE", "/roles/writer", null).status());
    }

    @Test
    void clientRoleById() throws Exception {
        JsonNode role = call("GET", "/roles-by-id/" + appRole, null).json();
        assertEquals(app, role.get("containerId").asText());
        assertEquals(204, call("POST", "/roles-by-id/" + appRole + "/composites", role("offline_access")).status());
        assertEquals(List.of("offline_access"), get("/roles-by-id/" + appRole + "/composites/realm", "name"));
        assertTrue(call("PUT", "/roles-by-id/" + appRole + "/management/permissions", Map.of("enabled", true)).json().get("enabled").asBoolean());
    }

    @Test
    void groupsAndSubgroups() throws Exception {
        String staff = created(call("POST", "/groups", Map.of("name", "staff")));
        String devs = created(call("POST", "/groups/" + staff + "/children", Map.of("name", "devs")));
        String ops = created(call("POST", "/groups", Map.of("name", "ops")));
        // Posting an existing group's id to children moves that group under staff, so its path
        // changes to /staff/ops.
        assertEquals(204, call("POST", "/groups/" + staff + "/children", Map.of("id", ops)).status());
        assertEquals("/staff/ops", call("GET", "/groups/" + ops, null).json().get("path").asText());
        assertEquals(List.of("devs", "ops"), get("/groups/" + staff + "/children", "name"));
        // A search match on a subgroup also lists its parent: staff appears beside devs.
        assertEquals(List.of("staff", "devs"), get("/groups?search=DEV", "name"));
        assertEquals(1, call("GET", "/groups/count?search=devs", null).json().get("count").asInt());
        call("POST", "/partialImport", Map.of("users", List.of(Map.of("username", "bob", "groups", List.of("/staff/devs")))));
        assertEquals(List.of("bob"), get("/groups/" + devs + "/members", "username"));
        created(call("POST", "/roles", Map.of("name", "lead")));
        assertEquals(204, call("POST", "/groups/" + staff + "/role-mappings/realm", role("lead")).status());
        // A role mapped on staff must reach a member of its subgroup devs through the composite
        // mappings.
        assertTrue(get("/users/" + get("/groups/" + devs + "/members", "id").get(0) + "/role-mappings/realm/composite", "name").contains("lead"));
        assertEquals(204, call("PUT", "/groups/" + devs, Map.of("name", "developers")).status());
        // Renaming a group also updates its path.
        assertEquals("/staff/developers", call("GET", "/groups/" + devs, null).json().get("path").asText());
        assertEquals(204, call("DELETE", "/groups/" + staff, null).status());
        // Deleting a parent group also removes its subgroups.
        assertEquals(404, call("GET", "/groups/" + devs, null).status());
    }

    @Test
    void groupRoleMappings() throws Exception {
        String mappings = "/groups/" + created(call("POST", "/groups", Map.of("name", "mapped"))) + "/role-mappings";
        // The default-roles composite holds offline_access and uma_authorization. They therefore
        // appear as composite and are no longer offered as available.
        assertEquals(204, call("POST", mappings + "/realm", role("default-roles-rolesgroups")).status());
        assertEquals(List.of("default-roles-rolesgroups"), get(mappings + "/realm", "name"));
        assertTrue(get(mappings + "/realm/composite", "name").containsAll(List.of("offline_access", "uma_authorization")));
        assertFalse(get(mappings + "/realm/available", "name").contains("offline_access"));
        String client = mappings + "/clients/" + app;
        assertEquals(List.of("app-role"), get(client + "/available", "name"));
        // Client roles are added here by id but removed below by name.
        assertEquals(204, call("POST", client, List.of(Map.of("id", appRole))).status());
        assertEquals(List.of("app-role"), get(client + "/composite", "name"));
        assertEquals("app-role", call("GET", mappings, null).json().at("/clientMappings/app/mappings/0/name").asText());
        assertEquals(204, call("DELETE", client, role("app-role")).status());
        assertEquals(204, call("DELETE", mappings + "/realm", role("default-roles-rolesgroups")).status());
        assertEquals(List.of(), get(client, "name"));
        assertEquals(List.of(), get(mappings + "/realm", "name"));
    }

    @Test
    void errors() throws Exception {
        String group = created(call("POST", "/groups", Map.of("name", "dup")));
        assertEquals(404, call("GET", "/roles/none", null).status());
        assertEquals(404, call("GET", "/roles-by-id/none", null).status());
        assertEquals(404, call("GET", "/groups/none", null).status());
        assertEquals(404, call("GET", "/groups/" + group + "/role-mappings/clients/none", null).status());
        assertEquals(404, call("POST", "/roles/offline_access/composites", role("none")).status());
        assertEquals(409, call("POST", "/roles", Map.of("name", "offline_access")).status());
        assertEquals(409, call("POST", "/groups", Map.of("name", "dup")).status());
        // The realm's default-roles role cannot be deleted.
        assertEquals(400, call("DELETE", "/roles/default-roles-rolesgroups", null).status());
    }
}
