/*
 * Builds the answer to a CORS preflight request, echoing the caller's origin with credentials
 * allowed and the given methods.
 */
package org.keycloak.services.cors;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;

public final class Cors {

    public static final String DEFAULT_ALLOW_HEADERS = "Origin, Accept, X-Requested-With, Content-Type, "
            + "Access-Control-Request-Method, Access-Control-Request-Headers, Authorization, DPoP";

    private Cors() {
    }

    public static Response preflight(String... methods) {
        Response.ResponseBuilder response = Response.ok();
        String origin = KeycloakSession.header("Origin");
        // Without an Origin header the answer is a bare 200 with no CORS headers. With one, the
        // browser may cache the preflight result for 3600 seconds.
        if (origin != null) {
            response.header("Access-Control-Allow-Origin", origin).header("Access-Control-Allow-Credentials", "true")
                    .header("Access-Control-Allow-Methods", String.join(", ", methods))
                    .header("Access-Control-Allow-Headers", DEFAULT_ALLOW_HEADERS).header("Access-Control-Max-Age", "3600");
        }
        return response.build();
    }
}
