/*
 * Creates, lists and deletes a realm's client initial access records. create() persists the record
 * and returns its representation along with a token signed with the realm's key, whose jti is the
 * record id.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public record ClientInitialAccessResource(RealmEntity realm) {

    @POST
    public Response create(Map<String, Integer> config) {
        ClientInitialAccessEntity entity = new ClientInitialAccessEntity();
        entity.setId(generateId());
        entity.setRealmId(realm.getId());
        entity.setTimestamp(currentTime());
        // A missing expiration or count defaults to 0, and an expiration of 0 adds no exp claim to
        // the token.
        entity.setExpiration(config.getOrDefault("expiration", 0));
        entity.setCount(config.getOrDefault("count", 0));
        // The record starts with its full count remaining.
        entity.setRemainingCount(entity.getCount());
        // The check runs before persist, so a negative value stores nothing.
        if (entity.getExpiration() < 0 || entity.getCount() < 0) {
            throw ErrorResponse.error("Invalid expiration or count", Response.Status.BAD_REQUEST);
        }
        em().persist(entity);
        // The claims are copied into a HashMap because the Map.of result is immutable and exp may
        // be added.
        Map<String, Object> claims = new HashMap<>(Map.of("typ", "InitialAccessToken", "jti", entity.getId(), "iss", TokenManager.issuer(realm),
                "iat", entity.getTimestamp()));
        if (entity.getExpiration() > 0) {
            // For example, a timestamp of 1000 and an expiration of 3600 give exp 4600.
            claims.put("exp", entity.getTimestamp() + entity.getExpiration());
        }
        Map<String, Object> rep = rep(entity);
        rep.put("token", TokenManager.sign(realm, claims));
        // The entity is attached to the created() response for the new id, and its type is set to
        // JSON.
        return Response.fromResponse(UsersResource.created(entity.getId())).entity(rep).type("application/json").build();
    }

    @GET
    public List<Map<String, Object>> list() {
        return query(ClientInitialAccessEntity.class, "from ClientInitialAccessEntity where realmId = ?1", realm.getId()).list().stream().map(this::rep).toList();
    }

    Map<String, Object> rep(ClientInitialAccessEntity entity) {
        // A mutable copy is returned so that create() can add "token".
        return new HashMap<>(Map.of("id", entity.getId(), "timestamp", entity.getTimestamp(), "expiration", entity.getExpiration(),
                "count", entity.getCount(), "remainingCount", entity.getRemainingCount()));
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        // The delete is limited to this realm, so an id from another realm affects no rows and
        // gets not found.
        if (execute("delete from ClientInitialAccessEntity where id = ?1 and realmId = ?2", id, realm.getId()) == 0) {
            throw ErrorResponse.notFound("Client initial access not found");
        }
    }

    public static class quarkusrestinvoker$create_907b21474a778712d98ae65e71023b3d78e44407 extends Invoker { { call = (r, p) -> ((ClientInitialAccessResource) r).create((Map<String, Integer>) p[0]); } }
    public static class quarkusrestinvoker$list_3b9ab20ef3ecfa925cda67b8b89dcac800179e14 extends Invoker { { call = (r, p) -> ((ClientInitialAccessResource) r).list(); } }
    public static class quarkusrestinvoker$delete_d3cbf8b9a5268f7ff27d347b1857f0af37d4a7e1 extends Invoker { { call = (r, p) -> { ((ClientInitialAccessResource) r).delete((String) p[0]); return null; }; } }
}
