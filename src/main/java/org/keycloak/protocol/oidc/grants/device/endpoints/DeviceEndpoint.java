package org.keycloak.protocol.oidc.grants.device.endpoints;

public class DeviceEndpoint {
}
