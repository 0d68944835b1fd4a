package org.keycloak.services.resources.admin;

import java.util.Set;

import org.keycloak.models.jpa.entities.RealmEntity;

public class RoleMapperResource {

    final AdminAuth auth;
    final RealmEntity realm;
    final Set<String> roleIds;

    public RoleMapperResource(AdminAuth auth, RealmEntity realm, Set<String> roleIds) {
        this.auth = auth;
        this.realm = realm;
        this.roleIds = roleIds;
    }
}
