/*
 * Whether management permissions are enabled, the resource, and permissions by scope. enabled is a
 * primitive, so it defaults to false.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class ManagementPermissionReference {

    public boolean enabled;
    public String resource;
    public Map<String, String> scopePermissions;
}
