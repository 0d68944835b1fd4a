package org.keycloak.protocol.saml;

public class SamlService {
}
