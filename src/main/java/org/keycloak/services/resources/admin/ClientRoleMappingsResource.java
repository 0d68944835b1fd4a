/*
 * Serves the client-level role mappings for a set of role ids over REST, with each endpoint
 * delegating to an inherited RoleMapperResource method for one client.
 */
package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.Invoker;

public class ClientRoleMappingsResource extends RoleMapperResource {

    public ClientRoleMappingsResource(AdminAuth auth, RealmEntity realm, Set<String> roleIds, ClientEntity client) {
        // The superclass receives the client's internal id, not its clientId.
        super(auth, realm, roleIds, client.getId());
    }

    @GET
    public List<RoleRepresentation> getClientRoleMappings() {
        return mapped();
    }

    @GET
    @Path("composite")
    public List<RoleRepresentation> getCompositeClientRoleMappings() {
        return composite();
    }

    @GET
    @Path("available")
    public List<RoleRepresentation> getAvailableClientRoleMappings() {
        return available();
    }

    /**
     * Adding and removing share change; the flag tells them apart, true to add and false to
     * delete.
     */
    @POST
    public Response addClientRoleMapping(RoleRepresentation[] roles) {
        return change(roles, true);
    }

    @DELETE
    public Response deleteClientRoleMapping(RoleRepresentation[] roles) {
        return change(roles, false);
    }

    /**
     * Each nested Invoker casts the call parameters p to the endpoint's argument types and calls
     * the endpoint on resource r.
     */
    public static class quarkusrestinvoker$addClientRoleMapping_c5389afe02b06ac585ad19a35deb0b67c129e25f extends Invoker { { call = (r, p) -> ((ClientRoleMappingsResource) r).addClientRoleMapping((RoleRepresentation[]) p[0]); } }
    public static class quarkusrestinvoker$getAvailableClientRoleMappings_11c79af9f97d7ec4c8adb356d3099b68fb4bc690 extends Invoker { { call = (r, p) -> ((ClientRoleMappingsResource) r).getAvailableClientRoleMappings(); } }
    public static class quarkusrestinvoker$getClientRoleMappings_3277a69706c5a0c5a2069778b4ea18de7dd24e7d extends Invoker { { call = (r, p) -> ((ClientRoleMappingsResource) r).getClientRoleMappings(); } }
    public static class quarkusrestinvoker$getCompositeClientRoleMappings_9f415ca5844e279be6376b9bdbd0b4a00f9e431f extends Invoker { { call = (r, p) -> ((ClientRoleMappingsResource) r).getCompositeClientRoleMappings(); } }
    public static class quarkusrestinvoker$deleteClientRoleMapping_159c2c91a6ab8f117872d282d7ca5d8f71d75b04 extends Invoker { { call = (r, p) -> ((ClientRoleMappingsResource) r).deleteClientRoleMapping((RoleRepresentation[]) p[0]); } }
}
