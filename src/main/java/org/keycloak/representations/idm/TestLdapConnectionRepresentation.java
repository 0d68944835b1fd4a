package org.keycloak.representations.idm;

/** An LDAP connection to try: {@code testConnection} or {@code testAuthentication}. */
public class TestLdapConnectionRepresentation {

    public String action;
    public String connectionUrl;
    public String bindDn;
    public String bindCredential;
    public String componentId;
}
