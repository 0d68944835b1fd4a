/*
 * The roles mapped for one client, given by its id and client string.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class ClientMappingsRepresentation {

    public String id;
    public String client;
    public List<RoleRepresentation> mappings;
}
