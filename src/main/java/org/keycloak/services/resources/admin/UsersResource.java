package org.keycloak.services.resources.admin;

import org.keycloak.models.jpa.entities.RealmEntity;

public class UsersResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public UsersResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }
}
