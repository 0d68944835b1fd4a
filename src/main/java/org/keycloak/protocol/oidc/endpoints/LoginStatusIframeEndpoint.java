/*
 * Serves the session-check iframe page and the check that decides whether a client may use it from
 * a given origin. The page needs no server state: its script compares a posted session value with
 * the KEYCLOAK_SESSION cookie in the browser. preCheck allows an origin from the client's
 * webOrigins, or, with "+", from its redirect URIs.
 */
package org.keycloak.protocol.oidc.endpoints;

import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.Invoker;

public class LoginStatusIframeEndpoint {

    /**
     * The script expects a message of exactly two space-separated parts and compares the second
     * with the KEYCLOAK_SESSION cookie. "client abc" with cookie value "abc" gets 'unchanged'; any
     * other value gets 'changed'; a different part count gets 'error'. Each reply goes back to the
     * sender's origin.
     */
    static final String SCRIPT = "<script>window.addEventListener('message',function(e){var p=String(e.data).split(' ');"
            + "var m=document.cookie.match(/(^|; )KEYCLOAK_SESSION=([^;]*)/);if(p.length!==2){e.source.postMessage('error',e.origin);return;}"
            + "e.source.postMessage(m&&m[2]===p[1]?'unchanged':'changed',e.origin);},false);</script>";

    final RealmEntity realm;

    public LoginStatusIframeEndpoint(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getLoginStatusIframe(@QueryParam("version") String version) {
        // The page is static, so it may be cached for 2592000 seconds, which is 30 days.
        return Response.ok("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + SCRIPT + "</body></html>")
                .header("Cache-Control", "max-age=2592000").build();
    }

    /** Whether the client may check sessions from this origin: one of its web origins ("+" for its redirect URIs' origins). */
    @GET
    @Path("init")
    public Response preCheck(@QueryParam("client_id") String clientId, @QueryParam("origin") String origin) {
        // A missing client_id or one not found in the realm gives 400, the same as a missing
        // origin.
        ClientEntity client = clientId == null ? null : KeycloakModelUtils.getClientByClientId(realm, clientId);
        if (client == null || origin == null) {
            return Response.status(Response.Status.BAD_REQUEST).build();
        }
        List<String> origins = KeycloakModelUtils.getList(client.getAttributes(), "webOrigins");
        boolean allowed = origins.contains("*") || origins.contains(origin) || origins.contains("+")
                && KeycloakModelUtils.getList(client.getAttributes(), "redirectUris").stream().anyMatch(uri -> uri.startsWith(origin + "/"));
        // 204 means the origin is allowed, 403 that it is not.
        return Response.status(allowed ? Response.Status.NO_CONTENT : Response.Status.FORBIDDEN).build();
    }

    public static class quarkusrestinvoker$getLoginStatusIframe_3a349656cd626958bab552101313d4954a2b63d0 extends Invoker { { call = (r, p) -> ((LoginStatusIframeEndpoint) r).getLoginStatusIframe((String) p[0]); } }
    public static class quarkusrestinvoker$preCheck_33ed0342ea5ecd90093f239590b11f2420c32874 extends Invoker { { call = (r, p) -> ((LoginStatusIframeEndpoint) r).preCheck((String) p[0], (String) p[1]); } }
}
