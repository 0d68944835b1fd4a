/*
 * Maps one ROLE_ATTRIBUTE row, a name/value pair tied lazily to a role through ROLE_ID.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "ROLE_ATTRIBUTE")
public final class RoleAttributeEntity {

    /**
     * The string id alone is the key, so nothing here stops one role from holding several rows
     * with the same name.
     */
    @Id
    private String id;

    /**
     * Owning side of RoleEntity.attributes, which is mappedBy "role" and has no cascade, so an
     * attribute is written and removed on its own, not through the role.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "ROLE_ID")
    private RoleEntity role;

    private String name;

    // VALUE is an H2 keyword
    @Column(name = "ATTR_VALUE")
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RoleEntity getRole() {
        return role;
    }

    public void setRole(RoleEntity role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
