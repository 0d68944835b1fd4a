/*
 * On POST, removes from TokenManager.PARSED_KEYS each private-key config value stored on the
 * realm's components, so later uses must parse those keys again.
 */
package org.keycloak.services.resources.admin;

import jakarta.ws.rs.POST;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.Invoker;

/** {@code clear-keys-cache}: the realm's keys are parsed anew. */
public record ClearKeysCacheResource(RealmEntity realm) {

    @POST
    public void clearKeysCache() {
        // The query binds the realm id as ?1 and returns every component config value named
        // privateKey, and each one is passed to remove.
        KeycloakSession.list(String.class, "select c.value from ComponentConfigEntity c where c.name = 'privateKey' and c.component.realmId = ?1",
                realm.getId()).forEach(TokenManager.PARSED_KEYS::remove);
    }

    public static class quarkusrestinvoker$clearKeysCache_642fd2415846e532e60c66aef27018894dce6818 extends Invoker { { call = (r, p) -> { ((ClearKeysCacheResource) r).clearKeysCache(); return null; }; } }
}
