/*
 * Creates realms with their default settings, signing key, roles, client scopes and built-in
 * clients, and removes realms and their parts. Creation persists each new entity through the
 * persistence context. Removal instead runs native SQL delete lists built from the USER, ROLE,
 * GROUP, CLIENT, CLIENT_SCOPE and REALM templates. Each template has a %s where the ids to delete
 * go, over fills it with a subquery or with ?1, and concat joins lists, so removing a client also
 * removes its roles, mappers and service-account users. remove flushes, runs every statement with
 * the one id bound as parameter 1, and then detaches the entity.
 */
package org.keycloak.services.managers;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.generateId;

import java.security.*;
import java.util.*;

import jakarta.ws.rs.core.Response;

import org.keycloak.common.util.CertificateUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.services.ErrorResponse;

public final class RealmManager {

    public static final String MASTER_REALM = "master";
    /**
     * Client ids of the built-in admin-cli and account clients that createRealm makes.
     */
    public static final String ADMIN_CLI_CLIENT_ID = "admin-cli", ACCOUNT_CLIENT_ID = "account";
    /**
     * Provider type of key components, such as the one generateRsaKey stores.
     */
    public static final String KEY_PROVIDER_TYPE = "org.keycloak.keys.KeyProvider";

    /** The settings a new realm starts with, in seconds where they are times. */
    static final Map<String, Object> DEFAULTS = Map.of("accessTokenLifespan", 300, "ssoSessionIdleTimeout", 1800,
            "ssoSessionMaxLifespan", 36000, "offlineSessionIdleTimeout", 2592000, "accessCodeLifespan", 60,
            "accessCodeLifespanLogin", 1800, "actionTokenGeneratedByUserLifespan", 300, "sslRequired", "external",
            "defaultSignatureAlgorithm", "RS256");

    /** The client scopes every realm starts with: true for the realm's default ones, false for its optional ones. */
    static final Map<String, Boolean> DEFAULT_CLIENT_SCOPES = Map.of("profile", true, "email", true, "roles", true,
            "web-origins", true, "basic", true, "offline_access", false, "address", false, "phone", false);

    private RealmManager() {
    }

    /**
     * Copies every scope mapping of the realm onto the client, keeping each one's default or
     * optional flag; a realm with no mappings adds nothing.
     */
    public static void addDefaultClientScopes(RealmEntity realm, ClientEntity client) {
        for (DefaultClientScopeRealmMappingEntity mapping : KeycloakSession.list(DefaultClientScopeRealmMappingEntity.class,
                "from DefaultClientScopeRealmMappingEntity where realmId = ?1", realm.getId())) {
            addClientScope(client, em().find(ClientScopeEntity.class, mapping.getScopeId()), mapping.isDefaultScope());
        }
    }

    /**
     * Creates one client-to-scope row: defaultScope true puts the scope among the client's default
     * scopes, false among its optional ones.
     */
    public static void addClientScope(ClientEntity client, ClientScopeEntity scope, boolean defaultScope) {
        ClientScopeClientMappingEntity mapping = new ClientScopeClientMappingEntity();
        mapping.setClientId(client.getId());
        mapping.setScopeId(scope.getId());
        mapping.setDefaultScope(defaultScope);
        em().merge(mapping);
    }

    /** Removes a user and what is the user's: credentials, attributes, mappings, consents, links and sessions. */
    static final List<String> USER = List.of("delete from CREDENTIAL where USER_ID in (%s)", "delete from USER_ATTRIBUTE where USER_ID in (%s)",
            "delete from USER_ROLE_MAPPING where USER_ID in (%s)", "delete from USER_GROUP_MEMBERSHIP where USER_ID in (%s)",
            "delete from USER_REQUIRED_ACTION where USER_ID in (%s)",
            "delete from USER_CONSENT_CLIENT_SCOPE where USER_CONSENT_ID in (select ID from USER_CONSENT where USER_ID in (%s))",
            "delete from USER_CONSENT where USER_ID in (%s)", "delete from FEDERATED_IDENTITY where USER_ID in (%s)",
            "delete from PERSISTENT_CLIENT_SESSION where USER_SESSION_ID in (select ID from PERSISTENT_USER_SESSION where USER_ID in (%s))",
            "delete from PERSISTENT_USER_SESSION where USER_ID in (%s)", "delete from USER_ENTITY where ID in (%s)");

    /**
     * Deletes roles together with every link to them, where %s names the roles. COMPOSITE_ROLE has
     * %s twice and over fills both, so a role leaves both the composites it belongs to and those
     * it holds.
     */
    static final List<String> ROLE = List.of("delete from COMPOSITE_ROLE where COMPOSITE in (%s) or CHILD_ROLE in (%s)",
            "delete from ROLE_ATTRIBUTE where ROLE_ID in (%s)", "delete from USER_ROLE_MAPPING where ROLE_ID in (%s)",
            "delete from GROUP_ROLE_MAPPING where ROLE_ID in (%s)", "delete from SCOPE_MAPPING where ROLE_ID in (%s)",
            "delete from CLIENT_SCOPE_ROLE_MAPPING where ROLE_ID in (%s)", "delete from KEYCLOAK_ROLE where ID in (%s)");

    /**
     * Deletes only the groups named, not their subgroups; removeGroup walks the children itself.
     */
    static final List<String> GROUP = List.of("delete from GROUP_ATTRIBUTE where GROUP_ID in (%s)",
            "delete from GROUP_ROLE_MAPPING where GROUP_ID in (%s)", "delete from USER_GROUP_MEMBERSHIP where GROUP_ID in (%s)",
            "delete from KEYCLOAK_GROUP where ID in (%s)");

    /**
     * Here %s stands for a whole condition, not an id list. over(MAPPERS, "CLIENT_ID in (%s)")
     * gives "delete from PROTOCOL_MAPPER where CLIENT_ID in (%s)", and a later over fills the new
     * %s with the ids.
     */
    static final List<String> MAPPERS = List.of(
            "delete from PROTOCOL_MAPPER_CONFIG where PROTOCOL_MAPPER_ID in (select ID from PROTOCOL_MAPPER where %s)",
            "delete from PROTOCOL_MAPPER where %s");

    /**
     * Each statement that finds rows through a subquery on another table runs before that table is
     * emptied, and the scope row itself goes last.
     */
    static final List<String> CLIENT_SCOPE = concat(List.of("delete from CLIENT_SCOPE_ATTRIBUTE where SCOPE_ID in (%s)",
            "delete from CLIENT_SCOPE_ROLE_MAPPING where SCOPE_ID in (%s)", "delete from CLIENT_SCOPE_CLIENT_MAPPING where SCOPE_ID in (%s)",
            "delete from DEFAULT_CLIENT_SCOPE where SCOPE_ID in (%s)"), over(MAPPERS, "CLIENT_SCOPE_ID in (%s)"),
            List.of("delete from CLIENT_SCOPE where ID in (%s)"));

    /**
     * Nests whole templates. over(ROLE, "select ID from KEYCLOAK_ROLE where CLIENT_ID in (%s)")
     * turns the role deletes into deletes through the client's roles, leaving %s for the client
     * ids; service-account users go through the USER template the same way. The resource server
     * rows are keyed by the client's id, and the CLIENT row goes last.
     */
    static final List<String> CLIENT = concat(List.of("delete from CLIENT_ATTRIBUTE where CLIENT_ID in (%s)",
            "delete from SCOPE_MAPPING where CLIENT_ID in (%s)", "delete from CLIENT_SCOPE_CLIENT_MAPPING where CLIENT_ID in (%s)",
            "delete from PERSISTENT_CLIENT_SESSION where CLIENT_ID in (%s)"), over(MAPPERS, "CLIENT_ID in (%s)"),
            over(ROLE, "select ID from KEYCLOAK_ROLE where CLIENT_ID in (%s)"),
            over(USER, "select ID from USER_ENTITY where SERVICE_ACCOUNT_CLIENT_LINK in (%s)"), List.of("delete from RESOURCE_SERVER_RESOURCE where"
            + " RESOURCE_SERVER_ID in (%s)", "delete from RESOURCE_SERVER_SCOPE where RESOURCE_SERVER_ID in (%s)",
            "delete from RESOURCE_SERVER_POLICY where RESOURCE_SERVER_ID in (%s)", "delete from RESOURCE_SERVER_PERM_TICKET where RESOURCE_SERVER_ID in (%s)",
            "delete from RESOURCE_SERVER where ID in (%s)", "delete from CLIENT where ID in (%s)"));

    /**
     * Already fully bound to ?1, so remove's own substitution changes nothing here. Users, roles,
     * groups, clients and scopes go first, and the REALM row goes last; each subquery on a table
     * runs before that table's rows are deleted.
     */
    static final List<String> REALM = concat(over(USER, "select ID from USER_ENTITY where REALM_ID = ?1"),
            over(ROLE, "select ID from KEYCLOAK_ROLE where REALM_ID = ?1"), over(GROUP, "select ID from KEYCLOAK_GROUP where REALM_ID = ?1"),
            over(CLIENT, "select ID from CLIENT where REALM_ID = ?1"), over(CLIENT_SCOPE, "select ID from CLIENT_SCOPE where REALM_ID = ?1"),
            List.of("delete from COMPONENT_CONFIG where COMPONENT_ID in (select ID from COMPONENT where REALM_ID = ?1)",
                    "delete from COMPONENT where REALM_ID = ?1", "delete from FEDERATED_IDENTITY where REALM_ID = ?1",
                    "delete from IDENTITY_PROVIDER_CONFIG where IDENTITY_PROVIDER_ID in (select INTERNAL_ID from IDENTITY_PROVIDER where REALM_ID = ?1)",
                    "delete from IDENTITY_PROVIDER where REALM_ID = ?1", "delete from REALM_LOCALIZATION_TEXTS where REALM_ID = ?1",
                    "delete from IDP_MAPPER_CONFIG where IDP_MAPPER_ID in (select ID from IDENTITY_PROVIDER_MAPPER where REALM_ID = ?1)",
                    "delete from IDENTITY_PROVIDER_MAPPER where REALM_ID = ?1", "delete from PERSISTENT_USER_SESSION where REALM_ID = ?1",
                    "delete from EVENT_ENTITY where REALM_ID = ?1", "delete from ADMIN_EVENT_ENTITY where REALM_ID = ?1",
                    "delete from AUTHENTICATOR_CONFIG_ENTRY where AUTHENTICATOR_ID in (select ID from AUTHENTICATOR_CONFIG where REALMID = ?1)",
                    "delete from AUTHENTICATOR_CONFIG where REALMID = ?1", "delete from AUTHENTICATION_EXECUTION where REALMID = ?1",
                    "delete from AUTHENTICATION_FLOW where REALMID = ?1",
                    "delete from REQUIRED_ACTION_CONFIG where REQUIRED_ACTION_ID in (select ID from REQUIRED_ACTION_PROVIDER where REALMID = ?1)",
                    "delete from REQUIRED_ACTION_PROVIDER where REALMID = ?1",
                    "delete from REALM_ATTRIBUTE where REALM_ID = ?1", "delete from CLIENT_INITIAL_ACCESS where REALM_ID = ?1",
                    "delete from WORKFLOW_STATE where REALM_ID = ?1", "delete from ORGANIZATION where REALM_ID = ?1",
                    "delete from REALM where ID = ?1"));

    /**
     * Replaces every %s, not just the first, so a statement may use the ids more than once.
     */
    static List<String> over(List<String> statements, String ids) {
        return statements.stream().map(statement -> statement.replace("%s", ids)).toList();
    }

    /**
     * Joins the lists in argument order, which is the order in which the statements run.
     */
    @SafeVarargs
    static List<String> concat(List<String>... lists) {
        return Arrays.stream(lists).flatMap(List::stream).toList();
    }

    /** Runs the removal statements for the entity of this id, which the persistence session then forgets. */
    static void remove(Object entity, List<String> statements, String id) {
        // Flushes first so writes still held in the persistence context reach the database before
        // the native deletes; otherwise pending writes to these rows would land after the deletes.
        em().flush();
        for (String statement : over(statements, "?1")) {
            // Every statement binds the one id as parameter 1. A failing statement throws, and the
            // statements after it do not run.
            em().createNativeMutationQuery(statement).setParameter(1, id).executeUpdate();
        }
        // The native deletes bypass the persistence context, so the entity is detached to stop the
        // context from treating it as a live row.
        em().detach(entity);
    }

    public static void removeUser(UserEntity user) {
        remove(user, USER, user.getId());
    }

    public static void removeRole(RoleEntity role) {
        remove(role, ROLE, role.getId());
    }

    public static void removeClient(ClientEntity client) {
        remove(client, CLIENT, client.getId());
    }

    public static void removeClientScope(ClientScopeEntity scope) {
        remove(scope, CLIENT_SCOPE, scope.getId());
    }

    public static void removeGroup(GroupEntity group) {
        // Subgroups go first, depth first, because GROUP deletes only the named group: a tree a >
        // b > c is removed in the order c, b, a.
        for (GroupEntity child : KeycloakSession.list(GroupEntity.class, "from GroupEntity where parentId = ?1", group.getId())) {
            removeGroup(child);
        }
        remove(group, GROUP, group.getId());
    }

    public static void removeRealm(RealmEntity realm) {
        remove(realm, REALM, realm.getId());
    }

    public static RealmEntity getRealm(String name) {
        RealmEntity realm = KeycloakModelUtils.getRealmByName(name);
        if (realm == null) {
            // An unknown realm name answers 404.
            throw ErrorResponse.error("Realm not found.", Response.Status.NOT_FOUND);
        }
        return realm;
    }

    public static RealmEntity createRealm(String name) {
        RealmEntity realm = new RealmEntity();
        // The id is set before persist because the roles, scopes and clients made below store it.
        realm.setId(generateId());
        realm.setName(name);
        realm.setEnabled(true);
        // Each DEFAULTS entry becomes a realm attribute, with times in seconds:
        // accessTokenLifespan 300 is five minutes.
        DEFAULTS.forEach((setting, value) -> KeycloakModelUtils.setAttribute(realm.getAttributes(), setting, value));
        em().persist(realm);
        // Makes the realm's first signing key, named rsa-generated with priority 100.
        generateRsaKey(realm, "rsa-generated", 100);
        DefaultAuthenticationFlows.addDefaults(realm);
        // The default roles are named after the realm, for example default-roles-demo, and start
        // as a composite of offline_access and uma_authorization; the DEFAULT_ROLE attribute
        // points at it by id.
        RoleEntity defaultRoles = createRole(realm, null, "default-roles-" + name);
        defaultRoles.getCompositeRoles().add(createRole(realm, null, "offline_access"));
        defaultRoles.getCompositeRoles().add(createRole(realm, null, "uma_authorization"));
        KeycloakModelUtils.setAttribute(realm.getAttributes(), KeycloakModelUtils.DEFAULT_ROLE, defaultRoles.getId());
        // Only the master realm gets the admin and create-realm roles.
        if (MASTER_REALM.equals(name)) {
            createRole(realm, null, "admin");
            createRole(realm, null, "create-realm");
        }
        DEFAULT_CLIENT_SCOPES.forEach((scopeName, defaultScope) -> {
            ClientScopeEntity scope = new ClientScopeEntity();
            scope.setId(generateId());
            scope.setName(scopeName);
            scope.setRealmId(realm.getId());
            scope.setProtocol("openid-connect");
            // include.in.token.scope is false for roles, web-origins and basic and true for the
            // others, so email gets "true".
            KeycloakModelUtils.setAttribute(scope.getAttributes(), "attributes", Map.of("include.in.token.scope",
                    String.valueOf(!List.of("roles", "web-origins", "basic").contains(scopeName))));
            em().persist(scope);
            DefaultClientScopeRealmMappingEntity mapping = new DefaultClientScopeRealmMappingEntity();
            mapping.setRealmId(realm.getId());
            mapping.setScopeId(scope.getId());
            mapping.setDefaultScope(defaultScope);
            // The realm mapping records whether the scope is default or optional.
            // addDefaultClientScopes finds these mappings by query, so the scopes are made before
            // the clients below.
            em().persist(mapping);
        });
        // admin-cli is public and uses direct access grants only, with standard flow turned off.
        ClientEntity adminCli = createClient(realm, generateId(), ADMIN_CLI_CLIENT_ID, true);
        addDefaultClientScopes(realm, adminCli);
        KeycloakModelUtils.setAttribute(adminCli.getAttributes(), "directAccessGrantsEnabled", true);
        KeycloakModelUtils.setAttribute(adminCli.getAttributes(), "standardFlowEnabled", false);
        createConsoleClients(realm, defaultRoles);
        return realm;
    }

    /**
     * Adds the public account client with its eight roles and standard flow off, the confidential
     * broker client with read-token, and the two console clients. view-profile and manage-account
     * join the realm's default-roles composite. Only the two console clients receive the realm's
     * default client scopes.
     */
    static void createConsoleClients(RealmEntity realm, RoleEntity defaultRoles) {
        ClientEntity account = createClient(realm, generateId(), ACCOUNT_CLIENT_ID, true);
        KeycloakModelUtils.setAttribute(account.getAttributes(), "standardFlowEnabled", false);
        for (String name : List.of("view-profile", "manage-account", "manage-account-links", "view-applications", "view-consent",
                "manage-consent", "view-groups", "delete-account")) {
            RoleEntity role = createRole(realm, account, name);
            if (name.equals("view-profile") || name.equals("manage-account")) {
                defaultRoles.getCompositeRoles().add(role);
            }
        }
        createRole(realm, createClient(realm, generateId(), "broker", false), "read-token");
        String base = "/realms/" + realm.getName() + "/account/";
        for (String[] console : new String[][] { { "account-console", base }, { "security-admin-console", "/admin/" + realm.getName() + "/console/" } }) {
            ClientEntity client = createClient(realm, generateId(), console[0], true);
            addDefaultClientScopes(realm, client);
            KeycloakModelUtils.setAttribute(client.getAttributes(), "redirectUris", List.of(console[1] + "*"));
            KeycloakModelUtils.setAttribute(client.getAttributes(), "webOrigins", List.of("+"));
            KeycloakModelUtils.setAttribute(client.getAttributes(), "baseUrl", console[1]);
            KeycloakModelUtils.setAttribute(client.getAttributes(), "attributes", Map.of("pkce.code.challenge.method", "S256",
                    "post.logout.redirect.uris", "+"));
        }
    }

    /**
     * A null client makes a realm role. A client role also records the client's id, and the realm
     * id as its realm constraint.
     */
    public static RoleEntity createRole(RealmEntity realm, ClientEntity client, String name) {
        RoleEntity role = new RoleEntity();
        role.setId(generateId());
        role.setName(name);
        role.setRealmId(realm.getId());
        role.setClientRole(client != null);
        if (client != null) {
            role.setClientId(client.getId());
            role.setClientRealmConstraint(realm.getId());
        }
        em().persist(role);
        return role;
    }

    /**
     * The caller supplies the internal id. Every client starts enabled, on openid-connect, and
     * with full scope allowed.
     */
    public static ClientEntity createClient(RealmEntity realm, String id, String clientId, boolean publicClient) {
        ClientEntity client = new ClientEntity();
        client.setId(id);
        client.setClientId(clientId);
        client.setRealmId(realm.getId());
        client.setEnabled(true);
        client.setPublicClient(publicClient);
        client.setProtocol("openid-connect");
        KeycloakModelUtils.setAttribute(client.getAttributes(), "fullScopeAllowed", true);
        em().persist(client);
        return client;
    }

    /** A new RSA key pair for the realm's tokens, kept as a key provider component of the realm. */
    public static ComponentEntity generateRsaKey(RealmEntity realm, String name, int priority) {
        KeyPair keyPair;
        try {
            // RSA key pair generation is one that every Java platform must provide, so the
            // exception path is not expected.
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ComponentEntity component = new ComponentEntity();
        component.setId(generateId());
        component.setName(name);
        component.setProviderId("rsa-generated");
        component.setProviderType(KEY_PROVIDER_TYPE);
        component.setParentId(realm.getId());
        component.setRealmId(realm.getId());
        // All config values are strings: the private key as Base64 of its encoded form, and a
        // self-signed certificate naming the realm.
        setConfig(component, "privateKey", Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
        setConfig(component, "certificate", CertificateUtils.encode(CertificateUtils.generateV1SelfSignedCertificate(keyPair, realm.getName())));
        setConfig(component, "priority", String.valueOf(priority));
        setConfig(component, "enabled", "true");
        setConfig(component, "active", "true");
        setConfig(component, "algorithm", "RS256");
        em().persist(component);
        return component;
    }

    /**
     * Adds an entry with its own id to the component's config collection and links it back.
     * Nothing is persisted here, so entries are added before the component is persisted, as
     * generateRsaKey does.
     */
    public static void setConfig(ComponentEntity component, String name, String value) {
        ComponentConfigEntity config = new ComponentConfigEntity();
        config.setId(generateId());
        config.setComponent(component);
        config.setName(name);
        config.setValue(value);
        component.getConfig().add(config);
    }
}
