/*
 * Maps a row of CLIENT_INITIAL_ACCESS, which belongs to a realm through REALM_ID. The row stores a
 * timestamp, an expiration, an initial count and a remaining count. No id generator is declared,
 * so the caller sets the id.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "CLIENT_INITIAL_ACCESS")
public final class ClientInitialAccessEntity {

    @Id
    private String id;

    @Column(name = "REALM_ID")
    private String realmId;

    /**
     * timestamp and expiration are plain ints with default column names, and no unit is fixed by
     * this class.
     */
    private int timestamp;

    private int expiration;

    /**
     * count and remainingCount are separate columns. Lowering remainingCount leaves the original
     * count unchanged.
     */
    private int count;

    /**
     * Like the other ints, this persists as 0 when it is not set.
     */
    @Column(name = "REMAINING_COUNT")
    private int remainingCount;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public int getTimestamp() { return timestamp; }
    public void setTimestamp(int timestamp) { this.timestamp = timestamp; }
    public int getExpiration() { return expiration; }
    public void setExpiration(int expiration) { this.expiration = expiration; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getRemainingCount() { return remainingCount; }
    public void setRemainingCount(int remainingCount) { this.remainingCount = remainingCount; }
}
