/*
 * Links a client to a client scope in CLIENT_SCOPE_CLIENT_MAPPING. The link stores whether the
 * scope is a default one for that client.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "CLIENT_SCOPE_CLIENT_MAPPING")
public final class ClientScopeClientMappingEntity implements java.io.Serializable {

    /**
     * The pair of client id and scope id is the composite key, hence Serializable. A scope can be
     * linked to a given client only once.
     */
    @Id
    @Column(name = "CLIENT_ID")
    private String clientId;

    @Id
    @Column(name = "SCOPE_ID")
    private String scopeId;

    /**
     * This is a primitive boolean, so an unset link is stored as false.
     */
    @Column(name = "DEFAULT_SCOPE")
    private boolean defaultScope;

    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getScopeId() { return scopeId; }
    public void setScopeId(String scopeId) { this.scopeId = scopeId; }
    public boolean isDefaultScope() { return defaultScope; }
    public void setDefaultScope(boolean defaultScope) { this.defaultScope = defaultScope; }
}
