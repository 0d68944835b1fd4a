/*
 * Lists and ends the user's online sessions for the account API. sessions() is the common source:
 * the user's persisted non-offline sessions, oldest first, kept only while TokenManager still
 * resolves them. The listing, the device view and both logouts start from it. The token's sid
 * marks the caller's own session as current and spares it in a bulk logout.
 */
package org.keycloak.services.resources.account;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.UserSessionRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class SessionResource {

    final AccountRestService account;

    public SessionResource(AccountRestService account) {
        this.account = account;
    }

    List<PersistentUserSessionEntity> sessions() {
        // Each row is checked with one TokenManager.userSession call, and rows that give null are
        // dropped.
        return list(PersistentUserSessionEntity.class, "from PersistentUserSessionEntity where userId = ?1 and offline = false order by createdOn",
                account.user.getId()).stream().filter(s -> TokenManager.userSession(account.realm, s.getId()) != null).toList();
    }

    /** The sessions, in seconds as the account API counts, with the one of the token marked current. */
    @GET
    public List<Map<String, Object>> toRepresentation() {
        // No role check here; the getter that hands out this sub-resource already required
        // view-profile.
        return sessions().stream().map(s -> {
            UserSessionRepresentation rep = ModelToRepresentation.toRepresentation(s);
            // String.valueOf turns a null address into "null", since Map.of rejects null values.
            return Map.<String, Object>of("id", rep.id, "ipAddress", String.valueOf(rep.ipAddress), "started", s.getCreatedOn(),
                    "lastAccess", s.getLastSessionRefresh(), "expires", s.getLastSessionRefresh()
                            + KeycloakModelUtils.getInt(account.realm.getAttributes(), "ssoSessionIdleTimeout", 1800),
                    "clients", rep.clients.values().stream().map(c -> Map.of("clientId", c)).toList(),
                    "current", s.getId().equals(account.token.get("sid")), "browser", "Other");
        }).toList();
    }

    @GET
    @Path("/devices")
    public List<Map<String, Object>> devices() {
        List<Map<String, Object>> sessions = toRepresentation();
        // All sessions go under one "Other" device, which is current if any of its sessions is. No
        // sessions gives an empty list.
        return sessions.isEmpty() ? List.of() : List.of(Map.of("os", "Other", "browser", "Other", "device", "Other",
                "current", sessions.stream().anyMatch(s -> Boolean.TRUE.equals(s.get("current"))), "sessions", sessions));
    }

    @DELETE
    public Response logout(@QueryParam("current") boolean current) {
        account.require("manage-account");
        // With current false, the session whose id equals the token's sid is kept; with current
        // true, the caller's own session ends too. A missing query parameter binds as false.
        sessions().stream().filter(s -> current || !s.getId().equals(account.token.get("sid"))).forEach(TokenManager::removeUserSession);
        return Response.noContent().build();
    }

    @DELETE
    @Path("/{id}")
    public Response logout(@PathParam("id") String id) {
        account.require("manage-account");
        // Only sessions from sessions() can be matched, so an id that is not among the user's live
        // sessions gives not-found.
        TokenManager.removeUserSession(sessions().stream().filter(s -> s.getId().equals(id)).findFirst()
                .orElseThrow(() -> ErrorResponse.notFound("Session not found")));
        return Response.noContent().build();
    }

    public static class quarkusrestinvoker$devices_40659d9d668c91e649be5d009b2b31d1710aeffa extends Invoker { { call = (r, p) -> ((SessionResource) r).devices(); } }
    public static class quarkusrestinvoker$toRepresentation_094a1864a3f2ba9aab8a8dc395fad2ff44deb539 extends Invoker { { call = (r, p) -> ((SessionResource) r).toRepresentation(); } }
    /**
     * PARAMETERS records the parameter type of the overload this invoker calls, which separates
     * the two logout methods.
     */
    public static class quarkusrestinvoker$logout_c5064fd8686bd5c00faaaa50414a3deba2ca9c8c extends Invoker {
        public static final Class<?>[] PARAMETERS = { boolean.class };
        { call = (r, p) -> ((SessionResource) r).logout((boolean) p[0]); }
    }

    public static class quarkusrestinvoker$logout_85d72baf816527909d6b10d8dec595b9151af53e extends Invoker {
        public static final Class<?>[] PARAMETERS = { String.class };
        { call = (r, p) -> ((SessionResource) r).logout((String) p[0]); }
    }
}
