/*
 * Serves the admin API for a realm's organizations, and refuses every call unless the realm's
 * "organizationsEnabled" attribute is true. Each organization is one OrganizationEntity row: the
 * name and alias sit in columns, and the whole normalized representation is stored as JSON in its
 * data. Creating goes through update, which validates the input, fills in defaults and checks that
 * names are unique before anything is persisted. Search, count and the member lookup all read
 * every organization of the realm through all() and filter in memory. The per-organization
 * subresource gets only a row that belongs to this realm.
 */
package org.keycloak.organization.admin.resource;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.resources.admin.UsersResource;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

/** The realm's organizations, {@code .../organizations}, if organizationsEnabled; members hold its id among their group ids. */
public record OrganizationsResource(RealmEntity realm) {

    /**
     * The compact constructor runs for every instance, so each endpoint below answers 400 when the
     * attribute is missing or false.
     */
    public OrganizationsResource {
        if (!KeycloakModelUtils.isTrue(realm.getAttributes(), "organizationsEnabled")) {
            throw ErrorResponse.error("Organizations not enabled for this realm.", Response.Status.BAD_REQUEST);
        }
    }

    @POST
    public Response create(OrganizationRepresentation rep) {
        OrganizationEntity org = new OrganizationEntity();
        // The id is set before update because update copies it into rep.id, and the uniqueness
        // check uses that id to skip the organization itself.
        org.setId(generateId());
        org.setRealmId(realm.getId());
        // update throws before persist on invalid or duplicate input, so nothing is stored in that
        // case.
        update(realm, org, rep);
        em().persist(org);
        return UsersResource.created(org.getId());
    }

    /**
     * Validates rep against org and the realm's other organizations, writes defaults back into
     * rep, then copies the name, the alias and the whole rep as JSON onto org.
     */
    static void update(RealmEntity realm, OrganizationEntity org, OrganizationRepresentation rep) {
        // Because && binds tighter than ||, this rejects a blank name, or a rep whose alias
        // differs from an alias already stored; a null alias in rep is allowed and keeps the
        // stored one.
        if (rep.name == null || rep.name.isBlank() || org.getAlias() != null && rep.alias != null && !rep.alias.equals(org.getAlias())) {
            throw ErrorResponse.error("Name can not be null, nor the alias change", Response.Status.BAD_REQUEST);
        }
        rep.id = org.getId();
        // The stored alias always wins; otherwise the given alias is used, else the name, so a new
        // organization named "Acme" with no alias gets the alias "Acme".
        rep.alias = org.getAlias() != null ? org.getAlias() : rep.alias != null ? rep.alias : rep.name;
        // Only an explicit false stays false; null and true both become true.
        rep.enabled = !Boolean.FALSE.equals(rep.enabled);
        // Each other organization's name, alias and domain names must not equal any of this one's;
        // for example, org A with domain "a.org" blocks a new org whose alias is "a.org". The
        // comparison is exact and case-sensitive.
        if (all(realm).anyMatch(other -> !other.id.equals(rep.id) && !Collections.disjoint(names(other), names(rep)))) {
            throw ErrorResponse.exists("A organization with the same name, alias or domain already exists");
        }
        org.setName(rep.name);
        org.setAlias(rep.alias);
        // data holds the normalized rep, including id, alias and enabled, and all() reads every
        // field back from it.
        org.setData(JsonSerialization.writeValueAsString(rep));
    }

    /**
     * Loads the realm's rows ordered by the name column and deserializes each row's data, so
     * callers get fresh objects that they may change.
     */
    public static Stream<OrganizationRepresentation> all(RealmEntity realm) {
        return list(OrganizationEntity.class, "from OrganizationEntity where realmId = ?1 order by name", realm.getId()).stream()
                .map(org -> JsonSerialization.readValue(org.getData(), OrganizationRepresentation.class));
    }

    /**
     * Builds the list in the order name, alias, then the "name" entry of each domain map; with no
     * domains the list has just two entries.
     */
    static List<Object> names(OrganizationRepresentation rep) {
        List<Object> names = new ArrayList<>(List.of(rep.name, rep.alias));
        (rep.domains == null ? List.<Map<String, Object>>of() : rep.domains).forEach(domain -> names.add(domain.get("name")));
        return names;
    }

    @GET
    public List<OrganizationRepresentation> search(@QueryParam("search") String search, @QueryParam("exact") boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max, @QueryParam("q") String q,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        // Paging applies after filtering, and the default brief=true clears attributes only on
        // these deserialized copies, never on the stored data.
        return find(search, exact, q).skip(first).limit(max).peek(rep -> rep.attributes = brief ? null : rep.attributes).toList();
    }

    Stream<OrganizationRepresentation> find(String search, boolean exact, String q) {
        // With search set, an organization matches when any of its names equals the term (exact)
        // or contains it ignoring case.
        return all(realm).filter(rep -> search == null || names(rep).stream().anyMatch(name -> exact ? name.equals(search)
                : name.toString().toLowerCase().contains(search.toLowerCase())))
                .filter(rep -> q == null || Stream.of(q.split(" ")).allMatch(term -> rep.attributes != null
                        && rep.attributes.getOrDefault(term.split(":")[0], List.of()).contains(term.substring(term.indexOf(':') + 1))));
    }

    @GET
    @Path("count")
    public long getOrganizationCount(@QueryParam("search") String search, @QueryParam("exact") boolean exact, @QueryParam("q") String q) {
        // Uses the same filters as search but without paging, so the count covers every match.
        return find(search, exact, q).count();
    }

    @GET
    @Path("members/{member-id}/organizations")
    public List<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String memberId) {
        // An unknown member id gives null here and so an empty list, not an error.
        UserEntity user = em().find(UserEntity.class, memberId);
        return all(realm).filter(rep -> user != null && user.getGroupIds().contains(rep.id)).toList();
    }

    @Path("{org-id}")
    public OrganizationResource get(@PathParam("org-id") String id) {
        // The query needs both the id and this realm's id, so an organization of another realm is
        // handled the same as a missing one.
        return new OrganizationResource(realm, RepresentationToModel.existing(first(OrganizationEntity.class,
                "from OrganizationEntity where id = ?1 and realmId = ?2", id, realm.getId()), "Organization not found"));
    }

    /**
     * Each nested Invoker sets call to a lambda that casts the target to this resource and the
     * argument array entries, in parameter order, and then invokes one endpoint method.
     */
    public static class quarkusrestinvoker$create_27facffd6cc09ce790815b54e69e7a9cde43f035 extends Invoker { { call = (r, p) -> ((OrganizationsResource) r).create((OrganizationRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getOrganizationCount_4517d39e37fb7fd10b2eb4b7911dfc37202b5940 extends Invoker { { call = (r, p) -> ((OrganizationsResource) r).getOrganizationCount((String) p[0], (boolean) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$getOrganizations_924b44a55a61c1bef69c9eaeba3336e3df006c03 extends Invoker { { call = (r, p) -> ((OrganizationsResource) r).getOrganizations((String) p[0]); } }
    public static class quarkusrestinvoker$search_d89402e54e1aef932c7d878a5c96efb1ead4d3f9 extends Invoker { { call = (r, p) -> ((OrganizationsResource) r).search((String) p[0], (boolean) p[1], (int) p[2], (int) p[3], (String) p[4], (boolean) p[5]); } }
    public static class quarkusrestinvoker$get_57e70ec26e5368128545aaef85f0fcd62c3479c7 extends Invoker { { call = (r, p) -> ((OrganizationsResource) r).get((String) p[0]); } }
}
