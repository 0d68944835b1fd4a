/*
 * Static JSON helpers around one shared Jackson ObjectMapper that turn checked IOExceptions into
 * UncheckedIOException.
 */
package org.keycloak.util;

import java.io.*;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.*;

public final class JsonSerialization {

    /**
     * Null fields are left out on write, and unknown JSON properties are ignored on read instead
     * of failing.
     */
    public static final ObjectMapper mapper = new ObjectMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonSerialization() {
    }

    public static String writeValueAsString(Object value) {
        try {
            return mapper.writeValueAsString(value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static <T> T readValue(String json, Class<T> type) {
        try {
            // A null input gives null instead of a parse error.
            return json == null ? null : mapper.readValue(json, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static JsonNode readTree(String json) {
        return readValue(json, JsonNode.class);
    }
}
