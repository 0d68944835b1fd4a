/*
 * Links realm identity providers to one organization by storing the organization's id under the
 * "organizationId" key of each provider's config map. Adding a link writes that key only when it
 * is absent, and removing a link deletes the key. Listing and lookups read every provider of the
 * realm and filter them in memory by that key. The nested Invoker subclasses each set `call` to a
 * lambda that casts the resource and forwards the first parameter, if there is one, to the
 * matching method.
 */
package org.keycloak.organization.admin.resource;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.resources.admin.UsersResource;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public record OrganizationIdentityProvidersResource(RealmEntity realm, OrganizationEntity org) {

    /**
     * Config key under which a provider records the id of the organization it belongs to.
     */
    static final String ORGANIZATION = "organizationId";

    @POST
    public Response addIdentityProvider(String alias) {
        // Strips every double quote from the body, so a JSON string such as "\"google\"" becomes
        // the alias google. The search covers all providers of the realm, not only linked ones.
        IdentityProviderEntity provider = find(alias.replace("\"", ""), false);
        if (provider == null) {
            throw ErrorResponse.error("Identity provider not found", Response.Status.BAD_REQUEST);
        }
        // putIfAbsent returns the previous value. Any non-null value, even this organization's own
        // id, means the provider is already linked, and the request is rejected. Otherwise the id
        // is written into the entity's config map in place.
        if (provider.getConfig().putIfAbsent(ORGANIZATION, org.getId()) != null) {
            throw ErrorResponse.exists("Identity provider already associated to an organization");
        }
        // The created response is built from the provider's alias.
        return UsersResource.created(provider.getAlias());
    }

    /**
     * Loads all providers of the realm ordered by alias and keeps those whose organizationId
     * equals this organization's id. The result therefore stays in alias order.
     */
    List<IdentityProviderEntity> linked() {
        return list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = ?1 order by alias", realm.getId()).stream()
                .filter(provider -> org.getId().equals(provider.getConfig().get(ORGANIZATION))).toList();
    }

    /**
     * With linked true, only providers of this organization are searched; otherwise all providers
     * of the realm are. Returns the first exact alias match, or null.
     */
    IdentityProviderEntity find(String alias, boolean linked) {
        return (linked ? linked() : list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = ?1", realm.getId())).stream()
                .filter(provider -> provider.getAlias().equals(alias)).findFirst().orElse(null);
    }

    @GET
    public List<IdentityProviderRepresentation> getIdentityProviders() {
        return linked().stream().map(OrganizationIdentityProvidersResource::toRepresentation).toList();
    }

    @GET
    @Path("{alias}")
    public IdentityProviderRepresentation getIdentityProvider(@PathParam("alias") String alias) {
        // The lookup covers linked providers only, so a provider of the realm that belongs to
        // another organization is treated the same as an unknown alias.
        return toRepresentation(RepresentationToModel.existing(find(alias, true), "Identity provider not associated with the organization"));
    }

    @DELETE
    @Path("{alias}")
    public void delete(@PathParam("alias") String alias) {
        // Unlinking removes only the organizationId key; the provider itself and the rest of its
        // config are kept.
        RepresentationToModel.existing(find(alias, true), "Identity provider not associated with the organization").getConfig().remove(ORGANIZATION);
    }

    /**
     * Copies selected fields into a representation. The config is copied into a new HashMap, so
     * the returned map is a separate object from the entity's map.
     */
    static IdentityProviderRepresentation toRepresentation(IdentityProviderEntity provider) {
        IdentityProviderRepresentation rep = new IdentityProviderRepresentation();
        rep.alias = provider.getAlias();
        rep.internalId = provider.getId();
        rep.providerId = provider.getProviderId();
        rep.enabled = provider.isEnabled();
        rep.config = new HashMap<>(provider.getConfig());
        return rep;
    }

    public static class quarkusrestinvoker$addIdentityProvider_68901c86ff985d1a5efb26ed761d181ba419570a extends Invoker { { call = (r, p) -> ((OrganizationIdentityProvidersResource) r).addIdentityProvider((String) p[0]); } }
    public static class quarkusrestinvoker$getIdentityProvider_e945ba39e08821e43b7c62e9b411479e5519aaf7 extends Invoker { { call = (r, p) -> ((OrganizationIdentityProvidersResource) r).getIdentityProvider((String) p[0]); } }
    public static class quarkusrestinvoker$getIdentityProviders_f8cbf7e71d4317266dc3e9d5b127c59ad0ca12ca extends Invoker { { call = (r, p) -> ((OrganizationIdentityProvidersResource) r).getIdentityProviders(); } }
    public static class quarkusrestinvoker$delete_9e03d75475f0a823f5a2265b547da3d59bc137ef extends Invoker { { call = (r, p) -> { ((OrganizationIdentityProvidersResource) r).delete((String) p[0]); return null; }; } }
}
