package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** {@code /admin/realms/{realm}/clear-crl-cache}: 204; the server keeps no CRL cache of its own. */
public class ClearCrlCacheResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public ClearCrlCacheResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    public void clearCrlCache() {
    }

    public static class quarkusrestinvoker$clearCrlCache_b187ae67adc70ff419dd66010dbf8f0c850c2e5a implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((ClearCrlCacheResource) r).clearCrlCache(); return null; }
    }
}
