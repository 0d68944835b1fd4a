package org.keycloak.organization.admin.resource;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The identity providers linked to an organization, {@code .../organizations/{id}/identity-providers}: their config names it. */
@Produces(MediaType.APPLICATION_JSON)
public class OrganizationIdentityProvidersResource {

    static final String ORGANIZATION = "organizationId";

    final AdminAuth auth;
    final RealmEntity realm;
    final OrganizationEntity org;

    public OrganizationIdentityProvidersResource(AdminAuth auth, RealmEntity realm, OrganizationEntity org) {
        this.auth = auth;
        this.realm = realm;
        this.org = org;
    }

    /** Links the provider of this alias (the body, as JSON or plain text); 400 if there is none, 409 if it is linked. */
    @POST
    public Response addIdentityProvider(String alias) {
        String name = alias.trim().replaceAll("^\"|\"$", "");
        IdentityProviderEntity provider = providers().stream().filter(p -> p.getAlias().equals(name)).findFirst()
                .orElseThrow(() -> ErrorResponse.error("Identity provider with alias " + name + " not found", Response.Status.BAD_REQUEST));
        if (provider.getConfig().get(ORGANIZATION) != null) {
            throw ErrorResponse.exists("Identity provider already associated to an organization");
        }
        provider.getConfig().put(ORGANIZATION, org.getId());
        return OrganizationsResource.created(name);
    }

    List<IdentityProviderEntity> providers() {
        return list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = ?1 order by alias", realm.getId());
    }

    List<IdentityProviderEntity> linked() {
        return providers().stream().filter(p -> org.getId().equals(p.getConfig().get(ORGANIZATION))).toList();
    }

    @GET
    public List<IdentityProviderRepresentation> getIdentityProviders() {
        return linked().stream().map(OrganizationIdentityProvidersResource::toRepresentation).toList();
    }

    @GET
    @Path("{alias}")
    public IdentityProviderRepresentation getIdentityProvider(@PathParam("alias") String alias) {
        return toRepresentation(find(alias));
    }

    @DELETE
    @Path("{alias}")
    public void delete(@PathParam("alias") String alias) {
        find(alias).getConfig().remove(ORGANIZATION);
    }

    IdentityProviderEntity find(String alias) {
        return RepresentationToModel.existing(linked().stream().filter(p -> p.getAlias().equals(alias)).findFirst().orElse(null),
                "Identity provider not associated with the organization");
    }

    static IdentityProviderRepresentation toRepresentation(IdentityProviderEntity provider) {
        IdentityProviderRepresentation rep = new IdentityProviderRepresentation();
        rep.alias = provider.getAlias();
        rep.internalId = provider.getId();
        rep.providerId = provider.getProviderId();
        rep.enabled = provider.isEnabled();
        rep.config = new HashMap<>(provider.getConfig());
        return rep;
    }

    public static class quarkusrestinvoker$addIdentityProvider_68901c86ff985d1a5efb26ed761d181ba419570a implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationIdentityProvidersResource) r).addIdentityProvider((String) p[0]); }
    }

    public static class quarkusrestinvoker$getIdentityProvider_e945ba39e08821e43b7c62e9b411479e5519aaf7 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationIdentityProvidersResource) r).getIdentityProvider((String) p[0]); }
    }

    public static class quarkusrestinvoker$getIdentityProviders_f8cbf7e71d4317266dc3e9d5b127c59ad0ca12ca implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationIdentityProvidersResource) r).getIdentityProviders(); }
    }

    public static class quarkusrestinvoker$delete_9e03d75475f0a823f5a2265b547da3d59bc137ef implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((OrganizationIdentityProvidersResource) r).delete((String) p[0]); return null; }
    }
}
