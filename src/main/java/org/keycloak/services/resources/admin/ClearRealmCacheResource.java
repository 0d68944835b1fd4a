package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** {@code /admin/realms/{realm}/clear-realm-cache}: 204; the server keeps no realm cache of its own. */
public class ClearRealmCacheResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClearRealmCacheResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    public void clearRealmCache() {
    }

    public static class quarkusrestinvoker$clearRealmCache_bdd80f91481dafeafe0eda5402432bb20bad01de implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ClearRealmCacheResource) r).clearRealmCache(); return null; }
    }
}
