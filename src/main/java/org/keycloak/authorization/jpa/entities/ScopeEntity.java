package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

/** A scope of a resource server. */
@Entity
@Table(name = "RESOURCE_SERVER_SCOPE")
public final class ScopeEntity extends AuthzEntity {
}
