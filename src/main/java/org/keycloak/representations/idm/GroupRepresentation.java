/*
 * A group with its path, parent and nested sub-groups with their count, plus attributes, realm and
 * per-client role names, and access flags.
 */
package org.keycloak.representations.idm;

import java.util.*;

public class GroupRepresentation {

    public String id;
    public String name;
    public String path;
    public String parentId;
    public Long subGroupCount;
    public List<GroupRepresentation> subGroups;
    public Map<String, List<String>> attributes;
    public List<String> realmRoles;
    public Map<String, List<String>> clientRoles;
    public Map<String, Boolean> access;
}
