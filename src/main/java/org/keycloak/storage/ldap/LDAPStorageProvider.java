/*
 * Imports users from a realm's LDAP directory components into the local user store, and checks
 * passwords by binding to the directory. Each import reads the component's configuration and
 * builds a search filter from a caller template plus the configured object classes. It then
 * creates or updates one local user per entry and tallies the results in a three-slot counts array
 * shared with the caller. Admin searches, lookup by name and sync all go through that one
 * importUsers. sync also records lastSync so a later changed-only run can filter by timestamp.
 * validPassword relies on the LDAP_ENTRY_DN attribute that each import stores.
 */
package org.keycloak.storage.ldap;

import static org.keycloak.models.KeycloakSession.*;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import javax.naming.*;
import javax.naming.directory.*;
import javax.naming.ldap.InitialLdapContext;

import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.util.JsonSerialization;

public final class LDAPStorageProvider {

    /**
     * The provider type that the import matches components against.
     */
    public static final String TYPE = "org.keycloak.storage.UserStorageProvider";
    /**
     * Mapped names copied to top-level user fields; every other mapped name becomes a user
     * attribute.
     */
    static final List<String> FIELDS = List.of("username", "email", "firstName", "lastName");

    public record SynchronizationResult(int added, int updated, int removed, int failed, String status) {
        public SynchronizationResult(int[] counts) {
            // counts is {added, updated, failed}, and removed is always 0. Example: {3, 1, 0}
            // reads 3 imported users, 1 updated users, 0 users failed sync.
            this(counts[0], counts[1], 0, counts[2], counts[0] + " imported users, " + counts[1] + " updated users, " + counts[2] + " users failed sync");
        }
    }

    private LDAPStorageProvider() {
    }

    /** A connection bound as this DN (no empty password), or anonymous without one. */
    public static InitialLdapContext connect(String url, String dn, String password) throws NamingException {
        // A DN with an empty password would be an unauthenticated bind, which can succeed without
        // checking anything, so it is refused; validPassword depends on this.
        if (dn != null && (password == null || password.isEmpty())) {
            throw new AuthenticationException("No password");
        }
        // Connect timeout of 10 seconds.
        Hashtable<String, String> env = new Hashtable<>(Map.of(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory",
                Context.PROVIDER_URL, url, "com.sun.jndi.ldap.connect.timeout", "10000"));
        if (dn != null) {
            env.put(Context.SECURITY_PRINCIPAL, dn);
            env.put(Context.SECURITY_CREDENTIALS, password);
        }
        return new InitialLdapContext(env, null);
    }

    public static Map<String, String> config(ComponentEntity component) {
        Map<String, String> config = new HashMap<>();
        // putIfAbsent keeps the first value of a repeated name, which is why sync removes the old
        // lastSync before adding the new one.
        component.getConfig().forEach(e -> config.putIfAbsent(e.getName(), e.getValue()));
        return config;
    }

    static List<UserEntity> importUsers(RealmEntity realm, ComponentEntity only, String filter, String argument, int[] counts) {
        List<UserEntity> users = new ArrayList<>();
        // With only set, just that component is used; otherwise every ldap component of the realm
        // is used.
        for (ComponentEntity component : only != null ? List.of(only) : list(ComponentEntity.class,
                "from ComponentEntity where realmId = ?1 and providerId = 'ldap' and providerType = ?2", realm.getId(), TYPE)) {
            // Maps model names to LDAP attributes; the username and id attributes can be
            // configured.
            Map<String, String> config = config(component), mapping = new HashMap<>(Map.of("username", config.getOrDefault("usernameLDAPAttribute", "uid"),
                    "email", "mail", "firstName", "givenName", "lastName", "sn", "LDAP_ID", config.getOrDefault("uuidLDAPAttribute", "entryUUID")));
            // Attribute mapper children add or override entries, each mapping a model attribute to
            // an LDAP attribute.
            list(ComponentEntity.class, "from ComponentEntity where parentId = ?1 and providerId = 'user-attribute-ldap-mapper'", component.getId())
                    .forEach(mapper -> mapping.put(config(mapper).get("user.model.attribute"), config(mapper).get("ldap.attribute")));
            // Every U in the template becomes the username attribute. With defaults and (U=*), the
            // full filter reads (&(uid=*)(objectClass=inetOrgPerson)).
            String query = "(&" + config.getOrDefault("customUserSearchFilter", "") + filter.replace("U", mapping.get("username"));
            for (String objectClass : config.getOrDefault("userObjectClasses", "inetOrgPerson").split(",")) {
                query += "(objectClass=" + objectClass.trim() + ")";
            }
            List<SearchResult> entries = List.of();
            try {
                InitialLdapContext context = connect(config.get("connectionUrl"), config.get("bindDn"), config.get("bindCredential"));
                // The directory search fills {0} from argument. The attributes * and + request
                // user and operational attributes, and the scope defaults to 2, subtree.
                entries = Collections.list(context.search(config.get("usersDn"), query + ")", new Object[] { argument },
                        new SearchControls(Integer.parseInt(config.getOrDefault("searchScope", "2")), 0, 0, new String[] { "*", "+" }, false, false)));
                context.close();
            } catch (NamingException | RuntimeException e) {
                // A single-component run reports errors as 400; a multi-component run treats the
                // failed component as having no entries.
                if (only != null) {
                    throw ErrorResponse.error("LDAP error: " + e, Response.Status.BAD_REQUEST);
                }
            }
            // Disabled components are skipped only when scanning them all; a component named
            // explicitly is imported anyway.
            for (SearchResult entry : only == null && "false".equals(config.get("enabled")) ? List.<SearchResult>of() : entries) {
                try {
                    UserEntity user = KeycloakModelUtils.getUserByUsername(realm, value(entry, mapping.get("username")));
                    // A same-named user that is local or linked elsewhere is counted as failed,
                    // not overwritten.
                    if (user != null && !component.getId().equals(user.getFederationLink())) {
                        throw new IllegalStateException("A local user of that name exists");
                    }
                    Map<String, Object> rep = new HashMap<>(Map.of("federationLink", component.getId()));
                    Map<String, List<String>> attributes = new HashMap<>();
                    if (user != null) {
                        // Existing attributes are kept, and the mapped values below replace those
                        // of the same name.
                        user.getAttributes().forEach(a -> attributes.computeIfAbsent(a.getName(), k -> new ArrayList<>()).add(a.getValue()));
                    }
                    for (Map.Entry<String, String> m : mapping.entrySet()) {
                        String value = value(entry, m.getValue());
                        if (value != null && FIELDS.contains(m.getKey())) {
                            rep.put(m.getKey(), value);
                        } else if (value != null) {
                            attributes.put(m.getKey(), List.of(value));
                        }
                    }
                    // The entry DN is stored for validPassword to bind with.
                    attributes.put("LDAP_ENTRY_DN", List.of(entry.getNameInNamespace()));
                    rep.put("attributes", attributes);
                    UserRepresentation values = JsonSerialization.mapper.convertValue(rep, UserRepresentation.class);
                    if (user == null) {
                        user = RepresentationToModel.createUser(realm, values);
                        counts[0]++;
                    } else {
                        RepresentationToModel.updateUser(realm, user, values);
                        counts[1]++;
                    }
                    users.add(user);
                } catch (NamingException | RuntimeException e) {
                    // One bad entry only increments the failed count, and the loop goes on.
                    counts[2]++;
                }
            }
        }
        return users;
    }

    static String value(SearchResult entry, String name) throws NamingException {
        Attribute attribute = entry.getAttributes().get(name);
        // Takes the first value only; null when the entry lacks the attribute.
        return attribute == null ? null : attribute.get().toString();
    }

    public static UserEntity lookup(RealmEntity realm, String name) {
        // Matches username or mail exactly, and returns the first user imported or updated across
        // components, or null.
        return importUsers(realm, null, "(|(U={0})(mail={0}))", name, new int[3]).stream().findFirst().orElse(null);
    }

    /** Imports the directory users whose username or e-mail holds the text of a users search, or all for {@code *}. */
    public static void importUsers(RealmEntity realm, String text) {
        if (text != null) {
            // null imports nothing, and blank or * imports every entry. Other text matches as a
            // substring: with the default mapping, ann becomes (|(uid=*ann*)(mail=*ann*)).
            importUsers(realm, null, text.isBlank() || text.equals("*") ? "(U=*)" : "(|(U=*{0}*)(mail=*{0}*))", text, new int[3]);
        }
    }

    public static SynchronizationResult sync(RealmEntity realm, ComponentEntity component, boolean changed) {
        // A changed-only sync needs a stored lastSync, whose epoch seconds become LDAP generalized
        // time in UTC; 0, for example, gives 19700101000000Z. Otherwise the filter is empty and
        // every entry is imported.
        String since = config(component).get("lastSync"), time = since == null || !changed ? "" : DateTimeFormatter.ofPattern("yyyyMMddHHmmss'Z'")
                .withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(Long.parseLong(since)));
        int[] counts = new int[3];
        // Matches entries created or modified at or after that time.
        importUsers(realm, component, time.isEmpty() ? "" : "(|(modifyTimestamp>=" + time + ")(createTimestamp>=" + time + "))", null, counts);
        component.getConfig().removeIf(e -> e.getName().equals("lastSync"));
        // Stamped after the import whatever the failure count, so the next changed-only run starts
        // from now.
        RealmManager.setConfig(component, "lastSync", String.valueOf(currentTime()));
        return new SynchronizationResult(counts);
    }

    public static boolean validPassword(UserEntity user, String password) {
        try {
            // Binds as the stored entry DN with the given password on the URL of the user's
            // component.
            connect(config(em().find(ComponentEntity.class, user.getFederationLink())).get("connectionUrl"), user.getAttributes().stream()
                    .filter(a -> a.getName().equals("LDAP_ENTRY_DN")).findFirst().get().getValue(), password).close();
            return true;
        } catch (NamingException | RuntimeException e) {
            // A missing component or DN, an empty password and a rejected bind all yield false.
            return false;
        }
    }
}
