/*
 * Returns the userinfo claims for a bearer access token, sent by GET in the Authorization header
 * or by POST as a form field. The token is verified as a bearer token, its sub picks the user, and
 * the user's claims are mapped for the token's azp client and scope. Both GET and POST answers
 * carry a wildcard CORS header, and OPTIONS answers the preflight.
 */
package org.keycloak.protocol.oidc.endpoints;

import static org.keycloak.models.KeycloakSession.em;

import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

public class UserInfoEndpoint {

    final RealmEntity realm;

    public UserInfoEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public Response issueUserInfoGet(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorization) {
        return issueUserInfo(bearer(authorization));
    }

    @POST
    public Response issueUserInfoPost(@HeaderParam(HttpHeaders.AUTHORIZATION) String authorization, @FormParam("access_token") String accessToken) {
        // The form's access_token takes precedence over the Authorization header.
        return issueUserInfo(accessToken != null ? accessToken : bearer(authorization));
    }

    @OPTIONS
    public Response issueUserInfoPreflight() {
        return Cors.preflight("GET", "POST", "OPTIONS");
    }

    /**
     * Matches "Bearer " in any letter case over its 7 characters, then trims; "bearer  abc " gives
     * "abc". A missing header or another scheme gives null.
     */
    public static String bearer(String authorization) {
        return authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7) ? authorization.substring(7).trim() : null;
    }

    Response issueUserInfo(String token) {
        // Verification requires the bearer token type, so other token types fail here with 401
        // invalid_token.
        Map<String, Object> claims = TokenManager.verify(realm, token, TokenManager.TOKEN_TYPE_BEARER);
        if (claims == null) {
            throw ErrorResponse.oauth(Response.Status.UNAUTHORIZED, "invalid_token", "Token verification failed");
        }
        UserEntity user = em().find(UserEntity.class, claims.get("sub"));
        // The azp claim picks the client whose mappers apply, and the "userinfo.token.claim" key
        // is passed with the token's scope.
        return Response.ok(TokenManager.mapClaims(TokenManager.userClaims(user), KeycloakModelUtils.getClientByClientId(realm, (String) claims.get("azp")),
                user, (String) claims.get("scope"), "userinfo.token.claim"))
                .header("Access-Control-Allow-Origin", "*").build();
    }

    public static class quarkusrestinvoker$issueUserInfoPost_90b18c79167f23e84ce4b177dcb0c34131a7b027 extends Invoker { { call = (r, p) -> ((UserInfoEndpoint) r).issueUserInfoPost((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$issueUserInfoGet_361b97a7d4023e6ab20a040be6491783be70b05a extends Invoker { { call = (r, p) -> ((UserInfoEndpoint) r).issueUserInfoGet((String) p[0]); } }
    public static class quarkusrestinvoker$issueUserInfoPreflight_ea4ab9d06064e63ca1634df8b1aa41accdfdfe47 extends Invoker { { call = (r, p) -> ((UserInfoEndpoint) r).issueUserInfoPreflight(); } }
}
