package org.keycloak.services.resources;

public class LoginActionsService {
}
