/*
 * A user event: type, time, realm, client, user, session, IP address, error, and string details.
 */
package org.keycloak.representations.idm;

import java.util.Map;

public class EventRepresentation {

    public String id;
    public long time;
    public String type;
    public String realmId;
    public String clientId;
    public String userId;
    public String sessionId;
    public String ipAddress;
    public String error;
    public Map<String, String> details;
}
