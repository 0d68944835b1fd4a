/*
 * Maps one REALM_ATTRIBUTE row keyed by realm id and attribute name, with the Serializable entity
 * as its own composite key.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "REALM_ATTRIBUTE")
public final class RealmAttributeEntity implements java.io.Serializable {

    @Id
    @Column(name = "REALM_ID")
    private String realmId;

    @Id
    private String name;

    /**
     * The same table and ATTR_VALUE column also back RealmEntity's attributes map.
     */
    @Lob
    @Column(name = "ATTR_VALUE")
    private String value;

    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
