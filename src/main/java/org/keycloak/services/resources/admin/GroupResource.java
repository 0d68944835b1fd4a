/*
 * Serves the admin endpoints for one group that GroupsResource has already resolved by id:
 * reading, updating and deleting it, paging its direct children, adding or moving a child, listing
 * its members, its management permissions and a role-mapping sub-resource. Name checks, child
 * creation and paging are delegated to static helpers of GroupsResource, while matches here is
 * reused by GroupsResource for its own name search. Every endpoint works on the realm and group
 * entities passed to the constructor.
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
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

public class GroupResource {

    /**
     * auth is not read by the endpoints here; it is only passed on to the role-mapping
     * sub-resource.
     */
    final AdminAuth auth;
    final RealmEntity realm;
    final GroupEntity group;

    public GroupResource(AdminAuth auth, RealmEntity realm, GroupEntity group) {
        this.auth = auth;
        this.realm = realm;
        this.group = group;
    }

    @GET
    public GroupRepresentation getGroup() {
        // true requests the full representation, which the children listing gives only when
        // briefRepresentation is false.
        return ModelToRepresentation.toRepresentation(group, true);
    }

    @PUT
    public Response updateGroup(GroupRepresentation rep) {
        // The name is checked only when one is sent, so an update that omits it runs no uniqueness
        // query. The check uses the group's current parent, so only its siblings can clash.
        if (rep.name != null) {
            GroupsResource.checkName(group, rep.name);
        }
        // The model is changed only after the name check has passed, so a duplicate name throws
        // before any field is updated.
        RepresentationToModel.updateGroup(group, rep);
        return Response.noContent().build();
    }

    @DELETE
    public Response deleteGroup() {
        RealmManager.removeGroup(group);
        return Response.noContent().build();
    }

    @GET
    @Path("children")
    public List<GroupRepresentation> getSubGroups(@QueryParam("search") String search, @QueryParam("exact") boolean exact,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max, @DefaultValue("true") @QueryParam("briefRepresentation") boolean brief) {
        // All direct children are loaded in name order, then filtered and paged in memory, so
        // first and max count only matching children. For example, children a, ab and b with
        // search "A" and exact false keep a and ab, and first=1, max=1 then returns only ab.
        return GroupsResource.page(list(GroupEntity.class, "from GroupEntity where parentId = ?1 order by name", group.getId()).stream()
                .filter(g -> matches(g.getName(), search, exact)).map(g -> ModelToRepresentation.toRepresentation(g, !brief)), first, max).toList();
    }

    static boolean matches(String name, String search, boolean exact) {
        // A null search matches every name. Exact compares case-sensitively. Otherwise it is a
        // case-insensitive substring test, so "Adm" matches "sysadmin", while exact "adm" does not
        // match "Adm".
        return search == null || (exact ? name.equals(search) : name.toLowerCase().contains(search.toLowerCase()));
    }

    @POST
    @Path("children")
    public Response addChild(GroupRepresentation rep) {
        // Creates a new child, or, when rep.id names an existing group, moves that group under
        // this one.
        return GroupsResource.add(realm, group, rep);
    }

    @GET
    @Path("members")
    public List<UserRepresentation> getMembers(@QueryParam("first") Integer first, @QueryParam("max") Integer max) {
        // Membership is tested against each user's groupIds collection, and the users come back
        // ordered by username.
        return users("from UserEntity where ?1 member of groupIds order by username", group.getId(), first, max);
    }

    static List<UserRepresentation> users(String query, String id, Integer first, Integer max) {
        // Paging runs in the database: a null first starts at 0, and a null max caps the result at
        // 100 users.
        return KeycloakSession.query(UserEntity.class, query, id).setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? 100 : max)
                .getResultList().stream().map(ModelToRepresentation::toRepresentation).toList();
    }

    @GET
    @Path("management/permissions")
    public ManagementPermissionReference getManagementPermissions() {
        // The resource type "group" together with this group's id selects the permission entry;
        // IdentityProviderResource passes "idp" instead.
        return AdminPermissions.get(realm, "group", group.getId());
    }

    @PUT
    @Path("management/permissions")
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference ref) {
        return AdminPermissions.set(realm, "group", group.getId(), ref);
    }

    @Path("role-mappings")
    public RoleMapperResource getRoleMappings() {
        // Hands the group's role ids to the sub-resource that serves the role-mappings paths.
        return new RoleMapperResource(auth, realm, group.getRoleIds());
    }

    /**
     * Each invoker sets call to a lambda that casts the target r to GroupResource and the entries
     * of p to the endpoint's parameter types in declaration order; for addChild, p[0] is the
     * request body.
     */
    public static class quarkusrestinvoker$addChild_086cbc07934f0bd65bdc70546380deba04b26ff0 extends Invoker { { call = (r, p) -> ((GroupResource) r).addChild((GroupRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getGroup_5289c2d191ffb1461f694cd51637f308e2902cab extends Invoker { { call = (r, p) -> ((GroupResource) r).getGroup(); } }
    public static class quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f extends Invoker { { call = (r, p) -> ((GroupResource) r).getManagementPermissions(); } }
    public static class quarkusrestinvoker$getMembers_cf94e8929328ffab8f55102e1c761d63caba144c extends Invoker { { call = (r, p) -> ((GroupResource) r).getMembers((Integer) p[0], (Integer) p[1]); } }
    /**
     * The casts must follow getSubGroups' parameter order (search, exact, first, max,
     * briefRepresentation). The two booleans are unboxed, so a null in p[1] or p[4] would throw
     * NullPointerException.
     */
    public static class quarkusrestinvoker$getSubGroups_1a32af7644b16c1a98ce2f59fb47e583dadbc46b extends Invoker { { call = (r, p) -> ((GroupResource) r).getSubGroups((String) p[0], (boolean) p[1], (Integer) p[2], (Integer) p[3], (boolean) p[4]); } }
    public static class quarkusrestinvoker$deleteGroup_b9efd2dc930d19e5afcedbdb02c81d651c36d26f extends Invoker { { call = (r, p) -> ((GroupResource) r).deleteGroup(); } }
    public static class quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d extends Invoker { { call = (r, p) -> ((GroupResource) r).setManagementPermissionsEnabled((ManagementPermissionReference) p[0]); } }
    public static class quarkusrestinvoker$updateGroup_4b31bac385b5efc88070e8ded72e31f4ac048330 extends Invoker { { call = (r, p) -> ((GroupResource) r).updateGroup((GroupRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getRoleMappings_47a681a3a8696cd63c324db56b7b0a9d8fb7a5e4 extends Invoker { { call = (r, p) -> ((GroupResource) r).getRoleMappings(); } }
}
