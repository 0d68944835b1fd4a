package org.keycloak.protocol.oidc.utils;

import java.util.List;
import java.util.Map;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.util.JsonSerialization;

/** Checks a redirect URI against those the client registered (relative ones on this server): equal, or under one ending in {@code *}. */
public final class RedirectUtils {

    private RedirectUtils() {
    }

    public static boolean verifyRedirectUri(ClientEntity client, String redirectUri) {
        return matches(KeycloakModelUtils.getList(client.getAttributes(), "redirectUris"), redirectUri);
    }

    /** Post-logout redirect URIs: the client's own list, or its redirect URIs where it names none or {@code +}. */
    public static boolean verifyPostLogoutRedirectUri(ClientEntity client, String redirectUri) {
        Map<?, ?> attributes = JsonSerialization.readValue(client.getAttributes().getOrDefault("attributes", "{}"), Map.class);
        Object postLogout = attributes.get("post.logout.redirect.uris");
        if (postLogout == null || "+".equals(postLogout)) {
            return verifyRedirectUri(client, redirectUri);
        }
        return matches(List.of(postLogout.toString().split("##")), redirectUri)
                || List.of(postLogout.toString().split("##")).contains("+") && verifyRedirectUri(client, redirectUri);
    }

    static boolean matches(List<String> allowed, String redirectUri) {
        if (redirectUri == null) {
            return false;
        }
        for (String registered : allowed) {
            String uri = registered.startsWith("/") ? org.keycloak.models.KeycloakSession.baseUri() + registered : registered;
            if (uri.equals(redirectUri) || uri.endsWith("*") && redirectUri.startsWith(uri.substring(0, uri.length() - 1))) {
                return true;
            }
        }
        return false;
    }
}
