/*
 * Serves two fixed HTML pages for the third-party cookie check, with no server state. step1 must
 * load first: it sets the cookies and then sends the frame on to step2, which reads them and
 * reports to its parent.
 */
package org.keycloak.protocol.oidc.endpoints;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;
import org.keycloak.services.Invoker;

/** The check whether the browser keeps third-party cookies: step 1 sets one, step 2 tells its parent if it came back. */
public class ThirdPartyCookiesIframeEndpoint {

    @GET
    @Path("step1.html")
    @Produces(MediaType.TEXT_HTML)
    public Response step1() {
        // Sets one cookie with SameSite=None; Secure and one without. The relative "step2.html"
        // resolves next to step1 under the same path.
        return Response.ok("<!DOCTYPE html><html><body><script>document.cookie='KEYCLOAK_3P_COOKIE_SAMESITE=supported; SameSite=None; Secure';"
                + "document.cookie='KEYCLOAK_3P_COOKIE=supported';window.location.href='step2.html';</script></body></html>").build();
    }

    @GET
    @Path("step2.html")
    @Produces(MediaType.TEXT_HTML)
    public Response step2() {
        // indexOf on 'KEYCLOAK_3P_COOKIE' also matches the SAMESITE cookie's name, so either
        // cookie counts as support. The plain cookie is then cleared with an expiry in the past,
        // and the result is posted to the parent with target '*'.
        return Response.ok("<!DOCTYPE html><html><body><script>var s=document.cookie.indexOf('KEYCLOAK_3P_COOKIE')>=0;"
                + "document.cookie='KEYCLOAK_3P_COOKIE=; expires=Thu, 01 Jan 1970 00:00:00 GMT';"
                + "window.parent.postMessage(s?'supported':'unsupported','*');</script></body></html>").build();
    }

    public static class quarkusrestinvoker$step1_5bed993113571776d884686c9cf3e372768a1153 extends Invoker { { call = (r, p) -> ((ThirdPartyCookiesIframeEndpoint) r).step1(); } }
    public static class quarkusrestinvoker$step2_4a07913857c9eb77b1b3a9f826835051bc65c196 extends Invoker { { call = (r, p) -> ((ThirdPartyCookiesIframeEndpoint) r).step2(); } }
}
