package org.keycloak.authorization;

import static jakarta.ws.rs.core.Response.Status.BAD_REQUEST;
import static org.keycloak.models.KeycloakSession.*;

import java.time.LocalDateTime;
import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;

/**
 * Authorization services: resource servers and their resources, scopes, policies and tickets (each kept as its
 * representation in JSON), the evaluation of their permissions and the UMA grant.
 */
@SuppressWarnings("unchecked")
public final class AuthorizationProvider {

    public static final String UMA = "urn:ietf:params:oauth:grant-type:uma-ticket";
    static final List<Class<? extends AuthzEntity>> TYPES = List.of(ResourceEntity.class, ScopeEntity.class, PolicyEntity.class,
            PermissionTicketEntity.class);
    public static final List<String> PERMISSIONS = List.of("resource", "scope", "uma");
    static final List<String> BASE = List.of("id", "name", "description", "type", "logic", "decisionStrategy", "owner"),
            LINKS = List.of("policies", "resources", "scopes");
    /** The names that the generic representation's config gives to typed fields. */
    static final Map<String, String> CONFIG = Map.of("applyPolicies", "policies", "defaultResourceType", "resourceType", "nbf", "notBefore",
            "noa", "notOnOrAfter");
    /** Finds the id of a realm's user, client, role, client scope or group by its id or name. */
    public static final Map<String, String> REFS = Map.of("users", "select id from UserEntity where realmId = ?1 and (id = ?2 or username = ?2)",
            "clients", "select id from ClientEntity where realmId = ?1 and (id = ?2 or clientId = ?2)",
            "clientScopes", "select id from ClientScopeEntity where realmId = ?1 and (id = ?2 or name = ?2)",
            "roles", "select r.id from RoleEntity r where r.realmId = ?1 and (r.id = ?2 or r.clientRole = false and r.name = ?2 or exists"
                    + " (select c from ClientEntity c where c.id = r.clientId and concat(c.clientId, '/', r.name) = ?2))");
    static final String DEFAULTS = """
            {"policyEnforcementMode":"ENFORCING","decisionStrategy":"UNANIMOUS","allowRemoteResourceManagement":true,
            "resources":[{"name":"Default Resource","type":"urn:%1$s:resources:default","uris":["/*"]}],
            "policies":[{"name":"Default Policy","description":"A policy that grants access only for users within this realm","type":"js",
            "decisionStrategy":"AFFIRMATIVE","config":{"code":"// by default, grants any permission associated with this policy\\n$evaluation.grant();\\n"}},
            {"name":"Default Permission","description":"A permission that applies to the default resource type","type":"resource",
            "config":{"defaultResourceType":"urn:%1$s:resources:default","applyPolicies":"[\\"Default Policy\\"]"}}]}""";

    private AuthorizationProvider() {
    }

    public static String str(Object value) {
        return value == null ? null : value.toString();
    }

    public static String or(String value, String otherwise) {
        return value != null ? value : otherwise;
    }

    public static <T> List<T> items(Object value) {
        return value == null ? List.of() : (List<T>) value;
    }

    public static Response created(Object rep) {
        return Response.status(201).entity(rep).build();
    }

    public static <T> List<T> page(Stream<T> all, Integer first, Integer max) {
        return all.skip(first == null ? 0 : first).limit(max == null || max < 0 ? Long.MAX_VALUE : max).toList();
    }

    /** Whether the value of the key matches: null asks nothing, lists contain it, names contain it ignoring case. */
    public static boolean matches(Map<String, Object> rep, String key, Object value) {
        Object v = rep.get(key);
        return value == null || (v instanceof List<?> l ? l.contains(value) : v != null && (key.equals("name")
                ? v.toString().toLowerCase().contains(value.toString().toLowerCase()) : v.toString().equals(value.toString())));
    }

    /** Makes the client a resource server, with the default resource, policy and permission, when its authorization services get enabled; undoes it when they get disabled. */
    public static void enable(RealmEntity realm, ClientEntity client) {
        ResourceServerEntity rs = em().find(ResourceServerEntity.class, client.getId());
        boolean on = KeycloakModelUtils.isTrue(client.getAttributes(), "authorizationServicesEnabled");
        if (on && rs == null) {
            KeycloakModelUtils.setAttribute(client.getAttributes(), "serviceAccountsEnabled", true);
            rs = new ResourceServerEntity();
            rs.setId(client.getId());
            em().persist(rs);
            importSettings(realm, rs, JsonSerialization.readValue(DEFAULTS.formatted(client.getClientId()), Map.class));
        } else if (!on && rs != null) {
            TYPES.forEach(t -> execute("delete from " + t.getSimpleName() + " where resourceServerId = ?1", client.getId()));
            em().remove(rs);
        }
    }

    public static Map<String, Object> settings(ResourceServerEntity rs) {
        String clientId = em().find(ClientEntity.class, rs.getId()).getClientId();
        Map<String, Object> rep = new LinkedHashMap<>(Map.of("id", rs.getId(), "clientId", clientId, "name", clientId,
                "allowRemoteResourceManagement", rs.isAllowRemoteResourceManagement()));
        rep.put("policyEnforcementMode", rs.getPolicyEnforceMode());
        rep.put("decisionStrategy", rs.getDecisionStrategy());
        return rep;
    }

    public static void update(ResourceServerEntity rs, Map<String, Object> rep) {
        rs.setPolicyEnforceMode((String) rep.getOrDefault("policyEnforcementMode", rs.getPolicyEnforceMode()));
        rs.setDecisionStrategy((String) rep.getOrDefault("decisionStrategy", rs.getDecisionStrategy()));
        rs.setAllowRemoteResourceManagement((Boolean) rep.getOrDefault("allowRemoteResourceManagement", rs.isAllowRemoteResourceManagement()));
    }

    /** The settings, scopes, resources and policies of the representation, each made or updated by its name. */
    public static void importSettings(RealmEntity realm, ResourceServerEntity rs, Map<String, Object> rep) {
        update(rs, rep);
        String id = rs.getId();
        AuthorizationProvider.<Map<String, Object>>items(rep.get("scopes")).forEach(s -> save(named(ScopeEntity.class, id, str(s.get("name"))), id, s));
        AuthorizationProvider.<Map<String, Object>>items(rep.get("resources"))
                .forEach(r -> saveResource(realm, rs, named(ResourceEntity.class, id, str(r.get("name"))), r));
        AuthorizationProvider.<Map<String, Object>>items(rep.get("policies")).stream()
                .sorted(Comparator.comparing(p -> PERMISSIONS.contains(p.get("type")) || "aggregate".equals(p.get("type"))))
                .forEach(p -> savePolicy(realm, rs, named(PolicyEntity.class, id, str(p.get("name"))), p, null));
    }

    public static Map<String, Object> rep(AuthzEntity entity) {
        Map<String, Object> rep = JsonSerialization.readValue(entity.getData(), LinkedHashMap.class);
        rep.put(entity instanceof ResourceEntity ? "_id" : "id", entity.getId());
        return rep;
    }

    public static <T extends AuthzEntity> List<T> all(Class<T> type, String rs) {
        return list(type, "from " + type.getSimpleName() + " where resourceServerId = ?1", rs);
    }

    /** The representations of the resource server's entities of a type, by name. */
    public static Stream<Map<String, Object>> reps(Class<? extends AuthzEntity> type, String rs) {
        return all(type, rs).stream().map(AuthorizationProvider::rep).sorted(Comparator.comparing(m -> String.valueOf(m.get("name"))));
    }

    public static <T extends AuthzEntity> T named(Class<T> type, String rs, String name) {
        return all(type, rs).stream().filter(e -> name != null && name.equals(rep(e).get("name"))).findFirst().orElse(null);
    }

    /** The resource server's entity of this id, or else of this name; null if none. */
    public static <T extends AuthzEntity> T find(Class<T> type, String rs, String ref) {
        T entity = ref == null ? null : em().find(type, ref);
        return entity != null && entity.getResourceServerId().equals(rs) ? entity : named(type, rs, ref);
    }

    /** The entity of this id, or 404. */
    public static <T extends AuthzEntity> T get(Class<T> type, String rs, String id) {
        T entity = find(type, rs, id);
        if (entity == null) {
            throw ErrorResponse.notFound(type.getSimpleName().replace("Entity", "") + " not found");
        }
        return entity;
    }

    public static String idOf(AuthzEntity entity) {
        return entity == null ? null : entity.getId();
    }

    /** Keeps the representation as the entity's JSON (a new entity when the given one is null); names are unique. */
    public static <T extends AuthzEntity> T save(T entity, String rs, Map<String, Object> rep) {
        String name = str(rep.remove("name"));
        if (!(entity instanceof PermissionTicketEntity)) {
            if (name == null || name.isBlank()) {
                throw ErrorResponse.error("Name is required", BAD_REQUEST);
            }
            AuthzEntity other = named(entity.getClass(), rs, name);
            if (other != null && other != entity && (!(entity instanceof ResourceEntity) || rep(other).get("owner").equals(rep.get("owner")))) {
                throw ErrorResponse.exists(entity.getClass().getSimpleName().replace("Entity", "") + " with name [" + name + "] already exists");
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (name != null) {
            data.put("name", name);
        }
        data.putAll(rep);
        data.remove("id");
        data.remove("_id");
        entity.setData(JsonSerialization.writeValueAsString(data));
        if (entity.getId() == null) {
            entity.setId(generateId());
            entity.setResourceServerId(rs);
            em().persist(entity);
        }
        return entity;
    }

    /** Removes the entity, its mentions in the others and the tickets of a resource. */
    public static void delete(AuthzEntity entity) {
        for (Class<? extends AuthzEntity> type : TYPES) {
            for (AuthzEntity other : all(type, entity.getResourceServerId())) {
                Map<String, Object> data = JsonSerialization.readValue(other.getData(), LinkedHashMap.class);
                data.values().forEach(v -> {
                    if (v instanceof List<?> l) {
                        l.remove(entity.getId());
                    }
                });
                if (entity.getId().equals(data.get("resource"))) {
                    em().remove(other);
                } else {
                    other.setData(JsonSerialization.writeValueAsString(data));
                }
            }
        }
        em().remove(entity);
    }

    /** A resource: scopes by id or name (made when missing), its owner a user by id or name, else the resource server. */
    public static ResourceEntity saveResource(RealmEntity realm, ResourceServerEntity rs, ResourceEntity entity, Map<String, Object> in) {
        Map<String, Object> rep = new LinkedHashMap<>(in);
        Object owner = rep.get("owner") instanceof Map o ? o.getOrDefault("id", o.get("name")) : rep.get("owner");
        rep.put("owner", Objects.requireNonNullElse(first(String.class, REFS.get("users"), realm.getId(), owner), rs.getId()));
        if (rep.get("uri") != null) {
            rep.put("uris", List.of(rep.remove("uri")));
        }
        List<String> scopes = new ArrayList<>();
        for (Object s : items(rep.containsKey("resource_scopes") ? rep.remove("resource_scopes") : rep.get("scopes"))) {
            String name = str(s instanceof Map m ? m.getOrDefault("name", m.get("id")) : s);
            ScopeEntity scope = find(ScopeEntity.class, rs.getId(), name);
            scopes.add((scope != null ? scope : save(new ScopeEntity(), rs.getId(), new HashMap<>(Map.of("name", name)))).getId());
        }
        rep.put("scopes", scopes);
        return save(entity == null ? new ResourceEntity() : entity, rs.getId(), rep);
    }

    /** A resource's representation with its owner and scopes; the protection API calls the scopes resource_scopes. */
    public static Map<String, Object> resourceRep(Map<String, Object> rep, boolean uma) {
        rep.put("owner", Map.of("id", rep.get("owner"), "name", ownerName(str(rep.get("owner")))));
        rep.put(uma ? "resource_scopes" : "scopes", refs(ScopeEntity.class, rep.remove("scopes")));
        return rep;
    }

    public static String ownerName(String id) {
        String name = first(String.class, "select username from UserEntity where id = ?1", id);
        return name != null ? name : first(String.class, "select clientId from ClientEntity where id = ?1", id);
    }

    public static List<Map<String, Object>> refs(Class<? extends AuthzEntity> type, Object ids) {
        return AuthorizationProvider.<String>items(ids).stream().map(id -> em().find(type, id)).filter(Objects::nonNull)
                .map(AuthorizationProvider::rep).toList();
    }

    static Class<? extends AuthzEntity> kind(String key) {
        return key.equals("policies") ? PolicyEntity.class : key.equals("resources") ? ResourceEntity.class : ScopeEntity.class;
    }

    /** A policy from its typed or generic representation, its references by id or name. */
    public static PolicyEntity savePolicy(RealmEntity realm, ResourceServerEntity rs, PolicyEntity entity, Map<String, Object> in, String type) {
        Map<String, Object> rep = new LinkedHashMap<>(in);
        Map<String, Object> config = (Map<String, Object>) rep.remove("config");
        if (config != null) {
            config.forEach((k, v) -> rep.put(CONFIG.getOrDefault(k, k), v instanceof String s && s.matches("(?s)\\s*[\\[{].*")
                    ? JsonSerialization.readValue(s, Object.class) : v));
        }
        if (type != null) {
            rep.put("type", type);
        }
        rep.putIfAbsent("logic", "POSITIVE");
        rep.putIfAbsent("decisionStrategy", "UNANIMOUS");
        for (String key : "uma".equals(rep.get("type")) ? LINKS : List.of("policies", "resources", "scopes", "roles", "users", "clients", "groups", "clientScopes")) {
            if (rep.get(key) instanceof List<?> values) {
                List<Object> ids = new ArrayList<>();
                for (Object v : values) {
                    Map<String, Object> entry = v instanceof Map ? new LinkedHashMap<>((Map<String, Object>) v) : null;
                    String id = ref(realm, rs.getId(), key, str(entry == null ? v : entry.getOrDefault("id", entry.get("path"))));
                    if (entry != null) {
                        entry.put("id", id);
                        if (key.equals("groups")) {
                            entry.put("path", ModelToRepresentation.groupPath(em().find(GroupEntity.class, id)));
                        }
                    }
                    ids.add(entry == null ? id : entry);
                }
                rep.put(key, ids);
            }
        }
        return save(entity == null ? new PolicyEntity() : entity, rs.getId(), rep);
    }

    /** The id of what a policy refers to by id or name, or 400. */
    static String ref(RealmEntity realm, String rs, String key, String value) {
        String id = switch (key) {
            case "policies", "resources", "scopes" -> idOf(find(kind(key), rs, value));
            case "groups" -> list(GroupEntity.class, "from GroupEntity where realmId = ?1", realm.getId()).stream()
                    .filter(g -> g.getId().equals(value) || ModelToRepresentation.groupPath(g).equals(value)).map(GroupEntity::getId).findFirst().orElse(null);
            default -> first(String.class, REFS.get(key), realm.getId(), value);
        };
        if (id == null) {
            throw ErrorResponse.error("Could not find " + key + " [" + value + "]", BAD_REQUEST);
        }
        return id;
    }

    /** A policy's generic representation: its typed fields in config, as text; with names, its links by name. */
    public static Map<String, Object> generic(Map<String, Object> policy, boolean names) {
        Map<String, Object> rep = new LinkedHashMap<>(), config = new LinkedHashMap<>();
        policy.forEach((k, v) -> {
            if (BASE.contains(k)) {
                rep.put(k, v);
            } else {
                Object value = names && LINKS.contains(k) ? refs(kind(k), v).stream().map(m -> m.get("name")).toList() : v;
                config.put(CONFIG.entrySet().stream().filter(e -> e.getValue().equals(k)).map(Map.Entry::getKey).findFirst().orElse(k),
                        value instanceof String ? value : JsonSerialization.writeValueAsString(value));
            }
        });
        rep.put("config", config);
        return rep;
    }

    /** Who asks for permissions: a user, through a client, with the user's roles. */
    public record Identity(UserEntity user, ClientEntity client, Set<RoleEntity> roles) {
        public Identity(UserEntity user, ClientEntity client) {
            this(user, client, KeycloakModelUtils.getEffectiveRoles(user));
        }
    }

    static boolean granted(Map<String, Object> result) {
        return "PERMIT".equals(result.get("status"));
    }

    static boolean vote(Object strategy, long yes, long no) {
        return "AFFIRMATIVE".equals(strategy) ? yes > 0 : "CONSENSUS".equals(strategy) ? yes > no : yes > 0 && no == 0;
    }

    /** A policy's decision for the identity, with those of the policies it applies. */
    static Map<String, Object> decide(Map<String, Object> policy, Identity who) {
        List<Map<String, Object>> associated = new ArrayList<>();
        UserEntity user = who.user();
        boolean permit = switch (str(policy.get("type"))) {
            case "role" -> holds(policy.get("roles"), who.roles().stream().map(RoleEntity::getId).toList());
            case "client-scope" -> holds(policy.get("clientScopes"), list(String.class,
                    "select scopeId from ClientScopeClientMappingEntity where clientId = ?1 and defaultScope = true", who.client().getId()));
            case "user" -> items(policy.get("users")).contains(user.getId());
            case "client" -> items(policy.get("clients")).contains(who.client().getId());
            case "group" -> groups(policy, user);
            case "time" -> time(policy);
            case "js" -> String.valueOf(policy.get("code")).contains("$evaluation.grant()");
            case "uma" -> items(policy.get("users")).contains(user.getUsername()) || items(policy.get("clients")).contains(who.client().getClientId())
                    || who.roles().stream().anyMatch(r -> items(policy.get("roles")).contains(r.getName())) || user.getGroupIds().stream()
                            .anyMatch(g -> items(policy.get("groups")).contains(ModelToRepresentation.groupPath(em().find(GroupEntity.class, g))));
            default -> {
                for (String id : AuthorizationProvider.<String>items(policy.get("policies"))) {
                    associated.add(decide(rep(em().find(PolicyEntity.class, id)), who));
                }
                long yes = associated.stream().filter(AuthorizationProvider::granted).count();
                yield vote(policy.get("decisionStrategy"), yes, associated.size() - yes);
            }
        };
        Map<String, Object> result = new LinkedHashMap<>(Map.of("policy", generic(policy, false)));
        result.put("status", permit != "NEGATIVE".equals(policy.get("logic")) ? "PERMIT" : "DENY");
        result.put("associatedPolicies", associated);
        return result;
    }

    /** Whether the held ids include every required entry and at least one. */
    static boolean holds(Object entries, List<String> held) {
        boolean any = false;
        for (Map<String, Object> entry : AuthorizationProvider.<Map<String, Object>>items(entries)) {
            boolean has = held.contains(entry.get("id"));
            if (!has && Boolean.TRUE.equals(entry.get("required"))) {
                return false;
            }
            any |= has;
        }
        return any;
    }

    static boolean groups(Map<String, Object> policy, UserEntity user) {
        for (Map<String, Object> entry : AuthorizationProvider.<Map<String, Object>>items(policy.get("groups"))) {
            for (String id : user.getGroupIds()) {
                for (GroupEntity g = em().find(GroupEntity.class, id); g != null; g = Boolean.TRUE.equals(entry.get("extendChildren"))
                        && g.getParentId() != null ? em().find(GroupEntity.class, g.getParentId()) : null) {
                    if (g.getId().equals(entry.get("id"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    static boolean time(Map<String, Object> policy) {
        LocalDateTime now = LocalDateTime.now();
        String from = text(policy, "notBefore"), to = text(policy, "notOnOrAfter");
        if (from != null && now.isBefore(LocalDateTime.parse(from.replace(' ', 'T')))
                || to != null && !now.isBefore(LocalDateTime.parse(to.replace(' ', 'T')))) {
            return false;
        }
        int[] values = {now.getDayOfMonth(), now.getMonthValue(), now.getYear(), now.getHour(), now.getMinute()};
        String[] names = {"dayMonth", "month", "year", "hour", "minute"};
        for (int i = 0; i < 5; i++) {
            String start = text(policy, names[i]), end = text(policy, names[i] + "End");
            if (start != null && (values[i] < Integer.parseInt(start) || values[i] > Integer.parseInt(end == null ? start : end))) {
                return false;
            }
        }
        return true;
    }

    static String text(Map<String, Object> rep, String key) {
        String value = str(rep.get(key));
        return value == null || value.isEmpty() ? null : value;
    }

    /** Whether the permission applies to the resource or to some of these scope ids. */
    public static boolean applies(Map<String, Object> permission, Map<String, Object> resource, List<String> scopes) {
        List<String> resources = items(permission.get("resources"));
        Object type = permission.get("type");
        return resources.contains(resource.get("_id")) && PERMISSIONS.contains(type) || "resource".equals(type)
                && resource.get("type") != null && resource.get("type").equals(permission.get("resourceType")) || "scope".equals(type)
                && resources.isEmpty() && AuthorizationProvider.<String>items(permission.get("scopes")).stream().anyMatch(scopes::contains);
    }

    /**
     * The resource's permissions for the identity: the granted scope ids, with "" for the resource itself; empty when
     * denied. Each applied permission's result goes to the results.
     */
    public static Set<String> evaluate(ResourceServerEntity rs, ResourceEntity resource, List<String> asked, Identity who,
            List<Map<String, Object>> results) {
        Map<String, Object> rep = rep(resource);
        List<String> scopes = asked.isEmpty() ? items(rep.get("scopes")) : asked;
        Map<String, long[]> votes = new LinkedHashMap<>(Map.of("", new long[2]));
        scopes.forEach(s -> votes.put(s, new long[2]));
        reps(PolicyEntity.class, rs.getId()).filter(p -> applies(p, rep, scopes)).forEach(p -> {
            Map<String, Object> result = decide(p, who);
            results.add(result);
            List<String> only = items(p.get("scopes"));
            votes.forEach((k, v) -> v[granted(result) ? 0 : 1] += only.isEmpty() || only.contains(k) ? 1 : 0);
        });
        String mode = rs.getPolicyEnforceMode();
        List<Map<String, Object>> tickets = reps(PermissionTicketEntity.class, rs.getId()).filter(t -> resource.getId().equals(t.get("resource"))
                && who.user().getId().equals(t.get("requester")) && Boolean.TRUE.equals(t.get("granted"))).toList();
        Set<String> granted = new LinkedHashSet<>();
        votes.forEach((k, v) -> {
            if (who.user().getId().equals(rep.get("owner")) || "DISABLED".equals(mode) || (v[0] + v[1] == 0 ? "PERMISSIVE".equals(mode)
                    : vote(rs.getDecisionStrategy(), v[0], v[1])) || tickets.stream().anyMatch(t -> t.get("scope") == null || k.equals(t.get("scope")))) {
                granted.add(k);
            }
        });
        return granted;
    }

    /** A permission ticket of the requester for the resource (and scope), or null. */
    public static PermissionTicketEntity ticket(String rs, String resource, String scope, String requester) {
        return all(PermissionTicketEntity.class, rs).stream().filter(t -> resource.equals(rep(t).get("resource"))
                && Objects.equals(scope, rep(t).get("scope")) && requester.equals(rep(t).get("requester"))).findFirst().orElse(null);
    }

    public static PermissionTicketEntity saveTicket(ResourceEntity resource, String scope, String requester, boolean granted) {
        Map<String, Object> rep = new HashMap<>(Map.of("owner", rep(resource).get("owner"), "requester", requester, "resource", resource.getId(),
                "granted", granted, "createdTimestamp", System.currentTimeMillis()));
        rep.put("scope", scope);
        rep.put("grantedTimestamp", granted ? System.currentTimeMillis() : null);
        return save(new PermissionTicketEntity(), resource.getResourceServerId(), rep);
    }

    /** The UMA grant: an RPT with the permissions granted to the bearer token's user (else to the client's service account), or 403. */
    public static AccessTokenResponse grant(RealmEntity realm, MultivaluedMap<String, String> form) {
        String bearer = UserInfoEndpoint.bearer(header("Authorization"));
        Map<String, Object> claims = bearer == null ? null : TokenManager.verify(realm, bearer, TokenManager.TOKEN_TYPE_BEARER);
        if (claims == null) {
            ClientEntity client = TokenManager.authenticateClient(realm, form);
            claims = new LinkedHashMap<>(Map.of("iss", TokenManager.issuer(realm), "typ", "Bearer", "azp", client.getClientId(), "sub",
                    first(String.class, "select id from UserEntity where serviceAccountClientLink = ?1", client.getId())));
        }
        String text = form.getFirst("ticket");
        Map<String, Object> ticket = text == null ? null : TokenManager.verifySignature(realm, text);
        if (text != null && (ticket == null || ((Number) ticket.get("exp")).intValue() < currentTime())) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_grant", "Invalid ticket");
        }
        String audience = ticket != null ? str(ticket.get("azp")) : Objects.requireNonNullElse(form.getFirst("audience"), str(claims.get("azp")));
        ClientEntity server = KeycloakModelUtils.getClientByClientId(realm, audience);
        ResourceServerEntity rs = server == null ? null : em().find(ResourceServerEntity.class, server.getId());
        if (rs == null) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_request", "Client does not support permissions");
        }
        Map<ResourceEntity, List<String>> asked = new LinkedHashMap<>();
        if (ticket != null) {
            AuthorizationProvider.<Map<String, Object>>items(ticket.get("permissions")).forEach(p -> ask(rs, asked, str(p.get("rsid")), items(p.get("scopes"))));
        }
        for (String permission : form.getOrDefault("permission", List.of())) {
            String[] parts = permission.split("#", 2);
            ask(rs, asked, parts[0], parts.length > 1 ? List.of(parts[1].split(",")) : List.of());
        }
        if (asked.isEmpty()) {
            all(ResourceEntity.class, rs.getId()).forEach(r -> asked.put(r, List.of()));
        }
        Identity who = new Identity(em().find(UserEntity.class, claims.get("sub")), KeycloakModelUtils.getClientByClientId(realm, str(claims.get("azp"))));
        List<Map<String, Object>> permissions = new ArrayList<>();
        boolean submitted = false;
        for (Map.Entry<ResourceEntity, List<String>> e : asked.entrySet()) {
            Set<String> granted = evaluate(rs, e.getKey(), e.getValue(), who, new ArrayList<>());
            if (!granted.isEmpty()) {
                Map<String, Object> permission = new LinkedHashMap<>(Map.of("rsid", e.getKey().getId(), "rsname", rep(e.getKey()).get("name")));
                List<Object> names = refs(ScopeEntity.class, List.copyOf(granted)).stream().map(s -> s.get("name")).toList();
                if (!names.isEmpty()) {
                    permission.put("scopes", names);
                }
                permissions.add(permission);
            } else if (ticket != null && "true".equals(form.getFirst("submit_request"))) {
                for (String scope : e.getValue().isEmpty() ? Collections.<String>singletonList(null) : e.getValue()) {
                    if (ticket(rs.getId(), e.getKey().getId(), scope, who.user().getId()) == null) {
                        saveTicket(e.getKey(), scope, who.user().getId(), false);
                    }
                }
                submitted = true;
            }
        }
        if (permissions.isEmpty()) {
            KeycloakSession.commit(request());
            throw ErrorResponse.oauth(Response.Status.FORBIDDEN, "access_denied", submitted ? "request_submitted" : "not_authorized");
        }
        int now = currentTime();
        Map<String, Object> rpt = new LinkedHashMap<>(claims);
        rpt.putAll(Map.of("exp", now + KeycloakModelUtils.getInt(realm.getAttributes(), "accessTokenLifespan", 300), "iat", now,
                "jti", generateId(), "aud", audience, "authorization", Map.of("permissions", permissions)));
        AccessTokenResponse response = new AccessTokenResponse();
        response.access_token = TokenManager.sign(realm, rpt);
        response.token_type = TokenManager.TOKEN_TYPE_BEARER;
        response.expires_in = (int) rpt.get("exp") - now;
        return response;
    }

    /** Adds a requested resource, by id or name, and its scopes by name, or 400. */
    static void ask(ResourceServerEntity rs, Map<ResourceEntity, List<String>> asked, String resource, List<String> scopes) {
        ResourceEntity entity = find(ResourceEntity.class, rs.getId(), resource);
        if (entity == null) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_resource", "Resource with id [" + resource + "] does not exist.");
        }
        List<String> ids = new ArrayList<>(asked.getOrDefault(entity, List.of()));
        for (String scope : scopes) {
            ids.add(Optional.ofNullable(idOf(find(ScopeEntity.class, rs.getId(), scope)))
                    .orElseThrow(() -> ErrorResponse.oauth(BAD_REQUEST, "invalid_scope", "Invalid scope [" + scope + "]")));
        }
        asked.put(entity, ids);
    }
}
