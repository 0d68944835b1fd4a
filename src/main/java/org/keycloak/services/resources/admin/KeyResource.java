package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.list;

import java.security.PublicKey;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.common.util.CertificateUtils;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The keys of a realm, {@code /admin/realms/{realm}/keys}: the active one and each key's state. */
public class KeyResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public KeyResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getKeyMetadata() {
        List<Map<String, Object>> keys = new ArrayList<>();
        for (ComponentEntity component : list(ComponentEntity.class, "from ComponentEntity where realmId = ?1 and providerType = ?2 order by name",
                realm.getId(), RealmManager.KEY_PROVIDER_TYPE)) {
            Map<String, String> config = LDAPStorageProvider.config(component);
            if (config.get("certificate") != null) {
                PublicKey publicKey = CertificateUtils.decode(config.get("certificate")).getPublicKey();
                String status = "false".equals(config.get("enabled")) ? "DISABLED" : "false".equals(config.get("active")) ? "PASSIVE" : "ACTIVE";
                keys.add(Map.of("providerId", component.getId(), "providerPriority", Long.parseLong(config.getOrDefault("priority", "0")),
                        "kid", TokenManager.kid(publicKey), "status", status, "type", "RSA", "algorithm", "RS256", "use", "SIG",
                        "publicKey", Base64.getEncoder().encodeToString(publicKey.getEncoded()), "certificate", config.get("certificate")));
            }
        }
        List<TokenManager.RealmKey> active = TokenManager.keys(realm);
        return Map.of("active", active.isEmpty() ? Map.of() : Map.of("RS256", active.get(0).kid()), "keys", keys);
    }

    public static class quarkusrestinvoker$getKeyMetadata_6106b1fab204cc70bfaeb8f2baddd875cebd18ed implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((KeyResource) r).getKeyMetadata(); }
    }
}
