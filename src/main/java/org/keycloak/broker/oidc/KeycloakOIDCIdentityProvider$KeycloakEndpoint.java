package org.keycloak.broker.oidc;

public class KeycloakOIDCIdentityProvider$KeycloakEndpoint {
}
