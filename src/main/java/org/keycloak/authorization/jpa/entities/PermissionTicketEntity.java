/*
 * Maps RESOURCE_SERVER_PERM_TICKET using only the columns inherited from AuthzEntity.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "RESOURCE_SERVER_PERM_TICKET")
public final class PermissionTicketEntity extends AuthzEntity {
}
