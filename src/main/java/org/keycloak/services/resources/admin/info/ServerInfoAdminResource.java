/*
 * Builds the admin console's server info map from fixed data. Provider ids, protocol mapper types
 * and enum values all come from the SPECS string, system and memory figures are read from the
 * running JVM, and identity providers come from IdentityProvidersResource.PROVIDERS. Nothing is
 * cached, so each GET rebuilds the whole map.
 */
package org.keycloak.services.resources.admin.info;

import java.util.*;

import jakarta.ws.rs.GET;

import org.keycloak.services.resources.admin.IdentityProvidersResource;
import org.keycloak.services.Invoker;

/** What the server is and has, {@code /admin/serverinfo}: a compact static description. */
public class ServerInfoAdminResource {

    /**
     * Groups are separated by semicolons, and each group is a key, a colon and a comma list; for
     * example social:twitter becomes the key social mapped to [twitter]. Every group needs a
     * colon, because getInfo indexes [1] after the split.
     */
    static final String SPECS = "login-protocol:openid-connect,saml,docker-v2;identity_provider:oidc,keycloak-oidc,saml;social:twitter;"
            + "keys:rsa-generated,rsa;storage:ldap;eventsListener:jboss-logging,email;password-hashing:pbkdf2-sha256;"
            + "openid-connect:oidc-usermodel-attribute-mapper,oidc-usermodel-property-mapper,oidc-hardcoded-claim-mapper,oidc-audience-mapper;"
            + "saml:saml-user-property-mapper,saml-user-attribute-mapper,saml-role-list-mapper;sslRequired:ALL,EXTERNAL,NONE;"
            + "operationType:CREATE,UPDATE,DELETE,ACTION;resourceType:REALM,REALM_ROLE,USER,GROUP,CLIENT,CLIENT_SCOPE,COMPONENT,IDENTITY_PROVIDER";

    @GET
    public Map<String, Object> getInfo() {
        Map<String, List<String>> specs = new HashMap<>();
        for (String spec : SPECS.split(";")) {
            specs.put(spec.split(":")[0], List.of(spec.split(":")[1].split(",")));
        }
        // TreeMaps keep the SPI, protocol and enum keys sorted in the JSON.
        Map<String, Object> providers = new TreeMap<>(), mappers = new TreeMap<>(), enums = new TreeMap<>();
        List.of("login-protocol", "identity_provider", "social", "keys", "storage", "eventsListener", "password-hashing").forEach(spi -> {
            Map<String, Object> ids = new TreeMap<>();
            specs.get(spi).forEach(id -> ids.put(id, Map.of()));
            providers.put(spi, Map.of("providers", ids));
        });
        // Each mapper id doubles as its display name and gets an empty property list.
        List.of("openid-connect", "saml").forEach(protocol -> mappers.put(protocol, specs.get(protocol).stream()
                .map(id -> Map.of("id", id, "name", id, "category", "Token mapper", "properties", List.of())).toList()));
        List.of("sslRequired", "operationType", "resourceType").forEach(name -> enums.put(name, specs.get(name)));
        Runtime runtime = Runtime.getRuntime();
        List<Object> themes = List.of(Map.of("name", "keycloak", "locales", List.of("en")));
        // The result is copied into a HashMap because Map.of gives an immutable map and the loop
        // below adds keys. Uptime is in whole seconds, so 125300 ms gives 125s; used memory is
        // total minus free.
        Map<String, Object> info = new HashMap<>(Map.of("systemInfo", Map.of("version", "1.0.0-SNAPSHOT", "serverTime", new Date().toString(),
                "uptime", java.lang.management.ManagementFactory.getRuntimeMXBean().getUptime() / 1000 + "s", "javaVersion", System.getProperty("java.version"), "osName",
                System.getProperty("os.name")), "memoryInfo", Map.of("total", runtime.totalMemory(), "used", runtime.totalMemory() - runtime.freeMemory(),
                "free", runtime.freeMemory()),
                "profileInfo", Map.of("name", "community"), "themes", Map.of("login", themes, "admin", themes, "account", themes),
                "providers", providers, "protocolMapperTypes", mappers, "builtinProtocolMappers", Map.of(), "enums", enums));
        // Twitter goes under socialProviders and every other id under identityProviders. Each list
        // is made on first use, so a key with no providers is left out of the result.
        IdentityProvidersResource.PROVIDERS.forEach((id, name) -> ((List<Object>) info.computeIfAbsent(id.equals("twitter") ? "socialProviders"
                : "identityProviders", k -> new ArrayList<>())).add(Map.of("id", id, "name", name)));
        return info;
    }

    public static class quarkusrestinvoker$getInfo_13c1ae6e42b1cadc56bc874538f4776dbec97fe8 extends Invoker { { call = (r, p) -> ((ServerInfoAdminResource) r).getInfo(); } }
}
