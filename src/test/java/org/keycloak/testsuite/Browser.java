package org.keycloak.testsuite;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Browser {

    final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();

    public KeycloakServer.Answer get(String url) throws Exception {
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(absolute(url))).build(), HttpResponse.BodyHandlers.ofString());
        return new KeycloakServer.Answer(response.statusCode(), response);
    }

    public KeycloakServer.Answer post(String url, Map<String, String> form) throws Exception {
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(absolute(url)))
                .header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(KeycloakServer.encode(form))).build(),
                HttpResponse.BodyHandlers.ofString());
        return new KeycloakServer.Answer(response.statusCode(), response);
    }

    public KeycloakServer.Answer submit(KeycloakServer.Answer page, Map<String, String> fields) throws Exception {
        Map<String, String> form = new java.util.LinkedHashMap<>();
        Matcher input = Pattern.compile("<input (?:type=\"hidden\" )?name=\"([^\"]*)\" (?:type=\"[^\"]*\" )?value=\"([^\"]*)\"").matcher(page.body());
        while (input.find()) {
            form.put(input.group(1), unescape(input.group(2)));
        }
        form.putAll(fields);
        return post(action(page), form);
    }

    public static String action(KeycloakServer.Answer page) {
        Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(page.body());
        if (!action.find()) {
            throw new IllegalStateException("No form in " + page.body());
        }
        return unescape(action.group(1));
    }

    static String unescape(String html) {
        return html.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&");
    }

    static String absolute(String url) throws Exception {
        return url.startsWith("http") ? url : KeycloakServer.url() + url;
    }

    public static String param(String location, String name) {
        Matcher value = Pattern.compile("[?&#]" + name + "=([^&]*)").matcher(location);
        return value.find() ? java.net.URLDecoder.decode(value.group(1), java.nio.charset.StandardCharsets.UTF_8) : null;
    }
}
