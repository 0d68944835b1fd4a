/*
 * Answers with adapter installation JSON for one client of the realm, looked up through
 * ClientRegistrationService.client. It includes the realm name, the base URI with a trailing
 * slash, fixed ssl-required and confidential-port values, and the client id. A public client then
 * gets a public-client flag, and any other client gets its secret.
 */
package org.keycloak.services.clientregistration;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.services.Invoker;

public record AdapterInstallationClientRegistrationProvider(RealmEntity realm) {

    @GET
    @Path("{clientId}")
    public Map<String, Object> get(@PathParam("clientId") String clientId) {
        ClientEntity client = ClientRegistrationService.client(realm, clientId);
        // The entries are copied into a HashMap because Map.of is immutable and the next line adds
        // one more entry.
        Map<String, Object> installation = new HashMap<>(Map.of("realm", realm.getName(), "auth-server-url", KeycloakSession.baseUri() + "/",
                "ssl-required", "external", "resource", client.getClientId(), "confidential-port", 0));
        // A public client gets "public-client": true; any other client gets "credentials":
        // {"secret": …}. Map.of throws if that secret is null.
        installation.put(client.isPublicClient() ? "public-client" : "credentials", client.isPublicClient() ? true : Map.of("secret", client.getSecret()));
        return installation;
    }

    public static class quarkusrestinvoker$get_c53002da1f79304874be5719f03f1c39bb6dd7dd extends Invoker { { call = (r, p) -> ((AdapterInstallationClientRegistrationProvider) r).get((String) p[0]); } }
}
