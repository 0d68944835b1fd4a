/*
 * Maps RESOURCE_SERVER_RESOURCE using only the columns inherited from AuthzEntity.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "RESOURCE_SERVER_RESOURCE")
public final class ResourceEntity extends AuthzEntity {
}
