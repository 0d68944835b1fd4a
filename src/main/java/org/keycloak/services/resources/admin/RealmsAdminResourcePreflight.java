/*
 * Answers CORS preflight for everything below the realms admin resource: any OPTIONS request at
 * any depth, through the {any:.*} pattern, gets GET, PUT, POST and DELETE as allowed methods, and
 * every other endpoint is inherited unchanged.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

public class RealmsAdminResourcePreflight extends RealmsAdminResource {

    public RealmsAdminResourcePreflight(AdminAuth auth) {
        super(auth);
    }

    @OPTIONS
    @Path("{any:.*}")
    public Response preFlight() {
        return Cors.preflight("GET", "PUT", "POST", "DELETE");
    }

    public static class quarkusrestinvoker$preFlight_14f616db3a6d8a44c3a808fad153b10fa49f4ad2 extends Invoker { { call = (r, p) -> ((RealmsAdminResourcePreflight) r).preFlight(); } }
}
