package org.keycloak.protocol.oidc.par.endpoints;

public class ParEndpoint {
}
