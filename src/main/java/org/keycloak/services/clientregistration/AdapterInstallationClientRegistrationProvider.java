package org.keycloak.services.clientregistration;

public class AdapterInstallationClientRegistrationProvider {
}
