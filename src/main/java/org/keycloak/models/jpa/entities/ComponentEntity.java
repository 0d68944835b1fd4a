/*
 * Maps a COMPONENT row: a named, realm-scoped provider instance with parent, provider id, provider
 * type and sub type strings, and a list of config child entities. The children own the foreign key
 * through their component field, and this side cascades every operation to them.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "COMPONENT")
public final class ComponentEntity {

    @Id
    private String id;

    private String name;

    /**
     * A bare string column, not a relation, so nothing here checks that it names an existing row.
     */
    @Column(name = "PARENT_ID")
    private String parentId;

    @Column(name = "PROVIDER_ID")
    private String providerId;

    @Column(name = "PROVIDER_TYPE")
    private String providerType;

    @Column(name = "REALM_ID")
    private String realmId;

    @Column(name = "SUB_TYPE")
    private String subType;

    /**
     * With orphanRemoval, taking an entry out of this list deletes its row; adding one links it
     * only if the child's component field is also set, because mappedBy makes the child the owning
     * side.
     */
    @OneToMany(mappedBy = "component", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<ComponentConfigEntity> config = new ArrayList<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public String getProviderType() { return providerType; }
    public void setProviderType(String providerType) { this.providerType = providerType; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getSubType() { return subType; }
    public void setSubType(String subType) { this.subType = subType; }
    public List<ComponentConfigEntity> getConfig() { return config; }
    public void setConfig(List<ComponentConfigEntity> config) { this.config = config; }
}
