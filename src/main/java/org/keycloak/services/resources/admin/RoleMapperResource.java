package org.keycloak.services.resources.admin;

public class RoleMapperResource {
}
