/*
 * Serves one realm's localized message texts: it lists the locales in use, returns all texts of a
 * locale as a sorted map or one text as plain text, upserts one or many texts, and deletes one key
 * or a whole locale. Every query is scoped by the realm's id and runs through the session's static
 * list, first and execute helpers with positional parameters. Both bulk POST endpoints end in
 * saveRealmLocalizationText for each entry, so single and bulk writes share one upsert path. The
 * nested invoker classes bind each endpoint to an Invoker call that casts the positional arguments
 * to the parameter types.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public record RealmLocalizationResource(RealmEntity realm) {

    /**
     * TEXTS matches every row of a realm and locale, and TEXT adds the key as ?3. Neither has a
     * select clause, so the reads use them as written and the delete methods turn them into bulk
     * deletes by prefixing "delete ".
     */
    static final String TEXTS = "from RealmLocalizationTextsEntity where realmId = ?1 and locale = ?2", TEXT = TEXTS + " and name = ?3";

    @GET
    public List<String> getRealmLocalizationLocales() {
        // Locales exist only through their rows, so a locale whose texts were all deleted drops
        // out of this list. The distinct and order by clauses return each locale once, sorted.
        return list(String.class, "select distinct locale from RealmLocalizationTextsEntity where realmId = ?1 order by locale", realm.getId());
    }

    @GET
    @Path("{locale}")
    public Map<String, String> getRealmLocalizationTexts(@PathParam("locale") String locale) {
        // The TreeMap sorts the keys by string order in the JSON, whatever order the query
        // returns. An unknown locale gives an empty map rather than an error.
        Map<String, String> texts = new TreeMap<>();
        list(RealmLocalizationTextsEntity.class, TEXTS, realm.getId(), locale).forEach(t -> texts.put(t.getName(), t.getText()));
        return texts;
    }

    @GET
    @Path("{locale}/{key}")
    @Produces(MediaType.TEXT_PLAIN)
    public String getRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key) {
        // first returns the matching row or null, and the result goes to
        // RepresentationToModel.existing with the "Key not found" message before getText is read.
        return RepresentationToModel.existing(first(RealmLocalizationTextsEntity.class, TEXT, realm.getId(), locale, key), "Key not found").getText();
    }

    @PUT
    @Path("{locale}/{key}")
    @Consumes(MediaType.TEXT_PLAIN)
    public void saveRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key, String text) {
        // Upsert: the row is looked up by realm, locale and key. A new row gets a fresh id and the
        // three identifying columns and is persisted. In both cases the text is set after that.
        RealmLocalizationTextsEntity entity = first(RealmLocalizationTextsEntity.class, TEXT, realm.getId(), locale, key);
        if (entity == null) {
            entity = new RealmLocalizationTextsEntity();
            entity.setId(generateId());
            entity.setRealmId(realm.getId());
            entity.setLocale(locale);
            entity.setName(key);
            // The entity is managed once persisted, so the text set on the next step is written
            // along with its other state when the persistence context flushes.
            em().persist(entity);
        }
        entity.setText(text);
    }

    @DELETE
    @Path("{locale}/{key}")
    public void deleteRealmLocalizationText(@PathParam("locale") String locale, @PathParam("key") String key) {
        // execute returns the number of rows deleted, and zero means the key did not exist. The
        // whole-locale delete below has no such check, so deleting an unknown locale succeeds
        // without error.
        if (execute("delete " + TEXT, realm.getId(), locale, key) == 0) {
            throw ErrorResponse.notFound("Key not found");
        }
    }

    @DELETE
    @Path("{locale}")
    public void deleteRealmLocalizationTexts(@PathParam("locale") String locale) {
        execute("delete " + TEXTS, realm.getId(), locale);
    }

    @POST
    @Path("{locale}")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createOrUpdateRealmLocalizationTexts(@PathParam("locale") String locale, Map<String, String> texts) {
        // Each entry is upserted on its own and keys missing from the body are left alone, so this
        // merges rather than replaces. For example, stored {a: 1, b: 2} with body {b: 3, c: 4}
        // gives {a: 1, b: 3, c: 4}.
        texts.forEach((key, text) -> saveRealmLocalizationText(locale, key, text));
    }

    /** The texts of several locales, {@code {locale: {key: text}}}. */
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void createOrUpdateRealmLocalizationTextsFromFile(Map<String, Map<String, String>> locales) {
        // Each outer key is passed as the locale, together with its inner map, to the per-locale
        // merge.
        locales.forEach(this::createOrUpdateRealmLocalizationTexts);
    }

    /**
     * Each invoker sets call to cast the resource r and the argument array p to the method's
     * parameter types in declaration order. Void endpoints return null.
     */
    public static class quarkusrestinvoker$createOrUpdateRealmLocalizationTexts_6d760c93641a97cacdc07f3be756cf39e09b25fd extends Invoker { { call = (r, p) -> { ((RealmLocalizationResource) r).createOrUpdateRealmLocalizationTexts((String) p[0], (Map<String, String>) p[1]); return null; }; } }
    public static class quarkusrestinvoker$createOrUpdateRealmLocalizationTextsFromFile_fa22f3c1224175cd83a5ffae85b8e966bde685a3 extends Invoker { { call = (r, p) -> { ((RealmLocalizationResource) r).createOrUpdateRealmLocalizationTextsFromFile((Map<String, Map<String, String>>) p[0]); return null; }; } }
    public static class quarkusrestinvoker$getRealmLocalizationLocales_39c62e1b7ec6b0dd5cba335b160264e6143d394b extends Invoker { { call = (r, p) -> ((RealmLocalizationResource) r).getRealmLocalizationLocales(); } }
    public static class quarkusrestinvoker$getRealmLocalizationText_3812408b3f5f1b0d88eee2ced20dd91c7a74d911 extends Invoker { { call = (r, p) -> ((RealmLocalizationResource) r).getRealmLocalizationText((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getRealmLocalizationTexts_7dfa053bdd66c1687af01acde6fc69792e5dfb90 extends Invoker { { call = (r, p) -> ((RealmLocalizationResource) r).getRealmLocalizationTexts((String) p[0]); } }
    public static class quarkusrestinvoker$deleteRealmLocalizationText_3042558f06070e84bbf9b0659bc6fd3235b3cd6a extends Invoker { { call = (r, p) -> { ((RealmLocalizationResource) r).deleteRealmLocalizationText((String) p[0], (String) p[1]); return null; }; } }
    public static class quarkusrestinvoker$deleteRealmLocalizationTexts_137d690f4375eb347d763154a57555247289f479 extends Invoker { { call = (r, p) -> { ((RealmLocalizationResource) r).deleteRealmLocalizationTexts((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$saveRealmLocalizationText_c8c2f4e38a86f11cbdef2649dfecaebaf938013a extends Invoker { { call = (r, p) -> { ((RealmLocalizationResource) r).saveRealmLocalizationText((String) p[0], (String) p[1], (String) p[2]); return null; }; } }
}
