/*
 * Serves login-redirect by answering 303 See Other toward the account page of the realm named in
 * the request path.
 */
package org.keycloak.services.resources;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.services.Invoker;

public abstract class AbstractSecuredLocalService {

    @GET
    @Path("login-redirect")
    public Response loginRedirect() {
        // The "realm" path parameter must be present, because it is spliced into the URI; for
        // realm "demo" the target is the base URI followed by /realms/demo/account.
        return Response.seeOther(java.net.URI.create(KeycloakSession.baseUri() + "/realms/"
                + KeycloakSession.request().getUriInfo().getPathParameters().getFirst("realm") + "/account")).build();
    }

    public static class quarkusrestinvoker$loginRedirect_65f1cc9bc717686ee011c0615e332a26018e18fc extends Invoker { { call = (r, p) -> ((AbstractSecuredLocalService) r).loginRedirect(); } }
}
