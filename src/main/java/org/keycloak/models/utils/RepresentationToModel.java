/*
 * Applies the REST API's representations to the JPA entities for creates, updates and realm
 * imports. A create method checks the required name and its uniqueness and throws an ErrorResponse
 * on failure. It then builds the entity and calls the matching update method, which changes only
 * the fields the representation sets. Roles, clients and groups named in a representation are
 * resolved through existing, which turns a miss into a not-found error. Properties with no column
 * of their own go into attribute maps as JSON through toAttributes, the writing side of what
 * ModelToRepresentation.fromAttributes reads.
 */
package org.keycloak.models.utils;

import static org.keycloak.models.KeycloakSession.count;
import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.first;
import static org.keycloak.models.KeycloakSession.generateId;
import static org.keycloak.models.KeycloakSession.list;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.BruteForceProtector;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.resources.WelcomeResource;
import org.keycloak.services.resources.admin.*;
import org.keycloak.util.JsonSerialization;
import org.keycloak.workflow.admin.resource.WorkflowsResource;

/** The REST API's representations into the entities: what a create or an update sets, and nothing it leaves out. */
public final class RepresentationToModel {

    private RepresentationToModel() {
    }

    /** Each other property of a representation into an attribute, in JSON; a null removes it. */
    public static void toAttributes(Map<String, Object> properties, Map<String, String> attributes) {
        properties.forEach((name, value) -> {
            // Properties starting with _ are skipped, so a request cannot overwrite the server's
            // own attributes, such as _defaultRole.
            if (!name.startsWith("_")) {
                KeycloakModelUtils.setAttribute(attributes, name, value);
            }
        });
    }

    /**
     * The realm is renamed only after checking that no other realm has the new name. enabled
     * changes only when it is given, and every other property is stored as an attribute.
     */
    public static void updateRealm(RealmEntity realm, RealmRepresentation rep) {
        if (rep.realm != null && !rep.realm.equals(realm.getName())) {
            if (KeycloakModelUtils.getRealmByName(rep.realm) != null) {
                throw ErrorResponse.exists("Realm with same name exists");
            }
            realm.setName(rep.realm);
        }
        if (rep.enabled != null) {
            realm.setEnabled(rep.enabled);
        }
        toAttributes(rep.other, realm.getAttributes());
    }

    /** A new realm from its representation: what every realm has, then its settings, roles, scopes, clients, groups and users. */
    public static RealmEntity importRealm(RealmRepresentation rep) {
        // The name check and the conflict check both run before anything is created, so a refused
        // import leaves no partial realm behind.
        if (rep.realm == null || rep.realm.isBlank()) {
            throw ErrorResponse.error("Realm name cannot be empty", Response.Status.BAD_REQUEST);
        }
        if (KeycloakModelUtils.getRealmByName(rep.realm) != null) {
            throw ErrorResponse.exists("Conflict detected. See logs for details");
        }
        RealmEntity realm = RealmManager.createRealm(rep.realm);
        // updateRealm runs after createRealm, so the settings in the representation are applied on
        // top of what every new realm gets.
        updateRealm(realm, rep);
        // Realm roles are created before groups, users and client composites, which refer to them
        // by name. A composite that names a role appearing later in the same list fails with Role
        // not found.
        if (rep.roles != null && rep.roles.realm != null) {
            rep.roles.realm.forEach(role -> createRole(realm, null, role));
        }
        // Client scopes are created before clients, so the clients' scope names can be resolved.
        if (rep.clientScopes != null) {
            rep.clientScopes.forEach(scope -> createClientScope(realm, scope));
        }
        if (rep.clients != null) {
            rep.clients.forEach(client -> createClient(realm, client));
        }
        // Client roles come after the clients because each one looks up its client by clientId.
        if (rep.roles != null && rep.roles.client != null) {
            rep.roles.client.forEach((clientId, roles) -> roles.forEach(role -> createRole(realm, KeycloakModelUtils.getClientByClientId(realm, clientId), role)));
        }
        // Groups are created before users, whose groups are resolved by path.
        if (rep.groups != null) {
            rep.groups.forEach(group -> createGroup(realm, null, group));
        }
        if (rep.users != null) {
            rep.users.forEach(user -> createUser(realm, user));
        }
        if (rep.identityProviders != null) {
            rep.identityProviders.forEach(provider -> createIdentityProvider(realm, provider));
        }
        return realm;
    }

    /**
     * Refuses a blank or taken username. Then it builds the user, applies updateUser, persists it
     * and attaches credentials, required actions, roles and groups, raising the user-created
     * workflow event last.
     */
    public static UserEntity createUser(RealmEntity realm, UserRepresentation rep) {
        if (rep.username == null || rep.username.isBlank()) {
            throw ErrorResponse.error("User name is missing", Response.Status.BAD_REQUEST);
        }
        if (KeycloakModelUtils.getUserByUsername(realm, rep.username) != null) {
            throw ErrorResponse.exists("User exists with same username");
        }
        UserEntity user = new UserEntity();
        // A given id is used as it is; without one, a new id is generated.
        user.setId(rep.id != null ? rep.id : generateId());
        // Usernames are stored trimmed and lowercased, which getUserByUsername relies on.
        user.setUsername(rep.username.trim().toLowerCase());
        user.setRealmId(realm.getId());
        // enabled defaults to true when it is omitted.
        user.setEnabled(rep.enabled == null || rep.enabled);
        user.setCreatedTimestamp(System.currentTimeMillis());
        // The realm's default role and default groups are added before the explicit roles and
        // groups, so every user created here gets them.
        String defaultRole = KeycloakModelUtils.getString(realm.getAttributes(), KeycloakModelUtils.DEFAULT_ROLE);
        if (defaultRole != null) {
            user.getRoleIds().add(defaultRole);
        }
        user.getGroupIds().addAll(KeycloakModelUtils.getList(realm.getAttributes(), KeycloakModelUtils.DEFAULT_GROUPS));
        updateUser(realm, user, rep);
        // The user is persisted only after updateUser has set and validated the fields.
        em().persist(user);
        if (rep.credentials != null) {
            rep.credentials.forEach(credential -> resetPassword(user, credential));
        }
        if (rep.requiredActions != null) {
            user.getRequiredActions().addAll(rep.requiredActions);
        }
        // The realm's enabled default required actions are added after the representation's own
        // actions.
        user.getRequiredActions().addAll(list(String.class, "select alias from RequiredActionProviderEntity where realmId = ?1 and enabled and defaultAction",
                realm.getId()));
        if (rep.realmRoles != null) {
            // Every named role must exist. The first missing role, client or group path ends the
            // create with a not-found error.
            rep.realmRoles.forEach(name -> user.getRoleIds().add(existing(KeycloakModelUtils.getRealmRole(realm, name), "Role not found").getId()));
        }
        if (rep.clientRoles != null) {
            rep.clientRoles.forEach((clientId, names) -> {
                ClientEntity client = existing(KeycloakModelUtils.getClientByClientId(realm, clientId), "Client not found");
                names.forEach(name -> user.getRoleIds().add(existing(KeycloakModelUtils.getClientRole(client, name), "Role not found").getId()));
            });
        }
        if (rep.groups != null) {
            rep.groups.forEach(path -> user.getGroupIds().add(existing(KeycloakModelUtils.getGroupByPath(realm, path), "Group not found").getId()));
        }
        WorkflowsResource.event(realm, "user-created", user.getId());
        return user;
    }

    /**
     * A non-null entity is passed through and a null becomes a not-found ErrorResponse carrying
     * the message, so callers can chain getId().
     */
    public static <T> T existing(T entity, String message) {
        if (entity == null) {
            throw ErrorResponse.notFound(message);
        }
        return entity;
    }

    /**
     * Fields left null in the representation stay as they are.
     */
    public static void updateUser(RealmEntity realm, UserEntity user, UserRepresentation rep) {
        // A change that differs only in case is not a rename: "Alice" for a stored "alice" skips
        // the check and the update.
        if (rep.username != null && !rep.username.equalsIgnoreCase(user.getUsername())) {
            if (KeycloakModelUtils.getUserByUsername(realm, rep.username) != null) {
                throw ErrorResponse.exists("User exists with same username");
            }
            user.setUsername(rep.username.trim().toLowerCase());
        }
        // The duplicate-email count runs only for a non-empty email that differs from the current
        // one, and only when the realm attribute duplicateEmailsAllowed is not true. The count
        // compares lowercased emails.
        if (rep.email != null && !rep.email.isEmpty() && !rep.email.equalsIgnoreCase(user.getEmail())
                && !KeycloakModelUtils.isTrue(realm.getAttributes(), "duplicateEmailsAllowed")
                && count("select count(*) from UserEntity where realmId = ?1 and lower(email) = ?2", realm.getId(), rep.email.toLowerCase()) > 0) {
            throw ErrorResponse.exists("User exists with same email");
        }
        if (rep.email != null) {
            // An empty string clears the email to null. Any other email is stored lowercased.
            user.setEmail(rep.email.isEmpty() ? null : rep.email.toLowerCase());
        }
        if (rep.enabled != null) {
            user.setEnabled(rep.enabled);
        }
        if (rep.emailVerified != null) {
            user.setEmailVerified(rep.emailVerified);
        }
        if (rep.firstName != null) {
            user.setFirstName(rep.firstName);
        }
        if (rep.lastName != null) {
            user.setLastName(rep.lastName);
        }
        if (rep.federationLink != null) {
            user.setFederationLink(rep.federationLink);
        }
        if (rep.requiredActions != null) {
            // A given list replaces the required actions entirely.
            user.getRequiredActions().clear();
            user.getRequiredActions().addAll(rep.requiredActions);
        }
        if (rep.attributes != null) {
            // Given attributes replace every attribute of the user except those starting with _,
            // which are kept.
            user.getAttributes().removeIf(a -> !a.getName().startsWith("_"));
            rep.attributes.forEach((name, values) -> values.forEach(value -> BruteForceProtector.add(user, name, value)));
        }
        // Validation runs last, once every field holds its new value.
        UserProfileResource.validate(realm, user, "admin");
    }

    /** Replaces the user's password with the credential's value, hashed; a temporary one must be changed at next sign-in. */
    public static void resetPassword(UserEntity user, CredentialRepresentation credential) {
        // A null or empty value is refused before anything changes.
        if (credential.value == null || credential.value.isEmpty()) {
            throw ErrorResponse.error("Password can't be empty", Response.Status.BAD_REQUEST);
        }
        // Existing credentials of type password are dropped, so the old passwords do not stay
        // beside the new one.
        user.getCredentials().removeIf(c -> "password".equals(c.getType()));
        CredentialEntity password = WelcomeResource.passwordCredential(user, credential.value);
        password.setUserLabel(credential.userLabel);
        user.getCredentials().add(password);
        // UPDATE_PASSWORD is cleared first and added back only when temporary is true. A null
        // temporary counts as false.
        user.getRequiredActions().remove("UPDATE_PASSWORD");
        if (Boolean.TRUE.equals(credential.temporary)) {
            user.getRequiredActions().add("UPDATE_PASSWORD");
        }
    }

    /**
     * The name must be non-blank and unique among the realm roles when client is null, or among
     * that client's roles otherwise. RealmManager.createRole builds the role, and updateRole then
     * applies its description, attributes and composites.
     */
    public static RoleEntity createRole(RealmEntity realm, ClientEntity client, RoleRepresentation rep) {
        if (rep.name == null || rep.name.isBlank()) {
            throw ErrorResponse.error("Role name is missing", Response.Status.BAD_REQUEST);
        }
        if ((client == null ? KeycloakModelUtils.getRealmRole(realm, rep.name) : KeycloakModelUtils.getClientRole(client, rep.name)) != null) {
            throw ErrorResponse.exists("Role with name " + rep.name + " already exists");
        }
        RoleEntity role = RealmManager.createRole(realm, client, rep.name);
        updateRole(realm, role, rep);
        return role;
    }

    /**
     * Attributes are replaced when given. Composites are only ever added, so an update cannot
     * remove a composite.
     */
    public static void updateRole(RealmEntity realm, RoleEntity role, RoleRepresentation rep) {
        if (rep.name != null) {
            role.setName(rep.name);
        }
        if (rep.description != null) {
            role.setDescription(rep.description);
        }
        if (rep.attributes != null) {
            role.getAttributes().clear();
            rep.attributes.forEach((name, values) -> values.forEach(value -> {
                RoleAttributeEntity attribute = new RoleAttributeEntity();
                attribute.setId(generateId());
                attribute.setRole(role);
                attribute.setName(name);
                attribute.setValue(value);
                role.getAttributes().add(attribute);
            }));
        }
        if (rep.composites != null) {
            if (rep.composites.realm != null) {
                // Realm composites are resolved by name. Client composites are resolved by name
                // within the client whose clientId is the map key.
                rep.composites.realm.forEach(name -> role.getCompositeRoles().add(existing(KeycloakModelUtils.getRealmRole(realm, name), "Role not found")));
            }
            if (rep.composites.client != null) {
                rep.composites.client.forEach((clientId, names) -> {
                    ClientEntity client = existing(KeycloakModelUtils.getClientByClientId(realm, clientId), "Client not found");
                    names.forEach(name -> role.getCompositeRoles().add(existing(KeycloakModelUtils.getClientRole(client, name), "Role not found")));
                });
            }
        }
    }

    /** The client with the applicable config of its type, the realm's or a global one; an unknown type is a bad request. */
    @SuppressWarnings("unchecked")
    static ClientRepresentation typed(RealmEntity realm, ClientRepresentation rep) {
        // Without a type property, the representation is returned unchanged.
        Object name = rep.other.get("type");
        if (name == null) {
            return rep;
        }
        Map<String, Object> types = new ClientTypesResource(realm).getClientTypes(), fields = JsonSerialization.mapper.convertValue(rep, Map.class);
        // The realm's client-types are searched before global-client-types, so a realm type hides
        // a global type with the same name. The first match's config is used.
        Map<String, Map<String, Object>> config = (Map<String, Map<String, Object>>) Stream.of("client-types", "global-client-types")
                .flatMap(kind -> ClientProfilesResource.list(types, kind).stream()).filter(type -> name.equals(type.get("name"))).findFirst()
                .orElseThrow(() -> ErrorResponse.error("Client type " + name + " not found", Response.Status.BAD_REQUEST)).get("config");
        // Only entries marked applicable=true are applied, and they override what the request
        // sent. For example, {"publicClient": {"applicable": true, "value": true}} makes the
        // client public.
        config.forEach((property, value) -> {
            if (Boolean.TRUE.equals(value.get("applicable"))) {
                fields.put(property, value.get("value"));
            }
        });
        // The merged map is converted into a new representation; the one passed in is left as it
        // was.
        return JsonSerialization.mapper.convertValue(fields, ClientRepresentation.class);
    }

    public static ClientEntity createClient(RealmEntity realm, ClientRepresentation untyped) {
        // typed runs first, so the checks below see values set by the client type.
        ClientRepresentation rep = typed(realm, untyped);
        if (rep.clientId == null || rep.clientId.isBlank()) {
            throw ErrorResponse.error("Client id is missing", Response.Status.BAD_REQUEST);
        }
        if (KeycloakModelUtils.getClientByClientId(realm, rep.clientId) != null) {
            throw ErrorResponse.exists("Client " + rep.clientId + " already exists");
        }
        // id() keeps the requested id only when no client already has it.
        ClientEntity client = RealmManager.createClient(realm, id(ClientEntity.class, rep.id), rep.clientId, Boolean.TRUE.equals(rep.publicClient));
        // standardFlowEnabled is set before updateClient, so a value in the request overrides it.
        KeycloakModelUtils.setAttribute(client.getAttributes(), "standardFlowEnabled", true);
        // Confidential clients get the given secret or a generated one.
        if (!client.isPublicClient()) {
            client.setSecret(rep.secret != null ? rep.secret : KeycloakModelUtils.generateSecret());
        }
        updateClient(realm, client, rep);
        if (rep.protocolMappers != null) {
            rep.protocolMappers.forEach(mapper -> createProtocolMapper(mapper, client.getId(), null));
        }
        // If either scope list is given, only the named scopes are linked and the realm defaults
        // are skipped. With neither list, the realm defaults apply.
        if (rep.defaultClientScopes != null || rep.optionalClientScopes != null) {
            addClientScopes(realm, client, rep.defaultClientScopes, true);
            addClientScopes(realm, client, rep.optionalClientScopes, false);
        } else {
            RealmManager.addDefaultClientScopes(realm, client);
        }
        return client;
    }

    /**
     * A null list links nothing, and a name with no matching scope in this realm is skipped
     * without an error.
     */
    static void addClientScopes(RealmEntity realm, ClientEntity client, List<String> names, boolean defaultScope) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            ClientScopeEntity scope = first(ClientScopeEntity.class, "from ClientScopeEntity where realmId = ?1 and name = ?2", realm.getId(), name);
            if (scope != null) {
                RealmManager.addClientScope(client, scope, defaultScope);
            }
        }
    }

    public static void updateClient(RealmEntity realm, ClientEntity client, ClientRepresentation rep) {
        if (rep.clientId != null && !rep.clientId.equals(client.getClientId())) {
            if (KeycloakModelUtils.getClientByClientId(realm, rep.clientId) != null) {
                throw ErrorResponse.exists("Client " + rep.clientId + " already exists");
            }
            client.setClientId(rep.clientId);
        }
        if (rep.enabled != null) {
            client.setEnabled(rep.enabled);
        }
        // Switching a client to confidential generates a secret when it has none.
        if (rep.publicClient != null) {
            client.setPublicClient(rep.publicClient);
            if (!rep.publicClient && client.getSecret() == null) {
                client.setSecret(KeycloakModelUtils.generateSecret());
            }
        }
        // A given secret is ignored while the client is public, judged after the publicClient
        // change above.
        if (rep.secret != null && !client.isPublicClient()) {
            client.setSecret(rep.secret);
        }
        if (rep.protocol != null) {
            client.setProtocol(rep.protocol);
        }
        // Attributes are written before the service-account check, so a serviceAccountsEnabled
        // sent in this same request takes effect.
        toAttributes(rep.other, client.getAttributes());
        org.keycloak.authorization.AuthorizationProvider.enable(client);
        // A service-account user named "service-account-" plus the clientId is created and linked
        // to the client's internal id. The lookup stops a later update from creating a second one.
        if (KeycloakModelUtils.isTrue(client.getAttributes(), "serviceAccountsEnabled")
                && first(UserEntity.class, "from UserEntity where serviceAccountClientLink = ?1", client.getId()) == null) {
            UserRepresentation account = new UserRepresentation();
            account.username = "service-account-" + client.getClientId();
            UserEntity user = createUser(realm, account);
            user.setServiceAccountClientLink(client.getId());
        }
    }

    public static ClientScopeEntity createClientScope(RealmEntity realm, ClientScopeRepresentation rep) {
        if (rep.name == null || rep.name.isBlank()) {
            throw ErrorResponse.error("Unexpected name \"" + rep.name + "\" for ClientScope", Response.Status.BAD_REQUEST);
        }
        if (first(ClientScopeEntity.class, "from ClientScopeEntity where realmId = ?1 and name = ?2", realm.getId(), rep.name) != null) {
            throw ErrorResponse.exists("Client Scope " + rep.name + " already exists");
        }
        ClientScopeEntity scope = new ClientScopeEntity();
        scope.setId(rep.id != null ? rep.id : generateId());
        scope.setRealmId(realm.getId());
        // openid-connect is the default protocol, and updateClientScope overrides it when the
        // request names one.
        scope.setProtocol("openid-connect");
        updateClientScope(realm, scope, rep);
        // The scope is persisted before its mappers, which refer to it by id.
        em().persist(scope);
        if (rep.protocolMappers != null) {
            rep.protocolMappers.forEach(mapper -> createProtocolMapper(mapper, null, scope.getId()));
        }
        return scope;
    }

    public static void updateClientScope(RealmEntity realm, ClientScopeEntity scope, ClientScopeRepresentation rep) {
        if (rep.name != null && !rep.name.equals(scope.getName())) {
            if (first(ClientScopeEntity.class, "from ClientScopeEntity where realmId = ?1 and name = ?2", realm.getId(), rep.name) != null) {
                throw ErrorResponse.exists("Client Scope " + rep.name + " already exists");
            }
            scope.setName(rep.name);
        }
        if (rep.protocol != null) {
            scope.setProtocol(rep.protocol);
        }
        toAttributes(rep.other, scope.getAttributes());
    }

    /**
     * The callers here pass exactly one owner, the client or the client scope, and leave the other
     * null.
     */
    public static ProtocolMapperEntity createProtocolMapper(ProtocolMapperRepresentation rep, String clientId, String clientScopeId) {
        if (rep.name == null || rep.protocolMapper == null) {
            throw ErrorResponse.error("Protocol mapper name and type are required", Response.Status.BAD_REQUEST);
        }
        // The other owner is null, and in JPQL a comparison with null is never true, so the name
        // needs to be unique only within its one owner.
        if (first(ProtocolMapperEntity.class, "from ProtocolMapperEntity where name = ?1 and (clientId = ?2 or clientScopeId = ?3)",
                rep.name, clientId, clientScopeId) != null) {
            throw ErrorResponse.exists("Protocol mapper exists with same name");
        }
        ProtocolMapperEntity mapper = new ProtocolMapperEntity();
        mapper.setId(generateId());
        mapper.setClientId(clientId);
        mapper.setClientScopeId(clientScopeId);
        mapper.setProtocol(rep.protocol != null ? rep.protocol : "openid-connect");
        updateProtocolMapper(mapper, rep);
        em().persist(mapper);
        return mapper;
    }

    /**
     * A given config replaces the old one entirely instead of being merged.
     */
    public static void updateProtocolMapper(ProtocolMapperEntity mapper, ProtocolMapperRepresentation rep) {
        if (rep.name != null) {
            mapper.setName(rep.name);
        }
        if (rep.protocolMapper != null) {
            mapper.setProtocolMapper(rep.protocolMapper);
        }
        if (rep.config != null) {
            mapper.getConfig().clear();
            mapper.getConfig().putAll(rep.config);
        }
    }

    /**
     * Keeps a requested id only if it is non-null and no entity of that type has it. Otherwise a
     * new id is generated, so an import with a taken id still succeeds under another id.
     */
    static String id(Class<?> type, String id) {
        return id != null && em().find(type, id) == null ? id : generateId();
    }

    public static GroupEntity createGroup(RealmEntity realm, GroupEntity parent, GroupRepresentation rep) {
        if (rep.name == null || rep.name.isBlank()) {
            throw ErrorResponse.error("Group name is missing", Response.Status.BAD_REQUEST);
        }
        // The query text and its parameters depend on the parent. A top-level group binds two
        // values and checks parentId is null; a subgroup binds a third value for parentId, so
        // names need to be unique only among siblings.
        if (count("select count(*) from GroupEntity where realmId = ?1 and name = ?2 and parentId " + (parent == null ? "is null" : "= ?3"),
                parent == null ? new Object[] { realm.getId(), rep.name } : new Object[] { realm.getId(), rep.name, parent.getId() }) > 0) {
            throw ErrorResponse.exists((parent == null ? "Top level group" : "Sibling group") + " named '" + rep.name + "' already exists.");
        }
        GroupEntity group = new GroupEntity();
        group.setId(id(GroupEntity.class, rep.id));
        group.setRealmId(realm.getId());
        group.setName(rep.name);
        group.setParentId(parent == null ? null : parent.getId());
        updateGroup(group, rep);
        // The group is persisted before its subgroups are created, because they take its id as
        // their parentId.
        em().persist(group);
        // Only realm roles, named by name, can be assigned to a group here.
        if (rep.realmRoles != null) {
            rep.realmRoles.forEach(name -> group.getRoleIds().add(existing(KeycloakModelUtils.getRealmRole(realm, name), "Role not found").getId()));
        }
        if (rep.subGroups != null) {
            // The recursion builds the whole subtree depth-first, and each level is checked for
            // sibling names.
            rep.subGroups.forEach(child -> createGroup(realm, group, child));
        }
        return group;
    }

    /**
     * Given attributes replace the old ones, and each value becomes its own row, so {a=[1,2]}
     * gives two rows.
     */
    public static void updateGroup(GroupEntity group, GroupRepresentation rep) {
        if (rep.name != null) {
            group.setName(rep.name);
        }
        if (rep.attributes != null) {
            group.getAttributes().clear();
            rep.attributes.forEach((name, values) -> values.forEach(value -> {
                GroupAttributeEntity attribute = new GroupAttributeEntity();
                attribute.setId(generateId());
                attribute.setGroup(group);
                attribute.setName(name);
                attribute.setValue(value);
                group.getAttributes().add(attribute);
            }));
        }
    }

    /** The settings of an identity provider that are not its config: kept in its config under their own names. */
    public static final List<String> IDENTITY_PROVIDER_SETTINGS = List.of("displayName", "trustEmail", "storeToken", "linkOnly", "hideOnLogin",
            "firstBrokerLoginFlowAlias", "postBrokerLoginFlowAlias");

    /**
     * Requires an alias and a providerId, and the alias must be unique in the realm. New providers
     * start enabled, and updateIdentityProvider may turn that off.
     */
    public static IdentityProviderEntity createIdentityProvider(RealmEntity realm, IdentityProviderRepresentation rep) {
        if (rep.alias == null || rep.providerId == null) {
            throw ErrorResponse.error("Identity provider alias and providerId are required", Response.Status.BAD_REQUEST);
        }
        if (first(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = ?1 and alias = ?2", realm.getId(), rep.alias) != null) {
            throw ErrorResponse.exists("Identity Provider " + rep.alias + " already exists");
        }
        IdentityProviderEntity provider = new IdentityProviderEntity();
        provider.setId(generateId());
        provider.setRealmId(realm.getId());
        provider.setAlias(rep.alias);
        provider.setProviderId(rep.providerId);
        provider.setEnabled(true);
        updateIdentityProvider(provider, rep);
        em().persist(provider);
        return provider;
    }

    public static void updateIdentityProvider(IdentityProviderEntity provider, IdentityProviderRepresentation rep) {
        if (rep.enabled != null) {
            provider.setEnabled(rep.enabled);
        }
        if (rep.config != null) {
            // A given config drops every stored key except the settings and then adds the new
            // entries.
            provider.getConfig().keySet().retainAll(IDENTITY_PROVIDER_SETTINGS);
            provider.getConfig().putAll(rep.config);
        }
        // Settings are read from the representation's top-level fields and stored in config as
        // strings, overriding any same-named key in rep.config: trustEmail=true becomes "true". A
        // setting left null keeps its stored value.
        Map<String, Object> settings = JsonSerialization.mapper.convertValue(rep, Map.class);
        for (String name : IDENTITY_PROVIDER_SETTINGS) {
            if (settings.get(name) != null) {
                provider.getConfig().put(name, String.valueOf(settings.get(name)));
            }
        }
    }
}
