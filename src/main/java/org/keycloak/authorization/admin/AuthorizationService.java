/*
 * Admin entry to a client's authorization settings: the resource-server sub-path serves the
 * resource server stored under the client's own id.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.Path;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.Invoker;

public class AuthorizationService {

    final ClientEntity client;

    public AuthorizationService(ClientEntity client) {
        this.client = client;
    }

    @Path("resource-server")
    public ResourceServerService resourceServer() {
        // The resource server is looked up by the client's id, and the result passes through
        // RepresentationToModel.existing together with the text Authorization not enabled.
        return new ResourceServerService(RepresentationToModel.existing(KeycloakSession.em().find(ResourceServerEntity.class, client.getId()),
                "Authorization not enabled"));
    }

    public static class quarkusrestinvoker$resourceServer_ebaf198aafaf6a985f05635e8bdf3583be971f03 extends Invoker { { call = (r, p) -> ((AuthorizationService) r).resourceServer(); } }
}
