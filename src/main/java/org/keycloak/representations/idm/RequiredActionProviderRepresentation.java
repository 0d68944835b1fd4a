/*
 * A required action: its alias, name, provider, flags, priority, and string config.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class RequiredActionProviderRepresentation {

    public String alias;
    public String name;
    public String providerId;
    public Boolean enabled;
    public Boolean defaultAction;
    public Integer priority;
    public Map<String, String> config;
}
