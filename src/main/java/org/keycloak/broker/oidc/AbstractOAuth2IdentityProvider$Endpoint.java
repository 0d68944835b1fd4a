package org.keycloak.broker.oidc;

public class AbstractOAuth2IdentityProvider$Endpoint {
}
