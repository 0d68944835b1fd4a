package org.keycloak.representations.idm;

import java.util.*;

import com.fasterxml.jackson.annotation.*;

/** A realm: its name and state, what it holds when it is imported, and its settings. */
public class RealmRepresentation {

    public String id;
    public String realm;
    public Boolean enabled;
    public RoleRepresentation defaultRole;
    public List<UserRepresentation> users;
    public RolesRepresentation roles;
    public List<ClientRepresentation> clients;
    public List<GroupRepresentation> groups;
    public List<ClientScopeRepresentation> clientScopes;
    public List<IdentityProviderRepresentation> identityProviders;
    @JsonAnyGetter
    @JsonAnySetter
    public Map<String, Object> other = new LinkedHashMap<>();
}
