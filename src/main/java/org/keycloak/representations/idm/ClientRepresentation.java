/*
 * Client fields with named properties. Jackson puts any JSON property without a field into other
 * and writes it back at top level, in insertion order.
 */
package org.keycloak.representations.idm;

import java.util.*;

import com.fasterxml.jackson.annotation.*;

public class ClientRepresentation {

    public String id;
    public String clientId;
    public Boolean enabled;
    public String secret;
    public Boolean publicClient;
    public String protocol;
    public List<ProtocolMapperRepresentation> protocolMappers;
    public List<String> defaultClientScopes;
    public List<String> optionalClientScopes;
    /**
     * Other code stores extra properties here too, such as redirectUris and attributes.
     */
    @JsonAnyGetter
    @JsonAnySetter
    public Map<String, Object> other = new LinkedHashMap<>();
}
