package org.keycloak.services.clientregistration;

public class ClientRegistrationService {
}
