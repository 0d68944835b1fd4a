/*
 * Serves the account console: the main page is built from the shared console config with the
 * realm's account URL added, and index.html redirects to the account root. Both URLs come from the
 * realm's issuer, so they move together when the issuer changes. The nested invoker classes pass
 * each request to the matching method.
 */
package org.keycloak.services.resources.account;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.resources.admin.AdminConsole;
import org.keycloak.services.Invoker;

public class AccountConsole {

    final RealmEntity realm;

    public AccountConsole(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getMainPage() {
        // The account base carries no trailing slash. The console config receives it with one,
        // while "accountUrl" holds it without.
        String account = TokenManager.issuer(realm) + "/account";
        Map<String, Object> config = AdminConsole.consoleConfig(realm, "account-console", account + "/");
        config.put("accountUrl", account);
        return AdminConsole.page("Account Management", config, "account/keycloak/account.js");
    }

    @GET
    @Path("index.html")
    public Response getIndexHtmlRedirect() {
        // Answers 302 (FOUND) with a Location of issuer + "/account/". The trailing slash matches
        // the base passed to the console config on the main page.
        return Response.status(Response.Status.FOUND).location(URI.create(TokenManager.issuer(realm) + "/account/")).build();
    }

    /**
     * Each invoker sets call to a lambda that casts the receiver r to AccountConsole and calls the
     * named method; neither method takes a parameter, so p is not read.
     */
    public static class quarkusrestinvoker$getIndexHtmlRedirect_e8d8f775f9a7ec5c0557f77f0beaa20f3352a3be extends Invoker { { call = (r, p) -> ((AccountConsole) r).getIndexHtmlRedirect(); } }
    public static class quarkusrestinvoker$getMainPage_6c8121ba0b9771de7194a76a5fa49feb2884a5a0 extends Invoker { { call = (r, p) -> ((AccountConsole) r).getMainPage(); } }
}
