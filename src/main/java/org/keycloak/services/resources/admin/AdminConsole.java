/*
 * Serves the administration console for one realm: the HTML shell, its JSON config, the signed-in
 * admin's identity and access, message bundles, and redirects for index.html and logout.
 * getMainPage and config both start from consoleConfig, which derives the OIDC auth and token URLs
 * from the realm issuer, then add their own fields. whoAmI authenticates through AdminAuth and,
 * for an admin, lists a fixed set of roles on every realm.
 */
package org.keycloak.services.resources.admin;

import java.net.URI;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.cors.Cors;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public class AdminConsole {

    final RealmEntity realm;

    public AdminConsole(RealmEntity realm) {
        this.realm = realm;
    }

    public static Response page(String title, Map<String, Object> config, String script) {
        String json = JsonSerialization.writeValueAsString(config).replace("<", "\\u003c");
        // The config element comes first, then oidc.js, then the page script given by the caller.
        return LoginFormsProvider.page(Response.Status.OK, title, "<script id=\"config\" type=\"application/json\">" + json + "</script>"
                + "<script src=\"/resources/1/common/keycloak/oidc.js\"></script><script src=\"/resources/1/" + script + "\"></script>");
    }

    public static Map<String, Object> consoleConfig(RealmEntity realm, String clientId, String redirectUri) {
        // All endpoint URLs share the issuer prefix, e.g. issuer X gives
        // X/protocol/openid-connect/auth and X/protocol/openid-connect/token.
        String endpoints = TokenManager.issuer(realm) + "/protocol/openid-connect";
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("realm", realm.getName());
        config.put("clientId", clientId);
        config.put("authServerUrl", KeycloakSession.baseUri());
        config.put("authUrl", endpoints + "/auth");
        config.put("tokenUrl", endpoints + "/token");
        // redirectUri may be null; config() passes null and later strips it.
        config.put("redirectUri", redirectUri);
        return config;
    }

    @GET
    @Path("/")
    @Produces(MediaType.TEXT_HTML)
    public Response getMainPage() {
        // The redirect URI is the realm's console path under the base URI, ending in a slash.
        Map<String, Object> config = consoleConfig(realm, "security-admin-console", KeycloakSession.baseUri() + "/admin/" + realm.getName() + "/console/");
        config.put("adminUrl", KeycloakSession.baseUri() + "/admin");
        return page("Security Administration Console", config, "admin/keycloak/console.js");
    }

    @GET
    @Path("index.html")
    public Response getIndexHtmlRedirect() {
        // A 302 to the console path with its trailing slash.
        return Response.status(Response.Status.FOUND).location(URI.create(KeycloakSession.baseUri() + "/admin/" + realm.getName() + "/console/")).build();
    }

    @GET
    @Path("config")
    public Map<String, Object> config() {
        Map<String, Object> config = consoleConfig(realm, "security-admin-console", null);
        config.put("consoleBaseUrl", "/admin/" + realm.getName() + "/console/");
        config.put("masterRealm", "master");
        config.put("resourceVersion", "1");
        // Drops null values such as redirectUri, so those keys are absent from the JSON rather
        // than null.
        config.values().removeIf(Objects::isNull);
        return config;
    }

    @GET
    @Path("whoami")
    public Response whoAmI() {
        AdminAuth auth = AdminAuth.authenticate();
        Map<String, List<String>> access = new LinkedHashMap<>();
        // Admins get the eight view/manage roles on every realm, keyed by name in sorted order;
        // anyone else gets an empty realm_access map.
        if (auth.isAdmin()) {
            KeycloakSession.list(String.class, "select name from RealmEntity order by name").forEach(name -> access.put(name,
                    List.of("view-realm", "manage-realm", "view-users", "manage-users", "view-clients", "manage-clients", "view-events", "manage-events")));
        }
        Map<String, Object> whoami = new LinkedHashMap<>();
        whoami.put("userId", auth.user().getId());
        whoami.put("realm", auth.realm().getName());
        whoami.put("displayName", auth.user().getUsername());
        whoami.put("locale", "en");
        // Realm creation is allowed for admins or for holders of the create-realm master role.
        whoami.put("createRealm", auth.isAdmin() || auth.hasMasterRole("create-realm"));
        whoami.put("realm_access", access);
        // CORS allows only the server's own base URI as origin.
        return Response.ok(whoami).header("Access-Control-Allow-Origin", KeycloakSession.baseUri()).build();
    }

    @OPTIONS
    @Path("whoami")
    public Response whoAmIPreFlight() {
        return Cors.preflight("GET", "OPTIONS");
    }

    @GET
    @Path("messages.json")
    public Map<String, String> getMessages(@QueryParam("lang") String lang) {
        // Delegates to RealmLocalizationResource for this realm and the requested language.
        return new RealmLocalizationResource(realm).getRealmLocalizationTexts(lang);
    }

    @GET
    @Path("logout")
    public Response logout() {
        // Sends the browser to the realm's OIDC logout endpoint.
        return Response.status(Response.Status.FOUND).location(URI.create(TokenManager.issuer(realm) + "/protocol/openid-connect/logout")).build();
    }

    /**
     * Each invoker casts r to AdminConsole and calls one endpoint; only getMessages takes an
     * argument, from p[0].
     */
    public static class quarkusrestinvoker$config_cbce3a66eb6d978b6f8dbd8a0a16e2e659b76bf3 extends Invoker { { call = (r, p) -> ((AdminConsole) r).config(); } }
    public static class quarkusrestinvoker$getIndexHtmlRedirect_926ac6177fc9f5e667a1095df4fae140a0c9c995 extends Invoker { { call = (r, p) -> ((AdminConsole) r).getIndexHtmlRedirect(); } }
    public static class quarkusrestinvoker$getMainPage_f305e6c813b406d69819c8bb4d528a99970bde98 extends Invoker { { call = (r, p) -> ((AdminConsole) r).getMainPage(); } }
    public static class quarkusrestinvoker$getMessages_955e3cd1aa951c3cdd841607a0c17b791ec11af9 extends Invoker { { call = (r, p) -> ((AdminConsole) r).getMessages((String) p[0]); } }
    public static class quarkusrestinvoker$logout_5db109bd8cba628b57627dfc9b19c734b527621a extends Invoker { { call = (r, p) -> ((AdminConsole) r).logout(); } }
    public static class quarkusrestinvoker$whoAmI_ce7eca6b037470ab24474690b3b1a16f19653228 extends Invoker { { call = (r, p) -> ((AdminConsole) r).whoAmI(); } }
    public static class quarkusrestinvoker$whoAmIPreFlight_ba2ec2ddd756dc583432bd189a48137670139b7f extends Invoker { { call = (r, p) -> ((AdminConsole) r).whoAmIPreFlight(); } }
}
