package org.keycloak.services.resources.admin;

import java.util.*;
import java.util.stream.Stream;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The realm's user profile, {@code /admin/realms/{realm}/users/profile}: the users' attributes and the checks of their values. */
@Produces(MediaType.APPLICATION_JSON)
public class UserProfileResource {

    static final String ATTRIBUTE = "_userProfile";
    static final String DEFAULT = ("{'attributes':[{'name':'username','displayName':'${username}','validations':{'length':{'min':3,'max':255},"
            + "'username-prohibited-characters':{},'up-username-not-idn-homograph':{}},#P},{'name':'email','displayName':'${email}',"
            + "'validations':{'email':{},'length':{'max':255}},#R,#P},{'name':'firstName','displayName':'${firstName}','validations':#N,#R,#P},"
            + "{'name':'lastName','displayName':'${lastName}','validations':#N,#R,#P}],'groups':[{'name':'user-metadata',"
            + "'displayHeader':'User metadata','displayDescription':'Attributes, which refer to user metadata'}]}")
            .replace("#P", "'permissions':{'view':['admin','user'],'edit':['admin','user']},'multivalued':false")
            .replace("#R", "'required':{'roles':['user']}").replace("#N", "{'length':{'max':255},'person-name-prohibited-characters':{}}")
            .replace('\'', '"');

    final AdminAuth auth;
    final RealmEntity realm;

    public UserProfileResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    static JsonNode config(RealmEntity realm) {
        JsonNode config = KeycloakModelUtils.getAttribute(realm.getAttributes(), ATTRIBUTE);
        return config != null ? config : JsonSerialization.readTree(DEFAULT);
    }

    @GET
    public JsonNode getConfiguration() {
        return config(realm);
    }

    @PUT
    @Consumes(MediaType.APPLICATION_JSON)
    public JsonNode update(JsonNode config) {
        List<String> names = new ArrayList<>();
        config.path("attributes").forEach(a -> names.add(a.path("name").asText()));
        if (!names.containsAll(List.of("username", "email")) || names.contains("")) {
            throw ErrorResponse.error("Invalid user profile configuration: attributes username and email, each with a name, are required",
                    Response.Status.BAD_REQUEST);
        }
        KeycloakModelUtils.setAttribute(realm.getAttributes(), ATTRIBUTE, config);
        return config;
    }

    /** The attributes as an administrator sees them: required, read-only, their validators. */
    @GET
    @Path("metadata")
    public Map<String, Object> getMetadata() {
        JsonNode config = config(realm);
        List<Map<String, Object>> attributes = new ArrayList<>();
        for (JsonNode attribute : config.path("attributes")) {
            Map<String, Object> metadata = new LinkedHashMap<>();
            metadata.put("name", attribute.path("name").asText());
            metadata.put("displayName", attribute.path("displayName").asText(""));
            metadata.put("required", required(attribute));
            metadata.put("readOnly", !attribute.path("permissions").path("edit").toString().contains("\"admin\""));
            metadata.put("validators", attribute.has("validations") ? attribute.get("validations") : Map.of());
            metadata.put("multivalued", attribute.path("multivalued").asBoolean());
            metadata.put("group", attribute.path("group").textValue());
            attributes.add(metadata);
        }
        return Map.of("attributes", attributes, "groups", config.has("groups") ? config.get("groups") : List.of());
    }

    /** Required of an administrator: without roles, or with the admin role. */
    static boolean required(JsonNode attribute) {
        JsonNode required = attribute.get("required");
        return required != null && (!required.has("roles") || required.get("roles").toString().contains("\"admin\""));
    }

    /** 400 unless the user's values pass the realm's user profile: its required attributes, length and email validations. */
    public static void validate(RealmEntity realm, UserEntity user) {
        Map<String, String> fields = new HashMap<>();
        fields.put("username", user.getUsername());
        fields.put("email", user.getEmail());
        fields.put("firstName", user.getFirstName());
        fields.put("lastName", user.getLastName());
        for (JsonNode attribute : config(realm).path("attributes")) {
            String name = attribute.path("name").asText();
            List<String> values = fields.containsKey(name) ? Stream.ofNullable(fields.get(name)).toList()
                    : user.getAttributes().stream().filter(a -> a.getName().equals(name)).map(UserAttributeEntity::getValue).toList();
            JsonNode validations = attribute.path("validations");
            if (required(attribute) && values.stream().allMatch(String::isBlank)) {
                throw invalid(name, "error-user-attribute-required");
            }
            for (String value : values) {
                if (value.length() < validations.path("length").path("min").asInt(0)
                        || value.length() > validations.path("length").path("max").asInt(Integer.MAX_VALUE)) {
                    throw invalid(name, "error-invalid-length");
                }
                if (validations.has("email") && !value.matches("[^@\\s]+@[^@\\s]+")) {
                    throw invalid(name, "error-invalid-email");
                }
            }
        }
    }

    static WebApplicationException invalid(String field, String message) {
        return new WebApplicationException(Response.status(Response.Status.BAD_REQUEST).type(MediaType.APPLICATION_JSON_TYPE)
                .entity(Map.of("field", field, "errorMessage", message)).build());
    }

    public static class quarkusrestinvoker$getConfiguration_4befca6803758bc3a74156a1c73eb48161da3755 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((UserProfileResource) r).getConfiguration(); }
    }

    public static class quarkusrestinvoker$getMetadata_281a4a8849270a9f08694a668981afe44bfcc1bb implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((UserProfileResource) r).getMetadata(); }
    }

    public static class quarkusrestinvoker$update_0b18756e503a2c68ab80ca7c7291da9ab9d58a5e implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((UserProfileResource) r).update((JsonNode) p[0]); }
    }
}
