/*
 * JPA entity for the FEDERATED_USER_CONSENT table; its sole field is the string id used as the
 * primary key.
 */
package org.keycloak.storage.jpa.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

@Entity
@Table(name = "FEDERATED_USER_CONSENT")
public final class FederatedUserConsentEntity {

    @Id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
