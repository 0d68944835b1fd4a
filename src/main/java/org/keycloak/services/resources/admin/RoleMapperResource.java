/*
 * Role mappings of a user or a group, held as the owner's set of role ids. It reads the direct
 * mappings, the effective ones with composites expanded, and the container roles not yet held, and
 * it adds or removes mappings by changing the roleIds set itself. The realm endpoints use the
 * realm's id as container, and getUserClientRoleMappingsResource hands the same id set to a
 * ClientRoleMappingsResource for one client. The static helpers roles, reps, search and role are
 * shared with the role resources for lookup, container filtering, name search, sorting and paging.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.first;
import static org.keycloak.models.KeycloakSession.list;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.*;
import org.keycloak.services.Invoker;

/** Roles mapped to a user or group, a set of role ids, seen as the roles of one container: the realm or a client. */
public class RoleMapperResource {

    final AdminAuth auth;
    final RealmEntity realm;
    /**
     * The owner's id set as passed in. change adds and removes ids on this set directly.
     */
    final Set<String> roleIds;
    /**
     * The realm's id or a client's id. It filters listings through reps and scopes name lookups in
     * change.
     */
    final String container;

    public RoleMapperResource(AdminAuth auth, RealmEntity realm, Set<String> roleIds) {
        this(auth, realm, roleIds, realm.getId());
    }

    RoleMapperResource(AdminAuth auth, RealmEntity realm, Set<String> roleIds, String container) {
        this.auth = auth;
        this.realm = realm;
        this.roleIds = roleIds;
        this.container = container;
    }

    @GET
    public MappingsRepresentation getRoleMappings() {
        // Loads every mapped role whatever its container and leaves the grouping to toMappings.
        return ModelToRepresentation.toMappings(roles(roleIds));
    }

    @GET
    @Path("realm")
    public List<RoleRepresentation> getRealmRoleMappings() {
        return mapped();
    }

    @GET
    @Path("realm/composite")
    public List<RoleRepresentation> getCompositeRealmRoleMappings() {
        return composite();
    }

    @GET
    @Path("realm/available")
    public List<RoleRepresentation> getAvailableRealmRoleMappings() {
        return available();
    }

    @POST
    @Path("realm")
    public Response addRealmRoleMappings(RoleRepresentation[] roles) {
        return change(roles, true);
    }

    @DELETE
    @Path("realm")
    public Response deleteRealmRoleMappings(RoleRepresentation[] roles) {
        return change(roles, false);
    }

    @Path("clients/{client-id}")
    public ClientRoleMappingsResource getUserClientRoleMappingsResource(@PathParam("client-id") String id) {
        // The path's client id is resolved to a client of this realm, failing with "Could not find
        // client". The sub-resource gets the same roleIds set.
        return new ClientRoleMappingsResource(auth, realm, roleIds, UsersResource.find(realm, ClientEntity.class, id, "Could not find client"));
    }

    List<RoleRepresentation> mapped() {
        return reps(roles(roleIds), container);
    }

    List<RoleRepresentation> composite() {
        return reps(held(), container);
    }

    /** The roles held, directly or through composites, and a user's through its groups too (the owner of the set). */
    Set<RoleEntity> held() {
        // When the id set is a Hibernate persistent collection owned by a UserEntity, the
        // effective roles are taken from the user. For any other set, such as a group's, the
        // directly mapped roles are expanded through their composites.
        return roleIds instanceof org.hibernate.collection.spi.PersistentCollection<?> c && c.getOwner() instanceof UserEntity user
                ? KeycloakModelUtils.getEffectiveRoles(user) : KeycloakModelUtils.expandComposites(roles(roleIds));
    }

    /** The container's roles not held yet, directly or through composites. */
    List<RoleRepresentation> available() {
        Set<RoleEntity> held = held();
        // Every role of the realm, minus the held ones, is then narrowed to the container by reps.
        // For example, if a user holds composite a, which includes b, then neither a nor b is
        // offered.
        return reps(list(RoleEntity.class, "from RoleEntity where realmId = ?1", realm.getId()).stream().filter(r -> !held.contains(r)).toList(), container);
    }

    Response change(RoleRepresentation[] roles, boolean add) {
        // Each representation resolves by id if one is given, otherwise by name within the
        // container, and its id is then added to or removed from roleIds. An unknown role fails
        // with "Could not find role".
        Stream.of(roles).map(rep -> role(realm, container, rep.id, rep.name).getId()).forEach(add ? roleIds::add : roleIds::remove);
        return Response.noContent().build();
    }

    static List<RoleEntity> roles(Collection<String> ids) {
        // For an empty id collection this returns an empty list without running a query.
        return ids.isEmpty() ? List.of() : list(RoleEntity.class, "from RoleEntity where id in ?1", ids);
    }

    static List<RoleRepresentation> reps(Collection<RoleEntity> roles, String container) {
        return search(roles, container, null, null, null);
    }

    /** The roles of the container (any when null) whose name holds the search, by name, from first to first + max. */
    static List<RoleRepresentation> search(Collection<RoleEntity> roles, String container, String search, Integer first, Integer max) {
        // The container test compares clientId for client roles and realmId for realm roles, so
        // with the realm's id as container only realm roles pass. GroupResource.matches filters by
        // name before sorting and paging.
        return GroupsResource.page(roles.stream().filter(r -> (container == null || container.equals(r.isClientRole() ? r.getClientId() : r.getRealmId()))
                && GroupResource.matches(r.getName(), search, false)).sorted(Comparator.comparing(RoleEntity::getName))
                .map(ModelToRepresentation::toRepresentation), first, max).toList();
    }

    static RoleEntity role(RealmEntity realm, String container, String id, String name) {
        // An id takes precedence over a name. A name matches a client role whose clientId is the
        // container, or a realm role whose realmId is the container, so the same name can resolve
        // differently under a client than under the realm.
        return id != null ? UsersResource.find(realm, RoleEntity.class, id, "Could not find role") : RepresentationToModel.existing(first(RoleEntity.class,
                "from RoleEntity where name = ?1 and (clientId = ?2 or clientRole = false and realmId = ?2)", name, container), "Could not find role");
    }

    /**
     * Each invoker casts r and the entries of p to the mapping method's parameter types in order.
     */
    public static class quarkusrestinvoker$addRealmRoleMappings_9900cecb32141aa5d5f98e9665c2ef01366130cc extends Invoker { { call = (r, p) -> ((RoleMapperResource) r).addRealmRoleMappings((RoleRepresentation[]) p[0]); } }
    public static class quarkusrestinvoker$getAvailableRealmRoleMappings_d53db18610e354715c8b11d7e59e816021b25f58 extends Invoker { { call = (r, p) -> ((RoleMapperResource) r).getAvailableRealmRoleMappings(); } }
    public static class quarkusrestinvoker$getCompositeRealmRoleMappings_3b7b0763a9ded25f4f2026dc83b00e668dd80ad0 extends Invoker { { call = (r, p) -> ((RoleMapperResource) r).getCompositeRealmRoleMappings(); } }
    public static class quarkusrestinvoker$getRealmRoleMappings_6e754a0707fe5164c545a6b7c92ae0883f057803 extends Invoker { { call = (r, p) -> ((RoleMapperResource) r).getRealmRoleMappings(); } }
    public static class quarkusrestinvoker$getRoleMappings_5204333b2dad2c11029cf266d4dd24cf82a4647f extends Invoker { { call = (r, p) -> ((RoleMapperResource) r).getRoleMappings(); } }
    public static class quarkusrestinvoker$deleteRealmRoleMappings_9444f104f526c41d499411b81efb861c925ccb08 extends Invoker { { call = (r, p) -> ((RoleMapperResource) r).deleteRealmRoleMappings((RoleRepresentation[]) p[0]); } }
    public static class quarkusrestinvoker$getUserClientRoleMappingsResource_661d25768d56b1256eb0016b7ff19fe2d2156017 extends Invoker { { call = (r, p) -> ((RoleMapperResource) r).getUserClientRoleMappingsResource((String) p[0]); } }
}
