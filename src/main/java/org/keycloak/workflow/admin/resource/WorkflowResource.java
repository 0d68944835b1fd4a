package org.keycloak.workflow.admin.resource;

public class WorkflowResource {
}
