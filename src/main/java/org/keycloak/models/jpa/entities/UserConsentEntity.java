/*
 * Maps one USER_CONSENT row: the owning user through the USER_ID foreign key, the client it
 * concerns through three plain string columns, the consent's granted client scope rows, and two
 * nullable dates. The scope rows hold the foreign key themselves, so this side only reads them;
 * scope rows are added or removed by persisting or removing UserConsentClientScopeEntity
 * instances, not by editing this collection.
 */
package org.keycloak.models.jpa.entities;

import java.util.ArrayList;
import java.util.Collection;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToMany;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_CONSENT")
public class UserConsentEntity {

    /**
     * No generator is declared, so the id must be set before the entity is persisted.
     */
    @Id
    private String id;

    /**
     * Loaded lazily: the UserEntity is fetched on first access, which needs an open persistence
     * context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    private UserEntity user;

    @Column(name = "CLIENT_ID")
    private String clientId;

    @Column(name = "CLIENT_STORAGE_PROVIDER")
    private String clientStorageProvider;

    @Column(name = "EXTERNAL_CLIENT_ID")
    private String externalClientId;

    /**
     * Inverse side of the userConsent field, with no cascade; it starts as an empty list, so a new
     * entity returns a list rather than null until the setter replaces it.
     */
    @OneToMany(mappedBy = "userConsent", fetch = FetchType.LAZY)
    private Collection<UserConsentClientScopeEntity> grantedClientScopes = new ArrayList<>();

    /**
     * Boxed, so an unset date stays null in the column instead of becoming 0.
     */
    @Column(name = "CREATED_DATE")
    private Long createdDate;

    @Column(name = "LAST_UPDATED_DATE")
    private Long lastUpdatedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientStorageProvider() {
        return clientStorageProvider;
    }

    public void setClientStorageProvider(String clientStorageProvider) {
        this.clientStorageProvider = clientStorageProvider;
    }

    public String getExternalClientId() {
        return externalClientId;
    }

    public void setExternalClientId(String externalClientId) {
        this.externalClientId = externalClientId;
    }

    public Collection<UserConsentClientScopeEntity> getGrantedClientScopes() {
        return grantedClientScopes;
    }

    public void setGrantedClientScopes(Collection<UserConsentClientScopeEntity> grantedClientScopes) {
        this.grantedClientScopes = grantedClientScopes;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public Long getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Long lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }
}
