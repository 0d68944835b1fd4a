/*
 * An identity provider by alias. Its Boolean flags may be null. It names the first and post broker
 * login flows and carries string config.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class IdentityProviderRepresentation {

    public String alias;
    public String internalId;
    public String providerId;
    public Boolean enabled;
    public String displayName;
    public Boolean trustEmail;
    public Boolean storeToken;
    public Boolean linkOnly;
    public Boolean hideOnLogin;
    public String firstBrokerLoginFlowAlias;
    public String postBrokerLoginFlowAlias;
    public Map<String, String> config;
}
