/*
 * Returns a fixed catalogue of registration policy providers with their property names, built from
 * literal strings with no stored state.
 */
package org.keycloak.services.resources.admin;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.Invoker;

public record ClientRegistrationPolicyResource(RealmEntity realm) {

    @GET
    @Path("providers")
    public List<Map<String, Object>> getProviders() {
        // In each string, the first word is the id and the remaining words are property names,
        // each also used as its label. For example, "max-clients max-clients" becomes id
        // max-clients with one property, and "scope" gets an empty list.
        return Stream.of("allowed-client-templates allowed-client-scopes allow-default-scopes", "allowed-protocol-mappers allowed-protocol-mapper-types",
                "client-disabled", "consent-required", "full-scope-disabled", "max-clients max-clients", "scope",
                "trusted-hosts trusted-hosts host-sending-registration-request-must-match client-uris-must-match").map(p -> p.split(" "))
                .map(p -> Map.of("id", p[0], "properties", Stream.of(p).skip(1).map(name -> Map.of("name", name, "label", name)).toList())).toList();
    }

    public static class quarkusrestinvoker$getProviders_43edbcf39ffaf141b8912b5a61bee0a6b5348455 extends Invoker { { call = (r, p) -> ((ClientRegistrationPolicyResource) r).getProviders(); } }
}
