package org.keycloak.authorization.protection.resource;

public class ResourceService {
}
