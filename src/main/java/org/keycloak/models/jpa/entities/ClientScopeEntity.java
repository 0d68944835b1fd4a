/*
 * Maps a CLIENT_SCOPE row with a name, realm and protocol, plus attribute and role-id collections
 * in side tables joined on SCOPE_ID.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "CLIENT_SCOPE")
public final class ClientScopeEntity {

    @Id
    private String id;

    private String name;

    @Column(name = "REALM_ID")
    private String realmId;

    private String protocol;

    @ElementCollection
    @CollectionTable(name = "CLIENT_SCOPE_ATTRIBUTE", joinColumns = @JoinColumn(name = "SCOPE_ID"))
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "ATTR_VALUE")
    private Map<String, String> attributes = new HashMap<>();

    /**
     * Writes the same CLIENT_SCOPE_ROLE_MAPPING table and columns that
     * ClientScopeRoleMappingEntity maps, here as plain role id strings in a Set, so a duplicate id
     * collapses to one row.
     */
    @ElementCollection
    @CollectionTable(name = "CLIENT_SCOPE_ROLE_MAPPING", joinColumns = @JoinColumn(name = "SCOPE_ID"))
    @Column(name = "ROLE_ID")
    private Set<String> scopeMappings = new HashSet<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getProtocol() { return protocol; }
    public void setProtocol(String protocol) { this.protocol = protocol; }
    public Map<String, String> getAttributes() { return attributes; }
    public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }
    public Set<String> getScopeMappings() { return scopeMappings; }
    public void setScopeMappings(Set<String> scopeMappings) { this.scopeMappings = scopeMappings; }
}
