/*
 * A user's link to an identity provider: the provider alias plus the user's id and name there.
 */
package org.keycloak.representations.idm;

public class FederatedIdentityRepresentation {

    public String identityProvider;
    public String userId;
    public String userName;
}
