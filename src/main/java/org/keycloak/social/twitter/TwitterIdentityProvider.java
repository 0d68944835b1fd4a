/*
 * Logs users in through Twitter with OAuth 1.0a in two browser legs. performLogin signs a
 * request-token call whose callback carries the encoded session as state, redirects the browser to
 * Twitter, and keeps the token secret in a cookie. Endpoint later receives the verifier, signs the
 * access-token exchange with that secret, reads the account with the access token and hands the
 * mapped identity to the broker. call does all the signing: it merges the OAuth fields into a
 * sorted map, signs the base string with HMAC-SHA1 and sends the fields in the Authorization
 * header.
 */
package org.keycloak.social.twitter;

import java.io.IOException;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.eclipse.microprofile.config.ConfigProvider;
import org.keycloak.services.Invoker;
import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.broker.IdentityBrokerSupport;
import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.util.JsonSerialization;

public class TwitterIdentityProvider {

    /**
     * Carries the request-token secret from performLogin to Endpoint, where call needs it as the
     * second half of the signing key.
     */
    static final String TOKEN_SECRET_COOKIE = "TWITTER_TOKEN_SECRET";

    static String api() {
        // Base URL for every request; the config key security.twitter.url overrides the public API
        // host.
        return ConfigProvider.getConfig().getOptionalValue("security.twitter.url", String.class).orElse("https://api.twitter.com");
    }

    /** A request token for the endpoint as callback, then the browser to Twitter's authentication with it. */
    public static Response performLogin(RealmEntity realm, IdentityProviderEntity provider, Map<String, Object> session) throws IOException {
        // state lets authResponse restore the login session; a state that can't be decoded there
        // ends as expired.
        String callback = IdentityBrokerSupport.endpoint(realm, provider) + "?state=" + AuthenticationProcessor.encode(realm, session);
        Map<String, String> token = decode(call("POST", api() + "/oauth/request_token", Map.of("oauth_callback", callback), provider, null, null));
        // Redirects with 302 to Twitter. The cookie is httpOnly and limited to the realm's broker
        // paths, where the endpoint reads it.
        return Response.status(Response.Status.FOUND).location(URI.create(api() + "/oauth/authenticate?oauth_token=" + token.get("oauth_token")))
                .cookie(new NewCookie.Builder(TOKEN_SECRET_COOKIE).value(token.get("oauth_token_secret")).path("/realms/" + realm.getName() + "/broker/")
                        .httpOnly(true).build()).build();
    }

    static String call(String method, String url, Map<String, String> params, IdentityProviderEntity provider, String token, String tokenSecret)
            throws IOException {
        // The TreeMap keeps keys sorted, which the signature base string requires; caller params
        // are signed along with the oauth_ fields.
        Map<String, String> oauth = new TreeMap<>(params);
        oauth.put("oauth_consumer_key", provider.getConfig().get("clientId"));
        oauth.put("oauth_nonce", KeycloakSession.generateId().replace("-", ""));
        oauth.put("oauth_signature_method", "HMAC-SHA1");
        oauth.put("oauth_timestamp", String.valueOf(KeycloakSession.currentTime()));
        oauth.put("oauth_version", "1.0");
        if (token != null) {
            oauth.put("oauth_token", token);
        }
        // The base string is the method, the encoded URL and the encoded key=value list; each pair
        // is encoded and then the whole list is encoded again. The URL must carry no query,
        // because the query is appended only after signing.
        String base = method + "&" + encode(url) + "&" + encode(oauth.entrySet().stream().map(e -> encode(e.getKey()) + "=" + encode(e.getValue()))
                .collect(Collectors.joining("&")));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // The key is the consumer secret, then &, then the token secret. In the request-token
            // step there is no token secret, so the key is the encoded clientSecret followed by a
            // lone &.
            mac.init(new SecretKeySpec((encode(provider.getConfig().get("clientSecret")) + "&" + encode(tokenSecret == null ? "" : tokenSecret))
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            oauth.put("oauth_signature", Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            throw new IOException(e);
        }
        // The header carries only oauth_ entries, the signature included; oauth_callback and
        // oauth_verifier, for example, travel here.
        String header = "OAuth " + oauth.entrySet().stream().filter(e -> e.getKey().startsWith("oauth_"))
                .map(e -> encode(e.getKey()) + "=\"" + encode(e.getValue()) + "\"").collect(Collectors.joining(", "));
        // Other params, such as include_email=true, go in the query string instead, though they
        // were still part of the signature.
        String query = params.entrySet().stream().filter(e -> !e.getKey().startsWith("oauth_")).map(e -> e.getKey() + "=" + encode(e.getValue()))
                .collect(Collectors.joining("&"));
        // A POST sends an empty body; a GET sends none.
        return SimpleHttp.send(method, query.isEmpty() ? url : url + "?" + query, Map.of("Authorization", header), method.equals("POST") ? "" : null);
    }

    /** Percent-encoding as OAuth 1.0a asks (RFC 3986). */
    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    /**
     * Parses a form-encoded reply. A pair without = maps to empty text, so a=1&b gives a as 1 and
     * b as empty.
     */
    static Map<String, String> decode(String form) {
        Map<String, String> values = new HashMap<>();
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            values.put(parts[0], parts.length > 1 ? java.net.URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    /** Twitter's answer: the verifier, exchanged for the access token, with which the account is read. */
    public static class Endpoint {

        final RealmEntity realm;
        final IdentityProviderEntity provider;

        public Endpoint(RealmEntity realm, IdentityProviderEntity provider) {
            this.realm = realm;
            this.provider = provider;
        }

        @GET
        public Response authResponse(@QueryParam("state") String state, @QueryParam("denied") String denied,
                @QueryParam("oauth_verifier") String verifier) {
            // A null session means the login can't continue, and it is answered as expired.
            Map<String, Object> session = AuthenticationProcessor.decode(realm, state);
            if (session == null) {
                return AuthenticationProcessor.expired();
            }
            var cookie = KeycloakSession.request().getHttpHeaders().getCookies().get(TOKEN_SECRET_COOKIE);
            // A denial, a missing verifier and a missing cookie all end in the same broker error.
            if (denied != null || verifier == null || cookie == null) {
                return IdentityBrokerSupport.error(realm, session, "Unexpected error when authenticating with identity provider");
            }
            try {
                // The request token comes from the oauth_token query parameter, and its secret
                // comes from the cookie.
                Map<String, String> access = decode(call("POST", api() + "/oauth/access_token", Map.of("oauth_verifier", verifier), provider,
                        KeycloakSession.request().getUriInfo().getQueryParameters().getFirst("oauth_token"), cookie.getValue()));
                // The second signed call uses the access token pair; include_email asks for the
                // address.
                JsonNode account = JsonSerialization.readTree(call("GET", api() + "/1.1/account/verify_credentials.json",
                        Map.of("include_email", "true"), provider, access.get("oauth_token"), access.get("oauth_token_secret")));
                Map<String, Object> identity = new HashMap<>();
                // asText() gives empty text for a missing id or screen name, while asText(null)
                // leaves the email and first name null.
                identity.put("id", account.path("id_str").asText());
                identity.put("username", account.path("screen_name").asText());
                identity.put("email", account.path("email").asText(null));
                identity.put("firstName", account.path("name").asText(null));
                // The whole access-token reply is kept as JSON.
                identity.put("token", JsonSerialization.writeValueAsString(access));
                return IdentityBrokerSupport.brokered(realm, provider, session, identity);
            } catch (IOException e) {
                // Any I/O or signing failure becomes the same broker error.
                return IdentityBrokerSupport.error(realm, session, "Unexpected error when authenticating with identity provider");
            }
        }

        /**
         * Dispatch adapter: p holds state, denied and oauth_verifier in parameter order.
         */
        public static class quarkusrestinvoker$authResponse_5b5bd88facb069cbdb11c6f5fc3a6977e4a1ad3a extends Invoker { { call = (r, p) -> ((Endpoint) r).authResponse((String) p[0], (String) p[1], (String) p[2]); } }
    }
}
