/*
 * JPA entity mapped to the SERVER_CONFIG table, holding only its string primary key with a getter
 * and setter.
 */
package org.keycloak.storage.configuration.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "SERVER_CONFIG")
public final class ServerConfigEntity {

    @Id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
