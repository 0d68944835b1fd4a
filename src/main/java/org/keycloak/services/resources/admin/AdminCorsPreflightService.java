/*
 * Answers CORS preflight OPTIONS requests for any path below where it is mounted, allowing GET,
 * PUT, POST and DELETE.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

public class AdminCorsPreflightService {

    @OPTIONS
    @Path("{any:.*}")
    public Response preflight() {
        return Cors.preflight("GET", "PUT", "POST", "DELETE");
    }

    /**
     * Sets Invoker's call to run preflight on the instance r, ignoring p.
     */
    public static class quarkusrestinvoker$preflight_71fd327789ef988864853c604d15b1146539f226 extends Invoker { { call = (r, p) -> ((AdminCorsPreflightService) r).preflight(); } }
}
