package org.keycloak.storage.ldap;

import static org.keycloak.models.KeycloakSession.*;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.*;
import javax.naming.ldap.InitialLdapContext;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.util.JsonSerialization;

/** LDAP user storage through JNDI: the directory's users are imported as users linked to the provider, their passwords checked by a bind. */
public final class LDAPStorageProvider {

    public static final String TYPE = "org.keycloak.storage.UserStorageProvider";
    static final List<String> FIELDS = List.of("username", "email", "firstName", "lastName");

    public record SynchronizationResult(int added, int updated, int removed, int failed, String status) {
    }

    private LDAPStorageProvider() {
    }

    /** A connection bound as this DN with its password, or anonymous when the DN is null. */
    public static InitialLdapContext connect(String url, String bindDn, String credential) throws NamingException {
        if (bindDn != null && (credential == null || credential.isEmpty())) {
            throw new AuthenticationException("Empty credential");
        }
        Hashtable<String, String> env = new Hashtable<>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url);
        env.put("com.sun.jndi.ldap.connect.timeout", "10000");
        env.put(Context.SECURITY_AUTHENTICATION, bindDn == null ? "none" : "simple");
        if (bindDn != null) {
            env.put(Context.SECURITY_PRINCIPAL, bindDn);
            env.put(Context.SECURITY_CREDENTIALS, credential);
        }
        return new InitialLdapContext(env, null);
    }

    /** The component's config, first values. */
    public static Map<String, String> config(ComponentEntity component) {
        Map<String, String> config = new HashMap<>();
        component.getConfig().forEach(e -> config.putIfAbsent(e.getName(), e.getValue()));
        return config;
    }

    public static InitialLdapContext connect(Map<String, String> config) throws NamingException {
        return connect(config.get("connectionUrl"), config.get("bindDn"), config.get("bindCredential"));
    }

    /** The entries under usersDn of the users' object classes that match this filter. */
    static List<SearchResult> search(Map<String, String> config, String filter, Object... arguments) throws NamingException {
        StringBuilder query = new StringBuilder("(&").append(config.getOrDefault("customUserSearchFilter", ""));
        for (String objectClass : config.getOrDefault("userObjectClasses", "inetOrgPerson").split(",")) {
            query.append("(objectClass=").append(objectClass.trim()).append(')');
        }
        InitialLdapContext context = connect(config);
        try {
            return Collections.list(context.search(config.get("usersDn"), query + filter + ")", arguments,
                    new SearchControls(Integer.parseInt(config.getOrDefault("searchScope", "2")), 0, 0, new String[] { "*", "+" }, false, false)));
        } finally {
            context.close();
        }
    }

    /** The entry as a user of the realm, made or updated; null where a user of that name is not this provider's. */
    static UserEntity importUser(RealmEntity realm, ComponentEntity component, Map<String, String> config, SearchResult entry, int[] counts)
            throws NamingException {
        Map<String, String> mapping = new HashMap<>(Map.of("username", config.getOrDefault("usernameLDAPAttribute", "uid"), "email", "mail",
                "firstName", "givenName", "lastName", "sn", "LDAP_ID", config.getOrDefault("uuidLDAPAttribute", "entryUUID")));
        for (ComponentEntity mapper : list(ComponentEntity.class, "from ComponentEntity where parentId = ?1 and providerId = ?2", component.getId(),
                "user-attribute-ldap-mapper")) {
            Map<String, String> mapperConfig = config(mapper);
            mapping.put(mapperConfig.get("user.model.attribute"), mapperConfig.get("ldap.attribute"));
        }
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<String, String> m : mapping.entrySet()) {
            Attribute attribute = entry.getAttributes().get(m.getValue());
            if (attribute != null) {
                values.put(m.getKey(), attribute.get().toString());
            }
        }
        UserEntity user = KeycloakModelUtils.getUserByUsername(realm, (String) values.get("username"));
        if (values.get("username") == null || user != null && !component.getId().equals(user.getFederationLink())) {
            counts[2]++;
            return null;
        }
        Map<String, List<String>> attributes = new HashMap<>();
        if (user != null) {
            user.getAttributes().forEach(a -> attributes.computeIfAbsent(a.getName(), k -> new ArrayList<>()).add(a.getValue()));
        }
        values.forEach((name, value) -> {
            if (!FIELDS.contains(name)) {
                attributes.put(name, List.of((String) value));
            }
        });
        values.keySet().retainAll(FIELDS);
        attributes.put("LDAP_ENTRY_DN", List.of(entry.getNameInNamespace()));
        values.put("attributes", attributes);
        values.put("federationLink", component.getId());
        UserRepresentation rep = JsonSerialization.mapper.convertValue(values, UserRepresentation.class);
        if (user == null) {
            counts[0]++;
            return RepresentationToModel.createUser(realm, rep);
        }
        counts[1]++;
        RepresentationToModel.updateUser(realm, user, rep);
        return user;
    }

    static List<ComponentEntity> providers(RealmEntity realm) {
        return list(ComponentEntity.class, "from ComponentEntity where realmId = ?1 and providerType = ?2 and providerId = 'ldap'", realm.getId(), TYPE)
                .stream().filter(c -> !"false".equals(config(c).get("enabled"))).toList();
    }

    /** The user of this username or e-mail found in a directory of the realm, imported; or null. */
    public static UserEntity lookup(RealmEntity realm, String name) {
        for (ComponentEntity component : providers(realm)) {
            Map<String, String> config = config(component);
            try {
                for (SearchResult entry : search(config, "(|(" + config.getOrDefault("usernameLDAPAttribute", "uid") + "={0})(mail={0}))", name)) {
                    return importUser(realm, component, config, entry, new int[3]);
                }
            } catch (NamingException e) {
                // this directory is not reachable: the next one is asked
            }
        }
        return null;
    }

    /** Imports the directory users whose username, e-mail or names hold this text. */
    public static void importUsers(RealmEntity realm, String text) {
        if (text == null) {
            return;
        }
        String pattern = text.replaceAll("[\\\\()*\\x00]", "");
        pattern = pattern.isEmpty() ? "*" : "*" + pattern + "*";
        for (ComponentEntity component : providers(realm)) {
            Map<String, String> config = config(component);
            try {
                for (SearchResult entry : search(config, "(|(" + config.getOrDefault("usernameLDAPAttribute", "uid") + "=" + pattern + ")(mail=" + pattern
                        + ")(givenName=" + pattern + ")(sn=" + pattern + "))")) {
                    importUser(realm, component, config, entry, new int[3]);
                }
            } catch (NamingException | RuntimeException e) {
                // the local users are still found
            }
        }
    }

    /** Imports all the directory's users, or those changed since the last sync. */
    public static SynchronizationResult sync(RealmEntity realm, ComponentEntity component, boolean changedOnly) {
        Map<String, String> config = config(component);
        String since = config.get("lastSync");
        int now = currentTime();
        int[] counts = new int[3];
        String time = since == null ? null : DateTimeFormatter.ofPattern("yyyyMMddHHmmss'Z'").withZone(ZoneOffset.UTC)
                .format(Instant.ofEpochSecond(Long.parseLong(since)));
        try {
            for (SearchResult entry : search(config, changedOnly && time != null ? "(|(modifyTimestamp>=" + time + ")(createTimestamp>=" + time + "))" : "")) {
                try {
                    importUser(realm, component, config, entry, counts);
                } catch (RuntimeException e) {
                    counts[2]++;
                }
            }
        } catch (NamingException e) {
            throw ErrorResponse.error("LDAP error: " + e.getMessage(), Response.Status.BAD_REQUEST);
        }
        component.getConfig().removeIf(e -> e.getName().equals("lastSync"));
        RealmManager.setConfig(component, "lastSync", String.valueOf(now));
        return new SynchronizationResult(counts[0], counts[1], 0, counts[2],
                String.format("%d imported users, %d updated users, %d users failed sync", counts[0], counts[1], counts[2]));
    }

    /** Whether the directory takes this password for the user's entry. */
    public static boolean validPassword(UserEntity user, String password) {
        ComponentEntity component = em().find(ComponentEntity.class, user.getFederationLink());
        String dn = user.getAttributes().stream().filter(a -> a.getName().equals("LDAP_ENTRY_DN")).map(UserAttributeEntity::getValue).findFirst().orElse(null);
        try {
            connect(config(component).get("connectionUrl"), Objects.requireNonNull(dn), password).close();
            return true;
        } catch (NamingException | RuntimeException e) {
            return false;
        }
    }
}
