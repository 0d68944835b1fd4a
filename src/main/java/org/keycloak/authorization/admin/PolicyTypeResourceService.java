package org.keycloak.authorization.admin;

/** A policy reached through its type, {@code .../policy/{type}/{id}}: in its typed representation. */
public class PolicyTypeResourceService extends PolicyResourceService {

    public PolicyTypeResourceService(org.keycloak.authorization.jpa.entities.PolicyEntity policy) {
        super(policy);
    }
}
