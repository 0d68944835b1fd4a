package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

/** A policy or permission of a resource server. */
@Entity
@Table(name = "RESOURCE_SERVER_POLICY")
public final class PolicyEntity extends AuthzEntity {
}
