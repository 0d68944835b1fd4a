/*
 * Routes account requests for one realm to a sub-resource chosen per request. The root path sends
 * OPTIONS to a CORS preflight handler, GETs that accept HTML to the account console, and
 * everything else to the v1 REST service; the versioned path verifies the bearer token and hands
 * the token's subject user to AccountRestService.
 */
package org.keycloak.services.resources.account;

import static org.keycloak.models.KeycloakSession.em;

import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class AccountLoader {

    final RealmEntity realm;

    public AccountLoader(RealmEntity realm) {
        this.realm = realm;
    }

    @Path("/")
    public Object getAccountService() {
        if ("OPTIONS".equals(KeycloakSession.request().getMethod())) {
            return new CorsPreflightService();
        }
        String accept = KeycloakSession.header(HttpHeaders.ACCEPT);
        // Only a GET whose Accept header contains text/html gets the console; a request with no
        // Accept header goes to the REST service.
        if ("GET".equals(KeycloakSession.request().getMethod()) && accept != null && accept.contains(MediaType.TEXT_HTML)) {
            return new AccountConsole(realm);
        }
        return getVersionedAccountRestService("v1");
    }

    /**
     * The pattern matches only v1 and v1alpha1.
     */
    @Path("{version : v1(alpha1)?}")
    public Object getVersionedAccountRestService(@PathParam("version") String version) {
        if ("OPTIONS".equals(KeycloakSession.request().getMethod())) {
            // Preflight is answered before the token check, since a CORS preflight carries no
            // Authorization header.
            return new CorsPreflightService();
        }
        Map<String, Object> token = TokenManager.verify(realm, UserInfoEndpoint.bearer(KeycloakSession.header(HttpHeaders.AUTHORIZATION)),
                TokenManager.TOKEN_TYPE_BEARER);
        // A null result from verify means the token was rejected, giving 401.
        if (token == null) {
            throw ErrorResponse.error("HTTP 401 Unauthorized", Response.Status.UNAUTHORIZED);
        }
        // The user is loaded by the token's sub claim used as its primary key.
        return new AccountRestService(realm, em().find(UserEntity.class, token.get("sub")), token);
    }

    public static class quarkusrestinvoker$getAccountService_e4e4cda10e0cb5d438859dac3eb8932b13ceea41 extends Invoker { { call = (r, p) -> ((AccountLoader) r).getAccountService(); } }
    public static class quarkusrestinvoker$getVersionedAccountRestService_b7c002f70aeade9ba7d2e9f7fc5cf42d90818070 extends Invoker { { call = (r, p) -> ((AccountLoader) r).getVersionedAccountRestService((String) p[0]); } }
}
