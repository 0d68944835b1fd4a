/*
 * Maps a REVOKED_TOKEN row: a token id with an expire value.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "REVOKED_TOKEN")
public final class RevokedTokenEntity {

    @Id
    private String id;

    /**
     * A primitive long, so an unset value is 0.
     */
    private long expire;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public long getExpire() { return expire; }
    public void setExpire(long expire) { this.expire = expire; }
}
