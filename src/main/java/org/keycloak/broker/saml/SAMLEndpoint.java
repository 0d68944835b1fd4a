package org.keycloak.broker.saml;

public class SAMLEndpoint {
}
