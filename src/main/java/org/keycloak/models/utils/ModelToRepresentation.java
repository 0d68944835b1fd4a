/*
 * Turns the JPA entities into the REST API's representation objects. Realms, clients and client
 * scopes start from fromAttributes, which rebuilds a JSON object from the attribute map and
 * converts it to the target type; their columns are then copied over the matching properties.
 * Multi-valued attribute rows pass through grouped, and client roles are keyed by their client's
 * clientId, which is looked up with em().find for each role. Several conversions run queries
 * through the session as they go, so converting one entity can touch related tables.
 */
package org.keycloak.models.utils;

import static org.keycloak.models.KeycloakSession.count;
import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.list;

import java.util.*;
import java.util.stream.Collectors;

import com.fasterxml.jackson.databind.node.ObjectNode;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.representations.idm.*;
import org.keycloak.util.JsonSerialization;

/** The entities as the REST API shows them; settings kept as attributes come back as the properties they were. */
public final class ModelToRepresentation {

    private ModelToRepresentation() {
    }

    /** A representation made of the attributes, each a property in JSON; those whose name starts with _ are the server's own. */
    public static <T> T fromAttributes(Map<String, String> attributes, Class<T> type) {
        // Each value is parsed on its own, so a stored true becomes a boolean and a stored {"a":1}
        // becomes a nested object before the conversion.
        ObjectNode node = JsonSerialization.mapper.createObjectNode();
        attributes.forEach((name, value) -> {
            if (!name.startsWith("_")) {
                node.set(name, JsonSerialization.readTree(value));
            }
        });
        return JsonSerialization.mapper.convertValue(node, type);
    }

    /** Attribute rows as each name with its values; names starting with _ are the server's own. */
    static <T> Map<String, List<String>> grouped(List<T> rows, java.util.function.Function<T, String> name, java.util.function.Function<T, String> value) {
        Map<String, List<String>> attributes = new LinkedHashMap<>();
        // Values keep their row order within a name, and names keep the order in which they first
        // appear: rows (a,1), (b,2), (a,3) give {a=[1, 3], b=[2]}.
        rows.stream().filter(r -> !name.apply(r).startsWith("_"))
                .forEach(r -> attributes.computeIfAbsent(name.apply(r), n -> new ArrayList<>()).add(value.apply(r)));
        return attributes;
    }

    /**
     * Attributes are read first so that the id, name and enabled columns win over any attribute
     * with the same name. The default role id is kept in the _defaultRole attribute, which
     * fromAttributes leaves out, and is expanded here into the full role representation.
     */
    public static RealmRepresentation toRepresentation(RealmEntity realm) {
        RealmRepresentation rep = fromAttributes(realm.getAttributes(), RealmRepresentation.class);
        rep.id = realm.getId();
        rep.realm = realm.getName();
        rep.enabled = realm.isEnabled();
        String defaultRole = KeycloakModelUtils.getString(realm.getAttributes(), KeycloakModelUtils.DEFAULT_ROLE);
        rep.defaultRole = defaultRole == null ? null : toRepresentation(em().find(RoleEntity.class, defaultRole));
        return rep;
    }

    public static UserRepresentation toRepresentation(UserEntity user) {
        UserRepresentation rep = new UserRepresentation();
        rep.id = user.getId();
        rep.username = user.getUsername();
        rep.enabled = user.isEnabled();
        rep.email = user.getEmail();
        rep.emailVerified = user.isEmailVerified();
        rep.firstName = user.getFirstName();
        rep.lastName = user.getLastName();
        rep.createdTimestamp = user.getCreatedTimestamp();
        rep.federationLink = user.getFederationLink();
        rep.notBefore = user.getNotBefore();
        // The totp flag is true when any credential has type otp.
        rep.totp = user.getCredentials().stream().anyMatch(c -> "otp".equals(c.getType()));
        rep.requiredActions = new ArrayList<>(user.getRequiredActions());
        Map<String, List<String>> attributes = grouped(user.getAttributes(), UserAttributeEntity::getName, UserAttributeEntity::getValue);
        // An empty attribute map becomes null.
        rep.attributes = attributes.isEmpty() ? null : attributes;
        if (user.getServiceAccountClientLink() != null) {
            // The user row stores only the client's internal id, so the clientId is read from the
            // linked client.
            rep.serviceAccountClientId = em().find(ClientEntity.class, user.getServiceAccountClientLink()).getClientId();
        }
        // The same fixed set of access flags is returned for every user.
        rep.access = Map.of("manageGroupMembership", true, "view", true, "mapRoles", true, "impersonate", true, "manage", true);
        return rep;
    }

    /**
     * composite is true when the role has any composite roles, and only then are their names
     * listed. containerId is the client's internal id for a client role and the realm id for a
     * realm role.
     */
    public static RoleRepresentation toRepresentation(RoleEntity role) {
        RoleRepresentation rep = new RoleRepresentation();
        rep.id = role.getId();
        rep.name = role.getName();
        rep.description = role.getDescription();
        rep.composite = !role.getCompositeRoles().isEmpty();
        rep.composites = rep.composite ? names(role.getCompositeRoles()) : null;
        rep.clientRole = role.isClientRole();
        rep.containerId = role.isClientRole() ? role.getClientId() : role.getRealmId();
        rep.attributes = grouped(role.getAttributes(), RoleAttributeEntity::getName, RoleAttributeEntity::getValue);
        return rep;
    }

    /**
     * Attributes come first and the columns override them. The secret is left out for public
     * clients. Only mappers owned directly by this client are listed, and the scope lists come
     * from two calls to clientScopeNames, one for default scopes and one for optional.
     */
    public static ClientRepresentation toRepresentation(ClientEntity client) {
        ClientRepresentation rep = fromAttributes(client.getAttributes(), ClientRepresentation.class);
        rep.id = client.getId();
        rep.clientId = client.getClientId();
        rep.enabled = client.isEnabled();
        rep.publicClient = client.isPublicClient();
        rep.secret = client.isPublicClient() ? null : client.getSecret();
        rep.protocol = client.getProtocol();
        rep.protocolMappers = list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where clientId = ?1", client.getId())
                .stream().map(ModelToRepresentation::toRepresentation).toList();
        rep.defaultClientScopes = clientScopeNames(client, true);
        rep.optionalClientScopes = clientScopeNames(client, false);
        return rep;
    }

    /**
     * Joins the client's scope mappings to the scopes to get their names, filters on the default
     * flag and sorts the names alphabetically.
     */
    public static List<String> clientScopeNames(ClientEntity client, boolean defaultScope) {
        return list(String.class, "select s.name from ClientScopeEntity s, ClientScopeClientMappingEntity m where m.scopeId = s.id"
                + " and m.clientId = ?1 and m.defaultScope = ?2 order by s.name", client.getId(), defaultScope);
    }

    public static ClientScopeRepresentation toRepresentation(ClientScopeEntity scope) {
        ClientScopeRepresentation rep = fromAttributes(scope.getAttributes(), ClientScopeRepresentation.class);
        rep.id = scope.getId();
        rep.name = scope.getName();
        rep.protocol = scope.getProtocol();
        rep.protocolMappers = list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where clientScopeId = ?1", scope.getId())
                .stream().map(ModelToRepresentation::toRepresentation).toList();
        return rep;
    }

    public static ProtocolMapperRepresentation toRepresentation(ProtocolMapperEntity mapper) {
        ProtocolMapperRepresentation rep = new ProtocolMapperRepresentation();
        rep.id = mapper.getId();
        rep.name = mapper.getName();
        rep.protocol = mapper.getProtocol();
        rep.protocolMapper = mapper.getProtocolMapper();
        rep.config = new LinkedHashMap<>(mapper.getConfig());
        return rep;
    }

    /**
     * Starts from the group's own name and prepends each ancestor's name while following parent
     * ids: c under b under a gives "/a/b/c".
     */
    public static String groupPath(GroupEntity group) {
        String path = "/" + group.getName();
        for (String parent = group.getParentId(); parent != null; ) {
            GroupEntity parentGroup = em().find(GroupEntity.class, parent);
            path = "/" + parentGroup.getName() + path;
            parent = parentGroup.getParentId();
        }
        return path;
    }

    /**
     * subGroupCount comes from a count query, but subGroups is returned as an empty list. Role
     * names are loaded only when full is true, and the query is skipped when the group has no role
     * ids.
     */
    public static GroupRepresentation toRepresentation(GroupEntity group, boolean full) {
        GroupRepresentation rep = new GroupRepresentation();
        rep.id = group.getId();
        rep.name = group.getName();
        rep.path = groupPath(group);
        rep.parentId = group.getParentId();
        rep.subGroupCount = count("select count(*) from GroupEntity where parentId = ?1", group.getId());
        rep.subGroups = new ArrayList<>();
        rep.attributes = grouped(group.getAttributes(), GroupAttributeEntity::getName, GroupAttributeEntity::getValue);
        if (full) {
            Composites names = names(group.getRoleIds().isEmpty() ? List.of() : list(RoleEntity.class, "from RoleEntity where id in ?1", group.getRoleIds()));
            rep.realmRoles = names.realm;
            rep.clientRoles = names.client;
        }
        rep.access = Map.of("view", true, "viewMembers", true, "manageMembers", true, "manage", true, "manageMembership", true);
        return rep;
    }

    /** The roles' names: the realm's, and each client's by its clientId. */
    static Composites names(Collection<RoleEntity> roles) {
        Composites names = new Composites();
        // Realm role names keep the order of the input.
        names.realm = roles.stream().filter(r -> !r.isClientRole()).map(RoleEntity::getName).toList();
        // Each client role costs one find for its client. The LinkedHashMap keeps clients in the
        // order they first appear, so r1 of app, r2 of web and r3 of app give {app=[r1, r3],
        // web=[r2]}.
        names.client = roles.stream().filter(RoleEntity::isClientRole).collect(Collectors.groupingBy(r -> em().find(ClientEntity.class,
                r.getClientId()).getClientId(), LinkedHashMap::new, Collectors.mapping(RoleEntity::getName, Collectors.toList())));
        return names;
    }

    public static UserSessionRepresentation toRepresentation(PersistentUserSessionEntity session) {
        UserSessionRepresentation rep = new UserSessionRepresentation();
        // The data column holds JSON, which is read into a map for the IP address and the
        // remember-me flag.
        Map<?, ?> data = JsonSerialization.readValue(session.getData(), Map.class);
        rep.id = session.getId();
        rep.userId = session.getUserId();
        UserEntity user = em().find(UserEntity.class, session.getUserId());
        // A user that no longer exists leaves username null instead of failing.
        rep.username = user == null ? null : user.getUsername();
        rep.ipAddress = (String) data.get("ipAddress");
        // Stored times are multiplied by 1000, so a stored 120 becomes 120000.
        rep.start = session.getCreatedOn() * 1000L;
        rep.lastAccess = session.getLastSessionRefresh() * 1000L;
        // Only a JSON boolean true counts. A missing key or any other value gives false.
        rep.rememberMe = Boolean.TRUE.equals(data.get("rememberMe"));
        rep.clients = new LinkedHashMap<>();
        // Joins this session's client sessions to their clients and maps each client's internal id
        // to its clientId.
        for (ClientEntity client : list(ClientEntity.class, "select c from ClientEntity c, PersistentClientSessionEntity s where s.clientId = c.id"
                + " and s.userSessionId = ?1", session.getId())) {
            rep.clients.put(client.getId(), client.getClientId());
        }
        return rep;
    }

    /** Roles as the role-mappings views show them: realm roles, and client roles under their client's id. */
    public static MappingsRepresentation toMappings(Iterable<RoleEntity> roles) {
        // Each collection stays null until a role of its kind appears, so a kind with no roles is
        // absent, not empty.
        MappingsRepresentation mappings = new MappingsRepresentation();
        for (RoleEntity role : roles) {
            if (role.isClientRole()) {
                ClientEntity client = em().find(ClientEntity.class, role.getClientId());
                if (mappings.clientMappings == null) {
                    mappings.clientMappings = new LinkedHashMap<>();
                }
                // An entry is created on first use with the client's id and clientId, keyed by
                // clientId. Later roles of the same client are appended to its list.
                var clientMappings = mappings.clientMappings.computeIfAbsent(client.getClientId(), c -> {
                    var created = new ClientMappingsRepresentation();
                    created.id = client.getId();
                    created.client = client.getClientId();
                    created.mappings = new ArrayList<>();
                    return created;
                });
                clientMappings.mappings.add(toRepresentation(role));
            } else {
                if (mappings.realmMappings == null) {
                    mappings.realmMappings = new ArrayList<>();
                }
                mappings.realmMappings.add(toRepresentation(role));
            }
        }
        return mappings;
    }

    /** An identity provider: its settings as fields, the rest of its config as config. */
    public static IdentityProviderRepresentation toRepresentation(IdentityProviderEntity provider) {
        // Splits the config in two: rep keeps only the keys listed in IDENTITY_PROVIDER_SETTINGS,
        // and config keeps the rest. For example, {displayName=X, clientId=abc} gives the field
        // displayName=X and config {clientId=abc}.
        Map<String, Object> rep = new LinkedHashMap<>(provider.getConfig());
        rep.keySet().retainAll(RepresentationToModel.IDENTITY_PROVIDER_SETTINGS);
        Map<String, String> config = new LinkedHashMap<>(provider.getConfig());
        config.keySet().removeAll(rep.keySet());
        // These fixed fields override any setting with the same name. Map.of rejects null values,
        // so alias, id and providerId must all be set.
        rep.putAll(Map.of("alias", provider.getAlias(), "internalId", provider.getId(), "providerId", provider.getProviderId(),
                "enabled", provider.isEnabled(), "config", config));
        return JsonSerialization.mapper.convertValue(rep, IdentityProviderRepresentation.class);
    }
}
