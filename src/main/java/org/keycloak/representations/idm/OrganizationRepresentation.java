package org.keycloak.representations.idm;

import java.util.List;
import java.util.Map;

/** An organization: its names, state, links, attributes and domains ({@code name}, {@code verified}). */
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
