/*
 * Maps a KEYCLOAK_GROUP row with a name, a parent and a realm, its attribute child entities, and
 * the role ids granted to it.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "KEYCLOAK_GROUP")
public final class GroupEntity {

    @Id
    private String id;

    private String name;

    /**
     * Stored in PARENT_GROUP as a plain string, not as a relation to another group.
     */
    @Column(name = "PARENT_GROUP")
    private String parentId;

    @Column(name = "REALM_ID")
    private String realmId;

    /**
     * Cascades all operations to attributes and deletes any removed from the list; each child must
     * have its group field set for its GROUP_ID to be written.
     */
    @OneToMany(mappedBy = "group", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<GroupAttributeEntity> attributes = new ArrayList<>();

    /**
     * Same GROUP_ROLE_MAPPING table as GroupRoleMappingEntity, here as a Set of role id strings.
     */
    @ElementCollection
    @CollectionTable(name = "GROUP_ROLE_MAPPING", joinColumns = @JoinColumn(name = "GROUP_ID"))
    @Column(name = "ROLE_ID")
    private Set<String> roleIds = new HashSet<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getParentId() { return parentId; }
    public void setParentId(String parentId) { this.parentId = parentId; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public List<GroupAttributeEntity> getAttributes() { return attributes; }
    public void setAttributes(List<GroupAttributeEntity> attributes) { this.attributes = attributes; }
    public Set<String> getRoleIds() { return roleIds; }
    public void setRoleIds(Set<String> roleIds) { this.roleIds = roleIds; }
}
