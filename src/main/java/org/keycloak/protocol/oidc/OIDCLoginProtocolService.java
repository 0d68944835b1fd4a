/*
 * Routes a realm's OIDC paths. Most methods are subresource locators that build a new endpoint
 * object for the realm on each request. A few answer directly: the signing keys as a JWK set with
 * its CORS preflight, the registration and reset-credentials redirects, and the out-of-band code
 * page. The only state is the realm, set at construction.
 */
package org.keycloak.protocol.oidc;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.protocol.oidc.endpoints.*;
import org.keycloak.protocol.oidc.grants.ciba.endpoints.CibaRootEndpoint;
import org.keycloak.protocol.oidc.par.endpoints.ParRootEndpoint;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

public class OIDCLoginProtocolService {

    /**
     * The realm that every endpoint built here is bound to.
     */
    final RealmEntity realm;

    public OIDCLoginProtocolService(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Path("certs")
    public Response certs() {
        // Each realm key is turned into JWK form, and the wildcard CORS header lets browser
        // clients from any origin fetch the keys.
        List<Map<String, Object>> keys = TokenManager.keys(realm).stream().map(TokenManager::jwk).toList();
        return Response.ok(Map.of("keys", keys)).header("Access-Control-Allow-Origin", "*").build();
    }

    @OPTIONS
    @Path("certs")
    public Response getVersionPreflight() {
        // The preflight for certs allows only GET and OPTIONS.
        return Cors.preflight("GET", "OPTIONS");
    }

    @Path("auth")
    public AuthorizationEndpoint auth() {
        return new AuthorizationEndpoint(realm);
    }

    @GET
    @Path("registrations")
    public Response registrations() {
        // Registration and reset-credentials share loginAction and differ only in the action name.
        return loginAction("registration");
    }

    @GET
    @Path("forgot-credentials")
    public Response forgotCredentialsPage() {
        return loginAction("reset-credentials");
    }

    /** The authorization request is checked as the authorization endpoint does, then the browser goes to the login action. */
    Response loginAction(String action) {
        // The parameters come from the current request's query string, so these GETs must carry
        // the usual authorization request parameters.
        Map<String, Object> session = new AuthorizationEndpoint(realm).authenticationSession(KeycloakSession.request().getUriInfo().getQueryParameters());
        // Answers 302 Found to the login action URL built for this realm, action and session.
        return Response.status(Response.Status.FOUND).location(java.net.URI.create(AuthenticationProcessor.url(realm, action, session))).build();
    }

    @Path("login-status-iframe.html")
    public LoginStatusIframeEndpoint getLoginStatusIframe() {
        return new LoginStatusIframeEndpoint(realm);
    }

    @Path("3p-cookies")
    public ThirdPartyCookiesIframeEndpoint thirdPartyCookiesCheck() {
        // Gets no realm, because the cookie check pages are the same for every realm.
        return new ThirdPartyCookiesIframeEndpoint();
    }

    /** The code of an installed application that cannot take a redirect, shown for the user to copy. */
    @GET
    @Path("oauth/oob")
    public Response installedAppUrnCallback(@QueryParam("code") String code, @QueryParam("error") String error,
            @QueryParam("error_description") String description) {
        // The code is HTML-escaped before it goes inside the input's value attribute. Without a
        // code the answer is a 400 page, such as "access_denied: User cancelled" when a
        // description is given.
        return code != null ? LoginFormsProvider.page(Response.Status.OK, "Success code", "<p>Please copy this code, switch to your application and paste it there:</p>"
                + "<input readonly value=\"" + LoginFormsProvider.escape(code) + "\">")
                : LoginFormsProvider.error(Response.Status.BAD_REQUEST, error + (description == null ? "" : ": " + description));
    }

    @Path("ext/{extension}")
    public Object resolveExtension(@PathParam("extension") String extension) {
        // Only "ciba" and "par" are known extensions; any other name answers 404.
        return switch (extension) {
            case "ciba" -> new CibaRootEndpoint(realm);
            case "par" -> new ParRootEndpoint(realm);
            default -> throw new NotFoundException();
        };
    }

    /**
     * This and the locators below build a fresh endpoint per request, each holding only the realm.
     */
    @Path("token")
    public TokenEndpoint token() {
        return new TokenEndpoint(realm);
    }

    @Path("userinfo")
    public UserInfoEndpoint issueUserInfo() {
        return new UserInfoEndpoint(realm);
    }

    @Path("logout")
    public LogoutEndpoint logout() {
        return new LogoutEndpoint(realm);
    }

    @Path("revoke")
    public TokenRevocationEndpoint revoke() {
        return new TokenRevocationEndpoint(realm);
    }

    /**
     * Each nested Invoker sets call to a lambda that casts the target to this service and any
     * arguments in parameter order.
     */
    public static class quarkusrestinvoker$certs_f38c2221eec4b8d7e2ec6f06c99ffa4863ae9ed9 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).certs(); } }
    public static class quarkusrestinvoker$installedAppUrnCallback_413479b113ab522607499e81b4c38780c9a7f7f9 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).installedAppUrnCallback((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$getVersionPreflight_589967c4cdf6869a57b3e0f3a92d5e0a3972cf52 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).getVersionPreflight(); } }
    public static class quarkusrestinvoker$auth_dfb03913c17b0292d4ead378b1ed31218d439bcd extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).auth(); } }
    public static class quarkusrestinvoker$forgotCredentialsPage_8ddeb636167d6079422b00bb56dc63819af6ecc2 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).forgotCredentialsPage(); } }
    public static class quarkusrestinvoker$getLoginStatusIframe_a7a83f36d19968e096868ea547c42385f091f155 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).getLoginStatusIframe(); } }
    public static class quarkusrestinvoker$issueUserInfo_505dea3cf645f7ca51b76b45db585ad9d4e69d00 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).issueUserInfo(); } }
    public static class quarkusrestinvoker$logout_923a4bb3034469600faf0ec330d1f2c068dbb728 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).logout(); } }
    public static class quarkusrestinvoker$registrations_fdca0a64ba2b6e70444193bf9e5275957f74ffc2 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).registrations(); } }
    public static class quarkusrestinvoker$resolveExtension_c5e859a7f69af847696c407959ea94507e2eedca extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).resolveExtension((String) p[0]); } }
    public static class quarkusrestinvoker$revoke_b7c9ab9a04d471bdc516a684c300ec9dc82175e2 extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).revoke(); } }
    public static class quarkusrestinvoker$thirdPartyCookiesCheck_b96300a69b73da122af1aa4cca9055402ac3c8df extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).thirdPartyCookiesCheck(); } }
    public static class quarkusrestinvoker$token_1c4b8129cb4d4f94d455598ec4a583520f44fa8e extends Invoker { { call = (r, p) -> ((OIDCLoginProtocolService) r).token(); } }
}
