/*
 * Serves persistent user sessions of a realm, or those joined to one client, as maps. Both
 * endpoints query newest first and pass the list to sessions. sessions filters by type, converts
 * each session to its representation, adds a type field, filters by search and then pages. The
 * invokers dispatch with positional arguments cast to each endpoint's parameter types.
 */
package org.keycloak.admin.ui.rest;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.models.utils.*;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

/** The realm's sessions, or a client's, regular or offline, searchable by user name or IP address. */
public class SessionsResource {

    final RealmEntity realm;

    public SessionsResource(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public List<Map<String, Object>> realmSessions(@QueryParam("type") @DefaultValue("ALL") String type, @QueryParam("search") String search,
            @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        // All persistent sessions of the realm, newest first, with max defaulting to 10.
        return sessions(list(PersistentUserSessionEntity.class, "from PersistentUserSessionEntity where realmId = ?1 order by createdOn desc",
                realm.getId()), type, search, first, max);
    }

    @GET
    @Path("/client")
    public List<Map<String, Object>> clientSessions(@QueryParam("clientId") String clientId, @QueryParam("type") @DefaultValue("ALL") String type,
            @QueryParam("search") String search, @QueryParam("first") @DefaultValue("0") int first, @QueryParam("max") @DefaultValue("10") int max) {
        // A missing clientId parameter becomes the text "null" through String.valueOf before the
        // client lookup.
        ClientEntity client = RepresentationToModel.existing(KeycloakModelUtils.getClientByClientId(realm, String.valueOf(clientId)), "Client not found");
        // User sessions are joined to their client sessions by userSessionId and kept where the
        // client session names this client's internal id.
        return sessions(list(PersistentUserSessionEntity.class, "select u from PersistentUserSessionEntity u, PersistentClientSessionEntity c"
                + " where c.userSessionId = u.id and c.clientId = ?1 order by u.createdOn desc", client.getId()), type, search, first, max);
    }

    static List<Map<String, Object>> sessions(List<PersistentUserSessionEntity> sessions, String type, String search, int first, int max) {
        // ALL keeps every session. Any other value keeps offline sessions only when it is OFFLINE,
        // so REGULAR or an unknown value keeps the non-offline ones. Search then matches a
        // substring of username or ipAddress, and first counts only the sessions left after
        // filtering.
        return sessions.stream().filter(s -> "ALL".equals(type) || s.isOffline() == "OFFLINE".equals(type)).map(s -> {
            // The representation is turned into a plain map by Jackson so that the extra type
            // field can be added.
            Map<String, Object> session = JsonSerialization.mapper.convertValue(ModelToRepresentation.toRepresentation(s), Map.class);
            session.put("type", s.isOffline() ? "OFFLINE" : "REGULAR");
            return session;
        }).filter(s -> search == null || String.valueOf(s.get("username")).contains(search) || String.valueOf(s.get("ipAddress")).contains(search))
                .skip(first).limit(max).toList();
    }

    /**
     * The invokers cast p[0] to p[2] to String and the paging values to int in the endpoint's
     * parameter order.
     */
    public static class quarkusrestinvoker$clientSessions_b25884770ea0cdbeb83588856c5ebc57131ed6da extends Invoker { { call = (r, p) -> ((SessionsResource) r).clientSessions((String) p[0], (String) p[1], (String) p[2], (int) p[3], (int) p[4]); } }
    public static class quarkusrestinvoker$realmSessions_8f68bad57ef11ed8e9d00765993332be3c06cf0a extends Invoker { { call = (r, p) -> ((SessionsResource) r).realmSessions((String) p[0], (String) p[1], (int) p[2], (int) p[3]); } }
}
