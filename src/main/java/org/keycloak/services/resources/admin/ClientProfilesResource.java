/*
 * Keeps a realm's client profiles as a JSON attribute alongside one fixed global profile. It also
 * provides the read, save and list helpers that the policy and client-type resources reuse for
 * their own JSON attributes. save requires each entry to have a name that is unique and not among
 * the reserved names it is given.
 */
package org.keycloak.services.resources.admin;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public record ClientProfilesResource(RealmEntity realm) {

    /**
     * Holds one built-in profile, "fapi-1-baseline", whose executors are confidential-client and
     * pkce-enforcer.
     */
    static final List<Map<String, Object>> GLOBAL = JsonSerialization.readValue("[{\"name\":\"fapi-1-baseline\",\"executors\":"
            + "[{\"executor\":\"confidential-client\"},{\"executor\":\"pkce-enforcer\"}]}]", List.class);

    @GET
    public Map<String, Object> getProfiles(@QueryParam("include-global-profiles") boolean global) {
        Map<String, Object> rep = read(realm, "clientProfiles", "profiles");
        if (global) {
            rep.put("globalProfiles", GLOBAL);
        }
        return rep;
    }

    @PUT
    public void updateProfiles(Map<String, Object> rep) {
        // The global list is only added on read, so it is dropped here before storing.
        rep.remove("globalProfiles");
        save(realm, "clientProfiles", rep, "profiles", Set.of("fapi-1-baseline"));
    }

    public static Map<String, Object> read(RealmEntity realm, String attribute, String field) {
        // An absent attribute reads as "{}". LinkedHashMap keeps the stored key order, and the
        // list field is added empty so list() callers always find it.
        Map<String, Object> rep = JsonSerialization.readValue(realm.getAttributes().getOrDefault(attribute, "{}"), LinkedHashMap.class);
        rep.putIfAbsent(field, new ArrayList<>());
        return rep;
    }

    public static void save(RealmEntity realm, String attribute, Map<String, Object> rep, String field, Set<Object> taken) {
        // Seeding with the reserved names rejects them too: a profile named "fapi-1-baseline"
        // fails just like a duplicate.
        Set<Object> names = new HashSet<>(taken);
        for (Map<String, Object> entry : list(rep, field)) {
            if (entry.get("name") == null || !names.add(entry.get("name"))) {
                throw ErrorResponse.error("Invalid " + field + ": " + entry.get("name"), Response.Status.BAD_REQUEST);
            }
        }
        KeycloakModelUtils.setAttribute(realm.getAttributes(), attribute, rep);
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> list(Map<String, Object> map, String name) {
        return (List<Map<String, Object>>) map.getOrDefault(name, new ArrayList<>());
    }

    static Map<Object, Map<String, Object>> profiles(RealmEntity realm) {
        Map<Object, Map<String, Object>> profiles = new HashMap<>();
        // Realm profiles are put after the global ones, so a realm entry with the same name would
        // replace the global one in this map.
        GLOBAL.forEach(p -> profiles.put(p.get("name"), p));
        list(read(realm, "clientProfiles", "profiles"), "profiles").forEach(p -> profiles.put(p.get("name"), p));
        return profiles;
    }

    public static class quarkusrestinvoker$getProfiles_fc7cb7365371cd567b0e547bb85e28ced15ebbb3 extends Invoker { { call = (r, p) -> ((ClientProfilesResource) r).getProfiles((boolean) p[0]); } }
    public static class quarkusrestinvoker$updateProfiles_310b9f2541be41fab8910db0477929e1845780dd extends Invoker { { call = (r, p) -> { ((ClientProfilesResource) r).updateProfiles((Map<String, Object>) p[0]); return null; }; } }
}
