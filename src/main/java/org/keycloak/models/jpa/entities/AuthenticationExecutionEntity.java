/*
 * JPA entity for table AUTHENTICATION_EXECUTION. Each row has a string id; string ids for realm,
 * flow, child flow and authenticator config; authenticator and requirement as strings; the flag
 * authenticatorFlow; and an int priority. No field has @Column, so each maps to a column named
 * after it under JPA defaults.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "AUTHENTICATION_EXECUTION")
public final class AuthenticationExecutionEntity {

    @Id
    private String id;
    private String realmId, flowId, authenticator, childFlowId, requirement, authenticatorConfigId;
    /**
     * Primitive fields, so a new entity starts with authenticatorFlow false and priority 0;
     * nothing in this class orders rows by priority.
     */
    private boolean authenticatorFlow;
    private int priority;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getFlowId() { return flowId; }
    public void setFlowId(String flowId) { this.flowId = flowId; }
    public String getAuthenticator() { return authenticator; }
    public void setAuthenticator(String authenticator) { this.authenticator = authenticator; }
    public String getChildFlowId() { return childFlowId; }
    public void setChildFlowId(String childFlowId) { this.childFlowId = childFlowId; }
    public String getRequirement() { return requirement; }
    public void setRequirement(String requirement) { this.requirement = requirement; }
    public String getAuthenticatorConfigId() { return authenticatorConfigId; }
    public void setAuthenticatorConfigId(String authenticatorConfigId) { this.authenticatorConfigId = authenticatorConfigId; }
    public boolean isAuthenticatorFlow() { return authenticatorFlow; }
    public void setAuthenticatorFlow(boolean authenticatorFlow) { this.authenticatorFlow = authenticatorFlow; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
}
