/*
 * The policy service with no type and with the permissions flag set to true.
 */
package org.keycloak.authorization.admin;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;

public class PermissionService extends PolicyService {

    public PermissionService(ResourceServerEntity rs) {
        super(rs, null, true);
    }
}
