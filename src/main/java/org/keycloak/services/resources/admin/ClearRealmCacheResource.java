/*
 * Answers a POST with no body and changes no state; the nested Invoker casts the resource object
 * and calls that endpoint, returning null.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;
import org.keycloak.services.Invoker;

/** {@code clear-realm-cache}: 204, nothing of that kind is cached. */
public class ClearRealmCacheResource {

    @POST
    public void clearRealmCache() {
    }

    public static class quarkusrestinvoker$clearRealmCache_bdd80f91481dafeafe0eda5402432bb20bad01de extends Invoker { { call = (r, p) -> { ((ClearRealmCacheResource) r).clearRealmCache(); return null; }; } }
}
