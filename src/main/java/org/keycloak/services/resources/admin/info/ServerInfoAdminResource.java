package org.keycloak.services.resources.admin.info;

import java.lang.management.ManagementFactory;
import java.util.*;

import jakarta.ws.rs.GET;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import org.keycloak.services.resources.admin.IdentityProvidersResource;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** What the server is and has, {@code /admin/serverinfo}: version, memory, themes, providers, mapper types and enums. */
public class ServerInfoAdminResource {

    static final String VERSION = "1.0.0-SNAPSHOT";
    static final Map<String, String> PROVIDERS = Map.ofEntries(Map.entry("login-protocol", "openid-connect,saml,docker-v2"),
            Map.entry("identity_provider", "oidc,keycloak-oidc,saml"), Map.entry("social", "twitter"), Map.entry("keys", "rsa-generated,rsa"),
            Map.entry("storage", "ldap"), Map.entry("ldap-storage-mapper", "user-attribute-ldap-mapper"), Map.entry("eventsListener", "jboss-logging,email"),
            Map.entry("password-hashing", "pbkdf2-sha256"), Map.entry("required-action", "CONFIGURE_TOTP,UPDATE_PASSWORD,UPDATE_PROFILE,VERIFY_EMAIL"),
            Map.entry("protocol-mapper", OIDC_MAPPERS() + "," + SAML_MAPPERS()), Map.entry("theme", "keycloak,keycloak.v2"),
            Map.entry("user-profile", "declarative-user-profile"));
    static final Map<String, String> ENUMS = Map.of("sslRequired", "ALL,EXTERNAL,NONE", "operationType", "CREATE,UPDATE,DELETE,ACTION",
            "resourceType", "REALM,REALM_ROLE,REALM_ROLE_MAPPING,REALM_SCOPE_MAPPING,AUTH_FLOW,AUTH_EXECUTION_FLOW,AUTH_EXECUTION,AUTHENTICATOR_CONFIG,"
                    + "REQUIRED_ACTION,IDENTITY_PROVIDER,IDENTITY_PROVIDER_MAPPER,PROTOCOL_MAPPER,USER,USER_LOGIN_FAILURE,USER_SESSION,GROUP,"
                    + "GROUP_MEMBERSHIP,CLIENT,CLIENT_INITIAL_ACCESS_MODEL,CLIENT_ROLE,CLIENT_ROLE_MAPPING,CLIENT_SCOPE,CLIENT_SCOPE_MAPPING,"
                    + "CLIENT_SCOPE_CLIENT_MAPPING,COMPONENT,REALM_LOCALIZATION,ORGANIZATION,ORGANIZATION_MEMBERSHIP,CUSTOM",
            "unmanagedAttributePolicy", "ENABLED,ADMIN_VIEW,ADMIN_EDIT", "policyEnforcementMode", "ENFORCING,PERMISSIVE,DISABLED",
            "logic", "POSITIVE,NEGATIVE", "decisionStrategy", "AFFIRMATIVE,UNANIMOUS,CONSENSUS");

    static String OIDC_MAPPERS() {
        return "oidc-usermodel-attribute-mapper:User Attribute,oidc-usermodel-property-mapper:User Property,oidc-full-name-mapper:User's full name,"
                + "oidc-hardcoded-claim-mapper:Hardcoded claim,oidc-hardcoded-role-mapper:Hardcoded Role,oidc-usermodel-realm-role-mapper:User Realm Role,"
                + "oidc-usermodel-client-role-mapper:User Client Role,oidc-audience-mapper:Audience,oidc-group-membership-mapper:Group Membership,"
                + "oidc-address-mapper:User Address,oidc-allowed-origins-mapper:Allowed Web Origins,oidc-sub-mapper:Subject (sub)";
    }

    static String SAML_MAPPERS() {
        return "saml-user-property-mapper:User Property,saml-user-attribute-mapper:User Attribute,saml-role-list-mapper:Role list,"
                + "saml-hardcode-attribute-mapper:Hardcoded attribute,saml-group-membership-mapper:Group list";
    }

    /** Each {@code id:name} of the list as {@code {id, name, ...}}. */
    static List<Map<String, Object>> types(String list) {
        return Arrays.stream(list.split(",")).map(t -> t.split(":")).map(t -> Map.<String, Object>of("id", t[0], "name", t[1],
                "category", "Token mapper", "priority", 0, "helpText", "", "properties", List.of())).toList();
    }

    /** A built-in mapper of a user property or attribute. */
    static Map<String, Object> mapper(String protocol, String name, String mapper, String attribute, String claim) {
        return Map.of("name", name, "protocol", protocol, "protocolMapper", mapper, "consentRequired", false, "config",
                Map.of("user.attribute", attribute, "claim.name", claim, "friendly.name", claim, "attribute.name", claim,
                        "jsonType.label", "String", "id.token.claim", "true", "access.token.claim", "true", "userinfo.token.claim", "true"));
    }

    @GET
    @SuppressWarnings("unchecked")
    @Produces(MediaType.APPLICATION_JSON)
    public Map<String, Object> getInfo() {
        Runtime runtime = Runtime.getRuntime();
        Map<String, Object> providers = new TreeMap<>();
        PROVIDERS.forEach((spi, ids) -> {
            Map<String, Object> byId = new TreeMap<>();
            Arrays.stream(ids.split(",")).forEach(id -> byId.put(id.split(":")[0], Map.of("order", 0)));
            providers.put(spi, Map.of("internal", true, "providers", byId));
        });
        Map<String, Object> enums = new TreeMap<>();
        ENUMS.forEach((name, values) -> enums.put(name, values.split(",")));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("systemInfo", Map.of("version", VERSION, "serverTime", new Date().toString(), "uptime", ManagementFactory.getRuntimeMXBean().getUptime() / 1000 + " seconds",
                "uptimeMillis", ManagementFactory.getRuntimeMXBean().getUptime(), "javaVersion", System.getProperty("java.version"),
                "javaVendor", System.getProperty("java.vendor"), "javaHome", System.getProperty("java.home"), "osName", System.getProperty("os.name"),
                "osVersion", System.getProperty("os.version"), "osArchitecture", System.getProperty("os.arch")));
        info.put("memoryInfo", Map.of("total", runtime.maxMemory(), "used", runtime.totalMemory() - runtime.freeMemory(),
                "free", runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory()));
        info.put("profileInfo", Map.of("name", "community", "disabledFeatures", List.of(), "previewFeatures", List.of(), "experimentalFeatures", List.of()));
        List<Map<String, Object>> theme = List.of(Map.of("name", "keycloak", "locales", List.of("en")));
        info.put("themes", Map.of("login", theme, "admin", theme, "account", theme, "email", theme, "welcome", theme));
        info.put("providers", providers);
        info.put("protocolMapperTypes", Map.of("openid-connect", types(OIDC_MAPPERS()), "saml", types(SAML_MAPPERS())));
        info.put("builtinProtocolMappers", Map.of("openid-connect", List.of(mapper("openid-connect", "username", "oidc-usermodel-property-mapper",
                "username", "preferred_username"), mapper("openid-connect", "email", "oidc-usermodel-property-mapper", "email", "email"),
                mapper("openid-connect", "given name", "oidc-usermodel-property-mapper", "firstName", "given_name"),
                mapper("openid-connect", "family name", "oidc-usermodel-property-mapper", "lastName", "family_name")),
                "saml", List.of(mapper("saml", "X500 email", "saml-user-property-mapper", "email", "email"),
                        mapper("saml", "X500 givenName", "saml-user-property-mapper", "firstName", "givenName"),
                        mapper("saml", "X500 surname", "saml-user-property-mapper", "lastName", "surname"))));
        IdentityProvidersResource.PROVIDERS.forEach((id, name) -> ((List<Object>) info.computeIfAbsent(id.equals("twitter") ? "socialProviders" : "identityProviders",
                k -> new ArrayList<>())).add(Map.of("id", id, "name", name)));
        info.put("enums", enums);
        return info;
    }

    public static class quarkusrestinvoker$getInfo_13c1ae6e42b1cadc56bc874538f4776dbec97fe8 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ServerInfoAdminResource) r).getInfo(); }
    }
}
