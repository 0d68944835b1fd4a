/*
 * Keeps a realm's user profile, a JSON document stored as the realm attribute _userProfile, with
 * DEFAULT used while none is stored. config parses it for every caller, and update checks the
 * attribute names before storing a new one. getMetadata reshapes a fresh parse for administrators.
 * validate checks a user's built-in fields and attributes against the length, email and per-role
 * required rules.
 */
package org.keycloak.services.resources.admin;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public record UserProfileResource(RealmEntity realm) {

    /**
     * Written with single quotes and placeholders, then expanded in order. #R becomes the
     * user-required block followed by #P, so the #P replacement that comes next also fills those
     * spots. #L becomes a 255-character length rule. Last, every single quote turns into a double
     * quote.
     */
    static final String DEFAULT = ("{'attributes':[{'name':'username','displayName':'${username}','validations':#L,#P},"
            + "{'name':'email','displayName':'${email}','validations':{'email':{},'length':{'max':255}},#R},{'name':'firstName',"
            + "'displayName':'${firstName}','validations':#L,#R},{'name':'lastName','displayName':'${lastName}','validations':#L,#R}],"
            + "'groups':[{'name':'user-metadata','displayHeader':'User metadata','displayDescription':'Attributes, which refer to user metadata'}]}")
            .replace("#R", "'required':{'roles':['user']},#P").replace("#P", "'permissions':{'view':['admin','user'],'edit':['admin','user']},"
                    + "'multivalued':false").replace("#L", "{'length':{'max':255}}").replace('\'', '"');

    static JsonNode config(RealmEntity realm) {
        // Parsed from text on each call, so a caller that edits the tree, as getMetadata does,
        // cannot change the stored string.
        return JsonSerialization.readTree(realm.getAttributes().getOrDefault("_userProfile", DEFAULT));
    }

    @GET
    public JsonNode getConfiguration() {
        return config(realm);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public JsonNode update(JsonNode config) {
        List<String> names = new ArrayList<>();
        // An attribute without a name adds an empty string, which the check below rejects.
        config.path("attributes").forEach(attribute -> names.add(attribute.path("name").asText()));
        // Duplicate names pass; an empty or absent attributes array fails because username and
        // email are then missing.
        if (!names.containsAll(List.of("username", "email")) || names.contains("")) {
            throw ErrorResponse.error("The attributes username and email are required, each attribute with a name", Response.Status.BAD_REQUEST);
        }
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "_userProfile", config);
        return config;
    }

    /** The attributes as an administrator has them: required, read-only, their validators. */
    @GET
    @Path("metadata")
    public JsonNode getMetadata() {
        ObjectNode metadata = (ObjectNode) config(realm);
        for (JsonNode attribute : metadata.path("attributes")) {
            ((ObjectNode) attribute).put("required", required(attribute, "admin")).put("readOnly", !attribute.path("permissions").path("edit").toString().contains("\"admin\""))
                    .set("validators", ((ObjectNode) attribute).remove("validations"));
            ((ObjectNode) attribute).remove("permissions");
        }
        return metadata;
    }

    /** Required of an administrator or of the user: for no roles or for that role. */
    static boolean required(JsonNode attribute, String role) {
        JsonNode required = attribute.get("required");
        // No required block means optional, and a block without roles applies to every role.
        // Example: with roles ["user"], role "user" gives true and "admin" false, matched on the
        // quoted name in the array's JSON text.
        return required != null && (!required.has("roles") || required.get("roles").toString().contains("\"" + role + "\""));
    }

    /** 400 unless the user's values pass the realm's user profile: its required attributes, its length and email validations. */
    public static void validate(RealmEntity realm, UserEntity user, String role) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", user.getUsername());
        fields.put("email", user.getEmail());
        fields.put("firstName", user.getFirstName());
        fields.put("lastName", user.getLastName());
        for (JsonNode attribute : config(realm).path("attributes")) {
            String name = attribute.path("name").asText(), error = null;
            // The four built-in names read the user's own fields, where null yields no values; any
            // other name collects every value of that user attribute.
            List<String> values = fields.containsKey(name) ? Stream.ofNullable(fields.get(name)).toList()
                    : user.getAttributes().stream().filter(a -> a.getName().equals(name)).map(UserAttributeEntity::getValue).toList();
            JsonNode length = attribute.path("validations").path("length");
            for (String value : values) {
                // Each value may overwrite error, but a passing value keeps the earlier one.
                // Example: with max 255, a 300-character value gives error-invalid-length, which
                // wins over the email check (one @ between runs without whitespace or @).
                error = value.length() < length.path("min").asInt(0) || value.length() > length.path("max").asInt(Integer.MAX_VALUE)
                        ? "error-invalid-length" : attribute.path("validations").has("email") && !value.matches("[^@\\s]+@[^@\\s]+")
                                ? "error-invalid-email" : error;
            }
            // allMatch is true on an empty list, so an attribute with no value counts as missing,
            // and this error replaces any set above.
            if (required(attribute, role) && values.stream().allMatch(String::isBlank)) {
                error = "error-user-attribute-required";
            }
            // The first failing attribute, in profile order, ends validation with a JSON body
            // naming the field and the message key.
            if (error != null) {
                throw new WebApplicationException(Response.status(Response.Status.BAD_REQUEST).type(MediaType.APPLICATION_JSON_TYPE)
                        .entity(Map.of("field", name, "errorMessage", error)).build());
            }
        }
    }

    public static class quarkusrestinvoker$getConfiguration_4befca6803758bc3a74156a1c73eb48161da3755 extends Invoker { { call = (r, p) -> ((UserProfileResource) r).getConfiguration(); } }
    public static class quarkusrestinvoker$getMetadata_281a4a8849270a9f08694a668981afe44bfcc1bb extends Invoker { { call = (r, p) -> ((UserProfileResource) r).getMetadata(); } }
    public static class quarkusrestinvoker$update_0b18756e503a2c68ab80ca7c7291da9ab9d58a5e extends Invoker { { call = (r, p) -> ((UserProfileResource) r).update((JsonNode) p[0]); } }
}
