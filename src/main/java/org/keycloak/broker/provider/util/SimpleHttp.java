/*
 * Holds small HTTP and JWT helpers for talking to external identity providers. send issues one
 * request through a shared client that does not follow redirects, and returns the body only for
 * 2xx answers. json parses that body. verify uses json to fetch a JSON Web Key Set and checks a
 * token's RS256 signature against each key in turn. form builds a urlencoded body for send.
 */
package org.keycloak.broker.provider.util;

import java.io.IOException;
import java.net.URI;
import java.net.http.*;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.util.JsonSerialization;

public final class SimpleHttp {

    /**
     * The client is shared by every call. Because redirects are off, a 3xx answer reaches the
     * status check in send and fails there.
     */
    static final HttpClient CLIENT = HttpClient.newBuilder().followRedirects(HttpClient.Redirect.NEVER).build();

    private SimpleHttp() {
    }

    /** The answer's body; its status must be 2xx. */
    public static String send(String method, String url, Map<String, String> headers, String form) throws IOException {
        // A null form sends no body, for example on a GET. Otherwise the string is sent as it is,
        // so callers encode it first, as form does.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(url)).method(method,
                form == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form));
        if (form != null) {
            request.header("Content-Type", "application/x-www-form-urlencoded");
        }
        headers.forEach(request::header);
        try {
            HttpResponse<String> response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
            // Integer division keeps the hundreds digit. 204/100 is 2 and passes, while 302/100 is
            // 3 and throws with the response body in the message.
            if (response.statusCode() / 100 != 2) {
                throw new IOException(method + " " + url + " answered " + response.statusCode() + ": " + response.body());
            }
            return response.body();
        } catch (InterruptedException e) {
            // The interrupt flag is restored before wrapping, so code further up the stack can
            // still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
    }

    public static String form(Map<String, String> form) {
        // Only values are encoded, and keys are joined as given, in the map's iteration order. For
        // example, {scope=a b} gives scope=a+b.
        return form.entrySet().stream().map(e -> e.getKey() + "=" + java.net.URLEncoder.encode(e.getValue(), java.nio.charset.StandardCharsets.UTF_8))
                .collect(java.util.stream.Collectors.joining("&"));
    }

    /** The claims of a token signed (RS256) by a key of the JSON Web Key Set at this URL, or null. */
    public static Map<String, Object> verify(String jwksUrl, String token) {
        try {
            // A compact token has three dot-separated parts: header, payload and signature. With
            // fewer than three parts, the indexing below throws and the method returns null.
            String[] parts = token.split("\\.");
            // path("keys") on a document without a keys array iterates nothing, so the loop is
            // skipped and the method returns null.
            for (JsonNode key : json("GET", jwksUrl, Map.of(), null).path("keys")) {
                // n and e are base64url-encoded big-endian numbers. The signum 1 stops a high
                // first bit from making either number negative.
                java.security.spec.RSAPublicKeySpec spec = new java.security.spec.RSAPublicKeySpec(
                        new java.math.BigInteger(1, java.util.Base64.getUrlDecoder().decode(key.path("n").asText())),
                        new java.math.BigInteger(1, java.util.Base64.getUrlDecoder().decode(key.path("e").asText())));
                java.security.Signature signature = java.security.Signature.getInstance("SHA256withRSA");
                signature.initVerify(java.security.KeyFactory.getInstance("RSA").generatePublic(spec));
                // The signed input is the first two encoded parts joined by a dot, exactly as they
                // appear in the token.
                signature.update((parts[0] + "." + parts[1]).getBytes(java.nio.charset.StandardCharsets.US_ASCII));
                if (signature.verify(java.util.Base64.getUrlDecoder().decode(parts[2]))) {
                    // The payload part is base64url-decoded and parsed as a JSON object, which
                    // becomes the claims map.
                    return JsonSerialization.mapper.readValue(java.util.Base64.getUrlDecoder().decode(parts[1]), Map.class);
                }
            }
        } catch (Exception e) {
            // Any failure here ends in null rather than an exception, including a failed fetch,
            // bad base64 or unreadable JSON.
            return null;
        }
        return null;
    }

    public static JsonNode json(String method, String url, Map<String, String> headers, String form) throws IOException {
        // This inherits send's rules: a non-2xx answer or an interrupted request throws
        // IOException before any parsing.
        return JsonSerialization.readTree(send(method, url, headers, form));
    }
}
