package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The client registration policy providers, {@code .../client-registration-policy}. */
@Produces(MediaType.APPLICATION_JSON)
public class ClientRegistrationPolicyResource {

    /** Each provider with its properties as name:type. */
    static final Map<String, String> PROVIDERS = new TreeMap<>(Map.of("trusted-hosts",
            "trusted-hosts:MultivaluedString host-sending-registration-request-must-match:boolean client-uris-must-match:boolean",
            "consent-required", "", "scope", "", "full-scope-disabled", "", "max-clients", "max-clients:String", "client-disabled", "",
            "allowed-protocol-mappers", "allowed-protocol-mapper-types:MultivaluedList",
            "allowed-client-templates", "allowed-client-scopes:MultivaluedList allow-default-scopes:boolean"));

    final AdminAuth auth;
    final RealmEntity realm;

    public ClientRegistrationPolicyResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    @Path("providers")
    public List<Map<String, Object>> getProviders() {
        return PROVIDERS.entrySet().stream().map(e -> Map.<String, Object>of("id", e.getKey(), "properties",
                Arrays.stream(e.getValue().split(" ")).filter(p -> !p.isEmpty()).map(p -> p.split(":"))
                        .map(p -> Map.of("name", p[0], "label", p[0], "type", p[1])).toList())).toList();
    }

    public static class quarkusrestinvoker$getProviders_43edbcf39ffaf141b8912b5a61bee0a6b5348455 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientRegistrationPolicyResource) r).getProviders(); }
    }
}
