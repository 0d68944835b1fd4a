/*
 * Maps a FEDERATED_IDENTITY row recording a user's account at an identity provider: the external
 * user id and username, the realm, and a stored token.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "FEDERATED_IDENTITY")
public final class FederatedIdentityEntity implements java.io.Serializable {

    /**
     * Identity is the pair of provider and user id, with the Serializable entity as its own key,
     * so a user has at most one row per provider.
     */
    @Id
    @Column(name = "IDENTITY_PROVIDER")
    private String identityProvider;

    @Id
    @Column(name = "USER_ID")
    private String userId;

    @Column(name = "REALM_ID")
    private String realmId;

    @Column(name = "FEDERATED_USER_ID")
    private String federatedUserId;

    @Column(name = "FEDERATED_USERNAME")
    private String federatedUsername;

    @Lob
    private String token;

    public String getIdentityProvider() { return identityProvider; }
    public void setIdentityProvider(String identityProvider) { this.identityProvider = identityProvider; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getFederatedUserId() { return federatedUserId; }
    public void setFederatedUserId(String federatedUserId) { this.federatedUserId = federatedUserId; }
    public String getFederatedUsername() { return federatedUsername; }
    public void setFederatedUsername(String federatedUsername) { this.federatedUsername = federatedUsername; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
}
