package org.keycloak.protocol.oidc;

import java.util.List;
import java.util.Map;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.OPTIONS;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.endpoints.LogoutEndpoint;
import org.keycloak.protocol.oidc.endpoints.TokenEndpoint;
import org.keycloak.protocol.oidc.endpoints.TokenRevocationEndpoint;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.services.cors.Cors;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The OpenID Connect endpoints of a realm, under {@code /realms/{realm}/protocol/openid-connect}. */
public class OIDCLoginProtocolService {

    final RealmEntity realm;

    public OIDCLoginProtocolService(RealmEntity realm) {
        this.realm = realm;
    }

    /** The realm's keys as a JSON Web Key Set. */
    @GET
    @Path("certs")
    @Produces(MediaType.APPLICATION_JSON)
    public Response certs() {
        List<Map<String, Object>> keys = TokenManager.keys(realm).stream().map(TokenManager::jwk).toList();
        return Response.ok(Map.of("keys", keys)).header("Access-Control-Allow-Origin", "*").build();
    }

    @OPTIONS
    @Path("certs")
    public Response getVersionPreflight() {
        return Cors.preflight("GET", "OPTIONS");
    }

    @Path("token")
    public TokenEndpoint token() {
        return new TokenEndpoint(realm);
    }

    @Path("userinfo")
    public UserInfoEndpoint issueUserInfo() {
        return new UserInfoEndpoint(realm);
    }

    @Path("logout")
    public LogoutEndpoint logout() {
        return new LogoutEndpoint(realm);
    }

    @Path("revoke")
    public TokenRevocationEndpoint revoke() {
        return new TokenRevocationEndpoint(realm);
    }

    public static class quarkusrestinvoker$certs_f38c2221eec4b8d7e2ec6f06c99ffa4863ae9ed9 implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((OIDCLoginProtocolService) instance).certs();
        }
    }

    public static class quarkusrestinvoker$getVersionPreflight_589967c4cdf6869a57b3e0f3a92d5e0a3972cf52 implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((OIDCLoginProtocolService) instance).getVersionPreflight();
        }
    }

    public static class quarkusrestinvoker$issueUserInfo_505dea3cf645f7ca51b76b45db585ad9d4e69d00 implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((OIDCLoginProtocolService) instance).issueUserInfo();
        }
    }

    public static class quarkusrestinvoker$logout_923a4bb3034469600faf0ec330d1f2c068dbb728 implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((OIDCLoginProtocolService) instance).logout();
        }
    }

    public static class quarkusrestinvoker$revoke_b7c9ab9a04d471bdc516a684c300ec9dc82175e2 implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((OIDCLoginProtocolService) instance).revoke();
        }
    }

    public static class quarkusrestinvoker$token_1c4b8129cb4d4f94d455598ec4a583520f44fa8e implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((OIDCLoginProtocolService) instance).token();
        }
    }
}
