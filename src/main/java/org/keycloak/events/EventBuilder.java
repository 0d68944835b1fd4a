/*
 * Records one user event for a realm. A successful event first notifies workflows. The event is
 * then logged when the logging listener applies, and persisted as an EventEntity when events are
 * enabled and its type is allowed. A failed event is logged and stored under its type with an
 * _ERROR suffix.
 */
package org.keycloak.events;

import static org.keycloak.models.KeycloakSession.em;

import java.util.*;

import org.jboss.logging.Logger;

import org.keycloak.events.jpa.EventEntity;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.util.JsonSerialization;
import org.keycloak.workflow.admin.resource.WorkflowsResource;

public final class EventBuilder {

    private EventBuilder() {
    }

    public static void event(RealmEntity realm, String type, String clientId, String userId, String sessionId, String error,
            Map<String, String> details) {
        if (error == null) {
            // Only successes reach workflows; LOGIN is renamed to user-logged-in, and every other
            // type passes unchanged.
            WorkflowsResource.event(realm, "LOGIN".equals(type) ? "user-logged-in" : type, userId);
        }
        String stored = error == null ? type : type + "_ERROR";
        List<String> types = KeycloakModelUtils.getList(realm.getAttributes(), "enabledEventTypes");
        // Logs when there is no eventsListeners attribute or its list contains jboss-logging. This
        // runs before the enabled check, so an event can be logged without being stored.
        if (realm.getAttributes().get("eventsListeners") == null || KeycloakModelUtils.getList(realm.getAttributes(), "eventsListeners").contains("jboss-logging")) {
            Logger.getLogger(EventBuilder.class).infof("type=%s, realmId=%s, clientId=%s, userId=%s, error=%s", stored, realm.getId(), clientId, userId, error);
        }
        // Stored only if eventsEnabled is true and the type list is empty or names the stored
        // type. With the types [LOGIN] and an error set, stored is LOGIN_ERROR, which is not
        // listed, so nothing is persisted.
        if (!KeycloakModelUtils.isTrue(realm.getAttributes(), "eventsEnabled") || !types.isEmpty() && !types.contains(stored)) {
            return;
        }
        EventEntity event = new EventEntity();
        event.setId(KeycloakSession.generateId());
        event.setTime(System.currentTimeMillis());
        event.setType(stored);
        event.setRealmId(realm.getId());
        event.setClientId(clientId);
        event.setUserId(userId);
        event.setSessionId(sessionId);
        event.setIpAddress(KeycloakSession.remoteAddress());
        event.setError(error);
        // Details become JSON text; null details stay null rather than an empty object.
        event.setDetailsJson(details == null ? null : JsonSerialization.writeValueAsString(details));
        em().persist(event);
    }
}
