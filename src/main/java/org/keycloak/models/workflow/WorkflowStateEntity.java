/*
 * Maps a WORKFLOW_STATE row with every column named explicitly: realm, workflow, resource and step
 * are plain id strings, not associations, and the schedule is a primitive long.
 */
package org.keycloak.models.workflow;

import jakarta.persistence.*;

/** Where a user stands in a workflow: the step to run next, and from when (ms). */
@Entity
@Table(name = "WORKFLOW_STATE")
public final class WorkflowStateEntity {

    /**
     * No generator is declared, so the id is set before persisting.
     */
    @Id @Column(name = "ID") private String id;
    @Column(name = "REALM_ID") private String realmId;
    @Column(name = "WORKFLOW_ID") private String workflowId;
    /**
     * The resource the state belongs to, held as a bare id with no entity type attached.
     */
    @Column(name = "RESOURCE_ID") private String resourceId;
    @Column(name = "STEP_ID") private String stepId;
    /**
     * Primitive, so it is never null and reads 0 until set.
     */
    @Column(name = "SCHEDULED_TIMESTAMP") private long scheduledTimestamp;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getWorkflowId() { return workflowId; }
    public void setWorkflowId(String workflowId) { this.workflowId = workflowId; }
    public String getResourceId() { return resourceId; }
    public void setResourceId(String resourceId) { this.resourceId = resourceId; }
    public String getStepId() { return stepId; }
    public void setStepId(String stepId) { this.stepId = stepId; }
    public long getScheduledTimestamp() { return scheduledTimestamp; }
    public void setScheduledTimestamp(long scheduledTimestamp) { this.scheduledTimestamp = scheduledTimestamp; }
}
