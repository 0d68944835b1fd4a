/*
 * Maps a CLIENT row: a realm-scoped client with enabled and public flags, a secret and a protocol,
 * plus two element collections held in side tables keyed by the client's id. Attributes are
 * free-form name/value pairs and scope mappings are bare role id strings, so no role entity is
 * loaded through this class.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "CLIENT")
public final class ClientEntity {

    @Id
    private String id;

    @Column(name = "CLIENT_ID")
    private String clientId;

    @Column(name = "REALM_ID")
    private String realmId;

    /**
     * Primitive flags are false on a new instance until they are set.
     */
    private boolean enabled;

    private String secret;

    @Column(name = "PUBLIC_CLIENT")
    private boolean publicClient;

    private String protocol;

    @ElementCollection
    @CollectionTable(name = "CLIENT_ATTRIBUTE", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "ATTR_VALUE")
    private Map<String, String> attributes = new HashMap<>();

    /**
     * Held as a Set, so adding the same role id twice leaves a single SCOPE_MAPPING row.
     */
    @ElementCollection
    @CollectionTable(name = "SCOPE_MAPPING", joinColumns = @JoinColumn(name = "CLIENT_ID"))
    @Column(name = "ROLE_ID")
    private Set<String> scopeMappings = new HashSet<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public boolean isPublicClient() { return publicClient; }
    public void setPublicClient(boolean publicClient) { this.publicClient = publicClient; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public Map<String, String> getAttributes() { return attributes; }
    /**
     * Swaps in a new map instance rather than editing the current entries.
     */
    public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }
    public Set<String> getScopeMappings() { return scopeMappings; }
    public void setScopeMappings(Set<String> scopeMappings) { this.scopeMappings = scopeMappings; }
}
