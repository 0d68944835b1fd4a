/*
 * Starts an in-memory LDAP directory with two inetOrgPerson users and creates realms "storage" and
 * "storage-profile", all once before the tests. Tests in "storage" cover LDAP user federation, a
 * generated RSA key provider, an OIDC identity provider with a mapper, and error statuses. The
 * profile test adds a required attribute and creates its users in "storage-profile", so the user
 * counts checked in "storage" are not affected by it. call prefixes the "storage" admin path and
 * sends the admin token.
 */
package org.keycloak.services.resources.admin;

import static org.junit.jupiter.api.Assertions.*;
import static org.keycloak.testsuite.KeycloakServer.*;

import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RealmComponentsTest {

    static final String R = "/admin/realms/storage";
    static String admin, url;

    @BeforeAll
    static void setUp() throws Exception {
        InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=org");
        // The bind DN and password the LDAP tests and component config use to authenticate.
        config.addAdditionalBindCredentials("cn=admin,dc=example,dc=org", "adminpw");
        InMemoryDirectoryServer ldap = new InMemoryDirectoryServer(config);
        ldap.add("dn: dc=example,dc=org", "objectClass: domain", "dc: example");
        for (String user : List.of("jdoe", "msmith")) {
            ldap.add("dn: uid=" + user + ",dc=example,dc=org", "objectClass: inetOrgPerson", "uid: " + user, "cn: " + user, "sn: S",
                    "givenName: G", "mail: " + user + "@example.org", "userPassword: " + user + "-pw");
        }
        ldap.startListening();
        // The connection URL uses the port the listener reports after it has started.
        url = "ldap://localhost:" + ldap.getListenPort();
        createRealm("storage");
        createRealm("storage-profile");
        admin = adminToken();
    }

    static Answer call(String method, String path, Object body) throws Exception {
        return json(method, R + path, admin, body);
    }

    @Test
    void ldapUsersAreSyncedFoundAndSignIn() throws Exception {
        Map<String, String> test = Map.of("action", "testAuthentication", "connectionUrl", url, "bindDn", "cn=admin,dc=example,dc=org");
        // Without bindCredential, the authentication test fails with 400.
        assertEquals(400, call("POST", "/testLDAPConnection", test).status());
        // Map.of is immutable, so the map is copied into a HashMap before the credential is added.
        test = new java.util.HashMap<>(test);
        test.put("bindCredential", "adminpw");
        assertEquals(204, call("POST", "/testLDAPConnection", test).status());
        assertTrue(call("POST", "/ldap-server-capabilities", test).body().contains("EXTENSION"));
        String id = created(call("POST", "/components", Map.of("name", "ldap", "providerId", "ldap", "providerType",
                "org.keycloak.storage.UserStorageProvider", "config", Map.of("connectionUrl", List.of(url), "bindDn", List.of("cn=admin,dc=example,dc=org"),
                        "bindCredential", List.of("adminpw"), "usersDn", List.of("dc=example,dc=org")))));
        // The stored bind credential is masked when the component is read back.
        assertEquals("**********", call("GET", "/components/" + id, null).json().at("/config/bindCredential/0").asText());
        JsonNode sync = call("POST", "/user-storage/" + id + "/sync?action=triggerFullSync", null).json();
        // sync.toString() is the failure message, so a wrong count shows the whole sync result.
        assertEquals(2, sync.get("added").asInt(), sync.toString());
        // Synced users are linked to the new component's id.
        assertEquals(id, call("GET", "/users?search=jdoe", null).json().get(0).get("federationLink").asText());
        assertNotNull(login("storage", "jdoe", "jdoe-pw").get("access_token"));
        // A wrong password yields no access token, so the login helper returns JSON without one.
        assertNull(login("storage", "jdoe", "wrong").get("access_token"));
        assertEquals(204, call("POST", "/user-storage/" + id + "/remove-imported-users", null).status());
        // After imported users are removed, the realm has no local users.
        assertEquals(0, call("GET", "/users", null).json().size());
        // Signing in by email finds msmith in LDAP and imports him again, so he is the only user
        // listed afterwards.
        assertNotNull(login("storage", "msmith@example.org", "msmith-pw").get("access_token"));
        assertEquals("msmith", call("GET", "/users", null).json().get(0).get("username").asText());
    }

    @Test
    void aNewKeyOfHigherPriorityBecomesActive() throws Exception {
        // The new provider has priority 500. The test expects its RS256 key to become the active
        // one.
        String id = created(call("POST", "/components", Map.of("name", "new", "providerId", "rsa-generated", "providerType",
                "org.keycloak.keys.KeyProvider", "config", Map.of("priority", List.of("500")))));
        JsonNode keys = call("GET", "/keys", null).json();
        String kid = keys.at("/active/RS256").asText();
        // findParents("kid") collects every key object, and one of them must pair the active kid
        // with the new provider's id.
        assertTrue(keys.get("keys").findParents("kid").stream().anyMatch(k -> k.get("kid").asText().equals(kid) && k.get("providerId").asText().equals(id)));
        // The public certs endpoint is called without a token, and its first key must be the
        // active one.
        assertEquals(kid, send("GET", "/realms/storage/protocol/openid-connect/certs", null, null, null).json().at("/keys/0/kid").asText());
        assertEquals(204, call("POST", "/clear-keys-cache", null).status());
    }

    @Test
    void identityProviderWithMapper() throws Exception {
        created(call("POST", "/identity-provider/instances", Map.of("alias", "other", "providerId", "oidc", "displayName", "Other",
                "config", Map.of("clientId", "c", "clientSecret", "s"))));
        JsonNode provider = call("GET", "/identity-provider/instances/other", null).json();
        assertEquals("Other", provider.get("displayName").asText());
        // The client secret is masked when the provider is read back.
        assertEquals("**********", provider.at("/config/clientSecret").asText());
        String mapper = created(call("POST", "/identity-provider/instances/other/mappers", Map.of("name", "role",
                "identityProviderMapper", "hardcoded-role-idp-mapper", "config", Map.of("role", "offline_access"))));
        assertEquals(mapper, call("GET", "/identity-provider/instances/other/mappers", null).json().get(0).get("id").asText());
    }

    @Test
    void localizationServerInfoAndUserProfile() throws Exception {
        // Sets the text/plain message "Hello" for key "hi" in English, which the next call reads
        // back as a raw body.
        assertEquals(204, send("PUT", R + "/localization/en/hi", admin, "text/plain", "Hello").status());
        assertEquals("Hello", call("GET", "/localization/en/hi", null).body());
        JsonNode info = send("GET", "/admin/serverinfo", admin, null, null).json();
        assertTrue(info.at("/providers/storage/providers").has("ldap"));
        String p = "/admin/realms/storage-profile/users";
        JsonNode profile = json("GET", p + "/profile", admin, null).json();
        ((com.fasterxml.jackson.databind.node.ArrayNode) profile.get("attributes")).addObject().put("name", "phone").putObject("required");
        ((com.fasterxml.jackson.databind.node.ObjectNode) profile.at("/attributes/4")).putObject("validations").putObject("length").put("min", 3);
        assertEquals(200, json("PUT", p + "/profile", admin, profile).status());
        assertTrue(json("GET", p + "/profile/metadata", admin, null).body().contains("\"phone\""));
        // A user without phone is refused. "1" is too short for the minimum of 3, while "123"
        // passes.
        assertEquals(400, json("POST", p, admin, Map.of("username", "nophone")).status());
        assertEquals(400, json("POST", p, admin, Map.of("username", "p", "attributes", Map.of("phone", List.of("1")))).status());
        assertEquals(201, json("POST", p, admin, Map.of("username", "withphone", "attributes", Map.of("phone", List.of("123")))).status());
    }

    @Test
    void errors() throws Exception {
        assertEquals(404, call("GET", "/components/none", null).status());
        assertEquals(404, call("GET", "/identity-provider/instances/none", null).status());
        assertEquals(404, call("GET", "/localization/en/none", null).status());
        // A private key that cannot be parsed makes the component invalid, so creation gives 400.
        assertEquals(400, call("POST", "/components", Map.of("providerId", "rsa", "providerType", "org.keycloak.keys.KeyProvider",
                "config", Map.of("privateKey", List.of("bad")))).status());
        // Nothing is expected to answer on port 1, so importing the configuration fails with 400.
        assertEquals(400, call("POST", "/identity-provider/import-config", Map.of("providerId", "oidc", "fromUrl", "http://localhost:1")).status());
        Map<String, String> provider = Map.of("alias", "twice", "providerId", "oidc");
        created(call("POST", "/identity-provider/instances", provider));
        // Re-creating the same alias conflicts with 409.
        assertEquals(409, call("POST", "/identity-provider/instances", provider).status());
        assertEquals(400, call("POST", "/testLDAPConnection", Map.of("action", "testConnection", "connectionUrl", "ldap://localhost:1")).status());
        // Server info requires a token, so the call without one gets 401.
        assertEquals(401, send("GET", "/admin/serverinfo", null, null, null).status());
    }
}
