/*
 * Maps a REQUIRED_ACTION_PROVIDER row: an aliased provider in a realm with enabled and default
 * flags, a priority, and a name/value config in REQUIRED_ACTION_CONFIG.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "REQUIRED_ACTION_PROVIDER")
public final class RequiredActionProviderEntity {

    @Id
    private String id;
    private String alias, name, providerId, realmId;
    /**
     * Primitives, so they start as false, and priority as 0, on a new instance.
     */
    private boolean enabled, defaultAction;
    private int priority;

    @ElementCollection
    @CollectionTable(name = "REQUIRED_ACTION_CONFIG", joinColumns = @JoinColumn(name = "REQUIRED_ACTION_ID"))
    @MapKeyColumn(name = "NAME")
    @Column(name = "CONFIG_VALUE")
    private Map<String, String> config = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isDefaultAction() { return defaultAction; }
    public void setDefaultAction(boolean defaultAction) { this.defaultAction = defaultAction; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public Map<String, String> getConfig() { return config; }
}
