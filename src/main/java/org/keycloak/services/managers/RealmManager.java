package org.keycloak.services.managers;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.generateId;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.jpa.entities.ComponentConfigEntity;
import org.keycloak.models.jpa.entities.ComponentEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RoleEntity;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.ErrorResponse;

/** Makes realms with what every realm has: its signing key, its default roles and the clients its jobs use. */
public final class RealmManager {

    public static final String MASTER_REALM = "master";
    public static final String ADMIN_CLI_CLIENT_ID = "admin-cli";
    public static final String KEY_PROVIDER_TYPE = "org.keycloak.keys.KeyProvider";

    /** The settings a new realm starts with, in seconds where they are times. */
    static final Map<String, Object> DEFAULTS = Map.of("accessTokenLifespan", 300, "ssoSessionIdleTimeout", 1800,
            "ssoSessionMaxLifespan", 36000, "offlineSessionIdleTimeout", 2592000, "accessCodeLifespan", 60,
            "accessCodeLifespanLogin", 1800, "actionTokenGeneratedByUserLifespan", 300, "sslRequired", "external",
            "defaultSignatureAlgorithm", "RS256");

    private RealmManager() {
    }

    /** The realm of this name, or 404. */
    public static RealmEntity getRealm(String name) {
        RealmEntity realm = KeycloakModelUtils.getRealmByName(name);
        if (realm == null) {
            throw ErrorResponse.error("Realm not found.", Response.Status.NOT_FOUND);
        }
        return realm;
    }

    public static RealmEntity createRealm(String name) {
        RealmEntity realm = new RealmEntity();
        realm.setId(generateId());
        realm.setName(name);
        realm.setEnabled(true);
        DEFAULTS.forEach((setting, value) -> KeycloakModelUtils.setAttribute(realm.getAttributes(), setting, value));
        em().persist(realm);
        generateRsaKey(realm, "rsa-generated", 100);
        RoleEntity defaultRoles = createRole(realm, null, "default-roles-" + name);
        defaultRoles.getCompositeRoles().add(createRole(realm, null, "offline_access"));
        defaultRoles.getCompositeRoles().add(createRole(realm, null, "uma_authorization"));
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "defaultRole", defaultRoles.getId());
        if (MASTER_REALM.equals(name)) {
            createRole(realm, null, "admin");
            createRole(realm, null, "create-realm");
        }
        ClientEntity adminCli = createClient(realm, ADMIN_CLI_CLIENT_ID, true);
        KeycloakModelUtils.setAttribute(adminCli.getAttributes(), "directAccessGrantsEnabled", true);
        KeycloakModelUtils.setAttribute(adminCli.getAttributes(), "standardFlowEnabled", false);
        return realm;
    }

    public static RoleEntity createRole(RealmEntity realm, ClientEntity client, String name) {
        RoleEntity role = new RoleEntity();
        role.setId(generateId());
        role.setName(name);
        role.setRealmId(realm.getId());
        role.setClientRole(client != null);
        if (client != null) {
            role.setClientId(client.getId());
            role.setClientRealmConstraint(realm.getId());
        }
        em().persist(role);
        return role;
    }

    public static ClientEntity createClient(RealmEntity realm, String clientId, boolean publicClient) {
        ClientEntity client = new ClientEntity();
        client.setId(generateId());
        client.setClientId(clientId);
        client.setRealmId(realm.getId());
        client.setEnabled(true);
        client.setPublicClient(publicClient);
        client.setProtocol("openid-connect");
        KeycloakModelUtils.setAttribute(client.getAttributes(), "fullScopeAllowed", true);
        em().persist(client);
        return client;
    }

    /** A new RSA key pair for the realm's tokens, kept as a key provider component of the realm. */
    public static ComponentEntity generateRsaKey(RealmEntity realm, String name, int priority) {
        KeyPair keyPair;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        ComponentEntity component = new ComponentEntity();
        component.setId(generateId());
        component.setName(name);
        component.setProviderId("rsa-generated");
        component.setProviderType(KEY_PROVIDER_TYPE);
        component.setParentId(realm.getId());
        component.setRealmId(realm.getId());
        setConfig(component, "privateKey", Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
        setConfig(component, "priority", String.valueOf(priority));
        setConfig(component, "enabled", "true");
        setConfig(component, "active", "true");
        setConfig(component, "algorithm", "RS256");
        em().persist(component);
        return component;
    }

    public static void setConfig(ComponentEntity component, String name, String value) {
        ComponentConfigEntity config = new ComponentConfigEntity();
        config.setId(generateId());
        config.setComponent(component);
        config.setName(name);
        config.setValue(value);
        component.getConfig().add(config);
    }
}
