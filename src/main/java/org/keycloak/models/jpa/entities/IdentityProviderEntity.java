/*
 * Maps an IDENTITY_PROVIDER row: an alias and provider id within a realm, an enabled flag, and a
 * name/value config held in IDENTITY_PROVIDER_CONFIG.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "IDENTITY_PROVIDER")
public final class IdentityProviderEntity {

    /**
     * The primary key column is INTERNAL_ID, while the alias goes in PROVIDER_ALIAS.
     */
    @Id
    @Column(name = "INTERNAL_ID")
    private String id;

    @Column(name = "PROVIDER_ALIAS")
    private String alias;

    @Column(name = "PROVIDER_ID")
    private String providerId;

    @Column(name = "REALM_ID")
    private String realmId;

    /**
     * False on a new instance until set.
     */
    private boolean enabled;

    @ElementCollection
    @CollectionTable(name = "IDENTITY_PROVIDER_CONFIG", joinColumns = @JoinColumn(name = "IDENTITY_PROVIDER_ID"))
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "CONFIG_VALUE")
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public Map<String, String> getConfig() { return config; }
    /**
     * Replaces the whole config map instance instead of editing entries.
     */
    public void setConfig(Map<String, String> config) { this.config = config; }
}
