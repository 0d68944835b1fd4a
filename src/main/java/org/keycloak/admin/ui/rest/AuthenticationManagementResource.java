/*
 * Answers admin console queries about a realm's authentication setup: which clients, identity
 * providers or realm bindings use a given flow, the realm's identity provider aliases, and its
 * required actions. Each endpoint reads through the realm given to the constructor. providers()
 * serves both the usage query and the provider listing. The nested invoker classes call the
 * endpoint methods with their arguments taken by position from an array.
 */
package org.keycloak.admin.ui.rest;

import static org.keycloak.models.KeycloakSession.list;

import java.util.List;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.PathParam;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.RequiredActionProviderRepresentation;
import org.keycloak.services.Invoker;

public class AuthenticationManagementResource {

    final RealmEntity realm;

    public AuthenticationManagementResource(RealmEntity realm) {
        this.realm = realm;
    }

    /** The names of the clients, identity providers or realm bindings ("default") that use the flow. */
    @GET
    @Path("/{type}/{id}")
    public List<String> listUsed(@PathParam("type") String type, @PathParam("id") String id) {
        // The flow is resolved by id for every type. The clients case matches on the id itself,
        // while the idp and default cases compare against the flow's alias.
        AuthenticationFlowEntity flow = RepresentationToModel.existing(org.keycloak.models.KeycloakSession.em().find(AuthenticationFlowEntity.class, id),
                "Flow not found");
        return switch (type) {
            // A client counts when the text of its authenticationFlowBindingOverrides attribute
            // contains the flow id anywhere; a client without that attribute yields the text
            // "null", which contains no id.
            case "clients" -> list(ClientEntity.class, "from ClientEntity where realmId = ?1 order by clientId", realm.getId()).stream()
                    .filter(c -> String.valueOf(c.getAttributes().get("authenticationFlowBindingOverrides")).contains(id)).map(ClientEntity::getClientId).toList();
            // A provider counts when either its firstBrokerLoginFlowAlias or its
            // postBrokerLoginFlowAlias config entry equals the flow's alias.
            case "idp" -> providers().stream().filter(p -> flow.getAlias().equals(p.getConfig().get("firstBrokerLoginFlowAlias"))
                    || flow.getAlias().equals(p.getConfig().get("postBrokerLoginFlowAlias"))).map(IdentityProviderEntity::getAlias).toList();
            // Any other type looks at realm attributes whose name ends in Flow and whose value is
            // the alias wrapped in double quotes; for example, an attribute browserFlow holding
            // the alias browser in quotes yields "browserFlow".
            default -> realm.getAttributes().entrySet().stream().filter(e -> e.getKey().endsWith("Flow") && e.getValue().equals("\"" + flow.getAlias() + "\""))
                    .map(e -> e.getKey()).toList();
        };
    }

    List<IdentityProviderEntity> providers() {
        return list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = ?1 order by alias", realm.getId());
    }

    @GET
    @Path("/identity-providers")
    public List<String> listIdentityProviders() {
        return providers().stream().map(IdentityProviderEntity::getAlias).toList();
    }

    @GET
    @Path("/required-actions")
    public List<RequiredActionProviderRepresentation> getRequiredActions() {
        // Delegates to the services-layer resource of the same name, built with a null first
        // argument and this realm.
        return new org.keycloak.services.resources.admin.AuthenticationManagementResource(null, realm).getRequiredActions();
    }

    /**
     * Each invoker sets call in its initializer; the call casts the receiver to this resource and
     * passes the array elements, cast to the parameter types, in declaration order.
     */
    public static class quarkusrestinvoker$getRequiredActions_f5756724b974f32402067afc78cf8a1aa2937a96 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getRequiredActions(); } }
    public static class quarkusrestinvoker$listIdentityProviders_1e614780548401b86b97e2a863e4d780a664c374 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).listIdentityProviders(); } }
    public static class quarkusrestinvoker$listUsed_37ac083260c07d3a3a0361c7bd2b2e081c2a51ce extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).listUsed((String) p[0], (String) p[1]); } }
}
