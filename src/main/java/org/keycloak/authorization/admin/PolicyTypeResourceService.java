package org.keycloak.authorization.admin;

import org.keycloak.authorization.jpa.entities.PolicyEntity;
import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.jpa.entities.RealmEntity;

/** A policy reached through its type, {@code .../policy/{type}/{id}}: in its typed representation. */
public class PolicyTypeResourceService extends PolicyResourceService {

    public PolicyTypeResourceService(RealmEntity realm, ResourceServerEntity rs, PolicyEntity policy) {
        super(realm, rs, policy, true);
    }
}
