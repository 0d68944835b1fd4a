/*
 * Holds the admin endpoints for one client. It reads and updates the client entity, its secrets
 * and its attribute map, and counts or lists sessions through UserResource queries. Cluster nodes
 * live as a JSON map in the "registeredNodes" attribute, and post() sends signed action tokens to
 * the client's adminUrl for each node. Attribute writes all go through set(). The path-only
 * methods pass the realm, the client and sometimes auth on to nested resources.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.list;
import static org.keycloak.models.utils.RepresentationToModel.existing;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public class ClientResource {

    /**
     * auth is only passed on to the role, protocol mapper and scope mapping resources.
     */
    final AdminAuth auth;
    final RealmEntity realm;
    final ClientEntity client;

    public ClientResource(AdminAuth auth, RealmEntity realm, ClientEntity client) {
        this.auth = auth;
        this.realm = realm;
        this.client = client;
    }

    @GET
    public ClientRepresentation getClient() {
        return ModelToRepresentation.toRepresentation(client);
    }

    @PUT
    public void update(ClientRepresentation rep) {
        // The policy check runs after the update, so it sees the new values.
        RepresentationToModel.updateClient(realm, client, rep);
        ClientPoliciesResource.enforce(realm, client);
    }

    @DELETE
    public void deleteClient() {
        RealmManager.removeClient(client);
    }

    @GET
    @Path("client-secret")
    public CredentialRepresentation getClientSecret() {
        // value is the client's current secret as stored, and it may be null.
        CredentialRepresentation rep = new CredentialRepresentation();
        rep.type = "secret";
        rep.value = client.getSecret();
        return rep;
    }

    /** A new secret; the old one is kept as the rotated one. */
    @POST
    @Path("client-secret")
    public CredentialRepresentation regenerateSecret() {
        set("_rotatedSecret", client.getSecret());
        // The old secret is saved before being overwritten. Reversing the two steps would store
        // the new secret as the rotated one.
        client.setSecret(KeycloakModelUtils.generateSecret());
        return getClientSecret();
    }

    @GET
    @Path("client-secret/rotated")
    public CredentialRepresentation getClientRotatedSecret() {
        // The representation keeps type "secret" but swaps in the rotated value.
        CredentialRepresentation rep = getClientSecret();
        rep.value = existing(KeycloakModelUtils.getString(client.getAttributes(), "_rotatedSecret"), "Client does not have a rotated secret");
        return rep;
    }

    @DELETE
    @Path("client-secret/rotated")
    public void invalidateRotatedSecret() {
        set("_rotatedSecret", null);
    }

    /**
     * Writes one entry in the client's attribute map. invalidateRotatedSecret passes null for
     * _rotatedSecret.
     */
    void set(String attribute, Object value) {
        KeycloakModelUtils.setAttribute(client.getAttributes(), attribute, value);
    }

    @POST
    @Path("registration-access-token")
    public ClientRepresentation regenerateRegistrationAccessToken() {
        // The token is stored in an attribute and returned only here, in the representation's
        // "other" map.
        String token = KeycloakModelUtils.generateSecret();
        set("_registrationAccessToken", token);
        ClientRepresentation rep = getClient();
        rep.other.put("registrationAccessToken", token);
        return rep;
    }

    @GET
    @Path("service-account-user")
    public UserRepresentation getServiceAccountUser() {
        // The service account is the first user whose serviceAccountClientLink is this client's
        // id.
        return ModelToRepresentation.toRepresentation(existing(KeycloakSession.first(UserEntity.class,
                "from UserEntity where serviceAccountClientLink = ?1", client.getId()), "Service account user not found"));
    }

    @POST
    @Path("push-revocation")
    public Map<String, List<String>> pushRevocation() {
        set("notBefore", KeycloakSession.currentTime());
        // notBefore has just been set to the current time, and each adapter is now told to apply
        // it through k_push_not_before.
        return post(realm, List.of(client), "k_push_not_before");
    }

    @GET
    @Path("session-count")
    public Map<String, Long> getApplicationSessionCount() {
        return count(false);
    }

    @GET
    @Path("user-sessions")
    public List<UserSessionRepresentation> getUserSessions(@QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return UserResource.sessions(first, max, UserResource.CLIENT_SESSIONS, false, client.getId());
    }

    @GET
    @Path("offline-session-count")
    public Map<String, Long> getOfflineSessionCount() {
        return count(true);
    }

    Map<String, Long> count(boolean offline) {
        // The flag selects offline or online sessions, and the count uses the same CLIENT_SESSIONS
        // condition as the listing endpoints.
        return Map.of("count", KeycloakSession.count("select count(*) from PersistentUserSessionEntity s where " + UserResource.CLIENT_SESSIONS,
                offline, client.getId()));
    }

    @GET
    @Path("offline-sessions")
    public List<UserSessionRepresentation> getOfflineUserSessions(@QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        return UserResource.sessions(first, max, UserResource.CLIENT_SESSIONS, true, client.getId());
    }

    /** The client's cluster nodes: each host with the time it registered, in seconds. */
    public static Map<String, Object> nodes(ClientEntity client) {
        // A missing attribute gives an empty, mutable map. Callers change it and then store it
        // back with set.
        return JsonSerialization.readValue(client.getAttributes().getOrDefault("registeredNodes", "{}"), LinkedHashMap.class);
    }

    @POST
    @Path("nodes")
    public void registerNode(Map<String, String> form) {
        // A request without "node" is rejected with 400 before anything is stored.
        if (form.get("node") == null) {
            throw ErrorResponse.error("Node not found in params", jakarta.ws.rs.core.Response.Status.BAD_REQUEST);
        }
        Map<String, Object> nodes = nodes(client);
        // Registering a known node again only replaces its time.
        nodes.put(form.get("node"), KeycloakSession.currentTime());
        set("registeredNodes", nodes);
    }

    @DELETE
    @Path("nodes/{node}")
    public void unregisterNode(@PathParam("node") String node) {
        Map<String, Object> nodes = nodes(client);
        // remove returns null for an unknown node, and that value goes to existing together with
        // the message. Only after that is the map stored back.
        existing(nodes.remove(node), "Client does not have node " + node);
        set("registeredNodes", nodes);
    }

    @GET
    @Path("test-nodes-available")
    public Map<String, List<String>> testNodesAvailable() {
        return post(realm, List.of(client), "k_test_available");
    }

    /** POSTs a token of the action, signed by the realm's key, to the clients' adminUrl at each node's host, or once for a push. */
    public static Map<String, List<String>> post(RealmEntity realm, List<ClientEntity> clients, String action) {
        // The map itself is immutable, but its two lists can be added to. URLs are sorted into
        // success and failure.
        Map<String, List<String>> results = Map.of("successRequests", new ArrayList<>(), "failedRequests", new ArrayList<>());
        for (ClientEntity client : clients) {
            String adminUrl = KeycloakModelUtils.getString(client.getAttributes(), "adminUrl");
            // With no adminUrl, no request is sent. With no nodes, a push action sends one request
            // with an empty host, while any other action, such as k_test_available, sends none.
            // Otherwise one request goes to each node.
            for (String host : adminUrl == null ? Set.<String>of() : nodes(client).isEmpty() && action.contains("push") ? Set.of("") : nodes(client).keySet()) {
                String url = adminUrl.replace("${application.session.host}", host) + "/" + action;
                try {
                    // The signed token names the action and the client id, and its expiration is
                    // 10 seconds after the current time.
                    org.keycloak.broker.provider.util.SimpleHttp.send("POST", url, Map.of(), TokenManager.sign(realm, Map.of("id", KeycloakSession.generateId(),
                            "action", action, "resource", client.getClientId(), "expiration", KeycloakSession.currentTime() + 10, "notBefore",
                            KeycloakSession.currentTime())));
                    results.get("successRequests").add(url);
                } catch (Exception e) {
                    results.get("failedRequests").add(url);
                }
            }
        }
        return results;
    }

    /** The adapter configuration, {@code keycloak-oidc-keycloak-json} only. */
    @GET
    @Path("installation/providers/{providerId}")
    public Map<String, Object> getInstallationProvider(@PathParam("providerId") String providerId) {
        if (!providerId.equals("keycloak-oidc-keycloak-json")) {
            throw ErrorResponse.notFound("Unknown Provider");
        }
        // Copying into a LinkedHashMap makes the map mutable, so the entries put afterwards come
        // after the first four.
        Map<String, Object> config = new LinkedHashMap<>(Map.of("realm", realm.getName(), "auth-server-url", KeycloakSession.baseUri() + "/",
                "ssl-required", KeycloakModelUtils.getString(realm.getAttributes(), "sslRequired"), "resource", client.getClientId()));
        // A public client gets "public-client": true. Any other client gets "credentials" holding
        // its secret.
        config.put(client.isPublicClient() ? "public-client" : "credentials", client.isPublicClient() ? true : Map.of("secret", client.getSecret()));
        // confidential-port is always 0.
        config.put("confidential-port", 0);
        return config;
    }

    @GET
    @Path("default-client-scopes")
    public List<ClientScopeRepresentation> getDefaultClientScopes() {
        return scopes(true);
    }

    @PUT
    @Path("default-client-scopes/{clientScopeId}")
    public void addDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        addScope(clientScopeId, true);
    }

    @DELETE
    @Path("default-client-scopes/{clientScopeId}")
    public void removeDefaultClientScope(@PathParam("clientScopeId") String clientScopeId) {
        removeScope(clientScopeId, true);
    }

    @GET
    @Path("optional-client-scopes")
    public List<ClientScopeRepresentation> getOptionalClientScopes() {
        return scopes(false);
    }

    @PUT
    @Path("optional-client-scopes/{clientScopeId}")
    public void addOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        addScope(clientScopeId, false);
    }

    @DELETE
    @Path("optional-client-scopes/{clientScopeId}")
    public void removeOptionalClientScope(@PathParam("clientScopeId") String clientScopeId) {
        removeScope(clientScopeId, false);
    }

    List<ClientScopeRepresentation> scopes(boolean defaultScope) {
        // Scopes are joined through the mapping table, filtered by the default or optional flag,
        // and ordered by name. Each representation carries only id and name.
        return list(ClientScopeEntity.class, "select s from ClientScopeEntity s, ClientScopeClientMappingEntity m where m.scopeId = s.id"
                + " and m.clientId = ?1 and m.defaultScope = ?2 order by s.name", client.getId(), defaultScope).stream().map(scope -> {
                    ClientScopeRepresentation rep = new ClientScopeRepresentation();
                    rep.id = scope.getId();
                    rep.name = scope.getName();
                    return rep;
                }).toList();
    }

    void addScope(String clientScopeId, boolean defaultScope) {
        // The scope is looked up within this realm before it is linked with the chosen flag.
        RealmManager.addClientScope(client, UsersResource.find(realm, ClientScopeEntity.class, clientScopeId, "Client scope not found"), defaultScope);
    }

    void removeScope(String clientScopeId, boolean defaultScope) {
        // The flag is part of the match, so removing a default scope through the optional path
        // deletes nothing and returns not found.
        if (KeycloakSession.execute("delete from ClientScopeClientMappingEntity where clientId = ?1 and scopeId = ?2 and defaultScope = ?3",
                client.getId(), clientScopeId, defaultScope) == 0) {
            throw ErrorResponse.notFound("Client scope not found");
        }
    }

    @GET
    @Path("management/permissions")
    public ManagementPermissionReference getManagementPermissions() {
        // Permissions are keyed by the type "client" and the client id.
        return AdminPermissions.get(realm, "client", client.getId());
    }

    @PUT
    @Path("management/permissions")
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference rep) {
        return AdminPermissions.set(realm, "client", client.getId(), rep);
    }

    /**
     * These methods have no HTTP method annotation, so requests under each path go to the returned
     * resource.
     */
    @Path("roles")
    public RoleContainerResource getRoleContainerResource() {
        return new RoleContainerResource(auth, realm, client);
    }

    @Path("protocol-mappers")
    public ProtocolMappersResource getProtocolMappers() {
        // The client id is passed as the owner, with null as the last argument.
        return new ProtocolMappersResource(auth, realm, client.getId(), null);
    }

    @Path("scope-mappings")
    public ScopeMappedResource getScopeMappedResource() {
        // The nested resource receives the client's own scope mapping collection.
        return new ScopeMappedResource(auth, realm, client.getScopeMappings());
    }

    @Path("authz")
    public org.keycloak.authorization.admin.AuthorizationService authorization() {
        return new org.keycloak.authorization.admin.AuthorizationService(client);
    }

    @Path("certificates/{attr}")
    public ClientAttributeCertificateResource getCertficateResource(@PathParam("attr") String attr) {
        return new ClientAttributeCertificateResource(realm, client, attr);
    }

    @Path("evaluate-scopes")
    public ClientScopeEvaluateResource clientScopeEvaluateResource() {
        return new ClientScopeEvaluateResource(realm, client);
    }

    /**
     * Each nested Invoker casts the resource and the parameter array and forwards the call to one
     * endpoint. Void endpoints return null.
     */
    public static class quarkusrestinvoker$pushRevocation_7d7f88002b0935f011d815f0939b3451b6d021d4 extends Invoker { { call = (r, p) -> ((ClientResource) r).pushRevocation(); } }
    public static class quarkusrestinvoker$regenerateRegistrationAccessToken_ccbf6b9a64de8a9efdc3d120bb798951c5bb3789 extends Invoker { { call = (r, p) -> ((ClientResource) r).regenerateRegistrationAccessToken(); } }
    public static class quarkusrestinvoker$regenerateSecret_baee0fe84042650b5115bc830daff88fe270f46c extends Invoker { { call = (r, p) -> ((ClientResource) r).regenerateSecret(); } }
    public static class quarkusrestinvoker$registerNode_507580243f4ec802c708836f3443e24e30c39bb6 extends Invoker { { call = (r, p) -> { ((ClientResource) r).registerNode((Map<String, String>) p[0]); return null; }; } }
    public static class quarkusrestinvoker$getApplicationSessionCount_f02e334612fcad5c38cbca32b2f314f2cb6396cf extends Invoker { { call = (r, p) -> ((ClientResource) r).getApplicationSessionCount(); } }
    public static class quarkusrestinvoker$getClient_42e6b02342d8aa98438b6861f34e33df3df1a78f extends Invoker { { call = (r, p) -> ((ClientResource) r).getClient(); } }
    public static class quarkusrestinvoker$getClientRotatedSecret_ab91a4d2740e0ba754b263645f756db26f4ae9ce extends Invoker { { call = (r, p) -> ((ClientResource) r).getClientRotatedSecret(); } }
    public static class quarkusrestinvoker$getClientSecret_33a3206aed03c79f2a3a11c4d5a68729241d76b2 extends Invoker { { call = (r, p) -> ((ClientResource) r).getClientSecret(); } }
    public static class quarkusrestinvoker$getDefaultClientScopes_483be2f1f1021d287c988a54e3fd82596b411a9c extends Invoker { { call = (r, p) -> ((ClientResource) r).getDefaultClientScopes(); } }
    public static class quarkusrestinvoker$getInstallationProvider_d2db44f16c057b24d56b2f5f9824b2f17e525e07 extends Invoker { { call = (r, p) -> ((ClientResource) r).getInstallationProvider((String) p[0]); } }
    public static class quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f extends Invoker { { call = (r, p) -> ((ClientResource) r).getManagementPermissions(); } }
    public static class quarkusrestinvoker$getOfflineSessionCount_71a2a8e815d66636bdf295b91b3c293f16effbc0 extends Invoker { { call = (r, p) -> ((ClientResource) r).getOfflineSessionCount(); } }
    public static class quarkusrestinvoker$getOfflineUserSessions_3b2c80c6aa855517b99ba8acf0a78a099a43913f extends Invoker { { call = (r, p) -> ((ClientResource) r).getOfflineUserSessions((Integer) p[0], (Integer) p[1]); } }
    public static class quarkusrestinvoker$getOptionalClientScopes_1d3466f0194aa3a9b0f0d673351d97b332dbfdd3 extends Invoker { { call = (r, p) -> ((ClientResource) r).getOptionalClientScopes(); } }
    public static class quarkusrestinvoker$getServiceAccountUser_2797e38e4d7c6503af76aed1bf3a6faa5b4e8d0e extends Invoker { { call = (r, p) -> ((ClientResource) r).getServiceAccountUser(); } }
    public static class quarkusrestinvoker$getUserSessions_b6491f88476033522db37fefb386597dbdbb87f1 extends Invoker { { call = (r, p) -> ((ClientResource) r).getUserSessions((Integer) p[0], (Integer) p[1]); } }
    public static class quarkusrestinvoker$testNodesAvailable_7e3705b609d6335632a0f345efef5a73744857f9 extends Invoker { { call = (r, p) -> ((ClientResource) r).testNodesAvailable(); } }
    public static class quarkusrestinvoker$deleteClient_82c9f784c1d2e29e2fb07706b479b92775853fb1 extends Invoker { { call = (r, p) -> { ((ClientResource) r).deleteClient(); return null; }; } }
    public static class quarkusrestinvoker$invalidateRotatedSecret_dd85fab0a275db15696e0683c76fed4b12213fb0 extends Invoker { { call = (r, p) -> { ((ClientResource) r).invalidateRotatedSecret(); return null; }; } }
    public static class quarkusrestinvoker$removeDefaultClientScope_bc5ba2dc7eb1ac87c013b81df1f8feeb0c49e28c extends Invoker { { call = (r, p) -> { ((ClientResource) r).removeDefaultClientScope((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeOptionalClientScope_8b2a3a8eb4417486ef4769873cc02c2d4b7b3239 extends Invoker { { call = (r, p) -> { ((ClientResource) r).removeOptionalClientScope((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$unregisterNode_e828bbad2537a0af1188239462f95deb59c846e6 extends Invoker { { call = (r, p) -> { ((ClientResource) r).unregisterNode((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$addDefaultClientScope_10350b9788dc81621829bebb7d810d3f177451a2 extends Invoker { { call = (r, p) -> { ((ClientResource) r).addDefaultClientScope((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$addOptionalClientScope_361a2e2d392aad8f6d661d2c2a609a90cec748aa extends Invoker { { call = (r, p) -> { ((ClientResource) r).addOptionalClientScope((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d extends Invoker { { call = (r, p) -> ((ClientResource) r).setManagementPermissionsEnabled((ManagementPermissionReference) p[0]); } }
    public static class quarkusrestinvoker$update_ce017e4b2823ce9327deccf447c672318503a2ff extends Invoker { { call = (r, p) -> { ((ClientResource) r).update((ClientRepresentation) p[0]); return null; }; } }
    public static class quarkusrestinvoker$authorization_a58a1bfe11445be1fccaec4dd0c6e89f0fbdf732 extends Invoker { { call = (r, p) -> ((ClientResource) r).authorization(); } }
    public static class quarkusrestinvoker$clientScopeEvaluateResource_5ff3aa8df21925ad5f02cc9f0fd6ff42a57b2799 extends Invoker { { call = (r, p) -> ((ClientResource) r).clientScopeEvaluateResource(); } }
    public static class quarkusrestinvoker$getCertficateResource_2740f1184a4e481de05d0062b26cc5cc2abf175c extends Invoker { { call = (r, p) -> ((ClientResource) r).getCertficateResource((String) p[0]); } }
    public static class quarkusrestinvoker$getProtocolMappers_41f57b2b8e36ab151c1c3835614f096c057b5c70 extends Invoker { { call = (r, p) -> ((ClientResource) r).getProtocolMappers(); } }
    public static class quarkusrestinvoker$getRoleContainerResource_6f6249cdd7b4e0325681c7020f43b7d182cebfd6 extends Invoker { { call = (r, p) -> ((ClientResource) r).getRoleContainerResource(); } }
    public static class quarkusrestinvoker$getScopeMappedResource_54716540c195b6641c26948c6d949fe187e00073 extends Invoker { { call = (r, p) -> ((ClientResource) r).getScopeMappedResource(); } }
}
