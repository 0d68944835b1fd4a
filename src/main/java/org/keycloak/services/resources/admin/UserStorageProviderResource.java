/*
 * Admin endpoints for a realm's user storage components, addressed by component id: name lookup,
 * user sync through LDAPStorageProvider, removal or unlinking of the users linked to a component,
 * and a mapper sync. Every endpoint resolves its ids through provider and acts on the
 * ComponentEntity it gets back. The nested Invoker subclasses call each endpoint by casting the
 * resource and the positional argument array; those wrapping void methods return null.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.storage.ldap.LDAPStorageProvider.SynchronizationResult;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public record UserStorageProviderResource(RealmEntity realm) {

    /**
     * Shared lookup that each endpoint uses to turn its path id into a component before reading or
     * changing anything.
     */
    ComponentEntity provider(String id) {
        return UsersResource.find(realm, ComponentEntity.class, id, "Could not find component");
    }

    @GET
    @Path("{id}/name")
    public Map<String, String> getSimpleName(@PathParam("id") String id) {
        return Map.of("id", id, "name", provider(id).getName());
    }

    @POST
    @Path("{id}/sync")
    public SynchronizationResult syncUsers(@PathParam("id") String id, @QueryParam("action") String action) {
        // Only these two actions pass, so a null or unknown action gets a 400 before any lookup or
        // sync, and a null never reaches startsWith below.
        if (!"triggerFullSync".equals(action) && !"triggerChangedUsersSync".equals(action)) {
            throw ErrorResponse.error("Unknown action: " + action, Response.Status.BAD_REQUEST);
        }
        // The flag is true only for triggerChangedUsersSync and false for triggerFullSync.
        return LDAPStorageProvider.sync(realm, provider(id), action.startsWith("triggerChanged"));
    }

    @POST
    @Path("{id}/remove-imported-users")
    public void removeImportedUsers(@PathParam("id") String id) {
        // Deletes each user whose federationLink is this component's id, one at a time through
        // RealmManager.removeUser, whereas unlinkUsers keeps the users.
        list(UserEntity.class, "from UserEntity where federationLink = ?1", provider(id).getId()).forEach(RealmManager::removeUser);
    }

    @POST
    @Path("{id}/unlink-users")
    public void unlinkUsers(@PathParam("id") String id) {
        // A single bulk update that keeps the users but clears their link, so the matching users
        // no longer point at this component.
        execute("update UserEntity set federationLink = null where federationLink = ?1", provider(id).getId());
    }

    /** A mapper's own data synced: user attribute mappers have none. */
    @POST
    @Path("{parentId}/mappers/{id}/sync")
    public SynchronizationResult syncMapperData(@PathParam("parentId") String parentId, @PathParam("id") String id) {
        // Here id names the mapper and parentId its storage provider; a mapper whose parent id
        // differs gets a 404, as if it did not exist.
        if (!provider(id).getParentId().equals(provider(parentId).getId())) {
            throw ErrorResponse.notFound("Could not find mapper");
        }
        // All three counts are zero.
        return new SynchronizationResult(new int[3]);
    }

    public static class quarkusrestinvoker$removeImportedUsers_3ee7315717a496b016ac07633701c69e54422609 extends Invoker { { call = (r, p) -> { ((UserStorageProviderResource) r).removeImportedUsers((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$syncMapperData_f724c7541f4e59ad0d3d82a3a04932d6f72fa636 extends Invoker { { call = (r, p) -> ((UserStorageProviderResource) r).syncMapperData((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$syncUsers_ade8cb98786f62cb0c527ed5ce2a427cd834734f extends Invoker { { call = (r, p) -> ((UserStorageProviderResource) r).syncUsers((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$unlinkUsers_1e6d25ef8298e93ae4bd2a01dcd80772ce04cf95 extends Invoker { { call = (r, p) -> { ((UserStorageProviderResource) r).unlinkUsers((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$getSimpleName_659c5c9743ccd6a92327847490d9b98a886a6cac extends Invoker { { call = (r, p) -> ((UserStorageProviderResource) r).getSimpleName((String) p[0]); } }
}
