package org.keycloak.models.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

/** A flow of a realm's authentication: a top-level one (bound by its alias) or a sub-flow of an execution. */
@Entity
@Table(name = "AUTHENTICATION_FLOW")
public final class AuthenticationFlowEntity {

    @Id
    private String id;
    private String alias, description, realmId, providerId;
    private boolean topLevel, builtIn;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getProviderId() { return providerId; }
    public void setProviderId(String providerId) { this.providerId = providerId; }
    public boolean isTopLevel() { return topLevel; }
    public void setTopLevel(boolean topLevel) { this.topLevel = topLevel; }
    public boolean isBuiltIn() { return builtIn; }
    public void setBuiltIn(boolean builtIn) { this.builtIn = builtIn; }
}
