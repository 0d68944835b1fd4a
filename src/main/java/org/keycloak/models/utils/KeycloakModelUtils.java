/*
 * Looks up realm-scoped entities with the session's query helpers, works out a user's roles,
 * writes consents, and reads and writes settings kept as JSON text in string attribute maps.
 * Lookups return null when nothing matches instead of throwing. Role resolution has two steps:
 * getEffectiveRoles gathers role ids from the user and from each of its groups up to the root,
 * then expandComposites follows the composite roles. Every typed attribute reader goes through
 * getAttribute, so stored values are expected to be JSON, which is how setAttribute writes them.
 */
package org.keycloak.models.utils;

import static org.keycloak.models.KeycloakSession.first;
import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.util.JsonSerialization;

public final class KeycloakModelUtils {

    /** The realm attribute that holds the id of the realm's default role, which every new user is given. */
    public static final String DEFAULT_ROLE = "_defaultRole";

    /** The realm attribute that lists the ids of the groups every new user joins. */
    public static final String DEFAULT_GROUPS = "_defaultGroups";

    private KeycloakModelUtils() {
    }

    public static RealmEntity getRealmByName(String name) {
        return first(RealmEntity.class, "from RealmEntity where name = ?1", name);
    }

    public static ClientEntity getClientByClientId(RealmEntity realm, String clientId) {
        return first(ClientEntity.class, "from ClientEntity where realmId = ?1 and clientId = ?2", realm.getId(), clientId);
    }

    /**
     * A null username returns null without a query. Otherwise the name is lowercased, so a match
     * depends on usernames being stored in lowercase, as createUser stores them.
     */
    public static UserEntity getUserByUsername(RealmEntity realm, String username) {
        return username == null ? null : first(UserEntity.class, "from UserEntity where realmId = ?1 and username = ?2",
                realm.getId(), username.toLowerCase());
    }

    /**
     * Tries the username first, then the lowercased name against the lowercased email, and calls
     * LDAPStorageProvider.lookup only when both miss. A null name returns null straight away,
     * because getUserByUsername has already returned null.
     */
    public static UserEntity getUserByUsernameOrEmail(RealmEntity realm, String name) {
        UserEntity user = getUserByUsername(realm, name);
        return user != null || name == null ? user : Optional.ofNullable(first(UserEntity.class,
                "from UserEntity where realmId = ?1 and lower(email) = ?2", realm.getId(), name.toLowerCase()))
                .orElseGet(() -> org.keycloak.storage.ldap.LDAPStorageProvider.lookup(realm, name));
    }

    public static RoleEntity getRealmRole(RealmEntity realm, String name) {
        return first(RoleEntity.class, "from RoleEntity where realmId = ?1 and clientRole = false and name = ?2", realm.getId(), name);
    }

    public static RoleEntity getClientRole(ClientEntity client, String name) {
        return first(RoleEntity.class, "from RoleEntity where clientId = ?1 and name = ?2", client.getId(), name);
    }

    /** A group by its path, {@code /parent/child}. */
    public static GroupEntity getGroupByPath(RealmEntity realm, String path) {
        GroupEntity group = null;
        // Leading and trailing slashes are stripped before the split, so "/a/b/" and "a/b" both
        // walk a and then b. The first segment must be a top-level group, each later segment is
        // searched among the children of the previous match, and the walk returns null at the
        // first miss.
        for (String name : path.replaceAll("^/+|/+$", "").split("/")) {
            group = group == null
                    ? first(GroupEntity.class, "from GroupEntity where realmId = ?1 and parentId is null and name = ?2", realm.getId(), name)
                    : first(GroupEntity.class, "from GroupEntity where parentId = ?1 and name = ?2", group.getId(), name);
            if (group == null) {
                return null;
            }
        }
        return group;
    }

    /**
     * Builds 32 characters, each drawn by SecureRandom from the 62 letters and digits, which gives
     * about 190 bits (32 × log2 62 ≈ 190.5).
     */
    public static String generateSecret() {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        java.security.SecureRandom random = new java.security.SecureRandom();
        StringBuilder secret = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            secret.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return secret.toString();
    }

    /** The roles a user holds: directly, through its groups and their parents, and through composites. */
    public static Set<RoleEntity> getEffectiveRoles(UserEntity user) {
        // Starts from the user's direct role ids. The set drops duplicates and keeps the order in
        // which ids were first seen.
        Set<String> roleIds = new LinkedHashSet<>(user.getRoleIds());
        for (String groupId : user.getGroupIds()) {
            // Climbs from each group through its parents until a group has no parent or an id is
            // not found, adding the roles found at every level.
            for (GroupEntity group = KeycloakSession.em().find(GroupEntity.class, groupId); group != null;
                    group = group.getParentId() == null ? null : KeycloakSession.em().find(GroupEntity.class, group.getParentId())) {
                roleIds.addAll(group.getRoleIds());
            }
        }
        // The query is skipped when no ids were gathered, so the IN clause is never given an empty
        // collection.
        return expandComposites(roleIds.isEmpty() ? List.of() : list(RoleEntity.class, "from RoleEntity where id in ?1", roleIds));
    }

    /**
     * Walks breadth-first: pop takes from the front and addAll appends composites at the back. A
     * role already in the result is not expanded again, so repeats and cycles end; if A is
     * composite of B and B of A, the result is {A, B}. The given roles come before the roles
     * reached through them.
     */
    public static Set<RoleEntity> expandComposites(Collection<RoleEntity> roles) {
        Set<RoleEntity> expanded = new LinkedHashSet<>();
        Deque<RoleEntity> pending = new ArrayDeque<>(roles);
        while (!pending.isEmpty()) {
            RoleEntity role = pending.pop();
            if (expanded.add(role)) {
                pending.addAll(role.getCompositeRoles());
            }
        }
        return expanded;
    }

    /** The user's consent to the client, made or updated, to these client scopes (ids or names); null revokes it. */
    public static void consent(RealmEntity realm, UserEntity user, ClientEntity client, List<?> scopes) {
        UserConsentEntity consent = first(UserConsentEntity.class, "from UserConsentEntity where user = ?1 and clientId = ?2", user, client.getId());
        // A missing consent is created and persisted first, so the scope rows below have a consent
        // to point to.
        if (consent == null) {
            consent = new UserConsentEntity();
            consent.setId(KeycloakSession.generateId());
            consent.setUser(user);
            consent.setClientId(client.getId());
            consent.setCreatedDate(System.currentTimeMillis());
            KeycloakSession.em().persist(consent);
        }
        consent.setLastUpdatedDate(System.currentTimeMillis());
        // The old scope rows are deleted before either branch runs. An update therefore replaces
        // the scopes instead of adding to them, and a revoke leaves no rows pointing at the
        // removed consent.
        KeycloakSession.execute("delete from UserConsentClientScopeEntity where userConsent = ?1", consent);
        if (scopes == null) {
            KeycloakSession.em().remove(consent);
            return;
        }
        // Each entry may be the id or the name of a client scope in this realm. Entries that match
        // neither are ignored.
        for (String id : list(String.class, "select id from ClientScopeEntity where realmId = ?1 and (id in ?2 or name in ?2)", realm.getId(), scopes)) {
            UserConsentClientScopeEntity scope = new UserConsentClientScopeEntity();
            scope.setUserConsent(consent);
            scope.setScopeId(id);
            KeycloakSession.em().persist(scope);
        }
    }

    /** A setting kept as an attribute, in JSON. */
    public static JsonNode getAttribute(Map<String, String> attributes, String name) {
        String value = attributes.get(name);
        return value == null ? null : JsonSerialization.readTree(value);
    }

    /**
     * A missing attribute or a JSON null gives null. Any other node gives its text, so a stored 5
     * comes back as "5".
     */
    public static String getString(Map<String, String> attributes, String name) {
        JsonNode value = getAttribute(attributes, name);
        return value == null || value.isNull() ? null : value.asText();
    }

    /**
     * Only a missing or null value yields defaultValue. A value Jackson cannot read as a number,
     * such as "abc", gives 0.
     */
    public static int getInt(Map<String, String> attributes, String name, int defaultValue) {
        JsonNode value = getAttribute(attributes, name);
        return value == null || value.isNull() ? defaultValue : value.asInt();
    }

    /**
     * True for a stored true and also for the JSON string "true". A missing, null or other value
     * gives false.
     */
    public static boolean isTrue(Map<String, String> attributes, String name) {
        JsonNode value = getAttribute(attributes, name);
        return value != null && value.asBoolean();
    }

    /**
     * A missing attribute gives an empty immutable list. A stored ["a","b"] gives the list a, b.
     */
    public static List<String> getList(Map<String, String> attributes, String name) {
        JsonNode value = getAttribute(attributes, name);
        return value == null ? List.of() : JsonSerialization.mapper.convertValue(value,
                JsonSerialization.mapper.getTypeFactory().constructCollectionType(List.class, String.class));
    }

    /**
     * A null value removes the attribute instead of storing a JSON null. Any other value is
     * serialised, so the string x is stored with its quotes as "x".
     */
    public static void setAttribute(Map<String, String> attributes, String name, Object value) {
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, JsonSerialization.writeValueAsString(value));
        }
    }
}
