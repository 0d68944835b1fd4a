/*
 * Maps RESOURCE_SERVER_POLICY using only the columns inherited from AuthzEntity.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "RESOURCE_SERVER_POLICY")
public final class PolicyEntity extends AuthzEntity {
}
