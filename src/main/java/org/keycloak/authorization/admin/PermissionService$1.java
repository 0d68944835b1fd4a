package org.keycloak.authorization.admin;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.jpa.entities.RealmEntity;

/** The permissions of one type, {@code .../permission/{type}}. */
public class PermissionService$1 extends PolicyTypeService {

    public PermissionService$1(RealmEntity realm, ResourceServerEntity rs, String type) {
        super(realm, rs, type, true);
    }
}
