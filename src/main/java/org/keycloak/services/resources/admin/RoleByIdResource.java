package org.keycloak.services.resources.admin;

import org.keycloak.models.jpa.entities.RealmEntity;

public class RoleByIdResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public RoleByIdResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }
}
