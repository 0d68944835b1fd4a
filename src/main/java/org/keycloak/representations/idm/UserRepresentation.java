/*
 * A user with profile fields, attributes and required actions, plus credentials, realm and client
 * role names, and groups. It also holds links to federation and a service-account client,
 * notBefore, and access flags. Most flags are Boolean objects, so they may be null.
 */
package org.keycloak.representations.idm;

import java.util.*;

public class UserRepresentation {

    public String id;
    public String username;
    public Boolean enabled;
    public String email;
    public Boolean emailVerified;
    public String firstName;
    public String lastName;
    public Long createdTimestamp;
    public Map<String, List<String>> attributes;
    public List<String> requiredActions;
    public List<CredentialRepresentation> credentials;
    public List<String> realmRoles;
    public Map<String, List<String>> clientRoles;
    public List<String> groups;
    public String federationLink;
    public String serviceAccountClientId;
    public Integer notBefore;
    public Boolean totp;
    public Map<String, Boolean> access;
}
