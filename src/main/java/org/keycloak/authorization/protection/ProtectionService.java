/*
 * Guards the protection API: the constructor checks the bearer token and resolves the caller's
 * resource server before any sub-resource is reached. Each locator then builds a service scoped to
 * that server's id. The UMA policy service also receives the user named by the token's sub claim.
 */
package org.keycloak.authorization.protection;

import static jakarta.ws.rs.core.Response.Status.*;
import static org.keycloak.models.KeycloakSession.*;

import java.util.Map;

import jakarta.ws.rs.Path;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.authorization.protection.permission.*;
import org.keycloak.authorization.protection.policy.UserManagedPermissionService;
import org.keycloak.authorization.protection.resource.ResourceService;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class ProtectionService {

    final ResourceServerEntity rs;
    final Map<String, Object> claims;

    public ProtectionService(RealmEntity realm) {
        // Verification yields the token's claims, or null when the token is rejected, and a null
        // result becomes a 401 invalid_token error.
        claims = TokenManager.verify(realm, UserInfoEndpoint.bearer(header("Authorization")), TokenManager.TOKEN_TYPE_BEARER);
        if (claims == null) {
            throw ErrorResponse.oauth(UNAUTHORIZED, "invalid_token", "Invalid bearer token");
        }
        // The resource server is looked up by the id of the client named in azp, so a client
        // without resource server settings gets 403 invalid_clientId.
        rs = em().find(ResourceServerEntity.class, KeycloakModelUtils.getClientByClientId(realm, (String) claims.get("azp")).getId());
        if (rs == null) {
            throw ErrorResponse.oauth(FORBIDDEN, "invalid_clientId", "Client is not a resource server");
        }
    }

    @Path("resource_set")
    public ResourceService resource() {
        return new ResourceService(rs.getId());
    }

    @Path("permission")
    public PermissionService permission() {
        return new PermissionService(rs.getId());
    }

    @Path("permission/ticket")
    public PermissionTicketService ticket() {
        return new PermissionTicketService(rs.getId());
    }

    @Path("uma-policy")
    public UserManagedPermissionService policy() {
        // The user's service account link later decides, in UserManagedPermissionService.find,
        // whether every uma permission is listed.
        return new UserManagedPermissionService(rs.getId(), em().find(UserEntity.class, claims.get("sub")));
    }

    /**
     * Each Invoker forwards to one locator by casting r to ProtectionService.
     */
    public static class quarkusrestinvoker$permission_31a40f9b6a34d53005c18a33054c35c8d12fca44 extends Invoker { { call = (r, p) -> ((ProtectionService) r).permission(); } }
    public static class quarkusrestinvoker$policy_9f9d442388097eec3b542b5cfefdde9608bb9ffe extends Invoker { { call = (r, p) -> ((ProtectionService) r).policy(); } }
    public static class quarkusrestinvoker$resource_0c23ee493f5c70ecd3aa9713ed9b6f62d61272d8 extends Invoker { { call = (r, p) -> ((ProtectionService) r).resource(); } }
    public static class quarkusrestinvoker$ticket_51d2880e0b4a69f9dce339d9f1a083808ab0741e extends Invoker { { call = (r, p) -> ((ProtectionService) r).ticket(); } }
}
