package org.keycloak.services.resources.admin;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.representations.idm.TestLdapConnectionRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** Tries an LDAP connection or a bind, {@code /admin/realms/{realm}/testLDAPConnection}: 204, or 400. */
public class TestLdapConnectionResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public TestLdapConnectionResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response testLDAPConnection(@FormParam("action") String action, @FormParam("connectionUrl") String connectionUrl,
            @FormParam("bindDn") String bindDn, @FormParam("bindCredential") String bindCredential, @FormParam("componentId") String componentId) {
        TestLdapConnectionRepresentation rep = new TestLdapConnectionRepresentation();
        rep.action = action;
        rep.connectionUrl = connectionUrl;
        rep.bindDn = bindDn;
        rep.bindCredential = bindCredential;
        rep.componentId = componentId;
        return testLDAPConnection(rep);
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response testLDAPConnection(TestLdapConnectionRepresentation rep) {
        try {
            connect(realm, rep).close();
        } catch (Exception e) {
            throw ErrorResponse.error("LDAP test error", Response.Status.BAD_REQUEST);
        }
        return Response.noContent().build();
    }

    /** A connection as asked: anonymous to test the connection, bound to test the authentication (with the component's password if masked). */
    static javax.naming.ldap.InitialLdapContext connect(RealmEntity realm, TestLdapConnectionRepresentation rep) throws Exception {
        String credential = ComponentResource.MASK.equals(rep.bindCredential) && rep.componentId != null
                ? LDAPStorageProvider.config(ComponentResource.component(realm, rep.componentId)).get("bindCredential") : rep.bindCredential;
        boolean bind = "testAuthentication".equals(rep.action) || rep.action == null && rep.bindDn != null;
        return LDAPStorageProvider.connect(rep.connectionUrl, bind ? rep.bindDn : null, credential);
    }

    public static class quarkusrestinvoker$testLDAPConnection_332d1e496984e10c8a6a20d180ed4f099c2a61a9 implements EndpointInvoker {
        public static final Class<?>[] PARAMETERS = { String.class, String.class, String.class, String.class, String.class };
        public Object invoke(Object r, Object[] p) { return ((TestLdapConnectionResource) r).testLDAPConnection((String) p[0], (String) p[1], (String) p[2], (String) p[3], (String) p[4]); }
    }

    public static class quarkusrestinvoker$testLDAPConnection_c31f9cb262cabd2403483720b840b8d28e8baa95 implements EndpointInvoker {
        public static final Class<?>[] PARAMETERS = { TestLdapConnectionRepresentation.class };
        public Object invoke(Object r, Object[] p) { return ((TestLdapConnectionResource) r).testLDAPConnection((TestLdapConnectionRepresentation) p[0]); }
    }
}
