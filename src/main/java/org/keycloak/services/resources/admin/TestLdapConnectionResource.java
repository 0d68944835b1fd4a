/*
 * Checks LDAP settings sent by an administrator by opening a connection and closing it straight
 * away. Form posts are flattened to one value per field and routed into the JSON overload. That
 * overload calls connect and turns any failure into a 400. connect swaps a masked bind credential
 * for the one stored on the component, and it passes no bind DN for the testConnection action.
 */
package org.keycloak.services.resources.admin;

import java.util.*;

import javax.naming.ldap.InitialLdapContext;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.services.Invoker;

/** {@code testLDAPConnection}: 204 when the directory takes the connection (testConnection) or the bind (testAuthentication). */
public record TestLdapConnectionResource(RealmEntity realm) {

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public void testLDAPConnection(MultivaluedMap<String, String> form) {
        Map<String, String> settings = new HashMap<>();
        // Only the first value of each form field is kept; further values of a repeated field are
        // dropped.
        form.forEach((name, values) -> settings.put(name, values.get(0)));
        testLDAPConnection(settings);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public void testLDAPConnection(Map<String, String> settings) {
        try {
            // Nothing is read from the context; getting to close without an exception is the whole
            // test.
            connect(realm, settings).close();
        } catch (Exception e) {
            // The caught exception's detail is not passed on, so every failure gets the same
            // message, including a failure while looking up the component.
            throw ErrorResponse.error("LDAP test error", Response.Status.BAD_REQUEST);
        }
    }

    /** Bound as bindDn unless testConnection is asked; the password masked is the component's. */
    static InitialLdapContext connect(RealmEntity realm, Map<String, String> settings) throws Exception {
        String password = settings.get("bindCredential");
        if (ComponentResource.MASK.equals(password)) {
            password = LDAPStorageProvider.config(ComponentResource.component(realm, settings.get("componentId"))).get("bindCredential");
        }
        return LDAPStorageProvider.connect(settings.get("connectionUrl"), "testConnection".equals(settings.get("action")) ? null : settings.get("bindDn"),
                password);
    }

    /**
     * PARAMETERS names the parameter type that tells the two testLDAPConnection overloads apart;
     * call casts r and p[0] and returns null for the void method.
     */
    public static class quarkusrestinvoker$testLDAPConnection_332d1e496984e10c8a6a20d180ed4f099c2a61a9 extends Invoker {
        public static final Class<?>[] PARAMETERS = { MultivaluedMap.class };
        { call = (r, p) -> { ((TestLdapConnectionResource) r).testLDAPConnection((MultivaluedMap<String, String>) p[0]); return null; }; }
    }

    public static class quarkusrestinvoker$testLDAPConnection_c31f9cb262cabd2403483720b840b8d28e8baa95 extends Invoker {
        public static final Class<?>[] PARAMETERS = { Map.class };
        { call = (r, p) -> { ((TestLdapConnectionResource) r).testLDAPConnection((Map<String, String>) p[0]); return null; }; }
    }
}
