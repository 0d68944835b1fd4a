package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

/** A resource of a resource server. */
@Entity
@Table(name = "RESOURCE_SERVER_RESOURCE")
public final class ResourceEntity extends AuthzEntity {
}
