/*
 * Role endpoints that address a role by its id within one realm: read, update and delete it, add,
 * remove and list its composite roles, and read or set its management permissions. Each endpoint
 * resolves the id through role(), so an unknown id fails the same way everywhere before any other
 * work. RoleContainerResource extends this class, turns role names into ids and calls these
 * methods through super, so the rules here hold for the name-based URLs too. Composite changes
 * work on the role's composite set in place, not on a copy.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.services.resources.admin.RoleMapperResource.reps;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

public class RoleByIdResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public RoleByIdResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    /**
     * With an id given and both container and name null, RoleMapperResource.role looks the role up
     * by id alone in this realm and fails with "Could not find role".
     */
    RoleEntity role(String id) {
        return RoleMapperResource.role(realm, null, id, null);
    }

    @GET
    @Path("{role-id}")
    public RoleRepresentation getRole(@PathParam("role-id") String id) {
        return ModelToRepresentation.toRepresentation(role(id));
    }

    @PUT
    @Path("{role-id}")
    public Response updateRole(@PathParam("role-id") String id, RoleRepresentation rep) {
        RepresentationToModel.updateRole(realm, role(id), rep);
        return Response.noContent().build();
    }

    @DELETE
    @Path("{role-id}")
    public Response deleteRole(@PathParam("role-id") String id) {
        RoleEntity role = role(id);
        // The realm's default role, whose id is stored in the realm attributes under
        // KeycloakModelUtils.DEFAULT_ROLE, cannot be deleted. The role is resolved first, so an
        // unknown id fails with the lookup message before this check. Calling equals on id lets a
        // missing attribute simply not match.
        if (id.equals(KeycloakModelUtils.getString(realm.getAttributes(), KeycloakModelUtils.DEFAULT_ROLE))) {
            throw ErrorResponse.error(role.getName() + " is default role of the realm and cannot be removed.", Response.Status.BAD_REQUEST);
        }
        RealmManager.removeRole(role);
        return Response.noContent().build();
    }

    @POST
    @Path("{role-id}/composites")
    public Response addComposites(@PathParam("role-id") String id, RoleRepresentation[] roles) {
        return composites(id, roles, true);
    }

    @DELETE
    @Path("{role-id}/composites")
    public Response deleteComposites(@PathParam("role-id") String id, RoleRepresentation[] roles) {
        return composites(id, roles, false);
    }

    /**
     * Adding and removing share this path. Each representation resolves by its id when set, and
     * otherwise by name among the realm's roles, because the container passed is the realm's id.
     * Because composites is a Set, adding a role it already holds or removing one it lacks changes
     * nothing.
     */
    Response composites(String id, RoleRepresentation[] roles, boolean add) {
        Set<RoleEntity> composites = role(id).getCompositeRoles();
        Stream.of(roles).map(rep -> RoleMapperResource.role(realm, realm.getId(), rep.id, rep.name)).forEach(add ? composites::add : composites::remove);
        return Response.noContent().build();
    }

    @GET
    @Path("{role-id}/composites")
    public List<RoleRepresentation> getRoleComposites(@PathParam("role-id") String id, @QueryParam("search") String search,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // A null container keeps composites of every container. They are then filtered by name,
        // sorted by name and paged.
        return RoleMapperResource.search(role(id).getCompositeRoles(), null, search, first, max);
    }

    @GET
    @Path("{role-id}/composites/realm")
    public List<RoleRepresentation> getRealmRoleComposites(@PathParam("role-id") String id) {
        // reps keeps only the roles whose container is the realm's id, so client-role composites
        // are left out.
        return reps(role(id).getCompositeRoles(), realm.getId());
    }

    @GET
    @Path("{role-id}/composites/clients/{clientUuid}")
    public List<RoleRepresentation> getClientRoleComposites(@PathParam("role-id") String id, @PathParam("clientUuid") String client) {
        // The client uuid from the path is resolved first and fails with "Could not find client".
        // Its id then becomes the container filter, so only that client's composite roles are
        // returned.
        return reps(role(id).getCompositeRoles(), UsersResource.find(realm, ClientEntity.class, client, "Could not find client").getId());
    }

    @GET
    @Path("{role-id}/management/permissions")
    public ManagementPermissionReference getManagementPermissions(@PathParam("role-id") String id) {
        // The permission reference is keyed by the type "role" and the resolved role's id.
        // Resolving first makes an unknown id fail before AdminPermissions is reached.
        return AdminPermissions.get(realm, "role", role(id).getId());
    }

    @PUT
    @Path("{role-id}/management/permissions")
    public ManagementPermissionReference setManagementPermissionsEnabled(@PathParam("role-id") String id, ManagementPermissionReference ref) {
        return AdminPermissions.set(realm, "role", role(id).getId(), ref);
    }

    /**
     * Same binding pattern as the other resources: each invoker casts r and the entries of p to
     * the method's parameter types in order.
     */
    public static class quarkusrestinvoker$addComposites_3e1365e3427c228ba67f9bf700af86dd8f91c41c extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).addComposites((String) p[0], (RoleRepresentation[]) p[1]); } }
    public static class quarkusrestinvoker$getClientRoleComposites_d5a773aa77e338d71926520b857bf502735aec13 extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).getClientRoleComposites((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getManagementPermissions_166e92ca11ee7eb55a047126da24ae387e4a8686 extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).getManagementPermissions((String) p[0]); } }
    public static class quarkusrestinvoker$getRealmRoleComposites_8fb946dafce12a0aae5df8995a71bca2e7d785ae extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).getRealmRoleComposites((String) p[0]); } }
    public static class quarkusrestinvoker$getRole_cae5854cd1c8659e4b3e713e20b677e6d8305bd6 extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).getRole((String) p[0]); } }
    public static class quarkusrestinvoker$getRoleComposites_59015668754ad09f43bc8b13dddb0e166ba597c6 extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).getRoleComposites((String) p[0], (String) p[1], (Integer) p[2], (Integer) p[3]); } }
    public static class quarkusrestinvoker$deleteComposites_64a667ee96238d52b0478b1fd74e2ff3b48afeea extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).deleteComposites((String) p[0], (RoleRepresentation[]) p[1]); } }
    public static class quarkusrestinvoker$deleteRole_f9adfd76fe5acf9e727a42097b1bb1d9d235d9bc extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).deleteRole((String) p[0]); } }
    public static class quarkusrestinvoker$setManagementPermissionsEnabled_bae92763692bd16393180c93ac9215c3fede6020 extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).setManagementPermissionsEnabled((String) p[0], (ManagementPermissionReference) p[1]); } }
    public static class quarkusrestinvoker$updateRole_32c7f795c75fae457036905c6cab3425453479a6 extends Invoker { { call = (r, p) -> ((RoleByIdResource) r).updateRole((String) p[0], (RoleRepresentation) p[1]); } }
}
