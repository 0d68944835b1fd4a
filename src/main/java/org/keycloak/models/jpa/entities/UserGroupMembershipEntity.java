/*
 * Maps one USER_GROUP_MEMBERSHIP row as a user id and group id pair that together form its key; it
 * shares that table with UserEntity's groupIds collection, where organization ids also live.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "USER_GROUP_MEMBERSHIP")
public final class UserGroupMembershipEntity implements java.io.Serializable {

    @Id
    @Column(name = "USER_ID")
    private String userId;

    @Id
    @Column(name = "GROUP_ID")
    private String groupId;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
}
