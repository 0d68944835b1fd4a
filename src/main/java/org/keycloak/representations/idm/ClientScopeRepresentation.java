/*
 * A client scope with its protocol and mappers. Unknown JSON properties go into other and are
 * written back at top level in the order they were added.
 */
package org.keycloak.representations.idm;

import java.util.*;

import com.fasterxml.jackson.annotation.*;

public class ClientScopeRepresentation {

    public String id;
    public String name;
    public String protocol;
    public List<ProtocolMapperRepresentation> protocolMappers;
    @JsonAnyGetter
    @JsonAnySetter
    public Map<String, Object> other = new LinkedHashMap<>();
}
