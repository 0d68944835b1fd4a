package org.keycloak.services.resources.admin;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.RealmEntity;

public class RoleContainerResource {

    final AdminAuth auth;
    final RealmEntity realm;
    final ClientEntity client;

    public RoleContainerResource(AdminAuth auth, RealmEntity realm, ClientEntity client) {
        this.auth = auth;
        this.realm = realm;
        this.client = client;
    }
}
