/*
 * Maps a PERSISTENT_CLIENT_SESSION row: a client session tied to its user session and client by
 * plain id strings, not entity associations, with a timestamp, an offline flag and a large text
 * payload.
 */
package org.keycloak.models.jpa.session;

import jakarta.persistence.*;

@Entity
@Table(name = "PERSISTENT_CLIENT_SESSION")
public final class PersistentClientSessionEntity {

    @Id
    private String id;

    @Column(name = "USER_SESSION_ID")
    private String userSessionId;

    @Column(name = "CLIENT_ID")
    private String clientId;

    /**
     * Column names for timestamp, offline and data default to the field names; the int and boolean
     * default to 0 and false.
     */
    private int timestamp;

    private boolean offline;

    @Lob
    private String data;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserSessionId() { return userSessionId; }
    public void setUserSessionId(String userSessionId) { this.userSessionId = userSessionId; }
    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public int getTimestamp() { return timestamp; }
    public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    public boolean isOffline() { return offline; }
    public void setOffline(boolean offline) { this.offline = offline; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
