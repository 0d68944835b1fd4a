/*
 * Answers a POST with no body and changes no state; the nested Invoker casts the resource object
 * and calls that endpoint, returning null.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;
import org.keycloak.services.Invoker;

/** {@code clear-crl-cache}: 204, nothing of that kind is cached. */
public class ClearCrlCacheResource {

    @POST
    public void clearCrlCache() {
    }

    public static class quarkusrestinvoker$clearCrlCache_b187ae67adc70ff419dd66010dbf8f0c850c2e5a extends Invoker { { call = (r, p) -> { ((ClearCrlCacheResource) r).clearCrlCache(); return null; }; } }
}
