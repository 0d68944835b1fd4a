package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

/** An internet domain of an organization. */
@Entity
@Table(name = "ORGANIZATION_DOMAIN")
public final class OrganizationDomainEntity {

    @Id
    @Column(name = "ID", length = 36)
    private String id;

    @Column(name = "NAME")
    private String name;

    @Column(name = "VERIFIED")
    private boolean verified;

    @Column(name = "ORG_ID", length = 36)
    private String organizationId;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isVerified() { return verified; }
    public void setVerified(boolean verified) { this.verified = verified; }
    public String getOrganizationId() { return organizationId; }
    public void setOrganizationId(String organizationId) { this.organizationId = organizationId; }
}
