/*
 * An organization of a realm as sent and received, with free-form attributes and its domain
 * entries as plain maps.
 */
package org.keycloak.representations.idm;

import java.util.*;

public class OrganizationRepresentation {

    public String id;
    public String name;
    public String alias;
    public Boolean enabled;
    public String description;
    public String redirectUrl;
    public Map<String, List<String>> attributes;
    public List<Map<String, Object>> domains;
}
