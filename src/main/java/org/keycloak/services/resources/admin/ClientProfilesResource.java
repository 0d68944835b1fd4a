package org.keycloak.services.resources.admin;

public class ClientProfilesResource {
}
