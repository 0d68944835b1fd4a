/*
 * A realm's event settings: user and admin event switches, expiration, listeners and enabled
 * types.
 */
package org.keycloak.representations.idm;

import java.util.List;

public class RealmEventsConfigRepresentation {

    public Boolean eventsEnabled;
    public Long eventsExpiration;
    public List<String> eventsListeners;
    public List<String> enabledEventTypes;
    public Boolean adminEventsEnabled;
    public Boolean adminEventsDetailsEnabled;
}
