/*
 * Maps one name-value attribute of a client to CLIENT_ATTRIBUTE. The value is stored as a large
 * object in ATTR_VALUE.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "CLIENT_ATTRIBUTE")
public final class ClientAttributeEntity implements java.io.Serializable {

    @Id
    @Column(name = "CLIENT_ID")
    private String clientId;

    @Id
    private String name;

    @Lob
    @Column(name = "ATTR_VALUE")
    private String value;

    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
