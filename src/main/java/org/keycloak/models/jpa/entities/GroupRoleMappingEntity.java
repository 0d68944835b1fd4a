/*
 * Maps a GROUP_ROLE_MAPPING row, a group id paired with a role id, where the two strings together
 * form the key and the Serializable entity serves as that key.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "GROUP_ROLE_MAPPING")
public final class GroupRoleMappingEntity implements java.io.Serializable {

    @Id
    @Column(name = "GROUP_ID")
    private String groupId;

    @Id
    @Column(name = "ROLE_ID")
    private String roleId;

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
}
