/*
 * Authenticates an admin REST request from its bearer token and answers role checks about the
 * caller. authenticate reads the issuer from the token's payload to pick the realm, has
 * TokenManager.verify check the token against that realm, and builds the record from the realm,
 * the user row named by "sub" and the verified claims. hasMasterRole, isAdmin and requireAdmin
 * then test that record.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.em;

import java.util.*;

import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.util.JsonSerialization;

public record AdminAuth(RealmEntity realm, UserEntity user, Map<String, Object> token) {

    public static AdminAuth authenticate() {
        String token = UserInfoEndpoint.bearer(KeycloakSession.header(HttpHeaders.AUTHORIZATION));
        RealmEntity realm = null;
        try {
            // The payload, the second dot-separated part, is decoded unverified just to choose the
            // realm. For example "…/realms/demo" gives "demo", since the name starts 8 characters
            // after "/realms/". Any exception here leaves realm null.
            Map<?, ?> claims = JsonSerialization.mapper.readValue(Base64.getUrlDecoder().decode(token.split("\\.")[1]), Map.class);
            String issuer = String.valueOf(claims.get("iss"));
            realm = KeycloakModelUtils.getRealmByName(issuer.substring(issuer.lastIndexOf("/realms/") + 8));
        } catch (Exception e) {
            // not a token: answered below
        }
        // With no realm nothing is verified, and a null from either path becomes 401.
        Map<String, Object> claims = realm == null ? null : TokenManager.verify(realm, token, TokenManager.TOKEN_TYPE_BEARER);
        if (claims == null) {
            throw ErrorResponse.error("HTTP 401 Unauthorized", Response.Status.UNAUTHORIZED);
        }
        return new AdminAuth(realm, em().find(UserEntity.class, claims.get("sub")), claims);
    }

    public boolean hasMasterRole(String role) {
        // Client roles are ignored, and outside the master realm every role answers false.
        return RealmManager.MASTER_REALM.equals(realm.getName()) && KeycloakModelUtils.getEffectiveRoles(user).stream()
                .anyMatch(r -> !r.isClientRole() && r.getName().equals(role));
    }

    public boolean isAdmin() {
        return hasMasterRole("admin");
    }

    public void requireAdmin() {
        if (!isAdmin()) {
            throw ErrorResponse.error("HTTP 403 Forbidden", Response.Status.FORBIDDEN);
        }
    }

    public String ipAddress() {
        return KeycloakSession.remoteAddress();
    }

}
