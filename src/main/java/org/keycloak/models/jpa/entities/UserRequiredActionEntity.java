/*
 * Maps one USER_REQUIRED_ACTION row, a user id and an action name that together form the key, over
 * the same table UserEntity exposes as its requiredActions set.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "USER_REQUIRED_ACTION")
public final class UserRequiredActionEntity implements java.io.Serializable {

    @Id
    @Column(name = "USER_ID")
    private String userId;

    @Id
    @Column(name = "REQUIRED_ACTION")
    private String action;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
}
