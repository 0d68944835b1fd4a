/*
 * Records an admin event for each changing admin request. onSuccess maps the HTTP method to an
 * operation and defers record until just before commit. record then derives a realm-relative path
 * and a resource type, from the request or from the created resource's Location, and persists an
 * AdminEventEntity when the realm has admin events enabled.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.em;

import java.util.Map;

import jakarta.ws.rs.core.Response;

import org.keycloak.events.jpa.AdminEventEntity;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.util.JsonSerialization;

public final class AdminEventBuilder {

    /**
     * Maps an HTTP method to an event operation; a method missing here, such as GET, makes
     * onSuccess record nothing.
     */
    static final Map<String, String> OPERATIONS = Map.of("POST", "CREATE", "PUT", "UPDATE", "DELETE", "DELETE");

    /**
     * Maps the first segment of the realm-relative path to a resource type; a segment not listed
     * here falls back to "REALM".
     */
    static final Map<String, String> RESOURCE_TYPES = Map.ofEntries(Map.entry("users", "USER"), Map.entry("clients", "CLIENT"),
            Map.entry("roles", "REALM_ROLE"), Map.entry("roles-by-id", "REALM_ROLE"), Map.entry("groups", "GROUP"),
            Map.entry("client-scopes", "CLIENT_SCOPE"), Map.entry("components", "COMPONENT"), Map.entry("authentication", "AUTH_FLOW"),
            Map.entry("identity-provider", "IDENTITY_PROVIDER"), Map.entry("organizations", "ORGANIZATION"),
            Map.entry("clients-initial-access", "CLIENT_INITIAL_ACCESS_MODEL"), Map.entry("attack-detection", "USER_LOGIN_FAILURE"),
            Map.entry("localization", "REALM_LOCALIZATION"));

    private AdminEventBuilder() {
    }

    /** Has the request keep its admin event, if it changes something, once its method returned. */
    public static void onSuccess(AdminAuth auth, RealmEntity realm) {
        String operation = OPERATIONS.get(KeycloakSession.request().getMethod());
        if (operation != null) {
            // Deferred so record runs after the resource method has returned and can read its
            // result.
            KeycloakSession.beforeCommit(() -> record(auth, realm, operation));
        }
    }

    static void record(AdminAuth auth, RealmEntity realm, String operation) {
        // Skips a realm the entity manager no longer manages, such as one removed during this
        // request, and any realm without adminEventsEnabled.
        if (!em().contains(realm) || !KeycloakModelUtils.isTrue(realm.getAttributes(), "adminEventsEnabled")) {
            return;
        }
        String prefix = "/admin/realms/" + realm.getName();
        String path = KeycloakSession.request().getPath();
        // A returned Response's Location path replaces the request path, so a POST to the users
        // collection logs the new user's own path.
        if (KeycloakSession.request().getResult() instanceof Response response && response.getLocation() != null) {
            path = response.getLocation().getPath();
        }
        // Strips the prefix and its following slash, so "/admin/realms/demo/users/42" becomes
        // "users/42". Math.min covers the bare realm path: "/admin/realms/demo" has length 18, so
        // substring(min(18, 19)) gives "", which resolves to REALM.
        path = path.startsWith(prefix) ? path.substring(Math.min(path.length(), prefix.length() + 1)) : path;
        // The contains checks run before the first-segment lookup, so
        // "users/42/role-mappings/realm" becomes REALM_ROLE_MAPPING, not USER.
        String type = path.contains("role-mappings") ? "REALM_ROLE_MAPPING" : path.contains("scope-mappings") ? "REALM_SCOPE_MAPPING"
                : path.contains("protocol-mappers") ? "PROTOCOL_MAPPER" : RESOURCE_TYPES.getOrDefault(path.split("/")[0], "REALM");
        AdminEventEntity event = new AdminEventEntity();
        event.setId(KeycloakSession.generateId());
        event.setTime(System.currentTimeMillis());
        event.setRealmId(realm.getId());
        event.setOperationType(operation);
        event.setResourceType(type);
        event.setResourcePath(path);
        event.setAuthRealmId(auth.realm().getId());
        event.setAuthClientId((String) auth.token().get("azp"));
        event.setAuthUserId(auth.user().getId());
        event.setIpAddress(auth.ipAddress());
        if (KeycloakModelUtils.isTrue(realm.getAttributes(), "adminEventsDetailsEnabled")) {
            // Each non-scalar parameter, such as a request body, is serialized; when several
            // qualify, the last one overwrites the earlier ones.
            for (Object parameter : KeycloakSession.request().getParameters()) {
                if (parameter != null && !(parameter instanceof String || parameter instanceof Number || parameter instanceof Boolean)) {
                    event.setRepresentation(JsonSerialization.writeValueAsString(parameter));
                }
            }
        }
        em().persist(event);
    }
}
