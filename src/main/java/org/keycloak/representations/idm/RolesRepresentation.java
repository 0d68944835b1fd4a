package org.keycloak.representations.idm;

import java.util.*;

/** The realm's roles and its clients' roles, by client id. */
public class RolesRepresentation {

    public List<RoleRepresentation> realm;
    public Map<String, List<RoleRepresentation>> client;
}
