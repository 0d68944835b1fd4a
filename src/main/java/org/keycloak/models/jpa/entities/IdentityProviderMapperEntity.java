/*
 * Maps an IDENTITY_PROVIDER_MAPPER row: a named mapper attached by alias to an identity provider
 * in a realm, with an IDP_MAPPER_NAME value and a name/value config in IDP_MAPPER_CONFIG.
 */
package org.keycloak.models.jpa.entities;

import java.util.HashMap;
import java.util.Map;

import jakarta.persistence.*;

@Entity
@Table(name = "IDENTITY_PROVIDER_MAPPER")
public final class IdentityProviderMapperEntity {

    @Id
    private String id;

    private String name;

    /**
     * The provider is referenced by its alias string, not by a relation, so no foreign key ties
     * this row to an IDENTITY_PROVIDER row here.
     */
    @Column(name = "IDP_ALIAS")
    private String identityProviderAlias;

    /**
     * The field identityProviderMapper is stored in IDP_MAPPER_NAME.
     */
    @Column(name = "IDP_MAPPER_NAME")
    private String identityProviderMapper;

    @Column(name = "REALM_ID")
    private String realmId;

    @ElementCollection
    @CollectionTable(name = "IDP_MAPPER_CONFIG", joinColumns = @JoinColumn(name = "IDP_MAPPER_ID"))
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "CONFIG_VALUE")
    private Map<String, String> config = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentityProviderAlias() {
        return identityProviderAlias;
    }

    public void setIdentityProviderAlias(String identityProviderAlias) {
        this.identityProviderAlias = identityProviderAlias;
    }

    public String getIdentityProviderMapper() {
        return identityProviderMapper;
    }

    public void setIdentityProviderMapper(String identityProviderMapper) {
        this.identityProviderMapper = identityProviderMapper;
    }

    public String getRealmId() {
        return realmId;
    }

    public void setRealmId(String realmId) {
        this.realmId = realmId;
    }

    public Map<String, String> getConfig() {
        return config;
    }

    /**
     * Swaps in a new map rather than editing the current entries.
     */
    public void setConfig(Map<String, String> config) {
        this.config = config;
    }
}
