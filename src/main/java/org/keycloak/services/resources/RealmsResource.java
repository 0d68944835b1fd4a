/*
 * Root of the /realms path. Most methods resolve the realm name through RealmManager.getRealm and
 * hand the request to a new per-realm sub-resource, chosen by the next path segment. The redirect
 * and well-known requests are answered here. A {realm}/{extension} locator catches remaining
 * single segments and answers 404. Each nested invoker passes the path parameters as strings, in
 * the method's order.
 */
package org.keycloak.services.resources;

import java.net.URI;
import java.util.Map;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.ClientEntity;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.docker.DockerV2LoginProtocolService;
import org.keycloak.protocol.oid4vc.issuance.OID4VCIssuerEndpoint;
import org.keycloak.authorization.AuthorizationService;
import org.keycloak.protocol.oidc.*;
import org.keycloak.services.resources.account.AccountLoader;
import org.keycloak.protocol.saml.SamlService;
import org.keycloak.services.clientregistration.ClientRegistrationService;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.services.Invoker;

@Path("/realms")
public class RealmsResource {

    /**
     * Handles /realms/{realm} itself with a new PublicRealmResource for each request.
     */
    @Path("{realm}")
    public PublicRealmResource getRealmResource(@PathParam("realm") String name) {
        return new PublicRealmResource(RealmManager.getRealm(name));
    }

    @Path("{realm}/protocol/{protocol}")
    public Object getProtocol(@PathParam("realm") String name, @PathParam("protocol") String protocol) {
        // The protocol segment picks the service; for example "saml" gives a SamlService. Any
        // other value answers 404 without looking the realm up.
        return switch (protocol) {
            case "openid-connect" -> new OIDCLoginProtocolService(RealmManager.getRealm(name));
            case "saml" -> new SamlService(RealmManager.getRealm(name));
            case "docker-v2" -> new DockerV2LoginProtocolService(RealmManager.getRealm(name));
            case "oid4vc" -> new OID4VCIssuerEndpoint(RealmManager.getRealm(name));
            default -> throw new NotFoundException();
        };
    }

    /**
     * The login-actions, account, broker, registration and management locators each wrap the
     * resolved realm in a new service.
     */
    @Path("{realm}/login-actions")
    public LoginActionsService getLoginActionsService(@PathParam("realm") String name) {
        return new LoginActionsService(RealmManager.getRealm(name));
    }

    @Path("{realm}/account")
    public AccountLoader getAccountService(@PathParam("realm") String name) {
        return new AccountLoader(RealmManager.getRealm(name));
    }

    @Path("{realm}/broker")
    public IdentityBrokerService getBrokerService(@PathParam("realm") String name) {
        return new IdentityBrokerService(RealmManager.getRealm(name));
    }

    @Path("{realm}/clients-registrations")
    public ClientRegistrationService getClientsService(@PathParam("realm") String name) {
        return new ClientRegistrationService(RealmManager.getRealm(name));
    }

    @Path("{realm}/clients-managements")
    public ClientsManagementService getClientsManagementService(@PathParam("realm") String name) {
        return new ClientsManagementService(RealmManager.getRealm(name));
    }

    /** To the client's base URL (after its root URL when relative), or its root URL. */
    @GET
    @Path("{realm}/{client}/redirect")
    public Response getRedirect(@PathParam("realm") String name, @PathParam("client") String clientId) {
        // The client is found by its clientId within the realm, and the lookup result is passed to
        // existing along with the message "Client not found".
        ClientEntity client = RepresentationToModel.existing(KeycloakModelUtils.getClientByClientId(RealmManager.getRealm(name), clientId), "Client not found");
        String root = KeycloakModelUtils.getString(client.getAttributes(), "rootUrl"), base = KeycloakModelUtils.getString(client.getAttributes(), "baseUrl");
        String url = base == null ? root : root != null && base.startsWith("/") ? root + base : base;
        // The client is sent on with 302 Found to that URL; URI.create throws on a malformed URL.
        return Response.status(Response.Status.FOUND).location(URI.create(RepresentationToModel.existing(url, "Client has no URL"))).build();
    }

    @GET
    @Path("{realm}/.well-known/{alias}")
    public Response getWellKnown(@PathParam("realm") String name, @PathParam("alias") String alias) {
        // Credential issuer metadata is answered before the OpenID alias check and without a CORS
        // header.
        if ("openid-credential-issuer".equals(alias)) {
            return Response.ok(OID4VCIssuerEndpoint.metadata(RealmManager.getRealm(name))).build();
        }
        // Only the OpenID configuration and OAuth authorization server aliases are served here;
        // any other alias answers 404.
        if (!OIDCWellKnownProvider.OPENID_CONFIGURATION.equals(alias) && !OIDCWellKnownProvider.OAUTH2_AUTHORIZATION_SERVER.equals(alias)) {
            throw new NotFoundException();
        }
        Map<String, Object> config = OIDCWellKnownProvider.getConfig(RealmManager.getRealm(name));
        // The wildcard Access-Control-Allow-Origin lets a page from any origin read the
        // configuration.
        return Response.ok(config).header("Access-Control-Allow-Origin", "*").build();
    }

    @OPTIONS
    @Path("{realm}/.well-known/{alias}")
    public Response getVersionPreflight(@PathParam("realm") String name, @PathParam("alias") String alias) {
        // Gives the same preflight for any alias and does not look the realm up.
        return Cors.preflight("GET", "OPTIONS");
    }

    @Path("{realm}/authz")
    public AuthorizationService getAuthorizationService(@PathParam("realm") String name) {
        return new AuthorizationService(RealmManager.getRealm(name));
    }

    /** The realm's extensions by name: the server has none besides the resources above. */
    @Path("{realm}/{extension}")
    public Object resolveRealmExtension(@PathParam("realm") String name, @PathParam("extension") String extension) {
        // The realm is looked up first, so whatever getRealm does with an unknown name happens
        // before the 404.
        RealmManager.getRealm(name);
        throw new NotFoundException();
    }

    /**
     * The invokers cast the resource and pass p[0] as the realm name and p[1], when there is one,
     * as the second path parameter.
     */
    public static class quarkusrestinvoker$getRedirect_29a9edbdbbc876256339db4efb6b64eb1bb4584b extends Invoker { { call = (r, p) -> ((RealmsResource) r).getRedirect((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getWellKnown_40c90070b9078d8ec7d4cdba336674427261e0f0 extends Invoker { { call = (r, p) -> ((RealmsResource) r).getWellKnown((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getVersionPreflight_3a5dde8ae1cf218036267dae8609234ee097fd81 extends Invoker { { call = (r, p) -> ((RealmsResource) r).getVersionPreflight((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getAccountService_ac9e4482e8010360f74a4d89272efde27b30d6c2 extends Invoker { { call = (r, p) -> ((RealmsResource) r).getAccountService((String) p[0]); } }
    public static class quarkusrestinvoker$getAuthorizationService_631bdb8b84b693550678a86ae362daf5aabb6f70 extends Invoker { { call = (r, p) -> ((RealmsResource) r).getAuthorizationService((String) p[0]); } }
    public static class quarkusrestinvoker$getBrokerService_1242821685d88722dd00ca2d377d0367ca713b8c extends Invoker { { call = (r, p) -> ((RealmsResource) r).getBrokerService((String) p[0]); } }
    public static class quarkusrestinvoker$getClientsManagementService_c1259dd5956b52cde356298bda7128f5ffbeae5d extends Invoker { { call = (r, p) -> ((RealmsResource) r).getClientsManagementService((String) p[0]); } }
    public static class quarkusrestinvoker$getClientsService_4a0a5171128feada793c24266d98a32cd6ab6c68 extends Invoker { { call = (r, p) -> ((RealmsResource) r).getClientsService((String) p[0]); } }
    public static class quarkusrestinvoker$getLoginActionsService_93c4b11dc694b6eaa3bee2075d3950830bad7923 extends Invoker { { call = (r, p) -> ((RealmsResource) r).getLoginActionsService((String) p[0]); } }
    public static class quarkusrestinvoker$getProtocol_7955f8d2d57f2d3a474c09170fde9345debcd37c extends Invoker { { call = (r, p) -> ((RealmsResource) r).getProtocol((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$getRealmResource_fc760df644471555bf50eb7c8778dfa5735e9376 extends Invoker { { call = (r, p) -> ((RealmsResource) r).getRealmResource((String) p[0]); } }
    public static class quarkusrestinvoker$resolveRealmExtension_47fdcd5c1190c332a500925dcb6a18265cefc888 extends Invoker { { call = (r, p) -> ((RealmsResource) r).resolveRealmExtension((String) p[0], (String) p[1]); } }
}
