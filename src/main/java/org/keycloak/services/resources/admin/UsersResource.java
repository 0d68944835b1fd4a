/*
 * Admin REST resource for a realm's users: it creates a user, lists and counts users using filters
 * from the query string, and hands single-user and profile paths to sub-resources. getUsers first
 * pulls matching directory entries into the local store, then runs the same filtered query that
 * getUsersCount runs. query builds that filter text while appending its bound values to a list the
 * caller supplies, so the text and the values stay in step. Every lookup is limited to the realm
 * given at construction.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.first;

import java.net.URI;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public class UsersResource {

    final AdminAuth auth;
    /**
     * Scopes every query and lookup here, so users of other realms never match.
     */
    final RealmEntity realm;

    public UsersResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    public Response createUser(UserRepresentation rep) {
        // Answers 201 with a Location that created builds from the new user's id.
        return created(RepresentationToModel.createUser(realm, rep).getId());
    }

    public static Response created(String id) {
        // Location is the request's absolute path plus the id, so a POST to .../users with new id
        // abc yields .../users/abc.
        return Response.created(URI.create(KeycloakSession.request().getUriInfo().getAbsolutePath() + "/" + id)).build();
    }

    public static <T> T find(RealmEntity realm, Class<T> type, String id, String message) {
        // The query requires id and realm to match together, so an id that belongs to another
        // realm is not found; the result and the message go to RepresentationToModel.existing.
        return RepresentationToModel.existing(first(type, "from " + type.getSimpleName() + " where id = ?1 and realmId = ?2", id, realm.getId()), message);
    }

    @GET
    public List<UserRepresentation> getUsers(@QueryParam("first") Integer first, @QueryParam("max") Integer max,
            @QueryParam("briefRepresentation") boolean brief) {
        MultivaluedMap<String, String> params = KeycloakSession.request().getUriInfo().getQueryParameters();
        // Imports matching directory users before querying, so they can appear in this page. It
        // uses search when present, otherwise username; with neither parameter nothing is
        // imported.
        LDAPStorageProvider.importUsers(realm, params.containsKey("search") ? params.getFirst("search") : params.getFirst("username"));
        List<Object> parameters = new ArrayList<>();
        // query(parameters) runs before parameters.toArray() because Java evaluates arguments left
        // to right, so the array holds the values query appended. Paging defaults to offset 0 and
        // a page of 100.
        return KeycloakSession.query(UserEntity.class, query(parameters) + " order by username", parameters.toArray())
                .setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? 100 : max).getResultList().stream().map(user -> {
                    UserRepresentation rep = ModelToRepresentation.toRepresentation(user);
                    // Brief mode drops only the attributes; every other field stays.
                    rep.attributes = brief ? null : rep.attributes;
                    return rep;
                }).toList();
    }

    @GET
    @Path("count")
    public Integer getUsersCount() {
        List<Object> parameters = new ArrayList<>();
        // Uses the same filters as getUsers through query, but with no paging, ordering or
        // directory import; the long count is narrowed to int.
        return (int) KeycloakSession.count("select count(*) " + query(parameters), parameters.toArray());
    }

    /** The realm's users but service accounts: texts as parts (* any text), whole with exact=true; q as name:value attributes. */
    String query(List<Object> parameters) {
        MultivaluedMap<String, String> params = KeycloakSession.request().getUriInfo().getQueryParameters();
        StringBuilder query = new StringBuilder("from UserEntity u where serviceAccountClientLink is null");
        where(query, parameters, "realmId = ?", realm.getId());
        // search expands to four like clauses. where turns every ? into the same ?n, so one value
        // binds all four. Example: search=jo* without exact gives the pattern %jo%%.
        for (String field : List.of("search", "lastName", "firstName", "email", "username")) {
            where(query, parameters, field.equals("search") ? "(lower(username) like ? or lower(email) like ? or lower(firstName) like ?"
                    + " or lower(lastName) like ?)" : "lower(" + field + ") like ?", pattern(params.getFirst(field), "true".equals(params.getFirst("exact"))));
        }
        // Any value other than true (case-insensitive) filters on false; an absent flag adds no
        // clause.
        for (String flag : List.of("emailVerified", "enabled")) {
            where(query, parameters, flag + " = ?", params.getFirst(flag) == null ? null : Boolean.valueOf(params.getFirst(flag)));
        }
        // q is split on whitespace, and each token must equal some attribute's name:value. So
        // q=dept:a role:b requires both attributes.
        for (String attribute : params.getFirst("q") == null ? new String[0] : params.getFirst("q").trim().split("\\s+")) {
            where(query, parameters, "exists (from UserAttributeEntity a where a.user = u and concat(a.name, ':', a.value) = ?)", attribute);
        }
        return query.toString();
    }

    static void where(StringBuilder query, List<Object> parameters, String condition, Object value) {
        // A null value adds neither a clause nor a parameter, which keeps the numbers contiguous.
        // Numbering is 1-based from the list size, so the realm id, added first, becomes ?1.
        if (value != null) {
            parameters.add(value);
            query.append(" and ").append(condition.replace("?", "?" + parameters.size()));
        }
    }

    static String pattern(String text, boolean exact) {
        // Null passes through, so the filter is skipped. exact only lowercases; otherwise *
        // becomes % and the text is wrapped in %, so it matches anywhere.
        return text == null ? null : exact ? text.toLowerCase() : "%" + text.toLowerCase().replace('*', '%') + "%";
    }

    @Path("profile")
    public UserProfileResource userProfile() {
        return new UserProfileResource(realm);
    }

    @Path("{user-id}")
    public UserResource user(@PathParam("user-id") String id) {
        // Resolves the id within this realm before building the sub-resource.
        return new UserResource(auth, realm, find(realm, UserEntity.class, id, "User not found"));
    }

    /**
     * Dispatch adapter: casts the receiver and the positional argument array p to call createUser;
     * the order of p must match the method's parameters.
     */
    public static class quarkusrestinvoker$createUser_dbaf1f3ce12d75e1e6e52c8055b800147ead4329 extends Invoker { { call = (r, p) -> ((UsersResource) r).createUser((UserRepresentation) p[0]); } }
    /**
     * p holds first, max and brief in that order; a null third element would fail the unboxing
     * cast to boolean.
     */
    public static class quarkusrestinvoker$getUsers_f2fd8aad1d2e106da7edbfb5e22c154a37cf8c50 extends Invoker { { call = (r, p) -> ((UsersResource) r).getUsers((Integer) p[0], (Integer) p[1], (boolean) p[2]); } }
    public static class quarkusrestinvoker$getUsersCount_5e7f201b1a9e7499b062f7fa569c658b4732e1a3 extends Invoker { { call = (r, p) -> ((UsersResource) r).getUsersCount(); } }
    public static class quarkusrestinvoker$user_886f56367e6e79a31ec0e7ebb59c6cda9e0ed01a extends Invoker { { call = (r, p) -> ((UsersResource) r).user((String) p[0]); } }
    public static class quarkusrestinvoker$userProfile_2a1c48f093b0ea77bb59229b18a3b34d0ddbc206 extends Invoker { { call = (r, p) -> ((UsersResource) r).userProfile(); } }
}
