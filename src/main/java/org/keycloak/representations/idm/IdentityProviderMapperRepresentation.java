/*
 * A mapper attached to an identity provider by alias, with its mapper type and string config.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class IdentityProviderMapperRepresentation {

    public String id;
    public String name;
    public String identityProviderAlias;
    public String identityProviderMapper;
    public Map<String, String> config;
}
