/*
 * Tests authorization services on a running server through the KeycloakServer helpers. Before all
 * tests, a realm "authz" is created with role reader, users alice (reader) and bob, and a
 * confidential client rs with authorization enabled. A resource doc with scope view is then
 * protected by the role policy readers through the resource permission doc-perm. All tests share
 * the admin token, the rs path and the realm's state, and some tests add resources to it.
 */
package org.keycloak.authorization;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsuite.KeycloakServer.*;

import java.util.Base64;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AuthorizationServicesTest {

    static final String TOKEN = "/realms/authz/protocol/openid-connect/token";
    /**
     * admin holds a token fetched once; rs is the admin path of the client's resource server.
     */
    static String admin, rs;

    @BeforeAll
    static void realm() throws Exception {
        admin = adminToken();
        json("POST", "/admin/realms", admin, Map.of("realm", "authz", "roles", Map.of("realm", List.of(Map.of("name", "reader"))),
                "users", List.of(user("alice", List.of("reader")), user("bob", List.of())), "clients", List.of(Map.of("clientId", "rs",
                        "secret", "s", "authorizationServicesEnabled", true, "directAccessGrantsEnabled", true))));
        // Looks up the client's internal id by clientId and takes the first match.
        rs = "/admin/realms/authz/clients/" + json("GET", "/admin/realms/authz/clients?clientId=rs", admin, null).json().get(0).get("id").asText()
                + "/authz/resource-server";
        json("POST", rs + "/resource", admin, Map.of("name", "doc", "scopes", List.of("view")));
        // The role is named in the "id" field of the policy's role entry.
        json("POST", rs + "/policy/role", admin, Map.of("name", "readers", "roles", List.of(Map.of("id", "reader"))));
        json("POST", rs + "/permission/resource", admin, Map.of("name", "doc-perm", "resources", List.of("doc"), "policies", List.of("readers")));
    }

    static Map<String, Object> user(String name, List<String> roles) {
        return Map.of("username", name, "email", name + "@example.org", "enabled", true, "realmRoles", roles, "credentials", List.of(Map.of("type", "password", "value", "pw")));
    }

    /**
     * A null user gets a client-credentials token for rs; otherwise a password grant for that user
     * is made through the same client.
     */
    static String token(String user) throws Exception {
        return form(TOKEN, user == null ? Map.of("grant_type", "client_credentials", "client_id", "rs", "client_secret", "s")
                : Map.of("grant_type", "password", "client_id", "rs", "client_secret", "s", "username", user, "password", "pw")).json()
                .get("access_token").asText();
    }

    static Answer rpt(String user, String... params) throws Exception {
        // Sends the user's token as bearer with grant_type set to the UMA grant and appends the
        // params as-is, so each must start with "&".
        return send("POST", TOKEN, token(user), "application/x-www-form-urlencoded", "grant_type=" + AuthorizationProvider.UMA + String.join("", params));
    }

    static JsonNode permissions(Answer rpt) throws Exception {
        // Reads the JWT payload (the second dot-separated part, base64url-encoded) and returns its
        // authorization.permissions array.
        return JSON.readTree(Base64.getUrlDecoder().decode(rpt.json().get("access_token").asText().split("\\.")[1])).get("authorization").get("permissions");
    }

    @Test
    void roleHolderGetsAnRptAndTheEvaluationAgrees() throws Exception {
        // %23 is the URL-encoded '#', which separates resource name from scope: doc#view.
        JsonNode granted = permissions(rpt("alice", "&audience=rs&permission=doc%23view"));
        assertEquals("doc", granted.get(0).get("rsname").asText());
        assertEquals("[\"view\"]", granted.get(0).get("scopes").toString());
        // bob lacks the reader role, so his RPT request must fail with 403 and OAuth error fields.
        Answer denied = rpt("bob", "&audience=rs&permission=doc");
        assertEquals(403, denied.status());
        assertEquals("not_authorized", denied.json().get("error_description").asText());
        assertEquals("access_denied", denied.json().get("error").asText());
        for (String user : List.of("alice", "bob")) {
            // Evaluates doc for each user; alice should be permitted and bob denied, both through
            // the readers policy nested under the permission.
            JsonNode result = json("POST", rs + "/policy/evaluate", admin, Map.of("userId", user, "resources", List.of(Map.of("name", "doc")))).json();
            assertEquals(user.equals("alice") ? "PERMIT" : "DENY", result.get("status").asText());
            assertEquals("readers", result.get("results").get(0).get("policies").get(0).get("associatedPolicies").get(0).get("policy").get("name").asText());
        }
        // Search by name answers a single object, not an array.
        assertEquals("resource", json("GET", rs + "/policy/search?name=doc-perm", admin, null).json().get("type").asText());
        assertEquals("doc-perm", json("GET", rs + "/resource/doc/permissions", admin, null).json().get(0).get("name").asText());
    }

    @Test
    void protectionApiRegistersAResourceAndATicketIsGranted() throws Exception {
        String service = token(null), protection = "/realms/authz/authz/protection";
        // A protection-API token from the client's service account registers a resource owned by
        // alice with owner-managed access.
        JsonNode album = json("POST", protection + "/resource_set", service, Map.of("name", "album", "owner", "alice", "ownerManagedAccess", true,
                "resource_scopes", List.of("album:view"))).json();
        assertEquals("alice", album.get("owner").get("name").asText());
        String ticket = json("POST", protection + "/permission", service, List.of(Map.of("resource_id", album.get("_id").asText(),
                "resource_scopes", List.of("album:view")))).json().get("ticket").asText();
        // A permission ticket alone does not let bob get an RPT until a request on it is granted.
        assertEquals(403, rpt("bob", "&ticket=" + ticket).status());
        JsonNode request = json("POST", protection + "/permission/ticket", service, Map.of("resource", album.get("_id").asText(),
                "requesterName", "bob", "scopeName", "album:view")).json();
        assertEquals(false, request.get("granted").asBoolean());
        // Granting the request through PUT lets the count of granted requests reach 1, after which
        // the same ticket yields bob an RPT with album:view.
        assertEquals(204, json("PUT", protection + "/permission/ticket", service, Map.of("id", request.get("id").asText(), "granted", true)).status());
        assertEquals("1", json("GET", protection + "/permission/ticket/count?granted=true", service, null).body());
        assertEquals("[\"album:view\"]", permissions(rpt("bob", "&ticket=" + ticket)).get(0).get("scopes").toString());
        // Filtering resource_set by owner returns ids only, compared directly with the registered
        // "_id" node.
        assertEquals(album.get("_id"), json("GET", protection + "/resource_set?owner=alice", service, null).json().get(0));
    }

    @Test
    void errors() throws Exception {
        assertEquals(404, json("GET", rs + "/resource/nothing", admin, null).status());
        assertEquals(404, json("GET", rs + "/policy/nothing", admin, null).status());
        // A scope without a name is rejected; a role policy with an unknown role is rejected too.
        assertEquals(400, json("POST", rs + "/scope", admin, Map.of()).status());
        assertEquals(400, json("POST", rs + "/policy/role", admin, Map.of("name", "x", "roles", List.of(Map.of("id", "nothing")))).status());
        // Reusing the name doc gives 409, and asking for an unknown resource in an RPT gives 400.
        assertEquals(409, json("POST", rs + "/resource", admin, Map.of("name", "doc")).status());
        assertEquals(400, rpt("alice", "&audience=rs&permission=nothing").status());
        // doc1 is covered both by a resource permission with policy anyone and by a scope
        // permission for write that needs readers, and bob must still be refused doc1#write.
        json("POST", rs + "/resource", admin, Map.of("name", "doc1", "scopes", List.of("write")));
        json("POST", rs + "/policy/role", admin, Map.of("name", "anyone", "roles", List.of(Map.of("id", "offline_access"))));
        json("POST", rs + "/permission/resource", admin, Map.of("name", "doc1-perm", "resources", List.of("doc1"), "policies", List.of("anyone")));
        json("POST", rs + "/permission/scope", admin, Map.of("name", "write", "resources", List.of("doc1"), "scopes", List.of("write"), "policies", List.of("readers")));
        assertEquals(403, rpt("bob", "&audience=rs&permission=doc1%23write").status());
        // The protection API without a token gives 401.
        assertEquals(401, json("GET", "/realms/authz/authz/protection/resource_set", null, null).status());
    }

    @Test
    void theOwnerSharesAResourceThroughTheAccountApi() throws Exception {
        String photos = json("POST", "/realms/authz/authz/protection/resource_set", token(null), Map.of("name", "photos", "owner", "alice",
                "ownerManagedAccess", true, "resource_scopes", List.of("photos:view"))).json().get("_id").asText();
        String account = "/realms/authz/account/resources";
        // Through the account API, alice sees the photos resource she owns and shares its view
        // scope with bob, identified by email.
        assertEquals("photos", json("GET", account + "?name=photos", token("alice"), null).json().get(0).get("name").asText());
        assertEquals(204, json("PUT", account + "/" + photos + "/permissions", token("alice"),
                List.of(Map.of("username", "bob@example.org", "scopes", List.of("photos:view")))).status());
        assertEquals("bob", json("GET", account + "/shared-with-others", token("alice"), null).json().get(0).get("permissions").get(0).get("username").asText());
        assertTrue(json("GET", account + "/shared-with-me", token("bob"), null).body().contains("\"name\":\"photos\""));
        // Though photos is shared with him, bob gets 404 when reading it at the owner's resource
        // path.
        assertEquals(404, json("GET", account + "/" + photos, token("bob"), null).status());
    }
}
