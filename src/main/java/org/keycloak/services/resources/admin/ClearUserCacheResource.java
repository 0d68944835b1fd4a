/*
 * Answers a POST with no body and changes no state; the nested Invoker casts the resource object
 * and calls that endpoint, returning null.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;
import org.keycloak.services.Invoker;

/** {@code clear-user-cache}: 204, nothing of that kind is cached. */
public class ClearUserCacheResource {

    @POST
    public void clearUserCache() {
    }

    public static class quarkusrestinvoker$clearUserCache_e2bc35510103818476d0cc543fa84447fc329dc3 extends Invoker { { call = (r, p) -> { ((ClearUserCacheResource) r).clearUserCache(); return null; }; } }
}
