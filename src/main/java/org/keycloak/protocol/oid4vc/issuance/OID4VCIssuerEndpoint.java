/*
 * Issues verifiable credentials, where each realm client scope with protocol oid4vc is one
 * credential configuration identified by the scope's name. metadata advertises those
 * configurations and the endpoint URLs under the realm issuer. The offer flow first stores a
 * pre-authorized grant for the bearer token's user under the "vc:" prefix, then serves the offer
 * for that code. requestCredential returns a signed JWT that wraps the user's claims. holder is
 * the shared gate: it verifies the bearer token and checks that the configuration id is one of the
 * realm's.
 */
package org.keycloak.protocol.oid4vc.issuance;

import static jakarta.ws.rs.core.Response.Status.*;
import static org.keycloak.models.KeycloakSession.*;
import static org.keycloak.services.ErrorResponse.oauth;

import java.time.Instant;
import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.protocol.oidc.grants.Grants;
import org.keycloak.services.Invoker;

/** Verifiable credentials (OID4VCI), {@code .../protocol/oid4vc}: each client scope of protocol oid4vc is one, a JWT of the holder's claims. */
public record OID4VCIssuerEndpoint(RealmEntity realm) {

    public static Map<String, Object> metadata(RealmEntity realm) {
        String issuer = TokenManager.issuer(realm), base = issuer + "/protocol/oid4vc/";
        Map<String, Object> configurations = new HashMap<>();
        // Each configuration id maps to the jwt_vc format, a scope of the same name, and the types
        // VerifiableCredential plus the id itself.
        configurations(realm).forEach(id -> configurations.put(id, Map.of("format", "jwt_vc", "scope", id,
                "credential_definition", Map.of("type", List.of("VerifiableCredential", id)))));
        return Map.of("credential_issuer", issuer, "credential_endpoint", base + "credential", "nonce_endpoint", base + "nonce",
                "credential_configurations_supported", configurations);
    }

    /**
     * Queried on every call, so adding or renaming an oid4vc client scope takes effect
     * immediately. The lookup is on the scope's name within this realm.
     */
    static List<String> configurations(RealmEntity realm) {
        return list(String.class, "select name from ClientScopeEntity where realmId = ?1 and protocol = 'oid4vc'", realm.getId());
    }

    @POST
    @Path("nonce")
    public Map<String, Object> getCNonce() {
        // Each call returns a fresh generated id; this method does not store it.
        return Map.of("c_nonce", generateId());
    }

    /** A credential offer with a pre-authorized code, for the holder of the token. */
    @GET
    @Path("credential-offer-uri")
    public Map<String, Object> getCredentialOfferURI(@QueryParam("credential_configuration_id") String id) {
        // holder throws unless the token is valid and the id is a known configuration. Its azp
        // claim is the clientId of the client the grant is stored for.
        Map<String, Object> holder = holder(id);
        // The grant notes record the user from the token's sub, approval, and the requested
        // configuration. These notes are read back by getCredentialOffer. The value 600 is passed
        // to the store as the grant's lifetime.
        String code = Grants.store("vc:", KeycloakModelUtils.getClientByClientId(realm, (String) holder.get("azp")),
                Map.of("user", holder.get("sub"), "approved", true, "configuration", id), 600);
        // The code goes under the "nonce" key. The issuer value is the credential-offer path
        // prefix that getCredentialOffer serves when the code is appended.
        return Map.of("issuer", TokenManager.issuer(realm) + "/protocol/oid4vc/credential-offer/", "nonce", code);
    }

    @GET
    @Path("credential-offer/{sessionCode}")
    public Map<String, Object> getCredentialOffer(@PathParam("sessionCode") String code) {
        // Loads with the same "vc:" prefix used when storing, so codes stored under other prefixes
        // are not found here.
        PersistentClientSessionEntity pending = Grants.load(realm, "vc:", code);
        if (pending == null) {
            throw oauth(BAD_REQUEST, "invalid_request", "No credential offer found");
        }
        // The offer names exactly one configuration, the one recorded in the notes. The
        // pre-authorized code is the same code the offer was looked up by.
        return Map.of("credential_issuer", TokenManager.issuer(realm), "credential_configuration_ids", List.of(Grants.notes(pending).get("configuration")),
                "grants", Map.of(Grants.PRE_AUTHORIZED, Map.of("pre-authorized_code", code)));
    }

    @POST
    @Path("credential")
    public Map<String, Object> requestCredential(Map<String, Object> request) {
        // credential_configuration_id is used when the key is present; otherwise
        // credential_identifier is used.
        String id = (String) request.getOrDefault("credential_configuration_id", request.get("credential_identifier")), issuer = TokenManager.issuer(realm);
        // holder rejects the request before the user is loaded. The user is found by the token's
        // sub claim.
        UserEntity user = em().find(UserEntity.class, holder(id).get("sub"));
        // A single timestamp feeds iat, nbf and issuanceDate, so all three agree.
        int now = currentTime();
        Map<String, Object> vc = Map.of("@context", List.of("https://www.w3.org/2018/credentials/v1"), "type", List.of("VerifiableCredential", id),
                "issuer", issuer, "issuanceDate", Instant.ofEpochSecond(now).toString(), "credentialSubject", TokenManager.userClaims(user));
        // The credential is signed with the first key returned by TokenManager.keys. jti is a
        // fresh id prefixed with "urn:uuid:".
        return Map.of("credential", TokenManager.sign(realm, Map.of("iss", issuer, "sub", user.getId(), "iat", now, "nbf", now,
                "jti", "urn:uuid:" + generateId(), "vc", vc)));
    }

    /** The claims of the request's bearer token, asking for a credential configuration of the realm. */
    Map<String, Object> holder(String id) {
        // Only tokens whose typ is Bearer pass; refresh, offline and ID tokens are refused by
        // verify.
        Map<String, Object> claims = TokenManager.verify(realm, UserInfoEndpoint.bearer(header("Authorization")), TokenManager.TOKEN_TYPE_BEARER);
        if (claims == null) {
            throw oauth(UNAUTHORIZED, "invalid_token", "Invalid token");
        }
        // This check runs after the token check, so a bad token yields 401 even when the
        // configuration id is also unknown.
        if (!configurations(realm).contains(id)) {
            throw oauth(BAD_REQUEST, "unsupported_credential_type", "Unknown credential configuration");
        }
        return claims;
    }

    public static class quarkusrestinvoker$getCNonce_9532126dd8a001e8f54fe026e6ca28e819b3304f extends Invoker { { call = (r, p) -> ((OID4VCIssuerEndpoint) r).getCNonce(); } }
    public static class quarkusrestinvoker$requestCredential_87a0478bbda8200bde8b9c5f86010949e9b5f428 extends Invoker { { call = (r, p) -> ((OID4VCIssuerEndpoint) r).requestCredential((Map<String, Object>) p[0]); } }
    public static class quarkusrestinvoker$getCredentialOffer_9d35e2a8997d5fedc577ff658692962c05495073 extends Invoker { { call = (r, p) -> ((OID4VCIssuerEndpoint) r).getCredentialOffer((String) p[0]); } }
    public static class quarkusrestinvoker$getCredentialOfferURI_3aa4d2afabc5314c077c8da7d60f42b675f9e673 extends Invoker { { call = (r, p) -> ((OID4VCIssuerEndpoint) r).getCredentialOfferURI((String) p[0]); } }
}
