/*
 * Reports the realm's key metadata: for each key-provider component whose config holds a
 * certificate, its id, priority, key id, status, public key and certificate, plus the key id
 * currently used for RS256. The public key is decoded from the stored certificate, and components
 * without a certificate are left out of the keys list.
 */
package org.keycloak.services.resources.admin;

import java.security.PublicKey;
import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.common.util.CertificateUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.services.Invoker;

public record KeyResource(RealmEntity realm) {

    @GET
    public Map<String, Object> getKeyMetadata() {
        List<Map<String, Object>> keys = new ArrayList<>();
        for (ComponentEntity component : KeycloakSession.list(ComponentEntity.class, "from ComponentEntity where realmId = ?1 and providerType = ?2",
                realm.getId(), RealmManager.KEY_PROVIDER_TYPE)) {
            Map<String, String> config = LDAPStorageProvider.config(component);
            String certificate = config.get("certificate");
            if (certificate != null) {
                PublicKey key = CertificateUtils.decode(certificate).getPublicKey();
                // Status is DISABLED when enabled is "false", otherwise PASSIVE when active is
                // "false", otherwise ACTIVE, so a missing flag counts as on. Priority defaults to
                // 0, and type, algorithm and use are fixed.
                keys.add(Map.of("providerId", component.getId(), "providerPriority", Long.valueOf(config.getOrDefault("priority", "0")),
                        "kid", TokenManager.kid(key), "status", "false".equals(config.get("enabled")) ? "DISABLED"
                                : "false".equals(config.get("active")) ? "PASSIVE" : "ACTIVE",
                        "type", "RSA", "algorithm", "RS256", "use", "SIG", "publicKey", Base64.getEncoder().encodeToString(key.getEncoded()),
                        "certificate", certificate));
            }
        }
        // The active RS256 key id is taken from the first entry that TokenManager.keys returns for
        // the realm, so it depends on that list's order.
        return Map.of("active", Map.of("RS256", TokenManager.keys(realm).get(0).kid()), "keys", keys);
    }

    public static class quarkusrestinvoker$getKeyMetadata_6106b1fab204cc70bfaeb8f2baddd875cebd18ed extends Invoker { { call = (r, p) -> ((KeyResource) r).getKeyMetadata(); } }
}
