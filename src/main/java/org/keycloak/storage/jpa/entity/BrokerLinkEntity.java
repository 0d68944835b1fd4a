/*
 * JPA entity for the BROKER_LINK table whose only mapped field is the string primary key, with its
 * accessors.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "BROKER_LINK")
public final class BrokerLinkEntity {

    @Id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
