package org.keycloak.workflow.admin.resource;

public class WorkflowStepsResource {
}
