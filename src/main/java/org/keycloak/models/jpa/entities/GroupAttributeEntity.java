/*
 * Maps one GROUP_ATTRIBUTE row, a name/value pair owned by a group.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "GROUP_ATTRIBUTE")
public final class GroupAttributeEntity {

    @Id
    private String id;

    /**
     * Owning side of GroupEntity.attributes: this field sets GROUP_ID, and the group is loaded
     * lazily.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "GROUP_ID")
    private GroupEntity group;

    private String name;

    /**
     * Mapped to ATTR_VALUE instead of the field name.
     */
    @Column(name = "ATTR_VALUE")
    private String value;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public GroupEntity getGroup() { return group; }
    public void setGroup(GroupEntity group) { this.group = group; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
