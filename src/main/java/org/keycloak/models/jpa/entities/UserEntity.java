/*
 * Maps a USER_ENTITY row and the data hanging off it. The unique constraint on REALM_ID and
 * USERNAME makes a username unique only within a realm, so the same name may exist in two realms;
 * email has no such constraint here. Credentials and attributes are child entities owned through
 * cascade and orphan removal. Roles, groups and required actions are plain string sets in join
 * tables keyed by USER_ID, the same tables that UserRoleMappingEntity, UserGroupMembershipEntity
 * and UserRequiredActionEntity map.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "USER_ENTITY", uniqueConstraints = @UniqueConstraint(name = "UK_USER_REALM_USERNAME", columnNames = {"REALM_ID", "USERNAME"}))
public final class UserEntity {

    // Assigned by the caller; no generator is declared.
    @Id
    private String id;

    @Column(name = "USERNAME", nullable = false)
    private String username;

    @Column(name = "REALM_ID", length = 36, nullable = false)
    private String realmId;

    @Column(name = "ENABLED", nullable = false)
    private boolean enabled;

    @Column(name = "CREATED_TIMESTAMP")
    private Long createdTimestamp;

    // Without a Column annotation, the column name comes from the field name under the provider's
    // naming rules.
    private String email;

    @Column(name = "EMAIL_VERIFIED")
    private boolean emailVerified;

    @Column(name = "FIRST_NAME")
    private String firstName;

    @Column(name = "LAST_NAME")
    private String lastName;

    @Column(name = "SERVICE_ACCOUNT_CLIENT_LINK")
    private String serviceAccountClientLink;

    @Column(name = "FEDERATION_LINK")
    private String federationLink;

    // Primitive, so a user that never had it set stores 0.
    @Column(name = "NOT_BEFORE")
    private int notBefore;

    // Cascade ALL with orphan removal: persisting or removing the user does the same to its
    // credentials, and a credential dropped from this list is deleted.
    @OneToMany(mappedBy = "user", fetch = FetchType.LAZY, cascade = CascadeType.ALL, orphanRemoval = true)
    private List<CredentialEntity> credentials = new ArrayList<>();

    // Same cascade and orphan rules as credentials; no fetch type is given, which for a
    // one-to-many means lazy by JPA default.
    @OneToMany(mappedBy = "user", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<UserAttributeEntity> attributes = new ArrayList<>();

    @ElementCollection
    @CollectionTable(name = "USER_ROLE_MAPPING", joinColumns = @JoinColumn(name = "USER_ID"))
    @Column(name = "ROLE_ID")
    private Set<String> roleIds = new HashSet<>();

    // Holds organization ids too: OrganizationMemberResource adds and removes an organization's id
    // here to record membership, and the Set keeps one entry per id.
    @ElementCollection
    @CollectionTable(name = "USER_GROUP_MEMBERSHIP", joinColumns = @JoinColumn(name = "USER_ID"))
    @Column(name = "GROUP_ID")
    private Set<String> groupIds = new HashSet<>();

    // Each string is one pending required action; because this is a Set, adding the same action
    // twice leaves one row.
    @ElementCollection
    @CollectionTable(name = "USER_REQUIRED_ACTION", joinColumns = @JoinColumn(name = "USER_ID"))
    @Column(name = "REQUIRED_ACTION")
    private Set<String> requiredActions = new HashSet<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public Long getCreatedTimestamp() { return createdTimestamp; }
    public void setCreatedTimestamp(Long createdTimestamp) { this.createdTimestamp = createdTimestamp; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public boolean isEmailVerified() { return emailVerified; }
    public void setEmailVerified(boolean emailVerified) { this.emailVerified = emailVerified; }
    public String getFirstName() { return firstName; }
    public void setFirstName(String firstName) { this.firstName = firstName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getServiceAccountClientLink() { return serviceAccountClientLink; }
    public void setServiceAccountClientLink(String serviceAccountClientLink) { this.serviceAccountClientLink = serviceAccountClientLink; }
    public String getFederationLink() { return federationLink; }
    public void setFederationLink(String federationLink) { this.federationLink = federationLink; }
    public int getNotBefore() { return notBefore; }
    public void setNotBefore(int notBefore) { this.notBefore = notBefore; }
    public List<CredentialEntity> getCredentials() { return credentials; }
    public void setCredentials(List<CredentialEntity> credentials) { this.credentials = credentials; }
    public List<UserAttributeEntity> getAttributes() { return attributes; }
    public void setAttributes(List<UserAttributeEntity> attributes) { this.attributes = attributes; }
    public Set<String> getRoleIds() { return roleIds; }
    public void setRoleIds(Set<String> roleIds) { this.roleIds = roleIds; }
    public Set<String> getGroupIds() { return groupIds; }
    public void setGroupIds(Set<String> groupIds) { this.groupIds = groupIds; }
    public Set<String> getRequiredActions() { return requiredActions; }
    public void setRequiredActions(Set<String> requiredActions) { this.requiredActions = requiredActions; }
}
