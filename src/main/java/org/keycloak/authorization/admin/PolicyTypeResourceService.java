/*
 * A policy resource whose findById returns the plain representation, not the generic one.
 */
package org.keycloak.authorization.admin;

public class PolicyTypeResourceService extends PolicyResourceService {

    public PolicyTypeResourceService(org.keycloak.authorization.jpa.entities.PolicyEntity policy) {
        super(policy);
    }
}
