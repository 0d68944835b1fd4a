/*
 * Starts a CIBA request. It authenticates a client that has the CIBA flag and resolves the enabled
 * user named by login_hint. It stores a pending request with the user, scope and poll interval,
 * and signs a token naming it. It commits, then POSTs the notes with that token to the
 * authentication device and, if the device accepts, answers with the request id, its lifespan and
 * the poll interval.
 */
package org.keycloak.protocol.oidc.grants.ciba.endpoints;

import static org.keycloak.models.KeycloakSession.*;
import static org.keycloak.protocol.oidc.grants.Grants.*;

import java.net.URI;
import java.net.http.*;
import java.util.*;

import jakarta.ws.rs.POST;
import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response.Status;

import org.eclipse.microprofile.config.ConfigProvider;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

/** A CIBA request for the user of the login_hint, sent to the authentication device (realm "cibaAuthenticationDeviceUrl", else security.ciba.device-url). */
public record BackchannelAuthenticationEndpoint(RealmEntity realm) {

    /**
     * One HttpClient is shared by all requests.
     */
    static final HttpClient HTTP = HttpClient.newHttpClient();

    @POST
    public Map<String, Object> processGrantRequest(MultivaluedMap<String, String> form) {
        ClientEntity client = client(realm, form, "oidc.ciba.grant.enabled");
        String hint = form.getFirst("login_hint"), url = KeycloakModelUtils.getString(realm.getAttributes(), "cibaAuthenticationDeviceUrl");
        UserEntity user = hint == null ? null : KeycloakModelUtils.getUserByUsername(realm, hint);
        if (user == null || !user.isEnabled()) {
            // A missing hint gives invalid_request; an unknown or disabled user gives
            // unknown_user_id.
            throw ErrorResponse.oauth(Status.BAD_REQUEST, hint == null ? "invalid_request" : "unknown_user_id", "Invalid login_hint");
        }
        // Defaults are 120 seconds to expire and a 5-second poll interval when the realm sets
        // neither.
        int expires = setting(realm, "cibaExpiresIn", 120), interval = setting(realm, "cibaInterval", 5);
        // A mutable copy is needed because Map.of rejects nulls and cannot change; scope may be
        // null, so it is added with put.
        Map<String, Object> notes = new HashMap<>(Map.of("user", user.getId(), "interval", interval, "login_hint", hint, "is_consent_required", true));
        notes.put("scope", form.getFirst("scope"));
        String id = store("ciba:", client, notes, expires);
        // The token's jti is the stored request id, which the callback endpoint uses to find the
        // request, and it expires with the request.
        String token = TokenManager.sign(realm, Map.of("iss", TokenManager.issuer(realm), "typ", "CIBA", "jti", id, "exp", currentTime() + expires));
        // Committed before the HTTP call so the stored request already exists if the device calls
        // back before send returns.
        commit(request());
        // binding_message is added after store, so it is sent to the device but not kept in the
        // stored notes.
        notes.put("binding_message", form.getFirst("binding_message"));
        try {
            // The realm's URL wins over the security.ciba.device-url setting. Any status below 300
            // counts as accepted.
            if (HTTP.send(HttpRequest.newBuilder(URI.create(url != null ? url : ConfigProvider.getConfig().getValue("security.ciba.device-url", String.class)))
                    .header("Content-Type", "application/json").header("Authorization", "Bearer " + token)
                    .POST(HttpRequest.BodyPublishers.ofString(JsonSerialization.writeValueAsString(notes))).build(), HttpResponse.BodyHandlers.discarding())
                    .statusCode() < 300) {
                return Map.of("auth_req_id", id, "expires_in", expires, "interval", interval);
            }
        } catch (Exception ignored) {
        }
        // Reached on a refusing status or any exception; the committed request stays and is later
        // removed by the cleanup in store.
        throw ErrorResponse.oauth(Status.SERVICE_UNAVAILABLE, "server_error", "Failed to send authentication request");
    }

    public static class quarkusrestinvoker$processGrantRequest_003929b9741166da2dad2ffd0b0fd7c210cf3392 extends Invoker { { call = (r, p) -> ((BackchannelAuthenticationEndpoint) r).processGrantRequest((MultivaluedMap<String, String>) p[0]); } }
}
