/*
 * An admin event: when it happened, which realm, who acted through authDetails, and the operation,
 * resource type and path, with the representation and error as strings.
 */
package org.keycloak.representations.idm;

public class AdminEventRepresentation {

    public String id;
    public long time;
    public String realmId;
    public AuthDetailsRepresentation authDetails;
    public String operationType;
    public String resourceType;
    public String resourcePath;
    public String representation;
    public String error;
}
