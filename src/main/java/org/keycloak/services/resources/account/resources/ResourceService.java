package org.keycloak.services.resources.account.resources;

public class ResourceService {
}
