/*
 * JPA entity for one row of RESOURCE_SERVER: a string id, the policy enforcement mode and decision
 * strategy held as free strings, and a remote resource management flag. Nothing here checks the
 * values, so any string a caller sets is stored as given.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

/** A client with authorization services: its id is the client's. */
@Entity
@Table(name = "RESOURCE_SERVER")
public final class ResourceServerEntity {

    @Id
    private String id;

    @Column(name = "POLICY_ENFORCE_MODE")
    private String policyEnforceMode;

    @Column(name = "DECISION_STRATEGY")
    private String decisionStrategy;

    /**
     * A primitive boolean, so a newly built entity starts with false.
     */
    @Column(name = "ALLOW_RS_REMOTE_MGMT")
    private boolean allowRemoteResourceManagement;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getPolicyEnforceMode() { return policyEnforceMode; }
    public void setPolicyEnforceMode(String policyEnforceMode) { this.policyEnforceMode = policyEnforceMode; }
    public String getDecisionStrategy() { return decisionStrategy; }
    public void setDecisionStrategy(String decisionStrategy) { this.decisionStrategy = decisionStrategy; }
    public boolean isAllowRemoteResourceManagement() { return allowRemoteResourceManagement; }
    public void setAllowRemoteResourceManagement(boolean allowRemoteResourceManagement) { this.allowRemoteResourceManagement = allowRemoteResourceManagement; }
}
