/*
 * Maps a PROTOCOL_MAPPER row: a named mapper for a protocol with its PROTOCOL_MAPPER_NAME value,
 * attached by plain id strings to a client or client scope, plus a name/value config.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "PROTOCOL_MAPPER")
public final class ProtocolMapperEntity {

    @Id
    private String id;

    private String name;

    private String protocol;

    @Column(name = "PROTOCOL_MAPPER_NAME")
    private String protocolMapper;

    /**
     * clientId and clientScopeId are separate string columns with no relation; nothing in this
     * class requires exactly one of them to be set.
     */
    @Column(name = "CLIENT_ID")
    private String clientId;

    @Column(name = "CLIENT_SCOPE_ID")
    private String clientScopeId;

    @ElementCollection
    @CollectionTable(name = "PROTOCOL_MAPPER_CONFIG", joinColumns = @JoinColumn(name = "PROTOCOL_MAPPER_ID"))
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "CONFIG_VALUE")
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public String getProtocolMapper() { return protocolMapper; }
    public void setProtocolMapper(String protocolMapper) { this.protocolMapper = protocolMapper; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getClientScopeId() { return clientScopeId; }
    public void setClientScopeId(String clientScopeId) { this.clientScopeId = clientScopeId; }
    public Map<String, String> getConfig() { return config; }
    /**
     * Replaces the config map instance rather than editing it.
     */
    public void setConfig(Map<String, String> config) { this.config = config; }
}
