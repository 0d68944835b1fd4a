/*
 * Entry point for a realm's authorization endpoints: the protection sub-path hands off to a
 * ProtectionService bound to the same realm.
 */
package org.keycloak.authorization;

import jakarta.ws.rs.Path;

import org.keycloak.authorization.protection.ProtectionService;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.Invoker;

public class AuthorizationService {

    final RealmEntity realm;

    public AuthorizationService(RealmEntity realm) {
        this.realm = realm;
    }

    @Path("protection")
    public ProtectionService getProtectionService() {
        return new ProtectionService(realm);
    }

    /**
     * The nested Invoker calls getProtectionService on the receiver cast to this class.
     */
    public static class quarkusrestinvoker$getProtectionService_214b06cd7ab041c376bdca12534ba9278e62042e extends Invoker { { call = (r, p) -> ((AuthorizationService) r).getProtectionService(); } }
}
