package org.keycloak.protocol.saml.clientregistration;

public class EntityDescriptorClientRegistrationProvider {
}
