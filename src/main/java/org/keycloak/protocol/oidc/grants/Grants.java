/*
 * Shares the handling of grants that wait for a user: device, CIBA and pre-authorized code. store
 * keeps each pending request as a PersistentClientSessionEntity, with the kind prefix in
 * userSessionId, the expiry time in timestamp and the notes as JSON in data. Endpoints that record
 * the user's answer use load and set; grant, called at token time, polls or uses up the request.
 * Requests are tied to a client and, through it, to a realm.
 */
package org.keycloak.protocol.oidc.grants;

import static jakarta.ws.rs.core.Response.Status.BAD_REQUEST;
import static org.keycloak.models.KeycloakSession.*;
import static org.keycloak.services.ErrorResponse.oauth;

import java.util.*;

import jakarta.ws.rs.core.MultivaluedMap;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.util.JsonSerialization;

/** Requests waiting for a user: client sessions whose user session id is their kind ("device:{code}", "ciba:", ...), expiring at their timestamp. */
public final class Grants {

    /**
     * The grant_type values that grant maps to a kind prefix and a form parameter.
     */
    public static final String DEVICE = "urn:ietf:params:oauth:grant-type:device_code", CIBA = "urn:openid:params:grant-type:ciba",
            PRE_AUTHORIZED = "urn:ietf:params:oauth:grant-type:pre-authorized_code";

    /** The client that authenticates the request, if its "attributes" turn this grant on. */
    public static ClientEntity client(RealmEntity realm, MultivaluedMap<String, String> form, String flag) {
        ClientEntity client = TokenManager.authenticateClient(realm, form);
        // The flag is read from the JSON string stored under "attributes", such as
        // {"oidc.ciba.grant.enabled":true}; a missing entry becomes "{}", so the flag is false and
        // the client is refused.
        if (!JsonSerialization.readTree(client.getAttributes().getOrDefault("attributes", "{}")).path(flag).asBoolean()) {
            throw oauth(BAD_REQUEST, "unauthorized_client", "Client is not allowed to use this grant");
        }
        return client;
    }

    public static int setting(RealmEntity realm, String name, int defaultValue) {
        return KeycloakModelUtils.getInt(realm.getAttributes(), name, defaultValue);
    }

    /** Keeps a request of this kind for the client, good for so many seconds; answers its id. */
    public static String store(String kind, ClientEntity client, Map<String, Object> notes, int lifespan) {
        // Each store first deletes pending rows, meaning any userSessionId with a colon, that
        // expired more than 600 seconds ago; a 120-second request stored at time t stays until
        // about t+720.
        execute("delete from PersistentClientSessionEntity where userSessionId like '%:%' and timestamp < ?1", currentTime() - 600);
        PersistentClientSessionEntity pending = new PersistentClientSessionEntity();
        pending.setId(generateId());
        pending.setUserSessionId(kind);
        pending.setClientId(client.getId());
        // timestamp holds the expiry time, not the creation time.
        pending.setTimestamp(currentTime() + lifespan);
        pending.setData(JsonSerialization.writeValueAsString(notes));
        em().persist(pending);
        // The generated id is what callers hand out, for example as the CIBA auth_req_id.
        return pending.getId();
    }

    public static PersistentClientSessionEntity load(RealmEntity realm, String kind, String id) {
        PersistentClientSessionEntity pending = id == null ? null : em().find(PersistentClientSessionEntity.class, id);
        // The kind must be a prefix of the stored userSessionId, and the client must exist and
        // belong to this realm; otherwise the result is null, the same as an unknown id.
        ClientEntity client = pending == null || !pending.getUserSessionId().startsWith(kind) ? null : em().find(ClientEntity.class, pending.getClientId());
        return client != null && client.getRealmId().equals(realm.getId()) ? pending : null;
    }

    public static Map<String, Object> notes(PersistentClientSessionEntity pending) {
        return JsonSerialization.readValue(pending.getData(), LinkedHashMap.class);
    }

    /**
     * Reads, changes and rewrites the whole notes JSON; pending comes from em().find, so JPA saves
     * the change with the transaction.
     */
    public static void set(PersistentClientSessionEntity pending, String name, Object value) {
        Map<String, Object> notes = notes(pending);
        notes.put(name, value);
        pending.setData(JsonSerialization.writeValueAsString(notes));
    }

    /** The notes ("user", "scope") of the approved request the token request names, used up; else the OAuth error. */
    public static Map<String, Object> grant(RealmEntity realm, ClientEntity client, String grantType, MultivaluedMap<String, String> form) {
        // kind[0] is the stored prefix, and kind[1] is the form parameter that holds the request
        // id and appears in the error text.
        String[] kind = switch (grantType) {
            case DEVICE -> new String[] { "device:", "device_code" };
            case CIBA -> new String[] { "ciba:", "auth_req_id" };
            case PRE_AUTHORIZED -> new String[] { "vc:", "pre-authorized_code" };
            default -> throw oauth(BAD_REQUEST, "unsupported_grant_type", "Unsupported grant_type");
        };
        PersistentClientSessionEntity pending = load(realm, kind[0], form.getFirst(kind[1]));
        // A pre-authorized code may be redeemed by any client; the other grants need the client
        // that made the request.
        if (pending == null || !grantType.equals(PRE_AUTHORIZED) && !pending.getClientId().equals(client.getId())) {
            throw oauth(BAD_REQUEST, "invalid_grant", "Invalid " + kind[1]);
        }
        Map<String, Object> notes = notes(pending);
        int now = currentTime();
        // live means not yet past the expiry; waiting means live with no "approved" answer
        // recorded yet.
        boolean live = pending.getTimestamp() >= now, waiting = live && notes.get("approved") == null;
        // Records this poll, but the slow_down check below uses the earlier notes: with interval 5
        // and a last poll at 100, a poll at 103 gets slow_down and one at 106 gets
        // authorization_pending. A first poll compares against 0.
        if (waiting) {
            set(pending, "lastPoll", now);
        } else {
            // An expired or answered request is removed, so each code gives at most one token or
            // one final error.
            em().remove(pending);
            if (live && (boolean) notes.get("approved")) {
                return notes;
            }
        }
        // The request's work is committed before throwing, so the lastPoll update or the removal
        // is kept despite the error answer.
        commit(request());
        throw oauth(BAD_REQUEST, !live ? "expired_token" : !waiting ? "access_denied"
                : now < (int) notes.getOrDefault("lastPoll", 0) + (int) notes.get("interval") ? "slow_down" : "authorization_pending", null);
    }
}
