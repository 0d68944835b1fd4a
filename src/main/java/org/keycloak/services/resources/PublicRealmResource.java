/*
 * Serves a realm's public JSON description: the name, the base64 public key of its first key, the
 * token service and account URLs built on the issuer, and notBefore. OPTIONS answers a CORS
 * preflight allowing GET and OPTIONS.
 */
package org.keycloak.services.resources;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

public class PublicRealmResource {

    /**
     * This realm is resolved by RealmsResource before the object is built.
     */
    final RealmEntity realm;

    public PublicRealmResource(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public Map<String, Object> getRealm() {
        String issuer = TokenManager.issuer(realm);
        // LinkedHashMap keeps the keys in the order written.
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("realm", realm.getName());
        // Uses the first key TokenManager returns, in the public key's standard encoded form; an
        // empty key list throws IndexOutOfBoundsException.
        info.put("public_key", Base64.getEncoder().encodeToString(TokenManager.keys(realm).get(0).keyPair().getPublic().getEncoded()));
        info.put("token-service", issuer + "/protocol/openid-connect");
        info.put("account-service", issuer + "/account");
        // A realm without a notBefore attribute reports 0.
        info.put("tokens-not-before", KeycloakModelUtils.getInt(realm.getAttributes(), "notBefore", 0));
        return info;
    }

    @OPTIONS
    public Response accountPreflight() {
        return Cors.preflight("GET", "OPTIONS");
    }

    public static class quarkusrestinvoker$getRealm_e0e2776c6543a8289fe2ff55fa1bb99ab7f795a2 extends Invoker { { call = (r, p) -> ((PublicRealmResource) r).getRealm(); } }
    public static class quarkusrestinvoker$accountPreflight_1497245fd123f64d5563cd3e831c247ca8d449df extends Invoker { { call = (r, p) -> ((PublicRealmResource) r).accountPreflight(); } }
}
