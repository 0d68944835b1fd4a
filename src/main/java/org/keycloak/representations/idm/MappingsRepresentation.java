package org.keycloak.representations.idm;

import java.util.*;

/** The roles mapped to a user, group or scope: realm roles, and client roles by client id. */
public class MappingsRepresentation {

    public List<RoleRepresentation> realmMappings;
    public Map<String, ClientMappingsRepresentation> clientMappings;
}
