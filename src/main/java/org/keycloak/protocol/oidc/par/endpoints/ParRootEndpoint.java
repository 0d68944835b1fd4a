/*
 * Sends a realm's "request" sub-path to a new ParEndpoint for that realm, and its nested invoker
 * calls request with no arguments.
 */
package org.keycloak.protocol.oidc.par.endpoints;

import jakarta.ws.rs.Path;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.Invoker;

public record ParRootEndpoint(RealmEntity realm) {

    @Path("request")
    public ParEndpoint request() {
        return new ParEndpoint(realm);
    }

    public static class quarkusrestinvoker$request_2db03c9e209e8f6d633e68f29ee8fb44a366b2f3 extends Invoker { { call = (r, p) -> ((ParRootEndpoint) r).request(); } }
}
