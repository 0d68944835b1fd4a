/*
 * A role with its container and attributes. composite and clientRole may be null, and composites
 * lists its members.
 */
package org.keycloak.representations.idm;

import java.util.*;

public class RoleRepresentation {

    public String id;
    public String name;
    public String description;
    public Boolean composite;
    public Boolean clientRole;
    public String containerId;
    public Map<String, List<String>> attributes;
    public Composites composites;
}
