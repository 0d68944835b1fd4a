/*
 * Sends a realm's backchannel authentication requests to one of two endpoints, building a new
 * endpoint over the same realm on each call. The nested invokers let the REST layer reach both
 * locator methods through Invoker's call field.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import jakarta.ws.rs.Path;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.Invoker;

public record CibaRootEndpoint(RealmEntity realm) {

    @Path("auth")
    public BackchannelAuthenticationEndpoint authenticate() {
        return new BackchannelAuthenticationEndpoint(realm);
    }

    @Path("auth/callback")
    public BackchannelAuthenticationCallbackEndpoint authorize() {
        return new BackchannelAuthenticationCallbackEndpoint(realm);
    }

    /**
     * The two invokers ignore their argument array because neither locator takes parameters.
     */
    public static class quarkusrestinvoker$authenticate_cdc2e07505826946d8bec3863d1296de72b17751 extends Invoker { { call = (r, p) -> ((CibaRootEndpoint) r).authenticate(); } }
    public static class quarkusrestinvoker$authorize_16bd6ed9ae406e891c88f65430da5165fa381965 extends Invoker { { call = (r, p) -> ((CibaRootEndpoint) r).authorize(); } }
}
