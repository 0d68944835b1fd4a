package org.keycloak.authorization.protection.permission;

public class PermissionService {
}
