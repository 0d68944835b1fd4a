package org.keycloak.authorization.admin;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.jpa.entities.RealmEntity;

/** The permissions of a resource server, {@code .../resource-server/permission}. */
public class PermissionService extends PolicyService {

    public PermissionService(RealmEntity realm, ResourceServerEntity rs) {
        super(realm, rs, null, true);
    }
}
