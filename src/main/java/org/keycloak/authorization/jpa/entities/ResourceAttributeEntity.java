/*
 * JPA entity for table RESOURCE_ATTRIBUTE whose only mapped field is its string primary key, with
 * plain accessors.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "RESOURCE_ATTRIBUTE")
public final class ResourceAttributeEntity {

    @Id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
