package org.keycloak.protocol.oidc.grants.ciba.endpoints;

public class BackchannelAuthenticationEndpoint {
}
