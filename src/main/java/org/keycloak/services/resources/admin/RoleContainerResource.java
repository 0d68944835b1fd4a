/*
 * Role endpoints that address a role by name within one container: the realm when no client is
 * given, or one client. Each name-based endpoint turns the name into an id with id() and calls the
 * matching RoleByIdResource method through super, so the lookup, the default-role protection and
 * the composite handling are shared. Most of them override the parent method with the same
 * signature, so a call without super would pass the id back into the name lookup. It also lists
 * and creates the container's roles and lists the users and groups that hold a role.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.list;

import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.*;
import org.keycloak.services.Invoker;

/** The realm's roles ({@code /roles}) or a client's ({@code /clients/{id}/roles}) by name, each served as by its id. */
public class RoleContainerResource extends RoleByIdResource {

    /**
     * Null for realm roles. It is passed to RepresentationToModel.createRole so that new roles
     * land in the right container.
     */
    final ClientEntity client;
    final String container;

    public RoleContainerResource(AdminAuth auth, RealmEntity realm, ClientEntity client) {
        super(auth, realm);
        this.client = client;
        // The container id is the realm's id for realm roles and the client's id for client roles.
        // It filters listings and scopes name lookups.
        this.container = client == null ? realm.getId() : client.getId();
    }

    String id(String name) {
        // Matches a role with this name whose clientId is the container, or a non-client role
        // whose realmId is the container. A missing name fails with "Could not find role".
        return RoleMapperResource.role(realm, container, null, name).getId();
    }

    @GET
    public List<RoleRepresentation> getRoles(@QueryParam("search") String search, @QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // Loads every role of the realm, and then search keeps only this container's roles. Under
        // a client container, realm roles drop out, because search compares clientId for client
        // roles and realmId for the others. The rest are filtered by name, sorted and paged.
        return RoleMapperResource.search(list(RoleEntity.class, "from RoleEntity where realmId = ?1", realm.getId()), container, search, first, max);
    }

    @POST
    public Response createRole(RoleRepresentation rep) {
        String name = RepresentationToModel.createRole(realm, client, rep).getName();
        // Location is the request's absolute path plus the new role's name as stored, so creating
        // editor under {path}/roles gives {path}/roles/editor.
        return Response.created(KeycloakSession.request().getUriInfo().getAbsolutePathBuilder().path(name).build()).build();
    }

    @GET
    @Path("{role-name}")
    public RoleRepresentation getRole(@PathParam("role-name") String name) {
        // super is required: this method has the same signature as the id-based one, so an
        // unqualified call would treat the id as a name.
        return super.getRole(id(name));
    }

    @PUT
    @Path("{role-name}")
    public Response updateRole(@PathParam("role-name") String name, RoleRepresentation rep) {
        return super.updateRole(id(name), rep);
    }

    @DELETE
    @Path("{role-name}")
    public Response deleteRole(@PathParam("role-name") String name) {
        return super.deleteRole(id(name));
    }

    @POST
    @Path("{role-name}/composites")
    public Response addComposites(@PathParam("role-name") String name, RoleRepresentation[] roles) {
        return super.addComposites(id(name), roles);
    }

    @GET
    @Path("{role-name}/composites")
    public List<RoleRepresentation> getRoleComposites(@PathParam("role-name") String name) {
        // This overload takes no query parameters and passes null for search, first and max.
        return super.getRoleComposites(id(name), null, null, null);
    }

    @GET
    @Path("{role-name}/composites/realm")
    public List<RoleRepresentation> getRealmRoleComposites(@PathParam("role-name") String name) {
        return super.getRealmRoleComposites(id(name));
    }

    @GET
    @Path("{role-name}/composites/clients/{client-uuid}")
    public List<RoleRepresentation> getClientRoleComposites(@PathParam("role-name") String name, @PathParam("client-uuid") String client) {
        return super.getClientRoleComposites(id(name), client);
    }

    @DELETE
    @Path("{role-name}/composites")
    public Response deleteComposites(@PathParam("role-name") String name, RoleRepresentation[] roles) {
        return super.deleteComposites(id(name), roles);
    }

    @GET
    @Path("{role-name}/users")
    public List<UserRepresentation> getUsersInRole(@PathParam("role-name") String name, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max) {
        // Users whose roleIds collection contains the role's id, ordered by username, with first
        // and max passed on for paging.
        return GroupResource.users("from UserEntity where ?1 member of roleIds order by username", id(name), first, max);
    }

    @GET
    @Path("{role-name}/groups")
    public List<GroupRepresentation> getGroupsInRole(@PathParam("role-name") String name, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max, @DefaultValue("true") @QueryParam("briefRepresentation") boolean brief) {
        // Groups whose roleIds hold the role's id, ordered by name, converted and then paged.
        // brief defaults to true, and the conversion flag is its negation, so full representations
        // need briefRepresentation=false.
        return GroupsResource.page(list(GroupEntity.class, "from GroupEntity where ?1 member of roleIds order by name", id(name)).stream()
                .map(g -> ModelToRepresentation.toRepresentation(g, !brief)), first, max).toList();
    }

    @GET
    @Path("{role-name}/management/permissions")
    public ManagementPermissionReference getManagementPermissions(@PathParam("role-name") String name) {
        // Like the other name endpoints, this resolves the name to an id and then reuses the
        // id-based permission lookup.
        return super.getManagementPermissions(id(name));
    }

    @PUT
    @Path("{role-name}/management/permissions")
    public ManagementPermissionReference setManagementPermissionsEnabled(@PathParam("role-name") String name, ManagementPermissionReference ref) {
        return super.setManagementPermissionsEnabled(id(name), ref);
    }

    /**
     * Each invoker casts r and the entries of p to this class's name-based signatures in order.
     */
    public static class quarkusrestinvoker$addComposites_a3cf64bfd0b471648ea759dda9924b3fa0101ca8 extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).addComposites((String) p[0], (RoleRepresentation[]) p[1]); } }
    public static class quarkusrestinvoker$createRole_ae52c1057f35fd4200db0ecba241cd3576220c7a extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).createRole((RoleRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getClientRoleComposites_49e31bae7739c3505fbede66d480c78a67c32dbc extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getClientRoleComposites((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getGroupsInRole_e91e4430a3ece0549934e8de78af96bf69ee3f42 extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getGroupsInRole((String) p[0], (Integer) p[1], (Integer) p[2], (boolean) p[3]); } }
    public static class quarkusrestinvoker$getManagementPermissions_fb0657bac2b2712ffb4575dfd07ac280d5c4f7c1 extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getManagementPermissions((String) p[0]); } }
    public static class quarkusrestinvoker$getRealmRoleComposites_c64fee9219ff28458a7c0aebf54bfb90d64e1301 extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getRealmRoleComposites((String) p[0]); } }
    public static class quarkusrestinvoker$getRole_8e64eef5a55220c2dfb5fee10a9e263b1e958075 extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getRole((String) p[0]); } }
    public static class quarkusrestinvoker$getRoleComposites_6c3deb8e8e66497e549f33bff00c2f302b640772 extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getRoleComposites((String) p[0]); } }
    public static class quarkusrestinvoker$getRoles_1ad129f3b5d1e159592b3a8d1b1afabb1efdac2e extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getRoles((String) p[0], (Integer) p[1], (Integer) p[2]); } }
    public static class quarkusrestinvoker$getUsersInRole_aca69dd32a6856ade411f54e77ad168fb20120d7 extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).getUsersInRole((String) p[0], (Integer) p[1], (Integer) p[2]); } }
    public static class quarkusrestinvoker$deleteComposites_9fca5e3aca45c2080be802fe25166ac0c090afdc extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).deleteComposites((String) p[0], (RoleRepresentation[]) p[1]); } }
    public static class quarkusrestinvoker$deleteRole_bd669db90c99320b3d767fea0f75df9d2cc9d83d extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).deleteRole((String) p[0]); } }
    public static class quarkusrestinvoker$setManagementPermissionsEnabled_f11fb066a3a657ac21f42fc8fb3d745e34dfbccc extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).setManagementPermissionsEnabled((String) p[0], (ManagementPermissionReference) p[1]); } }
    public static class quarkusrestinvoker$updateRole_832c761bb72f28377f617250990780910b0b18ce extends Invoker { { call = (r, p) -> ((RoleContainerResource) r).updateRole((String) p[0], (RoleRepresentation) p[1]); } }
}
