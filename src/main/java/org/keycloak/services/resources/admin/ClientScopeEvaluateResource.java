/*
 * Lets an admin preview what a client's tokens would contain. It lists protocol mappers from the
 * client and its applicable scopes, and returns claims of example access and ID tokens issued
 * through TokenManager for a chosen user with an in-memory session. It also returns userinfo
 * claims and hands off to a sub-resource that splits roles by scope.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public record ClientScopeEvaluateResource(RealmEntity realm, ClientEntity client) {

    @GET
    @Path("protocol-mappers")
    public List<Map<String, String>> getGrantedProtocolMappers(@QueryParam("scope") String scope) {
        // The client's own mappers come first, then those of each linked scope in query order.
        List<Map<String, String>> mappers = new ArrayList<>();
        add(mappers, client.getId(), client.getClientId(), "client", "clientId");
        // A linked scope applies if it is a default scope or its name is among the space-separated
        // scope values, so "email profile" gives ["email","profile"]. A null scope becomes the
        // single value "null".
        list(ClientScopeEntity.class, "select s from ClientScopeEntity s, ClientScopeClientMappingEntity m where m.scopeId = s.id and m.clientId = ?1"
                + " and (m.defaultScope or s.name in ?2)", client.getId(), List.of(String.valueOf(scope).split(" ")))
                .forEach(s -> add(mappers, s.getId(), s.getName(), "client-scope", "clientScopeId"));
        return mappers;
    }

    static void add(List<Map<String, String>> mappers, String id, String name, String type, String field) {
        // field names the column that links a mapper to its owner: clientId for a client,
        // clientScopeId for a scope.
        list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where " + field + " = ?1", id).forEach(m -> mappers.add(Map.of("mapperId", m.getId(),
                "mapperName", m.getName(), "containerId", id, "containerName", name, "containerType", type, "protocolMapper", m.getProtocolMapper())));
    }

    @Path("scope-mappings/{roleContainerId}")
    public ClientScopeEvaluateScopeMappingsResource scopeMappings(@PathParam("roleContainerId") String roleContainerId) {
        return new ClientScopeEvaluateScopeMappingsResource(realm, client, roleContainerId);
    }

    @GET
    @Path("generate-example-access-token")
    public Map<String, Object> generateExampleAccessToken(@QueryParam("scope") String scope, @QueryParam("userId") String userId) {
        return claims(respond(scope, userId).access_token);
    }

    @GET
    @Path("generate-example-id-token")
    public Map<String, Object> generateExampleIdToken(@QueryParam("scope") String scope, @QueryParam("userId") String userId) {
        // The "openid " prefix adds the OpenID Connect scope under which an ID token is issued.
        return claims(respond("openid " + scope, userId).id_token);
    }

    @GET
    @Path("generate-example-userinfo")
    public Map<String, Object> generateExampleUserinfo(@QueryParam("scope") String scope, @QueryParam("userId") String userId) {
        UserEntity user = UsersResource.find(realm, UserEntity.class, userId, "No user found");
        // Claims are mapped straight from the user, with the token scope derived from the scope
        // parameter and the userinfo setting key; no token is issued.
        return TokenManager.mapClaims(TokenManager.userClaims(user), client, user, TokenManager.tokenScope(client, scope), "userinfo.token.claim");
    }

    AccessTokenResponse respond(String scope, String userId) {
        // The session exists only in memory, with a fresh id and creation time; nothing here
        // persists it.
        PersistentUserSessionEntity session = new PersistentUserSessionEntity();
        session.setId(generateId());
        session.setCreatedOn(currentTime());
        return TokenManager.respond(realm, client, UsersResource.find(realm, UserEntity.class, userId, "No user found"), session, scope, null);
    }

    static Map<String, Object> claims(String token) {
        // Takes the middle (payload) segment of the JWT and base64url-decodes it as JSON; for
        // "h.p.s" only "p" is parsed, and the signature is not checked.
        return JsonSerialization.readValue(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1])), Map.class);
    }

    public static class quarkusrestinvoker$generateExampleAccessToken_fc7d9244a5e406c75f367614e7dd45fe6668ca68 extends Invoker { { call = (r, p) -> ((ClientScopeEvaluateResource) r).generateExampleAccessToken((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$generateExampleIdToken_b64dec2130d227184f57add7d343bb3be8020414 extends Invoker { { call = (r, p) -> ((ClientScopeEvaluateResource) r).generateExampleIdToken((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$generateExampleUserinfo_c607da10e18c476d3d263fa44c4531d097774131 extends Invoker { { call = (r, p) -> ((ClientScopeEvaluateResource) r).generateExampleUserinfo((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getGrantedProtocolMappers_08fac5219520770478c531521aebab63c007e314 extends Invoker { { call = (r, p) -> ((ClientScopeEvaluateResource) r).getGrantedProtocolMappers((String) p[0]); } }
    public static class quarkusrestinvoker$scopeMappings_0d0eab2460e02417926b9a3d939ca55d2c843aa7 extends Invoker { { call = (r, p) -> ((ClientScopeEvaluateResource) r).scopeMappings((String) p[0]); } }
}
