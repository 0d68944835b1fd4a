/*
 * Renders an HTML page that shows the realm's issuer URL and a table of fixed names with their
 * current values. It also offers a plain JSON status check. A name containing a dot is read from
 * configuration, and any other name is read as a request header.
 */
package org.keycloak.quarkus.runtime.services.resources;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.eclipse.microprofile.config.ConfigProvider;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

/** The URLs the server makes for a realm, with the settings and headers they come from; served when kc.hostname-debug is true. */
@Path("/realms/{realmName}/hostname-debug")
public class DebugHostnameSettingsResource {

    @GET
    public Response debug(@PathParam("realmName") String realmName) {
        // The Realm URL line is the issuer that TokenManager computes for the realm resolved from
        // the path.
        StringBuilder rows = new StringBuilder("<p>Realm URL: " + TokenManager.issuer(RealmManager.getRealm(realmName)) + "</p><table>");
        for (String name : List.of("kc.hostname", "kc.hostname-admin", "kc.proxy-headers", "quarkus.http.port", "Host", "Forwarded", "X-Forwarded-Host",
                "X-Forwarded-Proto")) {
            // The dot test picks the source: "kc.hostname" is read from config, with a missing
            // value shown as an empty string, and "X-Forwarded-Host" is read from the request
            // header. Values are escaped, and the names are fixed literals.
            rows.append("<tr><th>" + name + "</th><td>" + LoginFormsProvider.escape(name.contains(".")
                    ? ConfigProvider.getConfig().getOptionalValue(name, String.class).orElse("") : header(name)) + "</td></tr>");
        }
        return LoginFormsProvider.page(Response.Status.OK, "Hostname debug", rows + "</table>");
    }

    /**
     * Answers {"status": "OK"} for any realm name, without looking the realm up.
     */
    @GET
    @Path("test")
    public Map<String, String> test() {
        return Map.of("status", "OK");
    }

    public static class quarkusrestinvoker$debug_8b8c7ee7b8fa10c0d895105f62bd5e7791f5c132 extends Invoker { { call = (r, p) -> ((DebugHostnameSettingsResource) r).debug((String) p[0]); } }
    public static class quarkusrestinvoker$test_ced101e62dcb0d1a1eb40fb16c5ebd008b98c7f4 extends Invoker { { call = (r, p) -> ((DebugHostnameSettingsResource) r).test(); } }
}
