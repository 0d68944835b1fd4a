/*
 * Maps a REALM row with a name, an enabled flag, and an attribute map stored in REALM_ATTRIBUTE,
 * one row per name.
 */
package org.keycloak.models.jpa.entities;

import java.util.*;

import jakarta.persistence.*;

@Entity
@Table(name = "REALM")
public final class RealmEntity {

    @Id
    private String id;

    /**
     * The unique and nullable settings shape the schema the provider generates; they do not check
     * values held in memory.
     */
    @Column(name = "NAME", unique = true, nullable = false)
    private String name;

    @Column(name = "ENABLED", nullable = false)
    private boolean enabled;

    /**
     * Shares REALM_ATTRIBUTE with RealmAttributeEntity, which maps the same rows one at a time.
     */
    @ElementCollection
    @CollectionTable(name = "REALM_ATTRIBUTE", joinColumns = @JoinColumn(name = "REALM_ID"))
    @MapKeyColumn(name = "NAME")
    @Lob
    @Column(name = "ATTR_VALUE")
    private Map<String, String> attributes = new HashMap<>();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public Map<String, String> getAttributes() { return attributes; }
    public void setAttributes(Map<String, String> attributes) { this.attributes = attributes; }
}
