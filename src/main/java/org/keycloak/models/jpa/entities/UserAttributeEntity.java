/*
 * Maps a USER_ATTRIBUTE row, a named value tied lazily to a user, with a short value column plus a
 * @Lob long value and two byte hash columns. Only id, user, name and value have accessors here.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.Lob;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_ATTRIBUTE")
public class UserAttributeEntity {

    @Id
    private String id;

    /**
     * Lazy many-to-one on USER_ID.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "USER_ID")
    private UserEntity user;

    private String name;

    // VALUE is an H2 keyword
    @Column(name = "ATTR_VALUE")
    private String value;

    /**
     * Large text stored in LONG_VALUE, separate from the ATTR_VALUE column.
     */
    @Lob
    @Column(name = "LONG_VALUE")
    private String longValue;

    /**
     * Both hash columns are byte arrays declared with a length of 64.
     */
    @Column(name = "LONG_VALUE_HASH", length = 64)
    private byte[] longValueHash;

    @Column(name = "LONG_VALUE_HASH_LOWER_CASE", length = 64)
    private byte[] longValueHashLowerCase;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
