/*
 * Admin endpoints for one realm's brute-force lockout data: read one user's failure status, clear
 * it for one user, or clear it for all the realm's users. The data lives in user attributes, read
 * and cleared through BruteForceProtector's failures, value, clear and ATTRIBUTES. Users are
 * always resolved within this realm.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.services.managers.BruteForceProtector.*;

import java.util.Map;

import jakarta.ws.rs.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.services.Invoker;

public class AttackDetectionResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public AttackDetectionResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    @Path("brute-force/users/{userId}")
    public Map<String, Object> bruteForceUserStatus(@PathParam("userId") String userId) {
        UserEntity user = user(userId);
        // The stored lastFailure is multiplied by 1000, so 1700 becomes 1700000. A missing value
        // reads as "0", and a missing last IP reads as "n/a".
        return Map.of("numFailures", failures(user), "disabled", isTemporarilyDisabled(realm, user), "lastIPFailure", value(user, LAST_IP, "n/a"),
                "lastFailure", Long.parseLong(value(user, LAST_FAILURE, "0")) * 1000);
    }

    @DELETE
    @Path("brute-force/users/{userId}")
    public void clearBruteForceForUser(@PathParam("userId") String userId) {
        clear(user(userId));
    }

    @DELETE
    @Path("brute-force/users")
    public void clearAllBruteForce() {
        // One bulk delete removes every attribute named in ATTRIBUTES for users with this realm's
        // id, without loading any user.
        KeycloakSession.execute("delete from UserAttributeEntity where name in ?1 and user.id in (select id from UserEntity where realmId = ?2)",
                ATTRIBUTES, realm.getId());
    }

    UserEntity user(String id) {
        // The id is resolved through UsersResource.find, scoped to this realm, with "User not
        // found" as its message.
        return UsersResource.find(realm, UserEntity.class, id, "User not found");
    }

    /**
     * Void endpoints are adapted to return null from call.
     */
    public static class quarkusrestinvoker$bruteForceUserStatus_73022f77cc85b379945787e6840a3a36e886a012 extends Invoker { { call = (r, p) -> ((AttackDetectionResource) r).bruteForceUserStatus((String) p[0]); } }
    public static class quarkusrestinvoker$clearAllBruteForce_675f9be688133db0f60cedf2055ee437f92ed5c9 extends Invoker { { call = (r, p) -> { ((AttackDetectionResource) r).clearAllBruteForce(); return null; }; } }
    public static class quarkusrestinvoker$clearBruteForceForUser_8a7e1b95b43cda74a0a4c86c06f6fd8bef72daaa extends Invoker { { call = (r, p) -> { ((AttackDetectionResource) r).clearBruteForceForUser((String) p[0]); return null; }; } }
}
