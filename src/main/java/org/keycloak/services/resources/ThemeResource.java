/*
 * Serves static theme files from the classpath and a realm's stored localization texts.
 * getResource maps the URL path under theme/<themeType>/ to a classpath resource, picks a content
 * type from the file extension and marks the reply cacheable; getLocalizationTexts looks the realm
 * up by name and returns its texts for one locale as key/value pairs. An OPTIONS handler answers
 * CORS preflight for the localization path.
 */
package org.keycloak.services.resources;

import java.io.InputStream;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RealmLocalizationTextsEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

@Path("/resources")
public class ThemeResource {

    /**
     * Maps a file extension to its media type; an extension not listed here falls back to
     * application/octet-stream.
     */
    static final Map<String, String> TYPES = Map.of("js", "text/javascript", "css", "text/css", "html", "text/html", "svg", "image/svg+xml",
            "json", "application/json");

    @GET
    @Path("{version}/{themeType}/{themeName}/{path: .*}")
    public Response getResource(@PathParam("version") String version, @PathParam("themeType") String themeType,
            @PathParam("themeName") String themeName, @PathParam("path") String path) {
        // A path containing ".." is treated as not found and never reaches the class loader;
        // version and themeName play no part in the lookup.
        InputStream resource = path.contains("..") ? null : ThemeResource.class.getClassLoader().getResourceAsStream("theme/" + themeType + "/" + path);
        if (resource == null) {
            return Response.status(Response.Status.NOT_FOUND).build();
        }
        // The extension is whatever follows the last dot, e.g. "js/app.min.js" gives "js" and
        // text/javascript; with no dot, lastIndexOf returns -1 and the whole path becomes the key.
        // Cache-Control max-age 2592000 seconds is 30 days.
        return Response.ok(resource, TYPES.getOrDefault(path.substring(path.lastIndexOf('.') + 1), MediaType.APPLICATION_OCTET_STREAM))
                .header("Cache-Control", "max-age=2592000").build();
    }

    @GET
    @Path("{realm}/{themeType}/{locale}")
    public List<Map<String, String>> getLocalizationTexts(@PathParam("realm") String realm, @PathParam("themeType") String themeType,
            @PathParam("locale") String locale) {
        // existing(...) guards the realm lookup with the "Realm not found" message before any
        // texts are queried.
        RealmEntity found = RepresentationToModel.existing(KeycloakModelUtils.getRealmByName(realm), "Realm not found");
        // Each row becomes a {key, value} map in query order; a locale with no rows yields an
        // empty list, and themeType is not used.
        return KeycloakSession.list(RealmLocalizationTextsEntity.class, "from RealmLocalizationTextsEntity where realmId = ?1 and locale = ?2",
                found.getId(), locale).stream().map(t -> Map.of("key", t.getName(), "value", t.getText())).toList();
    }

    @OPTIONS
    @Path("{realm}/{themeType}/{locale}")
    public Response localizationTextPreflight() {
        return Cors.preflight("GET", "OPTIONS");
    }

    /**
     * Each invoker casts r to ThemeResource and the entries of p to String, in the endpoint's
     * parameter order.
     */
    public static class quarkusrestinvoker$getLocalizationTexts_9a565f2f87a0facfbdb2447ff43f9f7ed211d44f extends Invoker { { call = (r, p) -> ((ThemeResource) r).getLocalizationTexts((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$getResource_fa9fefdb0c3ea707d3d8ff6813527161ef590e99 extends Invoker { { call = (r, p) -> ((ThemeResource) r).getResource((String) p[0], (String) p[1], (String) p[2], (String) p[3]); } }
    public static class quarkusrestinvoker$localizationTextPreflight_3aef1e566b5a42e188f4d2481a4a935120090f96 extends Invoker { { call = (r, p) -> ((ThemeResource) r).localizationTextPreflight(); } }
}
