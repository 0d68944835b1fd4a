/*
 * Lets an authenticated client register or unregister one cluster node by host name. The nodes are
 * kept in the client's "registeredNodes" attribute as a map from host to registration time. Both
 * endpoints feed node, which authenticates the client from the form, updates the map and writes it
 * back to the attribute.
 */
package org.keycloak.services.resources;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public record ClientsManagementService(RealmEntity realm) {

    @POST
    @Path("register-node")
    public void registerNode(MultivaluedMap<String, String> form) {
        node(form, KeycloakSession.currentTime());
    }

    @POST
    @Path("unregister-node")
    public void unregisterNode(MultivaluedMap<String, String> form) {
        node(form, null);
    }

    /**
     * registered is the current time when a host is added or refreshed, and null when it is
     * dropped. A missing client_cluster_host gives an OAuth invalid_request with status 400 before
     * the map is touched.
     */
    void node(MultivaluedMap<String, String> form, Integer registered) {
        ClientEntity client = TokenManager.authenticateClient(realm, form);
        String host = form.getFirst("client_cluster_host");
        if (host == null) {
            throw ErrorResponse.oauth(Response.Status.BAD_REQUEST, "invalid_request", "client_cluster_host not provided");
        }
        Map<String, Object> nodes = org.keycloak.services.resources.admin.ClientResource.nodes(client);
        // For unregister the host is put with a null value and a null value is then removed from
        // values(), so the host does not stay in the stored map as host=null.
        nodes.put(host, registered);
        nodes.values().remove(null);
        KeycloakModelUtils.setAttribute(client.getAttributes(), "registeredNodes", nodes);
    }

    public static class quarkusrestinvoker$registerNode_db4a1b80adeada8bd035061cd1483d17e3f7d53f extends Invoker { { call = (r, p) -> { ((ClientsManagementService) r).registerNode((MultivaluedMap<String, String>) p[0]); return null; }; } }
    public static class quarkusrestinvoker$unregisterNode_aa2d2d337810963a2f9cd64fed396449b749b4da extends Invoker { { call = (r, p) -> { ((ClientsManagementService) r).unregisterNode((MultivaluedMap<String, String>) p[0]); return null; }; } }
}
