/*
 * Builds the OpenID Connect discovery document for a realm. Every endpoint URL is derived from the
 * realm's issuer plus "/protocol/openid-connect", and the remaining entries are fixed lists of
 * supported features. Nothing is read from the realm except what issuer needs.
 */
package org.keycloak.protocol.oidc;

import java.util.*;

import org.keycloak.models.jpa.entities.RealmEntity;

public final class OIDCWellKnownProvider {

    public static final String OPENID_CONFIGURATION = "openid-configuration", OAUTH2_AUTHORIZATION_SERVER = "oauth-authorization-server";

    /**
     * Only static members, so the class cannot be instantiated.
     */
    private OIDCWellKnownProvider() {
    }

    public static Map<String, Object> getConfig(RealmEntity realm) {
        String issuer = TokenManager.issuer(realm);
        String endpoints = issuer + "/protocol/openid-connect";
        // LinkedHashMap keeps insertion order, so the serialized document lists keys in the order
        // they are put.
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("issuer", issuer);
        config.put("authorization_endpoint", endpoints + "/auth");
        config.put("token_endpoint", endpoints + "/token");
        config.put("introspection_endpoint", endpoints + "/token/introspect");
        config.put("userinfo_endpoint", endpoints + "/userinfo");
        config.put("end_session_endpoint", endpoints + "/logout");
        config.put("jwks_uri", endpoints + "/certs");
        config.put("revocation_endpoint", endpoints + "/revoke");
        config.put("grant_types_supported", List.of("authorization_code", "client_credentials", "password", "refresh_token"));
        config.put("response_types_supported", List.of("code"));
        config.put("response_modes_supported", List.of("query", "fragment", "form_post"));
        config.put("subject_types_supported", List.of("public"));
        // RS256 only, which matches TokenManager.sign: it always writes alg RS256 and signs with
        // SHA256withRSA.
        config.put("id_token_signing_alg_values_supported", List.of("RS256"));
        config.put("userinfo_signing_alg_values_supported", List.of("RS256"));
        config.put("token_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        config.put("introspection_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        config.put("revocation_endpoint_auth_methods_supported", List.of("client_secret_basic", "client_secret_post"));
        config.put("code_challenge_methods_supported", List.of("plain", "S256"));
        config.put("scopes_supported", List.of("openid", "profile", "email", "offline_access"));
        config.put("claims_supported", List.of("iss", "sub", "aud", "exp", "iat", "auth_time", "name", "given_name", "family_name",
                "preferred_username", "email", "email_verified"));
        // These false flags advertise that the features are not supported.
        config.put("claims_parameter_supported", false);
        config.put("request_parameter_supported", false);
        config.put("backchannel_logout_supported", false);
        config.put("frontchannel_logout_supported", false);
        return config;
    }
}
