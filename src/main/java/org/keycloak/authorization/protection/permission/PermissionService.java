/*
 * Issues a signed permission ticket for resources of one resource server; rs serves both as the
 * resource server id and as the id of its client row. Every requested resource is checked before
 * anything is signed, so one unknown id fails the whole request.
 */
package org.keycloak.authorization.protection.permission;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.authorization.jpa.entities.ResourceEntity;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class PermissionService {

    final String rs;

    public PermissionService(String rs) {
        this.rs = rs;
    }

    /** One request {resource_id, resource_scopes}, or a list of them. */
    @POST
    public Response create(Object requests) {
        List<Map> permissions = new ArrayList<>();
        // A single map is wrapped in a list so both body shapes take the same path.
        for (Map request : maps(requests instanceof List ? requests : List.of(requests))) {
            ResourceEntity resource = lookup(ResourceEntity.class, rs, request.get("resource_id"));
            if (resource == null) {
                throw ErrorResponse.oauth(Response.Status.BAD_REQUEST, "invalid_resource_id", "Resource set with id [" + request.get("resource_id")
                        + "] does not exists in this server.");
            }
            // Each entry keeps the resource's stored id as rsid, with the requested scopes passed
            // through items.
            permissions.add(Map.of("rsid", resource.getId(), "scopes", items(request.get("resource_scopes"))));
        }
        ClientEntity client = em().find(ClientEntity.class, rs);
        RealmEntity realm = em().find(RealmEntity.class, client.getRealmId());
        // The ticket expires 300 after iat, in currentTime's units, and names the client as both
        // aud and azp.
        return created(Map.of("ticket", TokenManager.sign(realm, Map.of("iss", TokenManager.issuer(realm), "iat", currentTime(), "exp", currentTime() + 300,
                "jti", generateId(), "aud", client.getClientId(), "azp", client.getClientId(), "permissions", permissions))));
    }

    public static class quarkusrestinvoker$create_0914697dda679c7c1f11a00bceea6a9df4fd104b extends Invoker { { call = (r, p) -> ((PermissionService) r).create(p[0]); } }
}
