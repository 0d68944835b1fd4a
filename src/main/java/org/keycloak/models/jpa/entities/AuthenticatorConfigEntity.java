/*
 * Maps one AUTHENTICATOR_CONFIG row, an aliased, realm-scoped set of name/value settings whose
 * entries live in a separate table joined on AUTHENTICATOR_ID.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "AUTHENTICATOR_CONFIG")
public final class AuthenticatorConfigEntity {

    @Id
    private String id;
    private String alias, realmId;

    /**
     * One AUTHENTICATOR_CONFIG_ENTRY row is stored per map key; there is no setter, so callers
     * change entries through the map that getConfig returns.
     */
    @ElementCollection
    @CollectionTable(name = "AUTHENTICATOR_CONFIG_ENTRY", joinColumns = @JoinColumn(name = "AUTHENTICATOR_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "CONFIG_VALUE")
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public Map<String, String> getConfig() { return config; }
}
