/*
 * Serves the /admin root: it redirects bare requests to the master realm's console, answers CORS
 * preflights and hands sub-paths to resource objects. For the realms path the HTTP method is
 * checked first, so OPTIONS reaches a preflight handler without a token. Every other method must
 * pass AdminAuth.authenticate before the realms resource is built, and serverinfo also needs the
 * master realm's admin role.
 */
package org.keycloak.services.resources.admin;

import java.net.URI;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.services.resources.admin.info.ServerInfoAdminResource;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

@Path("/admin")
public class AdminRoot {

    @GET
    public Response masterRealmAdminConsoleRedirect() {
        // 302 Found pointing at <base>/admin/master/console/.
        return Response.status(Response.Status.FOUND).location(URI.create(KeycloakSession.baseUri() + "/admin/master/console/")).build();
    }

    @GET
    @Path("index.html")
    public Response masterRealmAdminConsoleRedirectHtml() {
        return masterRealmAdminConsoleRedirect();
    }

    @OPTIONS
    @Path("{any:.*}")
    public Response preFlight() {
        return Cors.preflight("GET", "PUT", "POST", "DELETE");
    }

    @Path("{realm}/console")
    public AdminConsole getAdminConsole(@PathParam("realm") String name) {
        // The console locator for the named realm takes no token at this level.
        return new AdminConsole(RealmManager.getRealm(name));
    }

    @Path("realms")
    public Object getRealmsAdmin() {
        // A preflight carries no bearer token, so OPTIONS is routed to AdminCorsPreflightService
        // before authenticate could answer 401.
        if ("OPTIONS".equals(KeycloakSession.request().getMethod())) {
            return new AdminCorsPreflightService();
        }
        return new RealmsAdminResourcePreflight(AdminAuth.authenticate());
    }

    @Path("serverinfo")
    public ServerInfoAdminResource getServerInfo() {
        // This gives 401 for a bad token and 403 unless the caller has the master realm's realm
        // role "admin".
        AdminAuth.authenticate().requireAdmin();
        return new ServerInfoAdminResource();
    }

    /**
     * Each adapter sets Invoker's call to cast r to AdminRoot and pass on the entries of p.
     */
    public static class quarkusrestinvoker$masterRealmAdminConsoleRedirect_7aebce14cfbe5874817d4b9a7e111efdaf56702f extends Invoker { { call = (r, p) -> ((AdminRoot) r).masterRealmAdminConsoleRedirect(); } }
    public static class quarkusrestinvoker$masterRealmAdminConsoleRedirectHtml_fbca627b2be5775fd6587fabbb17be7cd9116ba6 extends Invoker { { call = (r, p) -> ((AdminRoot) r).masterRealmAdminConsoleRedirectHtml(); } }
    public static class quarkusrestinvoker$preFlight_689a6895ae9cba2b20ff25c649d879e0651822a8 extends Invoker { { call = (r, p) -> ((AdminRoot) r).preFlight(); } }
    public static class quarkusrestinvoker$getAdminConsole_48366385e8db4438aa2ac57818471443489a2b1d extends Invoker { { call = (r, p) -> ((AdminRoot) r).getAdminConsole((String) p[0]); } }
    public static class quarkusrestinvoker$getRealmsAdmin_e9e564a2c5fdea05832c9c2326104217661e6d1c extends Invoker { { call = (r, p) -> ((AdminRoot) r).getRealmsAdmin(); } }
    public static class quarkusrestinvoker$getServerInfo_ed888b232950da600c4782ef7059d9fc5cce3ab0 extends Invoker { { call = (r, p) -> ((AdminRoot) r).getServerInfo(); } }
}
