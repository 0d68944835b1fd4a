package org.keycloak.representations.idm;

import java.util.*;

import com.fasterxml.jackson.annotation.*;

/** A client scope: its name, protocol, mappers and settings. */
public class ClientScopeRepresentation {

    public String id;
    public String name;
    public String protocol;
    public List<ProtocolMapperRepresentation> protocolMappers;
    /** The other properties, kept as they come. */
    @JsonAnyGetter
    @JsonAnySetter
    public Map<String, Object> other = new LinkedHashMap<>();
}
