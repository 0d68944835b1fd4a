package org.keycloak.organization.admin.resource;

import static org.keycloak.models.KeycloakSession.*;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.resources.admin.AdminAuth;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The members of an organization, {@code .../organizations/{id}/members}: added, invited by e-mail, listed, removed. */
@Produces(MediaType.APPLICATION_JSON)
public class OrganizationMemberResource {

    final AdminAuth auth;
    final RealmEntity realm;
    final OrganizationEntity org;

    public OrganizationMemberResource(AdminAuth auth, RealmEntity realm, OrganizationEntity org) {
        this.auth = auth;
        this.realm = realm;
        this.org = org;
    }

    /** Adds the user of this id (the body, as JSON or plain text). */
    @POST
    public Response addMember(String id) {
        UserEntity user = user(id.trim().replaceAll("^\"|\"$", ""));
        user.getGroupIds().add(org.getId());
        return OrganizationsResource.created(user.getId());
    }

    /** A user of the realm who is not a member yet: 400 if there is none, 409 if a member. */
    UserEntity user(String id) {
        UserEntity user = first(UserEntity.class, "from UserEntity where id = ?1 and realmId = ?2", id, realm.getId());
        if (user == null) {
            throw ErrorResponse.error("User does not exist", Response.Status.BAD_REQUEST);
        }
        if (user.getGroupIds().contains(org.getId())) {
            throw ErrorResponse.exists("User is already a member of the organization.");
        }
        return user;
    }

    /** Invites by e-mail: the user of that e-mail as an existing user, anyone else with a link to register. */
    @POST
    @Path("invite-user")
    public void inviteUser(@FormParam("email") String email, @FormParam("firstName") String firstName, @FormParam("lastName") String lastName) {
        if (email == null) {
            throw ErrorResponse.error("To invite a member you need to provide an email", Response.Status.BAD_REQUEST);
        }
        UserEntity user = first(UserEntity.class, "from UserEntity where realmId = ?1 and email = ?2", realm.getId(), email);
        if (user != null) {
            inviteExistingUser(user.getId());
            return;
        }
        user = new UserEntity();
        user.setEmail(email);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        String issuer = TokenManager.issuer(realm);
        invite(user, issuer + "/protocol/openid-connect/registrations?client_id=account&response_type=code&scope=openid&redirect_uri="
                + URLEncoder.encode(org.getRedirectUrl() != null ? org.getRedirectUrl() : issuer + "/account/", StandardCharsets.UTF_8));
    }

    @POST
    @Path("invite-existing-user")
    public void inviteExistingUser(@FormParam("id") String id) {
        UserEntity user = user(id);
        invite(user, AuthenticationManager.actionTokenLink(realm, user, List.of(), 43200, null, org.getRedirectUrl()));
    }

    void invite(UserEntity user, String link) {
        AuthenticationManager.sendEmail(realm, user, "Invitation to join the " + org.getName() + " organization",
                "You were invited to join the " + org.getName() + " organization. Click the link below to join.\n\n" + link);
    }

    /** The members whose username, e-mail or names hold the search (are it, with exact). */
    @GET
    public List<UserRepresentation> search(@QueryParam("search") String search, @QueryParam("exact") boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        String pattern = search == null ? "%" : exact ? search.toLowerCase() : "%" + search.toLowerCase() + "%";
        return query(UserEntity.class, "from UserEntity u where ?1 member of u.groupIds and (lower(u.username) like ?2 or lower(u.email) like ?2"
                + " or lower(u.firstName) like ?2 or lower(u.lastName) like ?2) order by u.username", org.getId(), pattern)
                .setFirstResult(first).setMaxResults(max).getResultList().stream().map(ModelToRepresentation::toRepresentation).toList();
    }

    @GET
    @Path("count")
    public long count() {
        return KeycloakSession.count("select count(*) from UserEntity u where ?1 member of u.groupIds", org.getId());
    }

    @GET
    @Path("{member-id}")
    public UserRepresentation get(@PathParam("member-id") String id) {
        return ModelToRepresentation.toRepresentation(member(id));
    }

    UserEntity member(String id) {
        return RepresentationToModel.existing(first(UserEntity.class, "from UserEntity u where u.id = ?1 and ?2 member of u.groupIds", id, org.getId()),
                "Not a member of the organization");
    }

    @DELETE
    @Path("{member-id}")
    public void delete(@PathParam("member-id") String id) {
        member(id).getGroupIds().remove(org.getId());
    }

    @GET
    @Path("{member-id}/organizations")
    public List<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String id,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        return OrganizationsResource.organizations(id, brief);
    }

    public static class quarkusrestinvoker$addMember_da15e9e0973114cbcf65680487de99d7e1ba5cad implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationMemberResource) r).addMember((String) p[0]); }
    }

    public static class quarkusrestinvoker$inviteExistingUser_7188822b28746bb269c761f1cafbdd1860220d12 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((OrganizationMemberResource) r).inviteExistingUser((String) p[0]); return null; }
    }

    public static class quarkusrestinvoker$inviteUser_c12b08feeb11010d4481b1581c8ad4fb1dbcc570 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((OrganizationMemberResource) r).inviteUser((String) p[0], (String) p[1], (String) p[2]); return null; }
    }

    public static class quarkusrestinvoker$count_72b19f1610f83d26bf9683a6a1ea21a37a31dfb6 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationMemberResource) r).count(); }
    }

    public static class quarkusrestinvoker$get_019302168427b5859ed27c0153ebb09342faaef9 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationMemberResource) r).get((String) p[0]); }
    }

    public static class quarkusrestinvoker$getOrganizations_270054ffe5a763752cc7ab00514cb4e6e9ffb6e9 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationMemberResource) r).getOrganizations((String) p[0], (boolean) p[1]); }
    }

    public static class quarkusrestinvoker$search_255d3565665c23ea6db60b0d82ed588aa8adfe5c implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationMemberResource) r).search((String) p[0], (boolean) p[1], (int) p[2], (int) p[3]); }
    }

    public static class quarkusrestinvoker$delete_c3d4546931d5f70637461a1b227b58dc57179858 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((OrganizationMemberResource) r).delete((String) p[0]); return null; }
    }
}
