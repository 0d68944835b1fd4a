package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

/** A policy or permission of a resource server. */
@Entity
@Table(name = "RESOURCE_SERVER_POLICY")
public final class PolicyEntity extends AuthzEntity {
}
