package org.keycloak.services.resources.admin;

import java.util.*;

import javax.naming.directory.Attributes;
import javax.naming.ldap.InitialLdapContext;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.representations.idm.TestLdapConnectionRepresentation;
import org.keycloak.services.ErrorResponse;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The controls, extensions and features an LDAP server names in its root DSE, {@code /admin/realms/{realm}/ldap-server-capabilities}. */
public class LdapServerCapabilitiesResource {

    static final Map<String, String> TYPES = Map.of("supportedControl", "CONTROL", "supportedExtension", "EXTENSION", "supportedFeatures", "FEATURE");

    final AdminAuth auth;
    final RealmEntity realm;

    public LdapServerCapabilitiesResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_JSON)
    public List<Map<String, String>> ldapServerCapabilities(TestLdapConnectionRepresentation rep) {
        List<Map<String, String>> capabilities = new ArrayList<>();
        try {
            InitialLdapContext context = TestLdapConnectionResource.connect(realm, rep);
            try {
                Attributes attributes = context.getAttributes("", TYPES.keySet().toArray(new String[0]));
                for (Map.Entry<String, String> type : TYPES.entrySet()) {
                    if (attributes.get(type.getKey()) != null) {
                        Collections.list(attributes.get(type.getKey()).getAll()).forEach(oid -> capabilities.add(Map.of("oid", oid.toString(), "type", type.getValue())));
                    }
                }
            } finally {
                context.close();
            }
        } catch (Exception e) {
            throw ErrorResponse.error("LDAP test error", Response.Status.BAD_REQUEST);
        }
        return capabilities;
    }

    public static class quarkusrestinvoker$ldapServerCapabilities_41a7f7836d6269438aec4d32855c799000d71aa8 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((LdapServerCapabilitiesResource) r).ldapServerCapabilities((TestLdapConnectionRepresentation) p[0]); }
    }
}
