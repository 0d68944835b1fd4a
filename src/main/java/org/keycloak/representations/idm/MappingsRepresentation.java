/*
 * A subject's role mappings: realm roles, and client mappings keyed by client.
 */
package org.keycloak.representations.idm;

import java.util.*;

public class MappingsRepresentation {

    public List<RoleRepresentation> realmMappings;
    public Map<String, ClientMappingsRepresentation> clientMappings;
}
