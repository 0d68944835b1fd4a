/*
 * Connects to an LDAP server with the posted settings and lists what its root DSE advertises, one
 * entry per OID together with its kind. The connection comes from
 * TestLdapConnectionResource.connect, and a failure while connecting or reading attributes is
 * answered as a bad request.
 */
package org.keycloak.services.resources.admin;

import java.util.*;

import javax.naming.directory.Attribute;
import javax.naming.ldap.InitialLdapContext;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

/** {@code ldap-server-capabilities}: the controls, extensions and features of the directory's root DSE. */
public record LdapServerCapabilitiesResource(RealmEntity realm) {

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public List<Map<String, String>> ldapServerCapabilities(Map<String, String> settings) {
        List<Map<String, String>> capabilities = new ArrayList<>();
        try {
            InitialLdapContext context = TestLdapConnectionResource.connect(realm, settings);
            // The empty name addresses the root DSE, and only the three listed attributes are
            // requested.
            for (Attribute attribute : Collections.list(context.getAttributes("", new String[] { "supportedControl", "supportedExtension",
                    "supportedFeatures" }).getAll())) {
                // Strips the 9-character prefix "supported" and uppercases the rest:
                // supportedControl gives CONTROL, supportedExtension gives EXTENSION, and
                // supportedFeatures gives FEATURES, which the replace turns into FEATURE.
                String type = attribute.getID().substring(9).toUpperCase().replace("FEATURES", "FEATURE");
                Collections.list(attribute.getAll()).forEach(oid -> capabilities.add(Map.of("oid", oid.toString(), "type", type)));
            }
            context.close();
        } catch (Exception e) {
            // The cause is not passed on, so every failure gives the same message.
            throw ErrorResponse.error("LDAP test error", Response.Status.BAD_REQUEST);
        }
        return capabilities;
    }

    public static class quarkusrestinvoker$ldapServerCapabilities_41a7f7836d6269438aec4d32855c799000d71aa8 extends Invoker { { call = (r, p) -> ((LdapServerCapabilitiesResource) r).ldapServerCapabilities((Map<String, String>) p[0]); } }
}
