/*
 * Maps one row of EVENT_ENTITY, a recorded event of a realm. A row holds the event's time and
 * type, the client, user, session and IP address involved, an error if any, and further details as
 * a JSON string. The class has plain columns only, with no relations. No id generator is declared,
 * so whoever stores an event must set the id.
 */
package org.keycloak.events.jpa;

import jakarta.persistence.*;

@Entity
@Table(name = "EVENT_ENTITY")
public final class EventEntity {

    @Id
    private String id;

    @Column(name = "EVENT_TIME")
    private long time;

    private String type;

    @Column(name = "REALM_ID")
    private String realmId;

    @Column(name = "CLIENT_ID")
    private String clientId;

    @Column(name = "USER_ID")
    private String userId;

    @Column(name = "SESSION_ID")
    private String sessionId;

    @Column(name = "IP_ADDRESS")
    private String ipAddress;

    /**
     * A null error leaves the column empty.
     */
    private String error;

    @Lob
    @Column(name = "DETAILS_JSON")
    private String detailsJson;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getTime() { return time; }
    public void setTime(long time) { this.time = time; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getError() { return error; }
    public void setError(String error) { this.error = error; }
    public String getDetailsJson() { return detailsJson; }
    public void setDetailsJson(String detailsJson) { this.detailsJson = detailsJson; }
}
