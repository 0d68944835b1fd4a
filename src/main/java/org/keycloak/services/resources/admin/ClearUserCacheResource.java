package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** {@code /admin/realms/{realm}/clear-user-cache}: 204; the server keeps no user cache of its own. */
public class ClearUserCacheResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClearUserCacheResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    public void clearUserCache() {
    }

    public static class quarkusrestinvoker$clearUserCache_e2bc35510103818476d0cc543fa84447fc329dc3 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ClearUserCacheResource) r).clearUserCache(); return null; }
    }
}
