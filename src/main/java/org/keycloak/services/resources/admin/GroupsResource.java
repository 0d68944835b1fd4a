package org.keycloak.services.resources.admin;

import org.keycloak.models.jpa.entities.RealmEntity;

public class GroupsResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public GroupsResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }
}
