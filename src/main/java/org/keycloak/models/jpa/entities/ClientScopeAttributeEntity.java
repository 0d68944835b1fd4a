/*
 * Maps one name-value attribute of a client scope to CLIENT_SCOPE_ATTRIBUTE. The value is stored
 * as a large object in ATTR_VALUE.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "CLIENT_SCOPE_ATTRIBUTE")
public final class ClientScopeAttributeEntity implements java.io.Serializable {

    @Id
    @Column(name = "SCOPE_ID")
    private String scopeId;

    @Id
    private String name;

    @Lob
    @Column(name = "ATTR_VALUE")
    private String value;

    public String getScopeId() { return scopeId; }
    public void setScopeId(String scopeId) { this.scopeId = scopeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
}
