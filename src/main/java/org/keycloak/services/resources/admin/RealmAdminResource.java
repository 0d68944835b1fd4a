/*
 * Serves the admin REST endpoints of one realm: realm and event settings, login and admin event
 * queries and deletes, session logout and token revocation, an SMTP test, default client scopes
 * and default groups, partial export and import, plus locators that hand sub-paths to per-area
 * resources. Event queries start from a where clause on the realm id and grow through filter,
 * which numbers positional parameters; page then adds ordering and limits. Many settings live in
 * the realm's attribute map and are read and written through KeycloakModelUtils. Partial import
 * passes every resource through importOne under one shared policy and defers role composites until
 * all roles exist.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.execute;
import static org.keycloak.models.KeycloakSession.list;

import java.util.*;
import java.util.function.*;

import jakarta.mail.MessagingException;
import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.email.DefaultEmailSenderProvider;
import org.keycloak.events.jpa.*;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.models.utils.*;
import org.keycloak.organization.admin.resource.OrganizationsResource;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.util.JsonSerialization;
import org.keycloak.workflow.admin.resource.WorkflowsResource;
import org.keycloak.services.Invoker;

/**
 * The auth and realm fields are set once in the constructor and passed on to the sub-resources
 * that the locators below return.
 */
public class RealmAdminResource {

    /**
     * Used by testSMTPConnection for the recipient address, and handed to the user, client, role,
     * group, client scope, authentication and attack detection resources.
     */
    final AdminAuth auth;
    /**
     * Every query, delete and attribute change in this class is limited to this realm.
     */
    final RealmEntity realm;

    public RealmAdminResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    public RealmRepresentation getRealm() {
        return ModelToRepresentation.toRepresentation(realm);
    }

    @PUT
    public void updateRealm(RealmRepresentation rep) {
        RepresentationToModel.updateRealm(realm, rep);
    }

    @DELETE
    public void deleteRealm() {
        // Refused by name with a 400, before anything is removed.
        if (RealmManager.MASTER_REALM.equals(realm.getName())) {
            throw ErrorResponse.error("Can't delete master realm", Response.Status.BAD_REQUEST);
        }
        RealmManager.removeRealm(realm);
    }

    @GET
    @Path("events/config")
    public RealmEventsConfigRepresentation getRealmEventsConfig() {
        // Event settings are stored as realm attributes and mapped back into the representation
        // here.
        RealmEventsConfigRepresentation config = ModelToRepresentation.fromAttributes(realm.getAttributes(), RealmEventsConfigRepresentation.class);
        // An absent flag reads as null and is reported as false.
        config.eventsEnabled = Boolean.TRUE.equals(config.eventsEnabled);
        config.adminEventsEnabled = Boolean.TRUE.equals(config.adminEventsEnabled);
        config.adminEventsDetailsEnabled = Boolean.TRUE.equals(config.adminEventsDetailsEnabled);
        // With no stored listener list the response shows "jboss-logging" alone; nothing is
        // written back.
        config.eventsListeners = config.eventsListeners == null ? List.of("jboss-logging") : config.eventsListeners;
        return config;
    }

    @PUT
    @Path("events/config")
    public void updateRealmEventsConfig(RealmEventsConfigRepresentation rep) {
        // The whole representation is converted to a map by the JSON mapper and written as
        // attributes, the form that getRealmEventsConfig reads back through fromAttributes.
        RepresentationToModel.toAttributes(JsonSerialization.mapper.convertValue(rep, Map.class), realm.getAttributes());
    }

    @GET
    @Path("events")
    public List<EventRepresentation> getEvents(@QueryParam("type") List<String> types, @QueryParam("client") String client,
            @QueryParam("user") String user, @QueryParam("dateFrom") String dateFrom, @QueryParam("dateTo") String dateTo,
            @QueryParam("ipAddress") String ipAddress, @QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("direction") String direction) {
        StringBuilder query = new StringBuilder("from EventEntity where realmId = ?1");
        List<Object> parameters = new ArrayList<>(List.of(realm.getId()));
        // JAX-RS passes an absent multi-valued query parameter as an empty list; it is turned into
        // null so that filter adds no "in" clause.
        filter(query, parameters, "type in", types.isEmpty() ? null : types);
        filter(query, parameters, "clientId =", client);
        filter(query, parameters, "userId =", user);
        filter(query, parameters, "ipAddress =", ipAddress);
        // dateFrom counts from the start of its day and dateTo to the end of its day, so both set
        // to one date cover that whole day.
        filter(query, parameters, "time >=", dateFrom == null ? null : millis(dateFrom, false));
        filter(query, parameters, "time <=", dateTo == null ? null : millis(dateTo, true));
        // page appends the time ordering to the builder, so it must come after every filter call
        // on this query.
        return page(EventEntity.class, query, parameters, direction, first, max).stream().map(e -> {
            EventRepresentation rep = new EventRepresentation();
            rep.id = e.getId();
            rep.time = e.getTime();
            rep.type = e.getType();
            // Taken from the resource's realm, which the where clause already requires each event
            // to match.
            rep.realmId = realm.getId();
            rep.clientId = e.getClientId();
            rep.userId = e.getUserId();
            rep.sessionId = e.getSessionId();
            rep.ipAddress = e.getIpAddress();
            rep.error = e.getError();
            // Details are stored as one JSON string and returned as a map.
            rep.details = JsonSerialization.readValue(e.getDetailsJson(), Map.class);
            return rep;
        }).toList();
    }

    @GET
    @Path("admin-events")
    public List<AdminEventRepresentation> getEvents(@QueryParam("operationTypes") List<String> operationTypes,
            @QueryParam("authRealm") String authRealm, @QueryParam("authClient") String authClient, @QueryParam("authUser") String authUser,
            @QueryParam("authIpAddress") String authIpAddress, @QueryParam("resourcePath") String resourcePath,
            @QueryParam("resourceTypes") List<String> resourceTypes, @QueryParam("dateFrom") String dateFrom, @QueryParam("dateTo") String dateTo,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max, @QueryParam("direction") String direction) {
        StringBuilder query = new StringBuilder("from AdminEventEntity where realmId = ?1");
        List<Object> parameters = new ArrayList<>(List.of(realm.getId()));
        // Empty lists become null as in the login event query, so no "in" clause is added for
        // them.
        filter(query, parameters, "operationType in", operationTypes.isEmpty() ? null : operationTypes);
        filter(query, parameters, "resourceType in", resourceTypes.isEmpty() ? null : resourceTypes);
        filter(query, parameters, "authRealmId =", authRealm);
        filter(query, parameters, "authClientId =", authClient);
        filter(query, parameters, "authUserId =", authUser);
        filter(query, parameters, "ipAddress =", authIpAddress);
        filter(query, parameters, "resourcePath like", resourcePath == null ? null : resourcePath.replace('*', '%'));
        filter(query, parameters, "time >=", dateFrom == null ? null : millis(dateFrom, false));
        filter(query, parameters, "time <=", dateTo == null ? null : millis(dateTo, true));
        return page(AdminEventEntity.class, query, parameters, direction, first, max).stream().map(e -> {
            AdminEventRepresentation rep = new AdminEventRepresentation();
            rep.id = e.getId();
            rep.time = e.getTime();
            rep.realmId = realm.getId();
            rep.authDetails = new AuthDetailsRepresentation();
            rep.authDetails.realmId = e.getAuthRealmId();
            rep.authDetails.clientId = e.getAuthClientId();
            rep.authDetails.userId = e.getAuthUserId();
            // The entity's single ipAddress is reported as the authenticating caller's address.
            rep.authDetails.ipAddress = e.getIpAddress();
            rep.operationType = e.getOperationType();
            rep.resourceType = e.getResourceType();
            rep.resourcePath = e.getResourcePath();
            rep.representation = e.getRepresentation();
            rep.error = e.getError();
            return rep;
        }).toList();
    }

    /**
     * Appends " and <condition> ?n" only for a non-null value, where n is the list size after the
     * value is added, so placeholders stay in step with the parameter list. With [realmId] and
     * value "c", "clientId =" yields " and clientId = ?2" and the list [realmId, "c"]. Callers
     * start the list with the realm id, so ?1 is never reused.
     */
    static void filter(StringBuilder query, List<Object> parameters, String condition, Object value) {
        if (value != null) {
            parameters.add(value);
            query.append(" and ").append(condition).append(" ?").append(parameters.size());
        }
    }

    /** A date (yyyy-MM-dd, from its start or to its end) or a time in milliseconds. */
    static long millis(String date, boolean end) {
        // A string of digits only is taken as epoch milliseconds unchanged, e.g. "5000" gives 5000
        // for either end.
        if (date.matches("\\d+")) {
            return Long.parseLong(date);
        }
        // Any other string must be an ISO yyyy-MM-dd date, taken at midnight UTC; other forms
        // throw DateTimeParseException from java.time.
        long start = java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
        // 86,399,999 is one day in milliseconds (24 × 60 × 60 × 1000 = 86,400,000) minus one, the
        // day's last millisecond, so a "time <=" bound takes in the whole day.
        return end ? start + 86_399_999 : start;
    }

    static <T> List<T> page(Class<T> type, StringBuilder query, List<Object> parameters, String direction, Integer first, Integer max) {
        // Only "asc", in any case, sorts oldest first; null or any other value sorts newest first.
        query.append(" order by time ").append("asc".equalsIgnoreCase(direction) ? "asc" : "desc");
        // The caller's builder is changed in place, so this is the last step on it. Without first
        // and max, the page starts at row 0 and holds at most 100 rows.
        return KeycloakSession.query(type, query.toString(), parameters.toArray()).setFirstResult(first == null ? 0 : first)
                .setMaxResults(max == null ? 100 : max).getResultList();
    }

    @DELETE
    @Path("events")
    public void clearEvents() {
        // Deletes all of the realm's login events in one statement, without loading them.
        execute("delete from EventEntity where realmId = ?1", realm.getId());
    }

    @DELETE
    @Path("admin-events")
    public void clearAdminEvents() {
        execute("delete from AdminEventEntity where realmId = ?1", realm.getId());
    }

    @GET
    @Path("client-session-stats")
    public List<Map<String, String>> getClientSessionStats() {
        List<Map<String, String>> stats = new ArrayList<>();
        // Clients come in clientId order, and two count queries run for each.
        for (ClientEntity client : list(ClientEntity.class, "from ClientEntity where realmId = ?1 order by clientId", realm.getId())) {
            // Session rows are matched on the client's internal id, not on its clientId string.
            long active = KeycloakSession.count("select count(*) from PersistentClientSessionEntity where clientId = ?1 and offline = false", client.getId());
            long offline = KeycloakSession.count("select count(*) from PersistentClientSessionEntity where clientId = ?1 and offline = true", client.getId());
            // Clients with no sessions of either kind are left out, and counts are returned as
            // strings.
            if (active + offline > 0) {
                stats.add(Map.of("id", client.getId(), "clientId", client.getClientId(), "active", String.valueOf(active), "offline", String.valueOf(offline)));
            }
        }
        return stats;
    }

    @POST
    @Path("logout-all")
    public Map<String, List<String>> logoutAll() {
        // Client sessions go first: they are found through their user session's realm, so deleting
        // user sessions first would empty the subquery and leave the client sessions in place.
        execute("delete from PersistentClientSessionEntity where userSessionId in (select id from PersistentUserSessionEntity where realmId = ?1)",
                realm.getId());
        execute("delete from PersistentUserSessionEntity where realmId = ?1", realm.getId());
        // The same empty result lists are returned on every call.
        return Map.of("successRequests", List.of(), "failedRequests", List.of());
    }

    @DELETE
    @Path("sessions/{session}")
    public void deleteSession(@PathParam("session") String sessionId, @DefaultValue("false") @QueryParam("isOffline") boolean offline) {
        // isOffline defaults to false, so an offline session is found only when the caller asks
        // for it.
        PersistentUserSessionEntity session = em().find(PersistentUserSessionEntity.class, sessionId);
        // A session that is missing, belongs to another realm or differs in the offline flag gets
        // the same 404.
        if (session == null || !session.getRealmId().equals(realm.getId()) || session.isOffline() != offline) {
            throw ErrorResponse.notFound("Sesssion not found");
        }
        TokenManager.removeUserSession(session);
    }

    /** Tokens issued before now are no longer good: the realm's not-before is now. */
    @POST
    @Path("push-revocation")
    public Map<String, List<String>> pushRevocation() {
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "notBefore", KeycloakSession.currentTime());
        // Every client of the realm is passed to ClientResource.post with the action
        // "k_push_not_before", and its result map is returned.
        return ClientResource.post(realm, list(ClientEntity.class, "from ClientEntity where realmId = ?1", realm.getId()), "k_push_not_before");
    }

    @POST
    @Path("testSMTPConnection")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public void testSMTPConnection(@FormParam("config") String config) {
        // The form variant carries the same settings as JSON in its "config" field, parsed here
        // into a map for the JSON variant; the two share a path and are chosen by the request's
        // content type.
        testSMTPConnection(JsonSerialization.readValue(config, Map.class));
    }

    @POST
    @Path("testSMTPConnection")
    @Consumes(MediaType.APPLICATION_JSON)
    public void testSMTPConnection(Map<String, String> settings) {
        // The test message goes to the logged-in admin's own address, so without one the call
        // fails with 400 before any mail is tried.
        if (auth.user().getEmail() == null) {
            throw ErrorResponse.error("Logged in user does not have an e-mail.", Response.Status.BAD_REQUEST);
        }
        try {
            DefaultEmailSenderProvider.send(settings, auth.user().getEmail(), "[KEYCLOAK] - SMTP test message",
                    "This is a test message");
        } catch (MessagingException e) {
            // A failure to send becomes a 500 that carries the mail library's message.
            throw ErrorResponse.error("Failed to send email: " + e.getMessage(), Response.Status.INTERNAL_SERVER_ERROR);
        }
    }

    @GET
    @Path("default-default-client-scopes")
    public List<ClientScopeRepresentation> getDefaultDefaultClientScopes() {
        return defaultClientScopes(true);
    }

    @GET
    @Path("default-optional-client-scopes")
    public List<ClientScopeRepresentation> getDefaultOptionalClientScopes() {
        return defaultClientScopes(false);
    }

    List<ClientScopeRepresentation> defaultClientScopes(boolean defaultScope) {
        // Joins scopes to the realm's mapping rows; defaultScope true gives the default list and
        // false the optional one, both sorted by scope name.
        return list(ClientScopeEntity.class, "select s from ClientScopeEntity s, DefaultClientScopeRealmMappingEntity m where m.scopeId = s.id"
                + " and m.realmId = ?1 and m.defaultScope = ?2 order by s.name", realm.getId(), defaultScope).stream().map(s -> {
                    // Only id and name are filled in.
                    ClientScopeRepresentation rep = new ClientScopeRepresentation();
                    rep.id = s.getId();
                    rep.name = s.getName();
                    return rep;
                }).toList();
    }

    @PUT
    @Path("default-default-client-scopes/{clientScopeId}")
    public Response addDefaultDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        return addDefaultClientScope(clientScopeId, true);
    }

    @PUT
    @Path("default-optional-client-scopes/{clientScopeId}")
    public Response addDefaultOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        return addDefaultClientScope(clientScopeId, false);
    }

    Response addDefaultClientScope(String clientScopeId, boolean defaultScope) {
        ClientScopeEntity scope = em().find(ClientScopeEntity.class, clientScopeId);
        // The scope must exist and belong to this realm; otherwise the 404 comes before any
        // mapping is written.
        if (scope == null || !scope.getRealmId().equals(realm.getId())) {
            throw ErrorResponse.notFound("Client scope not found");
        }
        DefaultClientScopeRealmMappingEntity mapping = new DefaultClientScopeRealmMappingEntity();
        mapping.setRealmId(realm.getId());
        mapping.setScopeId(scope.getId());
        // The flag decides which of the two lists the scope joins.
        mapping.setDefaultScope(defaultScope);
        em().merge(mapping);
        return Response.noContent().build();
    }

    @DELETE
    @Path("default-default-client-scopes/{clientScopeId}")
    public Response removeDefaultDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        // Both removal paths share one helper that ignores the defaultScope flag, so either path
        // deletes the realm's mapping rows for that scope.
        return removeDefaultClientScope(clientScopeId);
    }

    @DELETE
    @Path("default-optional-client-scopes/{clientScopeId}")
    public Response removeDefaultOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        return removeDefaultClientScope(clientScopeId);
    }

    Response removeDefaultClientScope(String clientScopeId) {
        // execute returns the number of deleted rows; zero means no mapping held the scope, which
        // gives 404.
        if (execute("delete from DefaultClientScopeRealmMappingEntity where realmId = ?1 and scopeId = ?2", realm.getId(), clientScopeId) == 0) {
            throw ErrorResponse.notFound("Client scope not found");
        }
        return Response.noContent().build();
    }

    @GET
    @Path("default-groups")
    public List<GroupRepresentation> getDefaultGroups() {
        // Default groups are kept as a list of ids in a realm attribute; ids whose group no longer
        // exists are skipped, not reported.
        return KeycloakModelUtils.getList(realm.getAttributes(), KeycloakModelUtils.DEFAULT_GROUPS).stream()
                .map(id -> em().find(GroupEntity.class, id)).filter(Objects::nonNull)
                .map(group -> ModelToRepresentation.toRepresentation(group, false)).toList();
    }

    @PUT
    @Path("default-groups/{groupId}")
    public void addDefaultGroup(@PathParam("groupId") String groupId) {
        GroupEntity group = em().find(GroupEntity.class, groupId);
        // Only an existing group of this realm can be added; otherwise 404.
        if (group == null || !group.getRealmId().equals(realm.getId())) {
            throw ErrorResponse.notFound("Group not found");
        }
        // Copied into a new list so it can be changed, then written back whole.
        List<String> groups = new ArrayList<>(KeycloakModelUtils.getList(realm.getAttributes(), KeycloakModelUtils.DEFAULT_GROUPS));
        // Adding a group that is already listed leaves the list unchanged, so the call can be
        // repeated.
        if (!groups.contains(groupId)) {
            groups.add(groupId);
        }
        KeycloakModelUtils.setAttribute(realm.getAttributes(), KeycloakModelUtils.DEFAULT_GROUPS, groups);
    }

    @DELETE
    @Path("default-groups/{groupId}")
    public void removeDefaultGroup(@PathParam("groupId") String groupId) {
        List<String> groups = new ArrayList<>(KeycloakModelUtils.getList(realm.getAttributes(), KeycloakModelUtils.DEFAULT_GROUPS));
        // remove returns false when the id is not listed, which gives 404; the group itself need
        // not still exist.
        if (!groups.remove(groupId)) {
            throw ErrorResponse.notFound("Group not found");
        }
        KeycloakModelUtils.setAttribute(realm.getAttributes(), KeycloakModelUtils.DEFAULT_GROUPS, groups);
    }

    @GET
    @Path("group-by-path/{path: .*}")
    public GroupRepresentation getGroupByPath(@PathParam("path") String path) {
        // The "{path: .*}" template lets the path span several segments, e.g. "/parent/child".
        GroupEntity group = KeycloakModelUtils.getGroupByPath(realm, path);
        if (group == null) {
            throw ErrorResponse.notFound("Group path does not exist");
        }
        return ModelToRepresentation.toRepresentation(group, true);
    }

    @GET
    @Path("users-management-permissions")
    public ManagementPermissionReference getUserMgmtPermissions() {
        ManagementPermissionReference reference = new ManagementPermissionReference();
        // Reported from the "_usersManagementPermissions" realm attribute.
        reference.enabled = KeycloakModelUtils.isTrue(realm.getAttributes(), "_usersManagementPermissions");
        return reference;
    }

    @PUT
    @Path("users-management-permissions")
    public ManagementPermissionReference setUsersManagementPermissionsEnabled(ManagementPermissionReference reference) {
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "_usersManagementPermissions", reference.enabled);
        // Read again after the write, so the response shows the value as stored.
        return getUserMgmtPermissions();
    }

    @GET
    @Path("credential-registrators")
    public List<String> getCredentialRegistrators() {
        // A fixed list, the same for every realm.
        return List.of("CONFIGURE_TOTP", "UPDATE_PASSWORD");
    }

    /** A client from its OpenID Connect client metadata (RFC 7591) or its client representation, in JSON. */
    @POST
    @Path("client-description-converter")
    @Consumes({ MediaType.APPLICATION_JSON, MediaType.TEXT_PLAIN })
    public ClientRepresentation convertClientDescription(String description) {
        Map<?, ?> metadata = JsonSerialization.readValue(description, Map.class);
        // A document with a "clientId" key is taken as a client representation and read again
        // whole; anything else is treated as client metadata.
        if (metadata.containsKey("clientId")) {
            return JsonSerialization.readValue(description, ClientRepresentation.class);
        }
        ClientRepresentation client = new ClientRepresentation();
        // client_id is used when present, otherwise client_name.
        client.clientId = (String) (metadata.get("client_id") != null ? metadata.get("client_id") : metadata.get("client_name"));
        client.protocol = "openid-connect";
        client.other.put("name", metadata.get("client_name"));
        client.other.put("redirectUris", metadata.get("redirect_uris"));
        // The client is public only when token_endpoint_auth_method is "none"; a missing method
        // gives false.
        client.publicClient = "none".equals(metadata.get("token_endpoint_auth_method"));
        // Metadata fields that were absent leave no null entries in other.
        client.other.values().removeIf(Objects::isNull);
        return client;
    }

    /** The realm's clients, groups and roles, as a realm representation without secrets. */
    @POST
    @Path("partial-export")
    public RealmRepresentation partialExport(@QueryParam("exportGroupsAndRoles") boolean groupsAndRoles, @QueryParam("exportClients") boolean clients) {
        // Starts from the full realm representation; the two flags only add clients, groups and
        // roles to it.
        RealmRepresentation rep = ModelToRepresentation.toRepresentation(realm);
        if (clients) {
            rep.clients = list(ClientEntity.class, "from ClientEntity where realmId = ?1 order by clientId", realm.getId()).stream().map(c -> {
                ClientRepresentation client = ModelToRepresentation.toRepresentation(c);
                // A set secret is replaced by the mask; a client with no secret keeps null.
                client.secret = client.secret == null ? null : "**********";
                return client;
            }).toList();
        }
        if (groupsAndRoles) {
            // Only top-level groups, those with no parent, are listed here; groupTree adds their
            // subgroups.
            rep.groups = list(GroupEntity.class, "from GroupEntity where realmId = ?1 and parentId is null order by name", realm.getId())
                    .stream().map(this::groupTree).toList();
            rep.roles = new RolesRepresentation();
            rep.roles.realm = new ArrayList<>();
            rep.roles.client = new LinkedHashMap<>();
            for (RoleEntity role : list(RoleEntity.class, "from RoleEntity where realmId = ?1 order by name", realm.getId())) {
                RoleRepresentation roleRep = ModelToRepresentation.toRepresentation(role);
                if (role.isClientRole()) {
                    // Client roles are keyed by the owning client's clientId, looked up for each
                    // role, e.g. roles "view" and "edit" of client "app" collect under "app".
                    rep.roles.client.computeIfAbsent(em().find(ClientEntity.class, role.getClientId()).getClientId(), c -> new ArrayList<>()).add(roleRep);
                } else {
                    rep.roles.realm.add(roleRep);
                }
            }
        }
        return rep;
    }

    /**
     * Builds the subtree depth first, one query per group, with children sorted by name; a leaf
     * gets an empty subGroups list, e.g. "a" with child "b" gives a.subGroups = [b] and
     * b.subGroups = [].
     */
    GroupRepresentation groupTree(GroupEntity group) {
        GroupRepresentation rep = ModelToRepresentation.toRepresentation(group, true);
        rep.subGroups = list(GroupEntity.class, "from GroupEntity where parentId = ?1 order by name", group.getId()).stream().map(this::groupTree).toList();
        return rep;
    }

    /** Brings users, clients, groups and roles into the realm; one that exists fails the import, is skipped or is overwritten. */
    @POST
    @Path("partialImport")
    @Consumes(MediaType.APPLICATION_JSON)
    public Map<String, Object> partialImport(PartialImportRepresentation rep) {
        // Each result entry holds action, resourceType and resourceName, plus id for added or
        // overwritten resources.
        List<Map<String, String>> results = new ArrayList<>();
        // With no policy given, an existing resource fails the import; in importOne only "SKIP"
        // and "OVERWRITE" change that.
        String policy = rep.ifResourceExists == null ? "FAIL" : rep.ifResourceExists;
        // Composites are added only after all realm and client roles exist, so a role can name
        // another role from the same import.
        List<Runnable> composites = new ArrayList<>();
        if (rep.roles != null && rep.roles.realm != null) {
            rep.roles.realm.forEach(role -> importOne(results, policy, "REALM_ROLE", role.name, KeycloakModelUtils.getRealmRole(realm, role.name),
                    RealmManager::removeRole, r -> importRole(null, role, composites)));
        }
        // Clients come before client roles, so the client lookup below also finds clients imported
        // in this same call.
        if (rep.clients != null) {
            rep.clients.forEach(client -> importOne(results, policy, "CLIENT", client.clientId, KeycloakModelUtils.getClientByClientId(realm, client.clientId),
                    RealmManager::removeClient, c -> RepresentationToModel.createClient(realm, client).getId()));
        }
        if (rep.roles != null && rep.roles.client != null) {
            rep.roles.client.forEach((clientId, roles) -> {
                // The client must exist by now, from the realm or from this import, or the import
                // stops with an error.
                ClientEntity client = RepresentationToModel.existing(KeycloakModelUtils.getClientByClientId(realm, clientId), "Client not found");
                roles.forEach(role -> importOne(results, policy, "CLIENT_ROLE", role.name, KeycloakModelUtils.getClientRole(client, role.name),
                        RealmManager::removeRole, r -> importRole(client, role, composites)));
            });
        }
        // Runs the deferred composites once every role has been created.
        composites.forEach(Runnable::run);
        if (rep.groups != null) {
            // An existing group is found by its top-level path "/" + name.
            rep.groups.forEach(group -> importOne(results, policy, "GROUP", group.name, KeycloakModelUtils.getGroupByPath(realm, "/" + group.name),
                    RealmManager::removeGroup, g -> RepresentationToModel.createGroup(realm, null, group).getId()));
        }
        if (rep.users != null) {
            rep.users.forEach(user -> importOne(results, policy, "USER", user.username, KeycloakModelUtils.getUserByUsername(realm, user.username),
                    RealmManager::removeUser, u -> RepresentationToModel.createUser(realm, user).getId()));
        }
        Map<String, Object> summary = new LinkedHashMap<>();
        // Counts each action, e.g. two added and one skipped give overwritten 0, added 2, skipped
        // 1; the full result list follows under "results".
        for (String action : List.of("OVERWRITTEN", "ADDED", "SKIPPED")) {
            summary.put(action.toLowerCase(), results.stream().filter(r -> r.get("action").equals(action)).count());
        }
        summary.put("results", results);
        return summary;
    }

    /** Makes the role; its composites are added later, once all roles are made. */
    String importRole(ClientEntity client, RoleRepresentation rep, List<Runnable> later) {
        // The composites are moved to a holder and cleared on rep, so createRole makes the role
        // without them; the caller's rep is changed by this.
        RoleRepresentation composites = new RoleRepresentation();
        composites.composites = rep.composites;
        rep.composites = null;
        RoleEntity role = RepresentationToModel.createRole(realm, client, rep);
        // The deferred update adds the composites back once every role in the import exists.
        later.add(() -> RepresentationToModel.updateRole(realm, role, composites));
        return role.getId();
    }

    <T> void importOne(List<Map<String, String>> results, String policy, String type, String name, T existing, Consumer<T> remove,
            Function<Object, String> create) {
        // Called once per resource; existing is null when no resource of that type and name is
        // found, and the resource then counts as ADDED.
        String action = "ADDED";
        if (existing != null) {
            // Under "SKIP" the existing resource stays and is reported without an id.
            if ("SKIP".equals(policy)) {
                results.add(Map.of("action", "SKIPPED", "resourceType", type, "resourceName", name));
                return;
            }
            if (!"OVERWRITE".equals(policy)) {
                // Any policy other than "OVERWRITE" stops with an error, and the type becomes a
                // readable label, e.g. "REALM_ROLE" and "admin" give "Realm role 'admin' already
                // exists".
                throw ErrorResponse.exists(type.charAt(0) + type.substring(1).toLowerCase().replace('_', ' ') + " '" + name + "' already exists");
            }
            // The old resource is removed before create runs, so the new one does not meet it.
            remove.accept(existing);
            action = "OVERWRITTEN";
        }
        // create ignores its argument and returns the new resource's id; Map.of rejects nulls, so
        // a null name or id throws NullPointerException.
        results.add(Map.of("action", action, "resourceType", type, "resourceName", name, "id", create.apply(null)));
    }

    /**
     * Locators carry no HTTP method annotation, so JAX-RS routes the rest of the path to the
     * returned object; each call builds a new one for this realm.
     */
    @Path("users")
    public UsersResource users() {
        return new UsersResource(auth, realm);
    }

    @Path("clients")
    public ClientsResource getClients() {
        return new ClientsResource(auth, realm);
    }

    @Path("roles")
    public RoleContainerResource getRoleContainerResource() {
        return new RoleContainerResource(auth, realm, null);
    }

    @Path("roles-by-id")
    public RoleByIdResource rolesById() {
        return new RoleByIdResource(auth, realm);
    }

    @Path("groups")
    public GroupsResource getGroups() {
        return new GroupsResource(auth, realm);
    }

    @Path("client-scopes")
    public ClientScopesResource getClientScopes() {
        return new ClientScopesResource(auth, realm);
    }

    @Path("client-templates")
    public ClientScopesResource getClientTemplates() {
        // "client-templates" is served by the same client scope resource as "client-scopes".
        return getClientScopes();
    }

    @Path("authentication")
    public AuthenticationManagementResource flows() {
        return new AuthenticationManagementResource(auth, realm);
    }

    @Path("attack-detection")
    public AttackDetectionResource getAttackDetection() {
        return new AttackDetectionResource(auth, realm);
    }

    /**
     * This locator and those after it pass only the realm, not auth.
     */
    @Path("client-policies/policies")
    public ClientPoliciesResource getClientPoliciesResource() {
        return new ClientPoliciesResource(realm);
    }

    @Path("client-policies/profiles")
    public ClientProfilesResource getClientProfilesResource() {
        return new ClientProfilesResource(realm);
    }

    @Path("client-registration-policy")
    public ClientRegistrationPolicyResource getClientRegistrationPolicy() {
        return new ClientRegistrationPolicyResource(realm);
    }

    @Path("client-types")
    public ClientTypesResource getClientTypesResource() {
        return new ClientTypesResource(realm);
    }

    @Path("clients-initial-access")
    public ClientInitialAccessResource getClientInitialAccess() {
        return new ClientInitialAccessResource(realm);
    }

    @Path("organizations")
    public OrganizationsResource organizations() {
        return new OrganizationsResource(realm);
    }

    @Path("workflows")
    public WorkflowsResource workflows() {
        return new WorkflowsResource(realm);
    }

    @Path("components")
    public ComponentResource getComponents() {
        return new ComponentResource(realm);
    }

    @Path("keys")
    public KeyResource keys() {
        return new KeyResource(realm);
    }

    @Path("identity-provider")
    public IdentityProvidersResource getIdentityProviderResource() {
        return new IdentityProvidersResource(realm);
    }

    @Path("localization")
    public RealmLocalizationResource getLocalization() {
        return new RealmLocalizationResource(realm);
    }

    /** The realm's extensions: the admin console's own endpoints ({@code ui-ext}), LDAP tests, user storage and the cache calls. */
    @Path("{extension}")
    public Object extension(@PathParam("extension") String extension) {
        // The template matches one path segment, and JAX-RS prefers templates with more literal
        // characters, so the fixed paths above win and only other segments arrive here.
        return switch (extension) {
            case "ui-ext" -> new org.keycloak.admin.ui.rest.AdminExtResource(realm);
            case "testLDAPConnection" -> new TestLdapConnectionResource(realm);
            case "ldap-server-capabilities" -> new LdapServerCapabilitiesResource(realm);
            case "user-storage" -> new UserStorageProviderResource(realm);
            case "clear-realm-cache" -> new ClearRealmCacheResource();
            case "clear-user-cache" -> new ClearUserCacheResource();
            case "clear-keys-cache" -> new ClearKeysCacheResource(realm);
            case "clear-crl-cache" -> new ClearCrlCacheResource();
            // Any other segment gives 404.
            default -> throw ErrorResponse.notFound("Not found");
        };
    }

    /**
     * Each nested Invoker sets call to a lambda that casts the target r to this class and the
     * entries of p to the endpoint's parameter types; void endpoints return null.
     */
    public static class quarkusrestinvoker$convertClientDescription_a049c0e725b6a3ba0416e4c10774038d0789b9a9 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).convertClientDescription((String) p[0]); } }
    public static class quarkusrestinvoker$logoutAll_1cda8f028cb25e443e5fefb771fcccf6195843eb extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).logoutAll(); } }
    public static class quarkusrestinvoker$partialExport_f25a580505abae6dcbaf353f082ef6a2e069b1d2 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).partialExport((boolean) p[0], (boolean) p[1]); } }
    public static class quarkusrestinvoker$partialImport_306ec9c64c3f4046458d9b2d9df956a7c1e1f7a9 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).partialImport((PartialImportRepresentation) p[0]); } }
    public static class quarkusrestinvoker$pushRevocation_7d7f88002b0935f011d815f0939b3451b6d021d4 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).pushRevocation(); } }
    /**
     * PARAMETERS lists the parameter types that set apart the two testSMTPConnection overloads,
     * here the form variant's single String.
     */
    public static class quarkusrestinvoker$testSMTPConnection_642b10b790fbe6c69b98bc6ba93f9ec95861f5dc extends Invoker {
        public static final Class<?>[] PARAMETERS = { String.class };
        { call = (r, p) -> { ((RealmAdminResource) r).testSMTPConnection((String) p[0]); return null; }; }
    }
    /**
     * The JSON variant, which takes a Map.
     */
    public static class quarkusrestinvoker$testSMTPConnection_978c03204c6731c669c59b7354b55fec7ce5ca91 extends Invoker {
        public static final Class<?>[] PARAMETERS = { Map.class };
        { call = (r, p) -> { ((RealmAdminResource) r).testSMTPConnection((Map<String, String>) p[0]); return null; }; }
    }
    public static class quarkusrestinvoker$getClientSessionStats_214c8530102253c040c91a1a95bb4ca1cfb0c0b3 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientSessionStats(); } }
    public static class quarkusrestinvoker$getCredentialRegistrators_be4afbd9caa03439e058f87173fe016295a5559b extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getCredentialRegistrators(); } }
    public static class quarkusrestinvoker$getDefaultDefaultClientScopes_9add3a2b498c6399064fe6ed18f0fa62d402134f extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getDefaultDefaultClientScopes(); } }
    public static class quarkusrestinvoker$getDefaultGroups_79c62c6df3d9ca113bd29fc92d19ad4ca32a5186 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getDefaultGroups(); } }
    public static class quarkusrestinvoker$getDefaultOptionalClientScopes_a21399a7f10158bed9adeb9232b73cc39b8636fa extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getDefaultOptionalClientScopes(); } }
    /**
     * The login event query; its PARAMETERS tell it apart from the admin event overload of
     * getEvents.
     */
    public static class quarkusrestinvoker$getEvents_8188a99078cc0a34e4d9df04d34cd318fc076bca extends Invoker {
        public static final Class<?>[] PARAMETERS = { List.class, String.class, String.class, String.class, String.class, String.class, Integer.class, Integer.class, String.class };
        { call = (r, p) -> ((RealmAdminResource) r).getEvents((List<String>) p[0], (String) p[1], (String) p[2], (String) p[3], (String) p[4], (String) p[5], (Integer) p[6], (Integer) p[7], (String) p[8]); }
    }
    /**
     * The admin event overload, whose PARAMETERS include two lists.
     */
    public static class quarkusrestinvoker$getEvents_371e31e579349dad94fedd89268b773e5e638c21 extends Invoker {
        public static final Class<?>[] PARAMETERS = { List.class, String.class, String.class, String.class, String.class, String.class, List.class, String.class, String.class, Integer.class, Integer.class, String.class };
        { call = (r, p) -> ((RealmAdminResource) r).getEvents((List<String>) p[0], (String) p[1], (String) p[2], (String) p[3], (String) p[4], (String) p[5], (List<String>) p[6], (String) p[7], (String) p[8], (Integer) p[9], (Integer) p[10], (String) p[11]); }
    }
    public static class quarkusrestinvoker$getGroupByPath_e0fba2d0b74c74150e01d6d5500a6758b6880424 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getGroupByPath((String) p[0]); } }
    public static class quarkusrestinvoker$getRealm_d56ac6406e00fb7eecb8864975031e1267dd5a6f extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getRealm(); } }
    public static class quarkusrestinvoker$getRealmEventsConfig_7e3577c00a30ab6cb0bd7405de38cd93b6dc777e extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getRealmEventsConfig(); } }
    public static class quarkusrestinvoker$getUserMgmtPermissions_ed2b332ed46db8694ace2ecc22449db7557e5b63 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getUserMgmtPermissions(); } }
    public static class quarkusrestinvoker$clearAdminEvents_349d02802e79445401448860be5f5e5442ae0dce extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).clearAdminEvents(); return null; }; } }
    public static class quarkusrestinvoker$clearEvents_1ded88f14888d6b2d66a9b0e72c612591ec6c496 extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).clearEvents(); return null; }; } }
    public static class quarkusrestinvoker$deleteRealm_b77a2ab5b922cfe955b15a076ab917e04c17b4f1 extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).deleteRealm(); return null; }; } }
    public static class quarkusrestinvoker$deleteSession_4c7531ae0eca0c7b4e00592abbecb60016fbb305 extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).deleteSession((String) p[0], (boolean) p[1]); return null; }; } }
    public static class quarkusrestinvoker$removeDefaultDefaultClientScope_e6d587394a4b0cf92e747ccac81de7a768056d6e extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).removeDefaultDefaultClientScope((String) p[0]); } }
    public static class quarkusrestinvoker$removeDefaultGroup_eb4a926e65852a0202ca834e3c49b9014e7ca448 extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).removeDefaultGroup((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeDefaultOptionalClientScope_e10c398309680d4f0759000198649d45dad300ed extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).removeDefaultOptionalClientScope((String) p[0]); } }
    public static class quarkusrestinvoker$addDefaultDefaultClientScope_a8aaf1388fe9eb2eb25dc9b9cf5276c4f01edf3d extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).addDefaultDefaultClientScope((String) p[0]); } }
    public static class quarkusrestinvoker$addDefaultGroup_dac22437ea1ca5e1dea2a793393273f13055b0a3 extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).addDefaultGroup((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$addDefaultOptionalClientScope_1be03cfe8b6c163af549066218ade0924c1c09fb extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).addDefaultOptionalClientScope((String) p[0]); } }
    public static class quarkusrestinvoker$setUsersManagementPermissionsEnabled_2dd2dbe2b061d76da64ee7d1e5819f4ca63ff2b2 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).setUsersManagementPermissionsEnabled((ManagementPermissionReference) p[0]); } }
    public static class quarkusrestinvoker$updateRealm_d86d1f4d71b6764444fb78d4ff635eb2879125e7 extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).updateRealm((RealmRepresentation) p[0]); return null; }; } }
    public static class quarkusrestinvoker$updateRealmEventsConfig_4a11c5580ff16d4e11d78b83e2ed6afecd6276c3 extends Invoker { { call = (r, p) -> { ((RealmAdminResource) r).updateRealmEventsConfig((RealmEventsConfigRepresentation) p[0]); return null; }; } }
    public static class quarkusrestinvoker$extension_0d19d5b52519e213f6757d00a45411e1d9bf8c13 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).extension((String) p[0]); } }
    public static class quarkusrestinvoker$flows_21a445f5bc38924e81bf50dce3dcd6eb967e0898 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).flows(); } }
    public static class quarkusrestinvoker$getAttackDetection_ff79e2c8d0c086e635a7a8c27bab873d5a59c446 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getAttackDetection(); } }
    public static class quarkusrestinvoker$getClientInitialAccess_7f56c6d04ebac215431693eabb36420ed3d6ce0a extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientInitialAccess(); } }
    public static class quarkusrestinvoker$getClientPoliciesResource_78b103f50323543a659a3eae36032a43b3cb6430 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientPoliciesResource(); } }
    public static class quarkusrestinvoker$getClientProfilesResource_81cec3ba2121a8783b7b66ab454dab6f60ab59b8 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientProfilesResource(); } }
    public static class quarkusrestinvoker$getClientRegistrationPolicy_168ecb8eb52879e910a67f48f3fa9c992aaae60a extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientRegistrationPolicy(); } }
    public static class quarkusrestinvoker$getClientScopes_c573952c241f3a2293cf8f171ba2af7319df9f39 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientScopes(); } }
    public static class quarkusrestinvoker$getClientTemplates_043f0a077602ee12e545575e71f7fce256117c6b extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientTemplates(); } }
    public static class quarkusrestinvoker$getClientTypesResource_aad787d87761e1abc36d1ce801129e07aa021a23 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClientTypesResource(); } }
    public static class quarkusrestinvoker$getClients_741f8c0feb310f639de78c6a193d7173cbe8dae9 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getClients(); } }
    public static class quarkusrestinvoker$getComponents_8f2bf937fbc5226f8a87509410bc99dd9a399ccd extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getComponents(); } }
    public static class quarkusrestinvoker$getGroups_db4ce98ce43686bf1d78128e022b465259f83f72 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getGroups(); } }
    public static class quarkusrestinvoker$getIdentityProviderResource_e67ac30d55e8466688bdb3dffe0a6acc4fbee846 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getIdentityProviderResource(); } }
    public static class quarkusrestinvoker$getLocalization_98f84a783e1bbe277e648cb5255ca896b4b08758 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getLocalization(); } }
    public static class quarkusrestinvoker$getRoleContainerResource_6f6249cdd7b4e0325681c7020f43b7d182cebfd6 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).getRoleContainerResource(); } }
    public static class quarkusrestinvoker$keys_5c3da88e4b6e043cb816060eeb684de5f71b1c8a extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).keys(); } }
    public static class quarkusrestinvoker$organizations_acf6293e1bc55fb14a449a62eeea762b11ffb733 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).organizations(); } }
    public static class quarkusrestinvoker$rolesById_e9edfb1c313d9a3f13cbf32a88691a0774aa01e5 extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).rolesById(); } }
    public static class quarkusrestinvoker$users_71dddca0398187202e21fca5cc8a50166ef1fbdf extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).users(); } }
    public static class quarkusrestinvoker$workflows_f223fdc9285bc8db06813bf49c5f62912829ba2e extends Invoker { { call = (r, p) -> ((RealmAdminResource) r).workflows(); } }
}
