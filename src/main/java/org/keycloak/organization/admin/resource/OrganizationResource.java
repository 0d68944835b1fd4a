/*
 * Handles a single organization in a realm. It reads the organization from its stored JSON,
 * updates it through OrganizationsResource and deletes it. The members and identity-providers
 * paths go to sub-resources built from the same realm and organization.
 */
package org.keycloak.organization.admin.resource;

import static org.keycloak.models.KeycloakSession.em;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public record OrganizationResource(RealmEntity realm, OrganizationEntity org) {

    @GET
    public OrganizationRepresentation get() {
        // The representation is whatever JSON the entity holds in its data field.
        return JsonSerialization.readValue(org.getData(), OrganizationRepresentation.class);
    }

    @PUT
    public void update(OrganizationRepresentation rep) {
        OrganizationsResource.update(realm, org, rep);
    }

    @DELETE
    public void delete() {
        // Order matters. Linked providers first lose the organization key from their config, and
        // flush writes those entity changes before the native query runs, since that query works
        // on the database directly. Then membership rows in USER_GROUP_MEMBERSHIP with this
        // organization's id are deleted, and the organization is removed last.
        identityProvider().linked().forEach(provider -> provider.getConfig().remove(OrganizationIdentityProvidersResource.ORGANIZATION));
        em().flush();
        em().createNativeMutationQuery("delete from USER_GROUP_MEMBERSHIP where GROUP_ID = ?1").setParameter(1, org.getId()).executeUpdate();
        em().remove(org);
    }

    /**
     * With no HTTP method, JAX-RS treats this as a sub-resource locator and routes further path
     * segments to the returned object.
     */
    @Path("members")
    public OrganizationMemberResource members() {
        return new OrganizationMemberResource(realm, org);
    }

    @Path("identity-providers")
    public OrganizationIdentityProvidersResource identityProvider() {
        return new OrganizationIdentityProvidersResource(realm, org);
    }

    public static class quarkusrestinvoker$get_bde76634124c31b6bb37ec4e76078b3c5e2a156f extends Invoker { { call = (r, p) -> ((OrganizationResource) r).get(); } }
    public static class quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96 extends Invoker { { call = (r, p) -> { ((OrganizationResource) r).delete(); return null; }; } }
    public static class quarkusrestinvoker$update_d83f5fde7b47ea1cbae59cfc218d330af04d0d06 extends Invoker { { call = (r, p) -> { ((OrganizationResource) r).update((OrganizationRepresentation) p[0]); return null; }; } }
    public static class quarkusrestinvoker$identityProvider_117bcc1176b8086af279de46dd98e58c21b661cf extends Invoker { { call = (r, p) -> ((OrganizationResource) r).identityProvider(); } }
    public static class quarkusrestinvoker$members_423a0fd9e435117122e16c8064a74241d579cb76 extends Invoker { { call = (r, p) -> ((OrganizationResource) r).members(); } }
}
