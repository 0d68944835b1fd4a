/*
 * Shared JPA mapping for the authorization entities: a string id, the owning resource server id in
 * RESOURCE_SERVER_ID and a large text column data. As a mapped superclass it has no table; each
 * subclass maps these columns into its own table.
 */
package org.keycloak.authorization.jpa.entities;

import jakarta.persistence.*;

@MappedSuperclass
public abstract class AuthzEntity {

    @Id
    private String id;

    @Column(name = "RESOURCE_SERVER_ID")
    private String resourceServerId;

    @Lob
    private String data;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getResourceServerId() { return resourceServerId; }
    public void setResourceServerId(String resourceServerId) { this.resourceServerId = resourceServerId; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
