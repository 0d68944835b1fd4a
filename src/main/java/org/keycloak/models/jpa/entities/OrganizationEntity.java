/*
 * Maps a row of ORGANIZATION, which holds a realm id, name, alias and a DATA large object. Every
 * column is named explicitly. The realm is kept as an id string, not a relation. DATA is a string
 * whose format this class does not define.
 */
package org.keycloak.models.jpa.entities;

import jakarta.persistence.*;

@Entity
@Table(name = "ORGANIZATION")
public final class OrganizationEntity {

    @Id @Column(name = "ID") private String id;
    @Column(name = "REALM_ID") private String realmId;
    @Column(name = "NAME") private String name;
    @Column(name = "ALIAS") private String alias;
    @Lob @Column(name = "DATA") private String data;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getRealmId() { return realmId; }
    public void setRealmId(String realmId) { this.realmId = realmId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
