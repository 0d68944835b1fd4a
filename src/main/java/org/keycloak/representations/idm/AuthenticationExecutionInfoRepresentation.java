/*
 * Flat view of one authentication execution or sub-flow for listing a flow: its place is given by
 * level, index and priority, and requirementChoices holds the requirement values it may take.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class AuthenticationExecutionInfoRepresentation {

    public String id;
    public String requirement;
    public String displayName;
    public String description;
    public List<String> requirementChoices;
    public Boolean configurable;
    public Boolean authenticationFlow;
    public String providerId;
    public String authenticationConfig;
    public String flowId;
    public Integer level;
    public Integer index;
    public Integer priority;
}
