/*
 * A policy type service for one given type, with the permissions flag set to true.
 */
package org.keycloak.authorization.admin;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;

public class PermissionService$1 extends PolicyTypeService {

    public PermissionService$1(ResourceServerEntity rs, String type) {
        super(rs, type, true);
    }
}
