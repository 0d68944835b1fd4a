/*
 * Serves an organization's members within a realm, where membership means the organization's id is
 * in a user's groupIds set. Adding and inviting go through user, which resolves an id or email and
 * rejects unknown users and existing members. Reading and removing go through member, which
 * matches only current members by id.
 */
package org.keycloak.organization.admin.resource;

import static org.keycloak.models.KeycloakSession.*;

import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.resources.admin.UsersResource;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.Invoker;

public record OrganizationMemberResource(RealmEntity realm, OrganizationEntity org) {

    @POST
    public Response addMember(String id) {
        // Quotes are stripped, so a body sent as the JSON string "abc" is used as abc. The id is
        // added to the loaded entity with no explicit save, so it reaches the database when the
        // persistence context is flushed.
        user(id.replace("\"", "")).getGroupIds().add(org.getId());
        return UsersResource.created(id.replace("\"", ""));
    }

    UserEntity user(String id) {
        // The second parameter is matched against both id and email, so either one identifies the
        // user; the lookup is limited to this realm.
        UserEntity user = first(UserEntity.class, "from UserEntity where realmId = ?1 and (id = ?2 or email = ?2)", realm.getId(), id);
        if (user == null) {
            throw ErrorResponse.error("User does not exist", Response.Status.BAD_REQUEST);
        }
        // Checked here, so both adding and inviting refuse a user who is already a member.
        if (user.getGroupIds().contains(org.getId())) {
            throw ErrorResponse.exists("User is already a member of the organization.");
        }
        return user;
    }

    @POST
    @Path("invite-user")
    public void inviteUser(@FormParam("email") String email, @FormParam("firstName") String firstName, @FormParam("lastName") String lastName) {
        // An email already used in the realm is handed to inviteExistingUser, which looks it up
        // again through user and so can fail for an existing member.
        if (first(UserEntity.class, "from UserEntity where realmId = ?1 and email = ?2", realm.getId(), email) != null) {
            inviteExistingUser(email);
            return;
        }
        UserEntity user = new UserEntity();
        user.setEmail(email);
        invite(user);
    }

    @POST
    @Path("invite-existing-user")
    public void inviteExistingUser(@FormParam("id") String id) {
        invite(user(id));
    }

    void invite(UserEntity user) {
        AuthenticationManager.sendEmail(realm, user, "Invitation to join the " + org.getName() + " organization", "You were invited to join the "
                + org.getName() + " organization. Click the link below to join.\n\n" + AuthenticationManager.actionTokenLink(realm, user, List.of(), 43200,
                null, null, org.getId()));
    }

    @GET
    public List<UserRepresentation> search(@QueryParam("search") String search, @QueryParam("exact") boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        // Without a search term the pattern is "%". Exact search lowercases the term and adds no
        // wildcards; otherwise the term is wrapped in % for a contains match against username,
        // email, first and last name. Paging applies after ordering by username.
        return query(UserEntity.class, "from UserEntity where ?1 member of groupIds and (lower(username) like ?2 or lower(email) like ?2"
                + " or lower(firstName) like ?2 or lower(lastName) like ?2) order by username", org.getId(),
                search == null ? "%" : exact ? search.toLowerCase() : "%" + search.toLowerCase() + "%")
                .setFirstResult(first).setMaxResults(max).list().stream().map(ModelToRepresentation::toRepresentation).toList();
    }

    @GET
    @Path("count")
    public long count() {
        // Counts users holding the organization id in groupIds; the query selects on that id
        // alone.
        return KeycloakSession.count("select count(*) from UserEntity where ?1 member of groupIds", org.getId());
    }

    @GET
    @Path("{member-id}")
    public UserRepresentation get(@PathParam("member-id") String id) {
        return ModelToRepresentation.toRepresentation(member(id));
    }

    UserEntity member(String id) {
        // Matches by id only, never email, and only among members; the possibly null result goes
        // to existing together with the message.
        return RepresentationToModel.existing(first(UserEntity.class, "from UserEntity where id = ?1 and ?2 member of groupIds", id, org.getId()),
                "Not a member of the organization");
    }

    @DELETE
    @Path("{member-id}")
    public void delete(@PathParam("member-id") String id) {
        // As in addMember, the id leaves the loaded entity's set and is written on flush.
        member(id).getGroupIds().remove(org.getId());
    }

    @GET
    @Path("{member-id}/organizations")
    public List<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String id) {
        return new OrganizationsResource(realm).getOrganizations(id);
    }

    /**
     * Each class below sets call to a lambda that casts the resource and each array element in the
     * method's parameter order; methods returning void yield null.
     */
    public static class quarkusrestinvoker$addMember_da15e9e0973114cbcf65680487de99d7e1ba5cad extends Invoker { { call = (r, p) -> ((OrganizationMemberResource) r).addMember((String) p[0]); } }
    public static class quarkusrestinvoker$inviteExistingUser_7188822b28746bb269c761f1cafbdd1860220d12 extends Invoker { { call = (r, p) -> { ((OrganizationMemberResource) r).inviteExistingUser((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$inviteUser_c12b08feeb11010d4481b1581c8ad4fb1dbcc570 extends Invoker { { call = (r, p) -> { ((OrganizationMemberResource) r).inviteUser((String) p[0], (String) p[1], (String) p[2]); return null; }; } }
    public static class quarkusrestinvoker$count_72b19f1610f83d26bf9683a6a1ea21a37a31dfb6 extends Invoker { { call = (r, p) -> ((OrganizationMemberResource) r).count(); } }
    public static class quarkusrestinvoker$get_019302168427b5859ed27c0153ebb09342faaef9 extends Invoker { { call = (r, p) -> ((OrganizationMemberResource) r).get((String) p[0]); } }
    public static class quarkusrestinvoker$getOrganizations_270054ffe5a763752cc7ab00514cb4e6e9ffb6e9 extends Invoker { { call = (r, p) -> ((OrganizationMemberResource) r).getOrganizations((String) p[0]); } }
    public static class quarkusrestinvoker$search_255d3565665c23ea6db60b0d82ed588aa8adfe5c extends Invoker { { call = (r, p) -> ((OrganizationMemberResource) r).search((String) p[0], (boolean) p[1], (int) p[2], (int) p[3]); } }
    public static class quarkusrestinvoker$delete_c3d4546931d5f70637461a1b227b58dc57179858 extends Invoker { { call = (r, p) -> { ((OrganizationMemberResource) r).delete((String) p[0]); return null; }; } }
}
