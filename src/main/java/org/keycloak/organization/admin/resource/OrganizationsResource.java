package org.keycloak.organization.admin.resource;

import static org.keycloak.models.KeycloakSession.*;

import java.net.URI;
import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.OrganizationRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.util.JsonSerialization;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * The realm's organizations, {@code .../organizations}, when its organizationsEnabled setting is on. A member holds the
 * organization's id among its group ids, as the members of the organization's own group.
 */
@Produces(MediaType.APPLICATION_JSON)
public class OrganizationsResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public OrganizationsResource(AdminAuth auth, RealmEntity realm) {
        if (!KeycloakModelUtils.isTrue(realm.getAttributes(), "organizationsEnabled")) {
            throw ErrorResponse.error("Organizations not enabled for this realm.", Response.Status.BAD_REQUEST);
        }
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(OrganizationRepresentation rep) {
        OrganizationEntity org = new OrganizationEntity();
        org.setId(generateId());
        org.setRealmId(realm.getId());
        org.setEnabled(true);
        update(realm, org, rep);
        em().persist(org);
        return created(org.getId());
    }

    static Response created(String id) {
        return Response.created(URI.create(request().getUriInfo().getAbsolutePath() + "/" + id)).build();
    }

    /** Sets the organization from its representation: 400 without a name or when the alias changes, 409 for a name, alias or domain in use. */
    static void update(RealmEntity realm, OrganizationEntity org, OrganizationRepresentation rep) {
        if (rep.name == null || rep.name.isBlank()) {
            throw ErrorResponse.error("Name can not be null", Response.Status.BAD_REQUEST);
        }
        String alias = org.getAlias() != null ? org.getAlias() : rep.alias != null ? rep.alias : rep.name;
        if (rep.alias != null && !rep.alias.equals(alias)) {
            throw ErrorResponse.error("Cannot change the alias", Response.Status.BAD_REQUEST);
        }
        if (count("select count(*) from OrganizationEntity where realmId = ?1 and id <> ?2 and (name = ?3 or alias = ?4)", realm.getId(),
                org.getId(), rep.name, alias) > 0) {
            throw ErrorResponse.exists("A organization with the same name or alias already exists");
        }
        org.setName(rep.name);
        org.setAlias(alias);
        org.setEnabled(rep.enabled == null ? org.isEnabled() : rep.enabled);
        org.setDescription(rep.description);
        org.setRedirectUrl(rep.redirectUrl);
        org.setAttributes(rep.attributes == null ? null : JsonSerialization.writeValueAsString(rep.attributes));
        execute("delete from OrganizationDomainEntity where organizationId = ?1", org.getId());
        for (Map<String, Object> d : rep.domains == null ? List.<Map<String, Object>>of() : rep.domains) {
            if (count("select count(*) from OrganizationDomainEntity d, OrganizationEntity o where o.id = d.organizationId and o.realmId = ?1"
                    + " and d.name = ?2", realm.getId(), d.get("name")) > 0) {
                throw ErrorResponse.exists("Domain " + d.get("name") + " is already linked to another organization");
            }
            OrganizationDomainEntity domain = new OrganizationDomainEntity();
            domain.setId(generateId());
            domain.setName((String) d.get("name"));
            domain.setVerified(Boolean.TRUE.equals(d.get("verified")));
            domain.setOrganizationId(org.getId());
            em().persist(domain);
        }
    }

    /** The organization, in brief without its attributes. */
    static OrganizationRepresentation toRepresentation(OrganizationEntity org, boolean brief) {
        OrganizationRepresentation rep = new OrganizationRepresentation();
        rep.id = org.getId();
        rep.name = org.getName();
        rep.alias = org.getAlias();
        rep.enabled = org.isEnabled();
        rep.description = org.getDescription();
        rep.redirectUrl = org.getRedirectUrl();
        rep.attributes = brief || org.getAttributes() == null ? null : JsonSerialization.readValue(org.getAttributes(), Map.class);
        rep.domains = list(OrganizationDomainEntity.class, "from OrganizationDomainEntity where organizationId = ?1 order by name", org.getId())
                .stream().map(d -> Map.<String, Object>of("name", d.getName(), "verified", d.isVerified())).toList();
        return rep;
    }

    /** By a part of the name or a domain (all of it with exact), and by attributes as {@code name:value} in q. */
    @GET
    public List<OrganizationRepresentation> search(@QueryParam("search") String search, @QueryParam("exact") boolean exact,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max, @QueryParam("q") String q,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        return find(search, exact, q).skip(first).limit(max).peek(rep -> rep.attributes = brief ? null : rep.attributes).toList();
    }

    Stream<OrganizationRepresentation> find(String search, boolean exact, String q) {
        return list(OrganizationEntity.class, "from OrganizationEntity where realmId = ?1 order by name", realm.getId()).stream()
                .map(org -> toRepresentation(org, false))
                .filter(rep -> search == null || Stream.concat(Stream.of(rep.name), rep.domains.stream().map(d -> (String) d.get("name")))
                        .anyMatch(name -> exact ? name.equals(search) : name.toLowerCase().contains(search.toLowerCase())))
                .filter(rep -> q == null || Stream.of(q.trim().split("\\s+")).allMatch(term -> rep.attributes != null
                        && rep.attributes.getOrDefault(term.split(":")[0], List.of()).contains(term.substring(term.indexOf(':') + 1))));
    }

    @GET
    @Path("count")
    public long getOrganizationCount(@QueryParam("search") String search, @QueryParam("exact") boolean exact, @QueryParam("q") String q) {
        return find(search, exact, q).count();
    }

    @GET
    @Path("members/{member-id}/organizations")
    public List<OrganizationRepresentation> getOrganizations(@PathParam("member-id") String memberId,
            @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        return organizations(memberId, brief);
    }

    static List<OrganizationRepresentation> organizations(String userId, boolean brief) {
        return list(OrganizationEntity.class, "select o from OrganizationEntity o, UserEntity u where u.id = ?1 and o.id member of u.groupIds"
                + " order by o.name", userId).stream().map(org -> toRepresentation(org, brief)).toList();
    }

    @Path("{org-id}")
    public OrganizationResource get(@PathParam("org-id") String id) {
        return new OrganizationResource(auth, realm, RepresentationToModel.existing(first(OrganizationEntity.class,
                "from OrganizationEntity where id = ?1 and realmId = ?2", id, realm.getId()), "Organization not found"));
    }

    public static class quarkusrestinvoker$create_27facffd6cc09ce790815b54e69e7a9cde43f035 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationsResource) r).create((OrganizationRepresentation) p[0]); }
    }

    public static class quarkusrestinvoker$getOrganizationCount_4517d39e37fb7fd10b2eb4b7911dfc37202b5940 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationsResource) r).getOrganizationCount((String) p[0], (boolean) p[1], (String) p[2]); }
    }

    public static class quarkusrestinvoker$getOrganizations_924b44a55a61c1bef69c9eaeba3336e3df006c03 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationsResource) r).getOrganizations((String) p[0], (boolean) p[1]); }
    }

    public static class quarkusrestinvoker$search_d89402e54e1aef932c7d878a5c96efb1ead4d3f9 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationsResource) r).search((String) p[0], (boolean) p[1], (int) p[2], (int) p[3], (String) p[4], (boolean) p[5]); }
    }

    public static class quarkusrestinvoker$get_57e70ec26e5368128545aaef85f0fcd62c3479c7 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((OrganizationsResource) r).get((String) p[0]); }
    }
}
