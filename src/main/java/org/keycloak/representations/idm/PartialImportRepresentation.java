package org.keycloak.representations.idm;

import java.util.List;

/** What a partial import brings into a realm, and what it does with a resource that exists: FAIL, SKIP or OVERWRITE. */
public class PartialImportRepresentation {

    public String ifResourceExists;
    public List<UserRepresentation> users;
    public List<ClientRepresentation> clients;
    public List<GroupRepresentation> groups;
    public RolesRepresentation roles;
}
