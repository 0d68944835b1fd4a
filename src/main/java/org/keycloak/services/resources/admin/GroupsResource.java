/*
 * Serves the realm-wide group endpoints: listing top-level groups with an optional name and
 * attribute search, counting groups, creating a top-level group and resolving an id to a
 * GroupResource. A search becomes a predicate that tree applies depth-first, so each returned root
 * carries only the branches that lead to a match; page then skips and limits the stream of roots.
 * add, checkName, page and find are static so that GroupResource can reuse them for child groups.
 * add either creates a group or reparents an existing one, and the reparenting path calls
 * checkName to keep names unique among siblings.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.list;

import java.net.URI;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.GroupRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class GroupsResource {

    /**
     * auth is only handed on to each GroupResource built by getGroupById.
     */
    final AdminAuth auth;
    final RealmEntity realm;

    public GroupsResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    public List<GroupRepresentation> getGroups(@QueryParam("search") String search, @QueryParam("q") String q, @QueryParam("exact") boolean exact,
            @QueryParam("first") Integer first, @QueryParam("max") Integer max, @DefaultValue("true") @QueryParam("briefRepresentation") boolean brief) {
        // With neither search nor q, the predicate stays null, which tree reads as no filtering. q
        // is split on runs of spaces into name:value terms, and every term must equal one of the
        // group's attributes. For example, q "dept:it  site:x" needs an attribute dept with value
        // it and another site with value x. When both are given, the name condition and the q
        // condition must hold together.
        Predicate<GroupEntity> match = search == null && q == null ? null : g -> GroupResource.matches(g.getName(), search, exact)
                && (q == null || Arrays.stream(q.trim().split(" +")).allMatch(p -> g.getAttributes().stream().anyMatch(a -> p.equals(a.getName() + ":" + a.getValue()))));
        // Paging counts only the top-level groups that survive the search, so max=10 returns at
        // most 10 roots however deep their matching branches go.
        return page(list(GroupEntity.class, "from GroupEntity where realmId = ?1 and parentId is null order by name", realm.getId()).stream()
                .map(g -> tree(g, match, !brief)).filter(Objects::nonNull), first, max).toList();
    }

    /** The group with the subgroups that lead to a match, or null if none; the group alone if no search. */
    static GroupRepresentation tree(GroupEntity group, Predicate<GroupEntity> match, boolean full) {
        GroupRepresentation rep = ModelToRepresentation.toRepresentation(group, full);
        // Without a search, no child query is run and the group is returned as built.
        if (match == null) {
            return rep;
        }
        // Children are visited depth-first in name order, and each is kept only if it or one of
        // its descendants matches.
        list(GroupEntity.class, "from GroupEntity where parentId = ?1 order by name", group.getId()).stream()
                .map(g -> tree(g, match, full)).filter(Objects::nonNull).forEach(rep.subGroups::add);
        // A non-matching group survives only as the path to a matching descendant. For example,
        // searching "ops" keeps root eng when its child devops matches, and returns null for a
        // root with no matching node at all.
        return match.test(group) || !rep.subGroups.isEmpty() ? rep : null;
    }

    static <T> Stream<T> page(Stream<T> items, Integer first, Integer max) {
        // A null first skips nothing and a null max sets no limit. A negative value makes skip or
        // limit throw IllegalArgumentException.
        return items.skip(first == null ? 0 : first).limit(max == null ? Long.MAX_VALUE : max);
    }

    @POST
    public Response addTopLevelGroup(GroupRepresentation rep) {
        return add(realm, null, rep);
    }

    /** Creates a group under the parent (null: top level), or moves there the one rep.id names. */
    static Response add(RealmEntity realm, GroupEntity parent, GroupRepresentation rep) {
        // A missing id or an id that no group has means create. The Location header then points at
        // the new group's path under the realm's admin groups.
        if (rep.id == null || em().find(GroupEntity.class, rep.id) == null) {
            GroupEntity group = RepresentationToModel.createGroup(realm, parent, rep);
            return Response.created(URI.create(KeycloakSession.baseUri() + "/admin/realms/" + realm.getName() + "/groups/" + group.getId())).build();
        }
        GroupEntity group = find(realm, rep.id);
        // Paths are compared with a trailing slash, so moving a group into its own descendant a/b,
        // or into itself, is rejected. Moving a into ab is allowed, because "ab/" does not start
        // with "a/".
        if (parent != null && (ModelToRepresentation.groupPath(parent) + "/").startsWith(ModelToRepresentation.groupPath(group) + "/")) {
            throw ErrorResponse.error("Cannot move group into itself", Response.Status.BAD_REQUEST);
        }
        // The parent is set before the name check, so that checkName compares against the new
        // siblings rather than the old ones.
        group.setParentId(parent == null ? null : parent.getId());
        checkName(group, group.getName());
        return Response.noContent().build();
    }

    static void checkName(GroupEntity group, String name) {
        // Finds other groups in the realm with the same name, excluding this one by id, and then
        // keeps those with the same parent. Objects.equals treats two null parents as equal, so
        // two top-level groups clash, while the same name under different parents is allowed.
        if (list(GroupEntity.class, "from GroupEntity where realmId = ?1 and name = ?2 and id <> ?3", group.getRealmId(), name, group.getId())
                .stream().anyMatch(g -> Objects.equals(g.getParentId(), group.getParentId()))) {
            throw ErrorResponse.exists((group.getParentId() == null ? "Top level group" : "Sibling group") + " named '" + name + "' already exists.");
        }
    }

    @GET
    @Path("count")
    public Map<String, Long> getGroupCount(@QueryParam("search") String search, @QueryParam("top") boolean top) {
        // Counts case-insensitive substring matches on the name; a null search becomes "%%", which
        // matches every name. top restricts the count to groups without a parent. q and exact are
        // not taken into account here.
        return Map.of("count", KeycloakSession.count("select count(*) from GroupEntity where realmId = ?1 and lower(name) like ?2"
                + (top ? " and parentId is null" : ""), realm.getId(), "%" + (search == null ? "" : search.toLowerCase()) + "%"));
    }

    @Path("{group-id}")
    public GroupResource getGroupById(@PathParam("group-id") String id) {
        // find runs before the sub-resource is built, so an unknown id fails before any
        // GroupResource method runs.
        return new GroupResource(auth, realm, find(realm, id));
    }

    static GroupEntity find(RealmEntity realm, String id) {
        return UsersResource.find(realm, GroupEntity.class, id, "Could not find group by id");
    }

    /**
     * Each invoker casts r to GroupsResource and the entries of p to the endpoint's parameter
     * types in declaration order; getGroups expects six entries, with exact at p[2] and the brief
     * flag at p[5].
     */
    public static class quarkusrestinvoker$addTopLevelGroup_0d9585ed4d8273136270407bd8e1254e1843582b extends Invoker { { call = (r, p) -> ((GroupsResource) r).addTopLevelGroup((GroupRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getGroupCount_b53775550035f774f6bc64cf6e8d4a9d2f034715 extends Invoker { { call = (r, p) -> ((GroupsResource) r).getGroupCount((String) p[0], (boolean) p[1]); } }
    public static class quarkusrestinvoker$getGroups_d2751a66ac8d1e0caaf45e949eca05a03a650d0b extends Invoker { { call = (r, p) -> ((GroupsResource) r).getGroups((String) p[0], (String) p[1], (boolean) p[2], (Integer) p[3], (Integer) p[4], (boolean) p[5]); } }
    public static class quarkusrestinvoker$getGroupById_ea66864215424d40de86193396a8134ca560b9e0 extends Invoker { { call = (r, p) -> ((GroupsResource) r).getGroupById((String) p[0]); } }
}
