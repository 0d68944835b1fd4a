/*
 * Maps a KEYCLOAK_ROLE row: a realm or client role with a name and description, plus composite
 * links to other roles and attribute child rows. Composites are a self-referencing many-to-many
 * through COMPOSITE_ROLE, with compositeRoles as the side written to the database and parentRoles
 * as its mirror. Attributes are owned by RoleAttributeEntity, so changing that list alone writes
 * nothing.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.JoinTable;
import jakarta.persistence.ManyToMany;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "KEYCLOAK_ROLE")
public class RoleEntity {

    @Id
    private String id;

    private String name;

    private String description;

    /**
     * A non-null column; the primitive boolean is false until set.
     */
    @Column(name = "CLIENT_ROLE", nullable = false)
    private boolean clientRole;

    @Column(name = "CLIENT_ID")
    private String clientId;

    @Column(name = "REALM_ID")
    private String realmId;

    @Column(name = "CLIENT_REALM_CONSTRAINT")
    private String clientRealmConstraint;

    /**
     * COMPOSITE holds this role's id and CHILD_ROLE the contained role's id: if role A contains B,
     * adding B to A's set writes the row COMPOSITE=A, CHILD_ROLE=B.
     */
    @ManyToMany(fetch = FetchType.LAZY)
    @JoinTable(name = "COMPOSITE_ROLE", joinColumns = @JoinColumn(name = "COMPOSITE"), inverseJoinColumns = @JoinColumn(name = "CHILD_ROLE"))
    private Set<RoleEntity> compositeRoles = new HashSet<>();

    /**
     * Inverse side of compositeRoles: adding A here on B writes nothing, so change
     * A.compositeRoles as well to keep both sets in step in memory.
     */
    @ManyToMany(mappedBy = "compositeRoles", fetch = FetchType.LAZY)
    private Set<RoleEntity> parentRoles = new HashSet<>();

    /**
     * Inverse side with no cascade, so attribute rows must be persisted and removed on their own.
     */
    @OneToMany(mappedBy = "role", fetch = FetchType.LAZY)
    private List<RoleAttributeEntity> attributes = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isClientRole() {
        return clientRole;
    }

    public void setClientRole(boolean clientRole) {
        this.clientRole = clientRole;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public String getClientRealmConstraint() {
        return clientRealmConstraint;
    }

    public void setClientRealmConstraint(String clientRealmConstraint) {
        this.clientRealmConstraint = clientRealmConstraint;
    }

    public Set<RoleEntity> getCompositeRoles() {
        return compositeRoles;
    }

    /**
     * Replacing the set swaps the whole collection the provider tracks for this role's
     * COMPOSITE_ROLE rows.
     */
    public void setCompositeRoles(Set<RoleEntity> compositeRoles) {
        this.compositeRoles = compositeRoles;
    }

    public Set<RoleEntity> getParentRoles() {
        return parentRoles;
    }

    public void setParentRoles(Set<RoleEntity> parentRoles) {
        this.parentRoles = parentRoles;
    }

    public List<RoleAttributeEntity> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<RoleAttributeEntity> attributes) {
        this.attributes = attributes;
    }
}
