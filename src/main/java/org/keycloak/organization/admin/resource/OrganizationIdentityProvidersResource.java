package org.keycloak.organization.admin.resource;

public class OrganizationIdentityProvidersResource {
}
