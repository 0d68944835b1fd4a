/*
 * Builds WebApplicationExceptions that already carry a finished JSON response, so callers can
 * throw them and the REST layer sends that response. error, exists and notFound share the admin
 * shape with an errorMessage field. oauth builds the OAuth error body instead, and adds a Bearer
 * challenge on 401.
 */
package org.keycloak.services;

import java.util.*;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.*;

/** The errors the server answers: the admin API's {@code {"errorMessage": …}} and the OAuth endpoints' {@code {"error": …}}. */
public final class ErrorResponse {

    private ErrorResponse() {
    }

    public static WebApplicationException error(String message, Response.Status status) {
        // Map.of rejects null, so message must not be null.
        return new WebApplicationException(Response.status(status).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("errorMessage", message)).build());
    }

    /**
     * A name that is already taken is answered with 409 Conflict.
     */
    public static WebApplicationException exists(String message) {
        return error(message, Response.Status.CONFLICT);
    }

    public static WebApplicationException notFound(String message) {
        return error(message, Response.Status.NOT_FOUND);
    }

    public static WebApplicationException oauth(Response.Status status, String error, String description) {
        // LinkedHashMap writes error before error_description, and lets description be left out
        // when it is null.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("error", error);
        if (description != null) {
            body.put("error_description", description);
        }
        Response.ResponseBuilder response = Response.status(status).type(MediaType.APPLICATION_JSON_TYPE).entity(body);
        // For example, oauth(UNAUTHORIZED, "invalid_token", null) gives the body {"error":
        // "invalid_token"} and the header Bearer error="invalid_token". No other status gets the
        // header.
        if (status == Response.Status.UNAUTHORIZED) {
            response.header("WWW-Authenticate", "Bearer error=\"" + error + "\"");
        }
        return new WebApplicationException(response.build());
    }
}
