/*
 * Returns the realm's organizations that the user belongs to, after a view-profile check through
 * the shared AccountRestService.
 */
package org.keycloak.services.resources.account;

import java.util.List;

import jakarta.ws.rs.GET;

import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.services.Invoker;

public class OrganizationsResource {

    final AccountRestService account;

    public OrganizationsResource(AccountRestService account) {
        this.account = account;
    }

    @GET
    public List<OrganizationRepresentation> getOrganizations() {
        account.require("view-profile");
        // Membership is tested by looking for each organization's id among the user's group ids.
        return org.keycloak.organization.admin.resource.OrganizationsResource.all(account.realm).filter(o -> account.user.getGroupIds().contains(o.id))
                .toList();
    }

    /**
     * The invoker calls getOrganizations on the cast receiver; p is not read.
     */
    public static class quarkusrestinvoker$getOrganizations_17bbdd665f0946288c39a697279949d865f7a81c extends Invoker { { call = (r, p) -> ((OrganizationsResource) r).getOrganizations(); } }
}
