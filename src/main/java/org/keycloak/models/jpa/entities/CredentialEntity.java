/*
 * Maps a CREDENTIAL row tied to one user, holding a type, a label, a priority, a creation time and
 * two large text payloads for secret and credential data.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "CREDENTIAL")
public final class CredentialEntity {

    @Id
    private String id;

    private String type;

    /**
     * Lazy many-to-one on USER_ID; the user row is normally read when this reference is first
     * accessed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    private UserEntity user;

    /**
     * A boxed Long, so the column may be null, unlike priority, which is a primitive int and is 0
     * on a new instance.
     */
    @Column(name = "CREATED_DATE")
    private Long createdDate;

    @Column(name = "USER_LABEL")
    private String userLabel;

    private int priority;

    @Lob
    @Column(name = "SECRET_DATA")
    private String secretData;

    @Lob
    @Column(name = "CREDENTIAL_DATA")
    private String credentialData;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public UserEntity getUser() { return user; }
    public void setUser(UserEntity user) { this.user = user; }
    public Long getCreatedDate() { return createdDate; }
    public void setCreatedDate(Long createdDate) { this.createdDate = createdDate; }
    public String getUserLabel() { return userLabel; }
    public void setUserLabel(String userLabel) { this.userLabel = userLabel; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public String getSecretData() { return secretData; }
    public void setSecretData(String secretData) { this.secretData = secretData; }
    public String getCredentialData() { return credentialData; }
    public void setCredentialData(String credentialData) { this.credentialData = credentialData; }
}
