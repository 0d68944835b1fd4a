package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

/** A user's permission ticket for a resource. */
@Entity
@Table(name = "RESOURCE_SERVER_PERM_TICKET")
public final class PermissionTicketEntity extends AuthzEntity {
}
