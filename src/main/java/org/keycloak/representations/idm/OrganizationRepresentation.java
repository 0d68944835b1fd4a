package org.keycloak.representations.idm;

import java.util.*;

/** An organization; its domains each with {@code name} and {@code verified}. */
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
