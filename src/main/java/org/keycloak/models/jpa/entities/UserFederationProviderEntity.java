/*
 * Maps only the string id of USER_FEDERATION_PROVIDER rows; no other column of that table is read
 * or written through this entity.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "USER_FEDERATION_PROVIDER")
public final class UserFederationProviderEntity {

    @Id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
