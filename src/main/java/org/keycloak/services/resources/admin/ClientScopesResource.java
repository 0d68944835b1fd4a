package org.keycloak.services.resources.admin;

import org.keycloak.models.jpa.entities.RealmEntity;

public class ClientScopesResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientScopesResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }
}
