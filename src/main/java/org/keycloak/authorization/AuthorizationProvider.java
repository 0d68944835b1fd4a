/*
 * Stores an authorization resource server's scopes, resources, policies and permission tickets as
 * JSON in each entity's data, and evaluates them. Writes go through save, which checks name
 * uniqueness and persists new entities under a generated id. saveResource and savePolicy first
 * turn the ids or names they refer to into ids, and load feeds an imported representation through
 * them. On the read side, rep parses the JSON back, decide evaluates one policy, authorize
 * combines the applicable permissions for one resource and its scopes, and grant issues the signed
 * token for a UMA ticket request.
 */
package org.keycloak.authorization;

import static jakarta.ws.rs.core.Response.Status.*;
import static org.keycloak.models.KeycloakSession.*;

import java.time.LocalDateTime;
import java.util.*;
import java.util.function.Function;
import java.util.stream.Stream;

import jakarta.ws.rs.core.*;

import org.keycloak.authorization.jpa.entities.*;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AuthorizationProvider {

    public static final String UMA = "urn:ietf:params:oauth:grant-type:uma-ticket";
    // Policy types that act as permissions: load saves them after plain policies, and applies lets
    // them match a resource by listing its id.
    public static final List<String> PERMISSIONS = List.of("resource", "scope", "uma");
    // Reference keys whose values are ids of this server's own entities; other reference keys
    // resolve through REFS to realm entities.
    static final Map<Object, Class<? extends AuthzEntity>> KINDS = Map.of("policies", PolicyEntity.class, "resources", ResourceEntity.class,
            "scopes", ScopeEntity.class);
    // Fields that generic keeps at the top level of a policy; every other field goes into config
    // as text.
    static final List<String> BASE = List.of("id", "name", "description", "type", "logic", "decisionStrategy", "owner");
    // Config key on the left, stored field on the right. savePolicy renames config keys this way
    // and generic renames them back, so an applyPolicies config entry becomes the policies list.
    static final Map<String, String> CONFIG = Map.of("applyPolicies", "policies", "defaultResourceType", "resourceType", "nbf", "notBefore",
            "noa", "notOnOrAfter");
    // Each value is an entity name, a space, then the column compared with the reference. For
    // users, id() builds "(id = ?2 or username = ?2 or email = ?2)", so a username or an email
    // both match.
    static final Map<String, String> REFS = Map.of("users", "UserEntity username = ?2 or email", "clients", "ClientEntity clientId", "roles", "RoleEntity name",
            "clientScopes", "ClientScopeEntity name", "groups", "GroupEntity name");
    // A format template in which %1$s is the client's clientId: for clientId app the default
    // resource type is urn:app:resources:default. The default permission ties that type to Default
    // Policy, whose code contains the grant call that decide looks for.
    static final String DEFAULTS = """
            {"policyEnforcementMode":"ENFORCING","decisionStrategy":"UNANIMOUS","allowRemoteResourceManagement":true,
            "resources":[{"name":"Default Resource","type":"urn:%1$s:resources:default","uris":["/*"]}],
            "policies":[{"name":"Default Policy","type":"js","decisionStrategy":"AFFIRMATIVE","config":{"code":"$evaluation.grant();"}},
            {"name":"Default Permission","type":"resource","config":{"defaultResourceType":"urn:%1$s:resources:default","applyPolicies":"[\\"Default Policy\\"]"}}]}""";

    private AuthorizationProvider() {
    }

    public static String str(Object value) {
        return value == null ? null : value.toString();
    }

    public static <T> T or(T value, T otherwise) {
        return value != null ? value : otherwise;
    }

    // null becomes an empty list; any other value must already be a List, or the cast fails.
    public static <T> List<T> items(Object value) {
        return value == null ? List.of() : (List<T>) value;
    }

    public static List<Map> maps(Object value) {
        return items(value);
    }

    public static Response created(Object rep) {
        return Response.status(CREATED).entity(rep).build();
    }

    // First value of the named query parameter of the current request, or null when it is absent.
    public static String q(String name) {
        return request().getUriInfo().getQueryParameters().getFirst(name);
    }

    /** Whether the value matches: null asks nothing, lists contain it, names contain it ignoring case. */
    public static boolean matches(Map rep, String key, Object value) {
        Object v = rep.get(key);
        // Non-name scalars compare by toString, so the Boolean true passed for granted matches a
        // stored true.
        return value == null || (v instanceof List l ? l.contains(value) : v != null && (key.equals("name")
                ? v.toString().toLowerCase().contains(value.toString().toLowerCase()) : v.toString().equals(value.toString())));
    }

    /** Those matching each pair of field and value, paged by the query parameters first and max. */
    public static List<Object> search(Stream<Map> all, Function<Map, Object> as, Object... pairs) {
        // max defaults to -1, meaning no limit, and first defaults to 0. Pairs alternate key and
        // value; a null value filters nothing, so unset query parameters can be passed as they
        // are.
        long max = Long.parseLong(or(q("max"), "-1"));
        return all.filter(m -> {
            for (int i = 0; i < pairs.length; i += 2) {
                if (!matches(m, (String) pairs[i], pairs[i + 1])) {
                    return false;
                }
            }
            return true;
        }).skip(Long.parseLong(or(q("first"), "0"))).limit(max < 0 ? Long.MAX_VALUE : max).map(as).toList();
    }

    public static String realm(String rs) {
        // A resource server shares its client's id (see enable), so the client found by that id
        // gives the realm.
        return em().find(ClientEntity.class, rs).getRealmId();
    }

    /** The id of the realm's user, client, role, client scope or group of this id or name. */
    public static String id(String rs, String key, Object ref) {
        // A groups reference given as a path keeps only the text after its last slash, so
        // "/top/sub" is compared as "sub".
        String[] type = REFS.get(key).split(" ", 2);
        return ref == null ? null : first(String.class, "select id from " + type[0] + " where realmId = ?1 and (id = ?2 or " + type[1] + " = ?2)", realm(rs),
                ref instanceof String s && key.equals("groups") ? s.substring(s.lastIndexOf('/') + 1) : ref);
    }

    public static String ownerName(Object id) {
        // Gives the owner's username, or else the clientId of a client with that id; a resource
        // owned by its server stores the server's id, which is the client's id.
        return or(first(String.class, "select username from UserEntity where id = ?1", id), first(String.class,
                "select clientId from ClientEntity where id = ?1", id));
    }

    /** Makes the client a resource server with the default resource, policy and permission. */
    public static void enable(ClientEntity client) {
        // Acts only when authorizationServicesEnabled is set and no server exists yet, so repeated
        // calls add nothing. The new server takes the client's id, and DEFAULTS is loaded into it.
        if (KeycloakModelUtils.isTrue(client.getAttributes(), "authorizationServicesEnabled") && em().find(ResourceServerEntity.class, client.getId()) == null) {
            KeycloakModelUtils.setAttribute(client.getAttributes(), "serviceAccountsEnabled", true);
            ResourceServerEntity rs = new ResourceServerEntity();
            rs.setId(client.getId());
            em().persist(rs);
            load(rs, JsonSerialization.readValue(DEFAULTS.formatted(client.getClientId()), Map.class));
        }
    }

    public static Map settings(ResourceServerEntity rs) {
        // The clientId is used as the name as well.
        String clientId = em().find(ClientEntity.class, rs.getId()).getClientId();
        return new LinkedHashMap(Map.of("id", rs.getId(), "clientId", clientId, "name", clientId, "policyEnforcementMode", rs.getPolicyEnforceMode(),
                "decisionStrategy", rs.getDecisionStrategy(), "allowRemoteResourceManagement", rs.isAllowRemoteResourceManagement()));
    }

    public static void configure(ResourceServerEntity rs, Map rep) {
        // Keys absent from rep keep the current values; present values must already be a String or
        // a Boolean for the casts.
        rs.setPolicyEnforceMode((String) rep.getOrDefault("policyEnforcementMode", rs.getPolicyEnforceMode()));
        rs.setDecisionStrategy((String) rep.getOrDefault("decisionStrategy", rs.getDecisionStrategy()));
        rs.setAllowRemoteResourceManagement((Boolean) rep.getOrDefault("allowRemoteResourceManagement", rs.isAllowRemoteResourceManagement()));
    }

    /** Imports settings, scopes, resources and policies, each made or updated by name. */
    public static void load(ResourceServerEntity rs, Map rep) {
        configure(rs, rep);
        String id = rs.getId();
        // A lookup by name makes each import an update when the name exists and a creation
        // otherwise.
        maps(rep.get("scopes")).forEach(s -> save(or(lookup(ScopeEntity.class, id, s.get("name")), new ScopeEntity()), id, s));
        maps(rep.get("resources")).forEach(r -> saveResource(id, or(lookup(ResourceEntity.class, id, r.get("name")), new ResourceEntity()), r));
        // Sorting by a boolean puts false first, so plain policies are stored before permissions
        // and aggregates that name them; Default Policy exists by the time Default Permission
        // resolves its policies.
        maps(rep.get("policies")).stream().sorted(Comparator.comparing(p -> PERMISSIONS.contains(p.get("type")) || "aggregate".equals(p.get("type"))))
                .forEach(p -> savePolicy(id, or(lookup(PolicyEntity.class, id, p.get("name")), new PolicyEntity()), p));
    }

    public static Map rep(AuthzEntity entity) {
        Map rep = JsonSerialization.readValue(entity.getData(), LinkedHashMap.class);
        // Resources expose their id as _id, the key that applies compares against; every other
        // kind uses id.
        rep.put(entity instanceof ResourceEntity ? "_id" : "id", entity.getId());
        return rep;
    }

    public static <T extends AuthzEntity> List<T> all(Class<T> type, String rs) {
        // Entities of the given class that belong to the resource server rs.
        return list(type, "from " + type.getSimpleName() + " where resourceServerId = ?1", rs);
    }

    public static Stream<Map> reps(Class<? extends AuthzEntity> type, String rs) {
        return all(type, rs).stream().map(AuthorizationProvider::rep).sorted(Comparator.comparing(m -> String.valueOf(m.get("name"))));
    }

    public static <T extends AuthzEntity> T lookup(Class<T> type, String rs, Object ref) {
        // The ref is first tried as a primary key and accepted only when that entity belongs to
        // this server. Otherwise the server's entities are scanned for one whose stored name
        // equals ref, and the first in query order is returned.
        T entity = ref == null ? null : em().find(type, ref);
        return entity != null && entity.getResourceServerId().equals(rs) ? entity
                : all(type, rs).stream().filter(e -> ref != null && ref.equals(rep(e).get("name"))).findFirst().orElse(null);
    }

    public static <T extends AuthzEntity> T entity(Class<T> type, String rs, Object ref) {
        T entity = lookup(type, rs, ref);
        if (entity == null) {
            // ScopeEntity, for example, gives "Scope not found".
            throw ErrorResponse.notFound(type.getSimpleName().replace("Entity", " not found"));
        }
        return entity;
    }

    public static String idOf(AuthzEntity entity) {
        return entity == null ? null : entity.getId();
    }

    public static Map merged(AuthzEntity entity, Map rep) {
        // The entity's stored fields, overlaid by the keys present in rep.
        Map merged = rep(entity);
        merged.putAll(rep);
        return merged;
    }

    /** Keeps the representation as the entity's JSON; names are unique (a resource's for its owner). */
    public static <T extends AuthzEntity> T save(T entity, String rs, Map rep) {
        Object name = rep.get("name");
        AuthzEntity other = lookup(entity.getClass(), rs, name);
        // Tickets skip the name rules. Otherwise a missing name is a 400. Another entity of the
        // class already holding the name is a conflict, except among resources, where the clash
        // counts only when both have the same owner.
        if (!(entity instanceof PermissionTicketEntity) && (name == null || other != null && other != entity
                && (!(entity instanceof ResourceEntity) || rep(other).get("owner").equals(rep.get("owner"))))) {
            throw name == null ? ErrorResponse.error("Name is required", BAD_REQUEST) : ErrorResponse.exists(name + " already exists");
        }
        // The map is changed in place: ids are removed so the JSON never repeats the primary key,
        // and rep adds it back on read.
        rep.remove("id");
        rep.remove("_id");
        entity.setData(JsonSerialization.writeValueAsString(rep));
        // Only a new entity gets a generated id, its server and a persist; an existing one just
        // has its data replaced.
        if (entity.getId() == null) {
            entity.setId(generateId());
            entity.setResourceServerId(rs);
            em().persist(entity);
        }
        return entity;
    }

    /** A resource: scopes by id or name (made when missing), owner a user by id or name, else the resource server. */
    public static ResourceEntity saveResource(String rs, ResourceEntity entity, Map in) {
        // A copy keeps the caller's map unchanged.
        Map rep = new LinkedHashMap(in);
        // The owner may be a map carrying id or name, or a plain value, and is resolved to a user
        // of the realm. An absent or unknown owner falls back to the server id rs.
        rep.put("owner", or(id(rs, "users", rep.get("owner") instanceof Map o ? o.getOrDefault("id", o.get("name")) : rep.get("owner")), rs));
        List<String> scopes = new ArrayList<>();
        // resource_scopes, used by the protection API, takes precedence over scopes and is
        // removed. A scope entry that is a map gives its name, or else its id. A reference such as
        // "read" that this server lacks creates a scope with that name, whose id is then stored.
        for (Object s : items(rep.containsKey("resource_scopes") ? rep.remove("resource_scopes") : rep.get("scopes"))) {
            Object name = s instanceof Map m ? m.getOrDefault("name", m.get("id")) : s;
            ScopeEntity scope = lookup(ScopeEntity.class, rs, name);
            scopes.add((scope != null ? scope : save(new ScopeEntity(), rs, new HashMap(Map.of("name", name)))).getId());
        }
        rep.put("scopes", scopes);
        return save(entity, rs, rep);
    }

    /** A resource with its owner and scopes (resource_scopes for the protection API). */
    public static Map resourceRep(Map rep, boolean uma) {
        // The stored owner id becomes a map of id and name.
        rep.put("owner", Map.of("id", rep.get("owner"), "name", ownerName(rep.get("owner"))));
        // Scope ids become full scope representations; ids with no scope left are dropped by refs.
        rep.put(uma ? "resource_scopes" : "scopes", refs(ScopeEntity.class, rep.remove("scopes")));
        return rep;
    }

    public static List<Map> refs(Class<? extends AuthzEntity> type, Object ids) {
        // Loads each id of the given kind, skips ids with no entity and returns their
        // representations.
        return items(ids).stream().map(id -> em().find(type, id)).filter(Objects::nonNull).map(e -> rep(e)).toList();
    }

    public static List<Object> names(Class<? extends AuthzEntity> type, Object ids) {
        return refs(type, ids).stream().map(m -> m.get("name")).toList();
    }

    /** A policy from its typed or generic (config) representation, what it refers to by id or name. */
    public static PolicyEntity savePolicy(String rs, PolicyEntity entity, Map in) {
        // Config entries are copied to the top level under their CONFIG names, overriding fields
        // of the same name. A string that starts, after whitespace, with [ or { is parsed as JSON,
        // so applyPolicies "[\"Default Policy\"]" becomes policies ["Default Policy"].
        Map rep = new LinkedHashMap(in);
        ((Map<String, Object>) rep.getOrDefault("config", Map.of())).forEach((k, v) -> rep.put(CONFIG.getOrDefault(k, k),
                v instanceof String s && s.matches("(?s)\\s*[\\[{].*") ? JsonSerialization.readValue(s, Object.class) : v));
        rep.remove("config");
        // Missing logic and decisionStrategy take POSITIVE and UNANIMOUS.
        rep.putIfAbsent("logic", "POSITIVE");
        rep.putIfAbsent("decisionStrategy", "UNANIMOUS");
        // uma policies resolve only their resources and scopes here; their users, clients, roles
        // and groups stay as names, which the uma case in decide compares against. Keys whose
        // value is not a list are left unchanged.
        for (String key : "uma".equals(rep.get("type")) ? List.of("resources", "scopes") : List.of("policies", "resources", "scopes", "roles", "users", "clients", "groups", "clientScopes")) {
            if (rep.get(key) instanceof List values) {
                List refs = new ArrayList();
                for (Object v : values) {
                    // A map entry, such as a role with required or a group with extendChildren, is
                    // copied and refers by id, or else by path; the copy receives the resolved id.
                    // Plain values are replaced by the id itself.
                    Map entry = v instanceof Map m ? new LinkedHashMap(m) : null;
                    Object ref = entry == null ? v : entry.getOrDefault("id", entry.get("path"));
                    // KINDS keys resolve within this server and other keys within the realm; an
                    // unresolved reference fails with "Could not find roles [x]" for a role x.
                    String id = KINDS.containsKey(key) ? idOf(lookup(KINDS.get(key), rs, ref)) : id(rs, key, ref);
                    if (id == null) {
                        throw ErrorResponse.error("Could not find " + key + " [" + ref + "]", BAD_REQUEST);
                    }
                    if (entry != null) {
                        entry.put("id", id);
                    }
                    refs.add(entry == null ? id : entry);
                }
                rep.put(key, refs);
            }
        }
        return save(entity, rs, rep);
    }

    /** A policy's generic representation: typed fields as text in config; with names, links by name. */
    public static Map generic(Map policy, boolean names) {
        Map rep = new LinkedHashMap(), config = new LinkedHashMap();
        policy.forEach((k, v) -> {
            // Fields other than BASE go into config under their reverse CONFIG name, so policies
            // becomes applyPolicies while resources stays resources. Non-string values are written
            // as JSON text.
            if (BASE.contains(k)) {
                rep.put(k, v);
            } else {
                // With names set, id lists of policies, resources and scopes are replaced by the
                // entities' names.
                Object value = names && KINDS.containsKey(k) ? names(KINDS.get(k), v) : v;
                config.put(CONFIG.entrySet().stream().filter(c -> c.getValue().equals(k)).map(Map.Entry::getKey).findFirst().orElse((String) k),
                        value instanceof String ? value : JsonSerialization.writeValueAsString(value));
            }
        });
        rep.put("config", config);
        return rep;
    }

    public record Identity(UserEntity user, ClientEntity client, Set<RoleEntity> roles) {
        /**
         * The two-argument form fills roles with the user's effective roles.
         */
        public Identity(UserEntity user, ClientEntity client) {
            this(user, client, KeycloakModelUtils.getEffectiveRoles(user));
        }
    }

    static boolean vote(Object strategy, long yes, long no) {
        // AFFIRMATIVE needs one permit and CONSENSUS needs more permits than denies. Any other
        // strategy, UNANIMOUS or null included, needs at least one permit and no deny. Two permits
        // against two denies fail under CONSENSUS, and no votes at all fail under every strategy.
        return "AFFIRMATIVE".equals(strategy) ? yes > 0 : "CONSENSUS".equals(strategy) ? yes > no : yes > 0 && no == 0;
    }

    // Evaluates one stored policy for the identity. The result holds the generic policy, PERMIT or
    // DENY, and the results of any policies it aggregated.
    static Map decide(Map policy, Identity who) {
        List<Map> associated = new ArrayList<>();
        UserEntity user = who.user();
        boolean permit = switch (String.valueOf(policy.get("type"))) {
            case "role" -> holds(policy.get("roles"), who.roles().stream().map(RoleEntity::getId).toList());
            // The client-scope case checks the scopes linked to the identity's client as defaults.
            case "client-scope" -> holds(policy.get("clientScopes"), list(String.class,
                    "select scopeId from ClientScopeClientMappingEntity where clientId = ?1 and defaultScope = true", who.client().getId()));
            case "user" -> items(policy.get("users")).contains(user.getId());
            case "client" -> items(policy.get("clients")).contains(who.client().getId());
            // The group case permits when any of the user's groups matches an entry, directly or
            // through an ancestor when extendChildren is set.
            case "group" -> maps(policy.get("groups")).stream().anyMatch(g -> user.getGroupIds().stream()
                    .anyMatch(id -> member(em().find(GroupEntity.class, id), g)));
            case "time" -> time(policy);
            // The code is not run; the policy permits exactly when its text contains
            // $evaluation.grant().
            case "js" -> String.valueOf(policy.get("code")).contains("$evaluation.grant()");
            // uma policies permit on the username, the client's clientId, a role name or a group
            // path listed by name.
            case "uma" -> items(policy.get("users")).contains(user.getUsername()) || items(policy.get("clients")).contains(who.client().getClientId())
                    || who.roles().stream().anyMatch(r -> items(policy.get("roles")).contains(r.getName())) || user.getGroupIds().stream()
                            .anyMatch(g -> items(policy.get("groups")).contains(ModelToRepresentation.groupPath(em().find(GroupEntity.class, g))));
            default -> {
                // Aggregates, permissions and unknown types decide each referenced policy in turn,
                // keep those results as associated, and vote by the policy's own decisionStrategy.
                refs(PolicyEntity.class, policy.get("policies")).forEach(p -> associated.add(decide(p, who)));
                long yes = associated.stream().filter(r -> "PERMIT".equals(r.get("status"))).count();
                yield vote(policy.get("decisionStrategy"), yes, associated.size() - yes);
            }
        };
        Map result = new LinkedHashMap(Map.of("policy", generic(policy, false)));
        // NEGATIVE logic inverts the outcome: a policy that does not permit, with NEGATIVE logic,
        // yields PERMIT.
        result.put("status", permit != "NEGATIVE".equals(policy.get("logic")) ? "PERMIT" : "DENY");
        result.put("associatedPolicies", associated);
        return result;
    }

    static boolean holds(Object entries, List<String> held) {
        // Permits when at least one entry is held and every required entry is held. With entries a
        // (required) and b, holding only b denies and holding only a permits; no entries always
        // denies.
        boolean any = false;
        for (Map entry : maps(entries)) {
            boolean has = held.contains(entry.get("id"));
            if (!has && Boolean.TRUE.equals(entry.get("required"))) {
                return false;
            }
            any |= has;
        }
        return any;
    }

    /** Whether the group is the entry's, or with extendChildren one of its subgroups. */
    static boolean member(GroupEntity group, Map entry) {
        // A group sub whose parent is top matches an entry with id top only when extendChildren is
        // true; the walk follows parent ids until it reaches a match or a group with no parent.
        return group != null && (group.getId().equals(entry.get("id")) || Boolean.TRUE.equals(entry.get("extendChildren"))
                && group.getParentId() != null && member(em().find(GroupEntity.class, group.getParentId()), entry));
    }

    /** Whether now is in [notBefore, notOnOrAfter) and each range (x to xEnd) of day, month, year, hour, minute. */
    static boolean time(Map policy) {
        LocalDateTime now = LocalDateTime.now();
        String from = str(policy.get("notBefore")), to = str(policy.get("notOnOrAfter"));
        // Bounds may separate date and time with a space, which becomes T for LocalDateTime.parse.
        // An empty or absent bound is ignored.
        boolean ok = (from == null || from.isEmpty() || !now.isBefore(LocalDateTime.parse(from.replace(' ', 'T'))))
                && (to == null || to.isEmpty() || now.isBefore(LocalDateTime.parse(to.replace(' ', 'T'))));
        int[] values = {now.getDayOfMonth(), now.getMonthValue(), now.getYear(), now.getHour(), now.getMinute()};
        String[] names = {"dayMonth", "month", "year", "hour", "minute"};
        for (int i = 0; i < 5; i++) {
            String start = str(policy.get(names[i])), end = str(or(policy.get(names[i] + "End"), start));
            // Ranges are inclusive: hour 9 and hourEnd 17 accept hours 9 to 17. A missing or empty
            // end accepts only the start value, and dayMonth is the day of the month.
            ok &= start == null || start.isEmpty() || values[i] >= Integer.parseInt(start) && values[i] <= Integer.parseInt(end.isEmpty() ? start : end);
        }
        return ok;
    }

    /** Whether the permission applies to the resource, or to some of these scope ids. */
    public static boolean applies(Map permission, Map resource, List<String> scopes) {
        List<String> resources = items(permission.get("resources"));
        Object type = permission.get("type");
        // A permission applies when any permission type lists the resource's id, when a resource
        // permission's resourceType equals the resource's type, or when a scope permission lists
        // no resources and shares a scope with those evaluated.
        return resources.contains(resource.get("_id")) && PERMISSIONS.contains(type) || "resource".equals(type)
                && resource.get("type") != null && resource.get("type").equals(permission.get("resourceType")) || "scope".equals(type)
                && resources.isEmpty() && items(permission.get("scopes")).stream().anyMatch(scopes::contains);
    }

    /** The scope ids (and "" for the resource) granted; each applied permission's decision goes to the results. */
    public static Set<String> authorize(ResourceServerEntity rs, ResourceEntity resource, List<String> asked, Identity who, List<Map> results) {
        Map rep = rep(resource);
        // With no scopes asked, the resource's own scopes are evaluated, and the extra key ""
        // stands for the resource itself; with scopes asked, only those are keyed.
        List<String> scopes = asked.isEmpty() ? items(rep.get("scopes")) : asked;
        Map<String, long[]> votes = new LinkedHashMap<>(asked.isEmpty() ? Map.of("", new long[2]) : Map.of());
        scopes.forEach(s -> votes.put(s, new long[2]));
        reps(PolicyEntity.class, rs.getId()).filter(p -> applies(p, rep, scopes)).forEach(p -> {
            Map result = decide(p, who);
            results.add(result);
            List<String> only = items(p.get("scopes"));
            // A permission that lists no scopes adds its permit or deny to every key, "" included;
            // one that lists scopes adds it only to those keys. A denying permission on read thus
            // gives read one deny and leaves write untouched.
            votes.forEach((k, v) -> v["PERMIT".equals(result.get("status")) ? 0 : 1] += only.isEmpty() || only.contains(k) ? 1 : 0);
        });
        String mode = rs.getPolicyEnforceMode(), user = who.user().getId();
        // Granted tickets for this resource and requester; a ticket without a scope grants every
        // key.
        List<Map> tickets = reps(PermissionTicketEntity.class, rs.getId()).filter(t -> matches(t, "resource", resource.getId())
                && matches(t, "requester", user) && matches(t, "granted", true)).toList();
        Set<String> granted = new LinkedHashSet<>();
        votes.forEach((k, v) -> {
            // The owner gets every key, and DISABLED mode grants all. A key with no votes is
            // granted only in PERMISSIVE mode; otherwise the server's decision strategy votes. A
            // matching ticket grants regardless.
            if (user.equals(rep.get("owner")) || "DISABLED".equals(mode) || (v[0] + v[1] == 0 ? "PERMISSIVE".equals(mode)
                    : vote(rs.getDecisionStrategy(), v[0], v[1])) || tickets.stream().anyMatch(t -> t.get("scope") == null || k.equals(t.get("scope")))) {
                granted.add(k);
            }
        });
        return granted;
    }

    /** The UMA grant: an RPT of the permissions (of the ticket, of "resource#scope,...", or all) granted, or 403. */
    public static AccessTokenResponse grant(RealmEntity realm, MultivaluedMap<String, String> form) {
        String text = form.getFirst("ticket");
        // The bearer token is verified as a bearer access token, while the ticket is only
        // signature-checked and then tested against its exp. A bad bearer gives 401; a bad or
        // expired ticket gives 400.
        Map claims = TokenManager.verify(realm, UserInfoEndpoint.bearer(header("Authorization")), TokenManager.TOKEN_TYPE_BEARER),
                ticket = text == null ? null : TokenManager.verifySignature(realm, text);
        if (claims == null || text != null && (ticket == null || ((Number) ticket.get("exp")).intValue() < currentTime())) {
            throw ErrorResponse.oauth(claims == null ? UNAUTHORIZED : BAD_REQUEST, "invalid_grant", claims == null ? "Invalid bearer token" : "Invalid ticket");
        }
        // The ticket's azp names the resource server, or else the audience form field does; it
        // must be a client with a resource server.
        String audience = str(ticket != null ? ticket.get("azp") : form.getFirst("audience"));
        ClientEntity server = KeycloakModelUtils.getClientByClientId(realm, audience);
        ResourceServerEntity rs = server == null ? null : em().find(ResourceServerEntity.class, server.getId());
        if (rs == null) {
            throw ErrorResponse.oauth(BAD_REQUEST, "invalid_request", "Client does not support permissions");
        }
        Map<ResourceEntity, List<String>> asked = new LinkedHashMap<>();
        List<String> wanted = new ArrayList<>(form.getOrDefault("permission", List.of()));
        // Ticket permissions become "rsid#scope1,scope2" texts appended after the form's
        // permission values.
        maps(ticket == null ? null : ticket.get("permissions")).forEach(p -> wanted.add(p.get("rsid") + "#" + String.join(",", items(p.get("scopes")))));
        for (String permission : wanted) {
            // Appending # makes "res" and "res#" both split to ["res"], while "res#a,b" splits to
            // ["res", "a,b"].
            String[] parts = (permission + "#").split("#");
            ResourceEntity resource = lookup(ResourceEntity.class, rs.getId(), parts[0]);
            // Repeated permissions for one resource add their scopes to those already asked.
            List<String> scopes = new ArrayList<>(asked.getOrDefault(resource, List.of()));
            for (String scope : parts.length > 1 ? parts[1].split(",") : new String[0]) {
                scopes.add(idOf(lookup(ScopeEntity.class, rs.getId(), scope)));
            }
            // An unknown resource, or any unknown scope name, rejects the whole request.
            if (resource == null || scopes.contains(null)) {
                throw ErrorResponse.oauth(BAD_REQUEST, "invalid_resource", "Invalid permission [" + permission + "]");
            }
            asked.put(resource, scopes);
        }
        if (asked.isEmpty()) {
            // When nothing is asked, every resource is evaluated with its own scopes.
            all(ResourceEntity.class, rs.getId()).forEach(r -> asked.put(r, List.of()));
        }
        Identity who = new Identity(em().find(UserEntity.class, claims.get("sub")), KeycloakModelUtils.getClientByClientId(realm, str(claims.get("azp"))));
        List<Map> permissions = new ArrayList<>();
        asked.forEach((resource, scopes) -> {
            // The per-policy results are not used here.
            List<Object> granted = new ArrayList<>(authorize(rs, resource, scopes, who, new ArrayList<>()));
            if (!granted.isEmpty()) {
                Map permission = new LinkedHashMap(Map.of("rsid", resource.getId(), "rsname", rep(resource).get("name")));
                // Scope ids become names; "" matches no scope and drops out, so a permission
                // granted only on the resource carries no scopes field.
                granted = names(ScopeEntity.class, granted);
                if (!granted.isEmpty()) {
                    permission.put("scopes", granted);
                }
                permissions.add(permission);
            }
        });
        if (permissions.isEmpty()) {
            throw ErrorResponse.oauth(FORBIDDEN, "access_denied", "not_authorized");
        }
        int now = currentTime();
        // The RPT copies the bearer token's claims, then overrides exp, iat, jti, aud and
        // authorization. exp uses the realm's accessTokenLifespan, defaulting to 300 seconds: at
        // time 1000 it is 1300.
        Map rpt = new LinkedHashMap(claims);
        rpt.putAll(Map.of("exp", now + KeycloakModelUtils.getInt(realm.getAttributes(), "accessTokenLifespan", 300), "iat", now,
                "jti", generateId(), "aud", audience, "authorization", Map.of("permissions", permissions)));
        AccessTokenResponse response = new AccessTokenResponse();
        response.access_token = TokenManager.sign(realm, rpt);
        response.token_type = TokenManager.TOKEN_TYPE_BEARER;
        // This is the lifespan added to exp, 300 by default.
        response.expires_in = (int) rpt.get("exp") - now;
        return response;
    }
}
