package org.keycloak.broker.oidc;

public class OIDCIdentityProvider$OIDCEndpoint {
}
