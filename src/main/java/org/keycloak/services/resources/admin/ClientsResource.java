package org.keycloak.services.resources.admin;

import org.keycloak.models.jpa.entities.RealmEntity;

public class ClientsResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientsResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }
}
