package org.keycloak.authorization.admin;

/** A policy in its typed representation, {@code .../policy/{type}/{id}}. */
public class PolicyTypeResourceService extends PolicyResourceService {

    public PolicyTypeResourceService(org.keycloak.authorization.jpa.entities.PolicyEntity policy) {
        super(policy);
    }
}
