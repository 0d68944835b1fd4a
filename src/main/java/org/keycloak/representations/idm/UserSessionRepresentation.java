/*
 * A user session with its start and last access times and its clients. The primitive fields
 * default to zero or false.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class UserSessionRepresentation {

    public String id;
    public String username;
    public String userId;
    public String ipAddress;
    public long start;
    public long lastAccess;
    public boolean rememberMe;
    public Map<String, String> clients;
    public boolean transientUser;
}
