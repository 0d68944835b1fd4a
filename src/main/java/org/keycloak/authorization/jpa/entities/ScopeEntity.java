package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

/** A scope of a resource server. */
@Entity
@Table(name = "RESOURCE_SERVER_SCOPE")
public final class ScopeEntity extends AuthzEntity {
}
