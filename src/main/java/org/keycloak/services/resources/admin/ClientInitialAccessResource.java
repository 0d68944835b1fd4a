package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The realm's initial access tokens for client registration, {@code .../clients-initial-access}. */
@Produces(MediaType.APPLICATION_JSON)
public class ClientInitialAccessResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientInitialAccessResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    /** A new token, shown this once: a JWT of the realm, typ InitialAccessToken, whose jti is the record's id. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(Map<String, Integer> config) {
        int expiration = config.getOrDefault("expiration", 0), count = config.getOrDefault("count", 0);
        if (expiration < 0 || count < 0) {
            throw ErrorResponse.error("Invalid value for " + (expiration < 0 ? "expiration" : "count"), Response.Status.BAD_REQUEST);
        }
        ClientInitialAccessEntity entity = new ClientInitialAccessEntity();
        entity.setId(generateId());
        entity.setRealmId(realm.getId());
        entity.setTimestamp(currentTime());
        entity.setExpiration(expiration);
        entity.setCount(count);
        entity.setRemainingCount(count);
        em().persist(entity);
        Map<String, Object> claims = new HashMap<>(Map.of("typ", "InitialAccessToken", "jti", entity.getId(), "iss", TokenManager.issuer(realm),
                "iat", entity.getTimestamp()));
        if (expiration > 0) {
            claims.put("exp", entity.getTimestamp() + expiration);
        }
        Map<String, Object> rep = rep(entity);
        rep.put("token", TokenManager.sign(realm, claims));
        return Response.fromResponse(UsersResource.created(entity.getId())).entity(rep).type(MediaType.APPLICATION_JSON).build();
    }

    @GET
    public List<Map<String, Object>> list() {
        return KeycloakSession.list(ClientInitialAccessEntity.class, "from ClientInitialAccessEntity where realmId = ?1 order by timestamp", realm.getId())
                .stream().map(this::rep).toList();
    }

    Map<String, Object> rep(ClientInitialAccessEntity entity) {
        return new LinkedHashMap<>(Map.of("id", entity.getId(), "timestamp", entity.getTimestamp(), "expiration", entity.getExpiration(),
                "count", entity.getCount(), "remainingCount", entity.getRemainingCount()));
    }

    @DELETE
    @Path("{id}")
    public void delete(@PathParam("id") String id) {
        if (execute("delete from ClientInitialAccessEntity where id = ?1 and realmId = ?2", id, realm.getId()) == 0) {
            throw ErrorResponse.notFound("Client initial access not found");
        }
    }

    public static class quarkusrestinvoker$create_907b21474a778712d98ae65e71023b3d78e44407 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientInitialAccessResource) r).create((Map<String, Integer>) p[0]); }
    }

    public static class quarkusrestinvoker$list_3b9ab20ef3ecfa925cda67b8b89dcac800179e14 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientInitialAccessResource) r).list(); }
    }

    public static class quarkusrestinvoker$delete_d3cbf8b9a5268f7ff27d347b1857f0af37d4a7e1 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ClientInitialAccessResource) r).delete((String) p[0]); return null; }
    }
}
