package org.keycloak.authorization.admin;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;

/** A resource server's permissions, {@code .../resource-server/permission}. */
public class PermissionService extends PolicyService {

    public PermissionService(ResourceServerEntity rs) {
        super(rs, null, true);
    }
}
