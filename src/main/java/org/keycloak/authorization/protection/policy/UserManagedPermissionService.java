package org.keycloak.authorization.protection.policy;

public class UserManagedPermissionService {
}
