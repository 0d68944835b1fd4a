/*
 * All roles to import or export: realm roles, and client roles keyed by client.
 */
package org.keycloak.representations.idm;

import java.util.*;

public class RolesRepresentation {

    public List<RoleRepresentation> realm;
    public Map<String, List<RoleRepresentation>> client;
}
