/*
 * Issues Docker registry tokens. The service parameter picks the client, and the user comes from
 * Basic credentials; any failure gives a registry-style 401. Requested scopes become "access"
 * entries in a JWT signed with the realm's keys, which lives for the realm's access token
 * lifespan.
 */
package org.keycloak.protocol.docker;

import static org.keycloak.models.KeycloakSession.*;

import java.time.Instant;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.grants.Grants;
import org.keycloak.services.Invoker;

/** A registry token for a realm user (Basic credentials) and a docker-v2 client (the service), granting the scopes asked for. */
public record DockerEndpoint(RealmEntity realm) {

    @GET
    public Response build(@QueryParam("account") String account, @QueryParam("service") String service, @QueryParam("scope") List<String> scopes) {
        // A missing service means no client, and so the same 401 as bad credentials.
        ClientEntity client = service == null ? null : KeycloakModelUtils.getClientByClientId(realm, service);
        UserEntity user = AuthenticationProcessor.basic(realm);
        if (client == null || !"docker-v2".equals(client.getProtocol()) || user == null) {
            return Response.status(401).entity(Map.of("errors", List.of(Map.of("code", "UNAUTHORIZED", "message", "Invalid username or password.")))).build();
        }
        List<Map<String, Object>> access = new ArrayList<>();
        for (String scope : scopes) {
            // A scope reads "type:name:actions"; "repository:library/ubuntu:pull,push" gives type
            // "repository", name "library/ubuntu" and actions ["pull","push"]. The name runs from
            // the first to the last colon, so it may itself hold colons.
            int first = scope.indexOf(':'), last = scope.lastIndexOf(':');
            // Scopes with fewer than two colons are dropped without an error, and an empty scope
            // list gives an empty access list.
            if (first < last) {
                access.add(Map.of("type", scope.substring(0, first), "name", scope.substring(first + 1, last), "actions", List.of(scope.substring(last + 1).split(","))));
            }
        }
        // The lifespan defaults to 300 seconds when the realm sets no accessTokenLifespan.
        int now = currentTime(), lifespan = Grants.setting(realm, "accessTokenLifespan", 300);
        // Map.of rejects null values; service is non-null here because a client was found for it.
        String token = TokenManager.sign(realm, Map.of("jti", generateId(), "iss", TokenManager.issuer(realm), "sub", user.getUsername(), "aud", service,
                "iat", now, "nbf", now, "exp", now + lifespan, "access", access));
        // The same token goes under both "token" and "access_token", and issued_at is "now" as an
        // ISO-8601 instant.
        return Response.ok(Map.of("token", token, "access_token", token, "expires_in", lifespan, "issued_at", Instant.ofEpochSecond(now).toString())).build();
    }

    public static class quarkusrestinvoker$build_e8f67f20cdfb9e37ee9382f96a70d38b33818c13 extends Invoker { { call = (r, p) -> ((DockerEndpoint) r).build((String) p[0], (String) p[1], (List<String>) p[2]); } }
}
