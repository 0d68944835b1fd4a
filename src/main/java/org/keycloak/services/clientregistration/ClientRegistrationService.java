/*
 * Routes client-registration requests to a provider by path segment and holds the steps those
 * providers share. create authorizes the caller by an initial access token, or as anonymous when
 * there is none. It spends one use of the token, applies the realm's registration policies for
 * that kind of caller to the representation, and then makes and checks the client. client finds an
 * existing client and admits the request only with that client's registration access token, which
 * withToken issues. created builds the 201 answer, whose Location ends in the client id that the
 * providers' other routes take.
 */
package org.keycloak.services.clientregistration;

import static org.keycloak.models.KeycloakSession.*;

import java.net.*;
import java.security.MessageDigest;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.endpoints.UserInfoEndpoint;
import org.keycloak.protocol.saml.clientregistration.EntityDescriptorClientRegistrationProvider;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.resources.admin.ClientPoliciesResource;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.services.clientregistration.oidc.OIDCClientRegistrationProvider;
import org.keycloak.services.Invoker;

public record ClientRegistrationService(RealmEntity realm) {

    /**
     * An unknown provider name answers 404; each known one gets a new provider object bound to
     * this realm.
     */
    @Path("{provider}")
    public Object provider(@PathParam("provider") String provider) {
        return switch (provider) {
            case "default" -> new DefaultClientRegistrationProvider(realm);
            case "openid-connect" -> new OIDCClientRegistrationProvider(realm);
            case "saml2-entity-descriptor" -> new EntityDescriptorClientRegistrationProvider(realm);
            case "install" -> new AdapterInstallationClientRegistrationProvider(realm);
            default -> throw new NotFoundException();
        };
    }

    public static ClientEntity create(RealmEntity realm, ClientRepresentation rep) {
        String token = UserInfoEndpoint.bearer(header("Authorization"));
        Map<String, Object> claims = TokenManager.verifySignature(realm, token);
        // Only a verified token whose typ is InitialAccessToken is looked up, by its jti; any
        // other token leaves access null and fails the check below.
        ClientInitialAccessEntity access = claims == null || !"InitialAccessToken".equals(claims.get("typ")) ? null
                : em().find(ClientInitialAccessEntity.class, claims.get("jti"));
        // A request with no token at all passes as anonymous. A token passes only with access of
        // this realm, uses left, and either expiration 0, meaning no limit, or an end time not yet
        // reached: timestamp 1000 with expiration 600 admits requests until time 1600.
        check(token == null || access != null && access.getRealmId().equals(realm.getId()) && access.getRemainingCount() > 0
                        && (access.getExpiration() == 0 || access.getTimestamp() + access.getExpiration() >= currentTime()));
        // The use is spent only after the check has passed, so a refused request does not lower
        // the count.
        if (access != null) {
            access.setRemainingCount(access.getRemainingCount() - 1);
        }
        // The client's internal id is never taken from the request.
        rep.id = null;
        // Only the realm's registration policies for this kind of caller apply: anonymous without
        // a token, authenticated with one. Policies with any other provider id are ignored.
        for (ComponentEntity policy : list(ComponentEntity.class, "from ComponentEntity where realmId = ?1 and providerType = ?2 and subType = ?3",
                realm.getId(), "org.keycloak.services.clientregistration.policy.ClientRegistrationPolicy", token == null ? "anonymous" : "authenticated")) {
            switch (policy.getProviderId()) {
                // Refused unless some trusted-hosts entry resolves to the caller's address; a
                // policy with no such entry refuses every request.
                case "trusted-hosts" -> refuse(policy, policy.getConfig().stream().noneMatch(e -> e.getName().equals("trusted-hosts") && isCaller(e.getValue())));
                // Counts every client of the realm: with max-clients 200 and 200 clients already
                // present, the next registration is refused.
                case "max-clients" -> refuse(policy, count("select count(*) from ClientEntity where realmId = ?1", realm.getId())
                        >= Integer.parseInt(LDAPStorageProvider.config(policy).get("max-clients")));
                case "consent-required" -> rep.other.put("consentRequired", true);
                case "full-scope-disabled" -> rep.other.put("fullScopeAllowed", false);
                case "client-disabled" -> rep.enabled = false;
                default -> {
                }
            }
        }
        ClientEntity client = RepresentationToModel.createClient(realm, rep);
        ClientPoliciesResource.enforce(realm, client);
        return client;
    }

    /**
     * A refusal is a 403 with insufficient_scope that names the policy.
     */
    static void refuse(ComponentEntity policy, boolean refused) {
        if (refused) {
            throw ErrorResponse.oauth(Response.Status.FORBIDDEN, "insufficient_scope", "Policy '" + policy.getName() + "' rejected request to client-registration service");
        }
    }

    /** Whether the host, a name or an address, is the caller's. */
    public static boolean isCaller(String host) {
        try {
            // getByName takes a name or a literal address and yields one address, whose text must
            // equal the remote address exactly. A name that does not resolve counts as not the
            // caller.
            return InetAddress.getByName(host).getHostAddress().equals(remoteAddress());
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /** The client of this id, if the request bears its registration access token. */
    public static ClientEntity client(RealmEntity realm, String clientId) {
        ClientEntity client = KeycloakModelUtils.getClientByClientId(realm, clientId);
        String token = UserInfoEndpoint.bearer(header("Authorization"));
        String expected = client == null ? null : KeycloakModelUtils.getString(client.getAttributes(), "_registrationAccessToken");
        // An unknown client, a client with no stored token, and a request with no token all fail
        // alike with 401. MessageDigest.isEqual compares without stopping at the first differing
        // byte.
        check(expected != null && token != null && MessageDigest.isEqual(token.getBytes(), expected.getBytes()));
        return client;
    }

    static void check(boolean authorized) {
        if (!authorized) {
            throw ErrorResponse.oauth(Response.Status.UNAUTHORIZED, "invalid_token", "Not authorized");
        }
    }

    public static ClientRepresentation withToken(ClientEntity client) {
        // Each call makes a fresh token and stores it on the client, so that client() accepts it;
        // it is also returned in the representation's other map.
        String token = KeycloakModelUtils.generateSecret();
        KeycloakModelUtils.setAttribute(client.getAttributes(), "_registrationAccessToken", token);
        ClientRepresentation rep = ModelToRepresentation.toRepresentation(client);
        rep.other.put("registrationAccessToken", token);
        return rep;
    }

    public static Response created(RealmEntity realm, String provider, ClientEntity client, Object body) {
        // Location is the realm issuer plus /clients-registrations/{provider}/{clientId}, for
        // example issuer/clients-registrations/openid-connect/app.
        return Response.created(URI.create(TokenManager.issuer(realm) + "/clients-registrations/" + provider + "/" + client.getClientId())).entity(body).build();
    }

    /**
     * Dispatch for the REST layer: casts the resource and passes the first argument as the
     * provider path segment.
     */
    public static class quarkusrestinvoker$provider_25c45de2f42b4070d5f5b582a400dcd379628af9 extends Invoker { { call = (r, p) -> ((ClientRegistrationService) r).provider((String) p[0]); } }
}
