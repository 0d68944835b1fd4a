/*
 * A realm with its users, roles, clients, groups, scopes and identity providers. Jackson collects
 * every other JSON property into other and writes it back at top level, keeping its order.
 */
package org.keycloak.representations.idm;

import java.util.*;

import com.fasterxml.jackson.annotation.*;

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
    /**
     * Realm settings without a field of their own are kept here.
     */
    @JsonAnyGetter
    @JsonAnySetter
    public Map<String, Object> other = new LinkedHashMap<>();
}
