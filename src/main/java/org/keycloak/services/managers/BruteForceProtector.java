/*
 * Keeps a count of a user's failed logins in three user attributes, and uses the realm's settings
 * to decide whether the user is temporarily locked. failure records one failure and can disable
 * the user for good. isTemporarilyDisabled reads the count and the last failure time back. clear
 * removes all three attributes. Values are stored as strings and parsed on read, and set replaces
 * any attribute with the same name.
 */
package org.keycloak.services.managers;

import static org.keycloak.models.KeycloakSession.currentTime;
import static org.keycloak.models.KeycloakSession.generateId;
import static org.keycloak.models.KeycloakSession.remoteAddress;

import java.util.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;

public final class BruteForceProtector {

    public static final String FAILURES = "_loginFailures", LAST_FAILURE = "_lastFailure", LAST_IP = "_lastIPFailure";
    /**
     * These are the names that clear removes.
     */
    public static final List<String> ATTRIBUTES = List.of(FAILURES, LAST_FAILURE, LAST_IP);

    private BruteForceProtector() {
    }

    public static boolean isTemporarilyDisabled(RealmEntity realm, UserEntity user) {
        Map<String, String> settings = realm.getAttributes();
        int failures = failures(user);
        // With protection off, or fewer failures than failureFactor (30 by default), the user is
        // not locked.
        if (!KeycloakModelUtils.isTrue(settings, "bruteForceProtected") || failures < KeycloakModelUtils.getInt(settings, "failureFactor", 30)) {
            return false;
        }
        // The wait grows by waitIncrementSeconds for each failure at or above the factor, up to
        // maxFailureWaitSeconds. With the defaults, 30 failures give 60, 32 give 180, and 45 give
        // 960, which is capped to 900.
        int wait = Math.min(KeycloakModelUtils.getInt(settings, "waitIncrementSeconds", 60)
                * (1 + failures - KeycloakModelUtils.getInt(settings, "failureFactor", 30)), KeycloakModelUtils.getInt(settings, "maxFailureWaitSeconds", 900));
        // The user stays locked while the current time is before the last failure time plus the
        // wait. A missing last failure counts as 0.
        return currentTime() < Integer.parseInt(value(user, LAST_FAILURE, "0")) + wait;
    }

    public static int failures(UserEntity user) {
        // A missing count reads as 0; a stored value that is not an integer throws
        // NumberFormatException.
        return Integer.parseInt(value(user, FAILURES, "0"));
    }

    public static String value(UserEntity user, String name, String defaultValue) {
        // Only the first attribute with the name is read; set keeps each name single.
        return user.getAttributes().stream().filter(a -> a.getName().equals(name)).map(UserAttributeEntity::getValue).findFirst().orElse(defaultValue);
    }

    public static void failure(RealmEntity realm, UserEntity user) {
        // With protection off, failures are not recorded at all.
        if (!KeycloakModelUtils.isTrue(realm.getAttributes(), "bruteForceProtected")) {
            return;
        }
        int failures = failures(user) + 1;
        set(user, FAILURES, String.valueOf(failures));
        set(user, LAST_FAILURE, String.valueOf(currentTime()));
        set(user, LAST_IP, remoteAddress());
        // With permanentLockout on, the user is disabled once the new count reaches failureFactor,
        // for example on the 30th failure with the defaults.
        if (KeycloakModelUtils.isTrue(realm.getAttributes(), "permanentLockout") && failures >= KeycloakModelUtils.getInt(realm.getAttributes(), "failureFactor", 30)) {
            user.setEnabled(false);
        }
    }

    public static void clear(UserEntity user) {
        user.getAttributes().removeIf(a -> ATTRIBUTES.contains(a.getName()));
    }

    public static void set(UserEntity user, String name, String value) {
        // Removing the old value before adding keeps exactly one attribute per name, which value()
        // depends on.
        user.getAttributes().removeIf(a -> a.getName().equals(name));
        add(user, name, value);
    }

    public static void add(UserEntity user, String name, String value) {
        UserAttributeEntity attribute = new UserAttributeEntity();
        // Each attribute gets a new id and is linked back to its user before it is added.
        attribute.setId(generateId());
        attribute.setUser(user);
        attribute.setName(name);
        attribute.setValue(value);
        user.getAttributes().add(attribute);
    }
}
