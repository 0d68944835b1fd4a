/*
 * Maps RESOURCE_SERVER_SCOPE using only the columns inherited from AuthzEntity.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "RESOURCE_SERVER_SCOPE")
public final class ScopeEntity extends AuthzEntity {
}
