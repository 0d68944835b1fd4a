/*
 * Maps a PERSISTENT_USER_SESSION row. The user and realm are plain id strings, not associations,
 * so removing a UserEntity through JPA does not touch these rows. The row also keeps two int
 * times, an offline flag, an optional broker session id and a Lob text payload.
 */
package org.keycloak.models.jpa.session;

import jakarta.persistence.*;

@Entity
@Table(name = "PERSISTENT_USER_SESSION")
public final class PersistentUserSessionEntity {

    @Id
    private String id;

    @Column(name = "USER_ID")
    private String userId;

    @Column(name = "REALM_ID")
    private String realmId;

    /**
     * Primitive ints, so an unset time stores 0 rather than null.
     */
    @Column(name = "CREATED_ON")
    private int createdOn;

    @Column(name = "LAST_SESSION_REFRESH")
    private int lastSessionRefresh;

    private boolean offline;

    @Column(name = "BROKER_SESSION_ID")
    private String brokerSessionId;

    /**
     * Lob lets the text exceed a regular string column's length; the column name defaults to the
     * field name.
     */
    @Lob
    private String data;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public int getCreatedOn() { return createdOn; }
    public void setCreatedOn(int createdOn) { this.createdOn = createdOn; }
    public int getLastSessionRefresh() { return lastSessionRefresh; }
    public void setLastSessionRefresh(int lastSessionRefresh) { this.lastSessionRefresh = lastSessionRefresh; }
    public boolean isOffline() { return offline; }
    public void setOffline(boolean offline) { this.offline = offline; }
    public String getBrokerSessionId() { return brokerSessionId; }
    public void setBrokerSessionId(String brokerSessionId) { this.brokerSessionId = brokerSessionId; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
