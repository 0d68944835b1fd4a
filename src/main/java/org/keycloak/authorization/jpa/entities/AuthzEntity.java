package org.keycloak.authorization.jpa.entities;

/** What resources, scopes, policies and tickets share: an id, their resource server and their representation as JSON. */
public interface AuthzEntity {

    String getId();

    void setId(String id);

    String getResourceServerId();

    void setResourceServerId(String resourceServerId);

    String getData();

    void setData(String data);
}
