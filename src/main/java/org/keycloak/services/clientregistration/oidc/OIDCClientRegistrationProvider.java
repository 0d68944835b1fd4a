package org.keycloak.services.clientregistration.oidc;

public class OIDCClientRegistrationProvider {
}
