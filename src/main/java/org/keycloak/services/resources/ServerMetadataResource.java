/*
 * Serves the realm's OAuth 2.0 authorization server metadata under /.well-known: a GET returns the
 * configuration map built for the named realm, and an OPTIONS on the same path answers the CORS
 * preflight. Each nested invoker dispatches one endpoint by casting the resource instance and its
 * positional arguments.
 */
package org.keycloak.services.resources;

import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.protocol.oidc.OIDCWellKnownProvider;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

@Path("/.well-known")
public class ServerMetadataResource {

    @GET
    @Path("oauth-authorization-server/realms/{realm}")
    public Response getOAuth2AuthorizationServerWellKnown(@PathParam("realm") String name) {
        Map<String, Object> config = OIDCWellKnownProvider.getConfig(RealmManager.getRealm(name));
        // The wildcard Access-Control-Allow-Origin lets browser scripts from any origin read this
        // response.
        return Response.ok(config).header("Access-Control-Allow-Origin", "*").build();
    }

    @OPTIONS
    @Path("oauth-authorization-server/realms/{realm}")
    public Response getOAuth2AuthorizationServerWellKnownVersionPreflight(@PathParam("realm") String name) {
        // Only GET and OPTIONS are advertised, matching the two handlers on this path; the realm
        // name is not used here.
        return Cors.preflight("GET", "OPTIONS");
    }

    public static class quarkusrestinvoker$getOAuth2AuthorizationServerWellKnown_0b76e58464a4a8e571f28fc5279fe805f02a554f extends Invoker { { call = (r, p) -> ((ServerMetadataResource) r).getOAuth2AuthorizationServerWellKnown((String) p[0]); } }
    public static class quarkusrestinvoker$getOAuth2AuthorizationServerWellKnownVersionPreflight_eab8a9356f1af9d0c19b2a0f388d59c3941fcd40 extends Invoker { { call = (r, p) -> ((ServerMetadataResource) r).getOAuth2AuthorizationServerWellKnownVersionPreflight((String) p[0]); } }
}
