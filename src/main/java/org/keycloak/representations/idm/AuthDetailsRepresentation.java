/*
 * Who made an admin change: the realm, client, user and IP address.
 */
package org.keycloak.representations.idm;

public class AuthDetailsRepresentation {

    public String realmId;
    public String clientId;
    public String userId;
    public String ipAddress;
}
