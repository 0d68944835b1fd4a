/*
 * Root of the realm admin endpoints. It lists all realms, imports a new realm, and hands nested
 * paths to a RealmAdminResource for one named realm. Each entry point checks the caller through
 * the AdminAuth given at construction before it touches realm data.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.list;

import java.net.URI;
import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

public class RealmsAdminResource {

    /**
     * This same auth object is passed into every RealmAdminResource that getRealmAdmin creates.
     */
    final AdminAuth auth;

    public RealmsAdminResource(AdminAuth auth) {
        this.auth = auth;
    }

    @GET
    public List<RealmRepresentation> getRealms(@QueryParam("briefRepresentation") @DefaultValue("false") boolean briefRepresentation) {
        auth.requireAdmin();
        // Realms come back sorted by name. Each one is fully converted even in brief mode, and
        // then only id, realm, enabled and displayName are copied into a fresh representation.
        return list(RealmEntity.class, "from RealmEntity order by name").stream().map(realm -> {
            RealmRepresentation rep = ModelToRepresentation.toRepresentation(realm);
            if (briefRepresentation) {
                RealmRepresentation brief = new RealmRepresentation();
                brief.id = rep.id;
                brief.realm = rep.realm;
                brief.enabled = rep.enabled;
                // displayName is held in the other map rather than in a field, so it is copied by
                // key.
                brief.other.put("displayName", rep.other.get("displayName"));
                return brief;
            }
            return rep;
        }).toList();
    }

    @POST
    public Response importRealm(RealmRepresentation rep) {
        // Import is allowed for an admin, or for a caller for whom hasMasterRole("create-realm")
        // holds. Anyone else gets 403 before anything is imported.
        if (!auth.isAdmin() && !auth.hasMasterRole("create-realm")) {
            throw ErrorResponse.error("HTTP 403 Forbidden", Response.Status.FORBIDDEN);
        }
        RealmEntity realm = RepresentationToModel.importRealm(rep);
        // The Location header is the base URI plus /admin/realms/ plus the imported realm's name,
        // so a realm named demo gives {base}/admin/realms/demo.
        return Response.created(URI.create(KeycloakSession.baseUri() + "/admin/realms/" + realm.getName())).build();
    }

    @Path("{realm}")
    public RealmAdminResource getRealmAdmin(@PathParam("realm") String name) {
        // This is a sub-resource locator with no HTTP method, so the request carries on into the
        // returned resource. The admin check and the success event run first.
        auth.requireAdmin();
        RealmEntity realm = RealmManager.getRealm(name);
        AdminEventBuilder.onSuccess(auth, realm);
        return new RealmAdminResource(auth, realm);
    }

    public static class quarkusrestinvoker$importRealm_37a293e60e353619b43f3749caba299f4851581f extends Invoker { { call = (r, p) -> ((RealmsAdminResource) r).importRealm((RealmRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getRealms_7e3d9269af2c05e4f2083489e1eac84040a961af extends Invoker { { call = (r, p) -> ((RealmsAdminResource) r).getRealms((boolean) p[0]); } }
    public static class quarkusrestinvoker$getRealmAdmin_ae16b3615f3863e1601864ee53c6d1785644e290 extends Invoker { { call = (r, p) -> ((RealmsAdminResource) r).getRealmAdmin((String) p[0]); } }
}
