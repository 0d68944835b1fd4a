package org.keycloak.representations.idm;

/** An execution of a flow (flowAlias names its sub-flow in a flow's list; flowId in the API). */
public class AuthenticationExecutionRepresentation {

    public String id;
    public String authenticator;
    public String authenticatorConfig;
    public Boolean authenticatorFlow;
    public String flowId;
    public String flowAlias;
    public String parentFlow;
    public String requirement;
    public Integer priority;
}
