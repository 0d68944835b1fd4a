/*
 * An authentication flow with its alias, provider and description. topLevel and builtIn are
 * Boolean objects, so they may be null, and the executions are listed inline.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class AuthenticationFlowRepresentation {

    public String id;
    public String alias;
    public String description;
    public String providerId;
    public Boolean topLevel;
    public Boolean builtIn;
    public List<AuthenticationExecutionRepresentation> authenticationExecutions;
}
