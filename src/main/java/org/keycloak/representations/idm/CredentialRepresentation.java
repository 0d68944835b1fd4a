/*
 * A user credential: type, value, label, creation time, data and priority. temporary may be null.
 */
package org.keycloak.representations.idm;

public class CredentialRepresentation {

    public String id;
    public String type;
    public String value;
    public Boolean temporary;
    public String userLabel;
    public Long createdDate;
    public String credentialData;
    public Integer priority;
}
