package org.keycloak.quarkus.runtime.services.resources;

public class DebugHostnameSettingsResource {
}
