/*
 * Maps a DEFAULT_CLIENT_SCOPE row linking a realm id to a client scope id, with a defaultScope
 * flag.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "DEFAULT_CLIENT_SCOPE")
public final class DefaultClientScopeRealmMappingEntity implements java.io.Serializable {

    @Id
    @Column(name = "REALM_ID")
    private String realmId;

    @Id
    @Column(name = "SCOPE_ID")
    private String scopeId;

    @Column(name = "DEFAULT_SCOPE")
    private boolean defaultScope;

    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getScopeId() { return scopeId; }
    public void setScopeId(String scopeId) { this.scopeId = scopeId; }
    public boolean isDefaultScope() { return defaultScope; }
    public void setDefaultScope(boolean defaultScope) { this.defaultScope = defaultScope; }
}
