/*
 * Shows the realm's enabled identity providers with whether, and as whom, the user is linked to
 * each. It also builds the broker URL that starts a new link and removes an existing link.
 * link(alias) finds the user's federated identity for one provider and serves both the listing and
 * removal. Role checks, realm, user and the token's sid all come from the AccountRestService
 * passed in.
 */
package org.keycloak.services.resources.account;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.broker.IdentityBrokerSupport;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class LinkedAccountsResource {

    final AccountRestService account;

    public LinkedAccountsResource(AccountRestService account) {
        this.account = account;
    }

    @GET
    public List<Map<String, Object>> linkedAccounts() {
        account.require("view-profile");
        // Loads only enabled providers, in alias order, and runs one link query per provider.
        return list(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = ?1 and enabled = true order by alias",
                account.realm.getId()).stream().map(provider -> {
                    FederatedIdentityEntity link = link(provider.getAlias());
                    Map<String, Object> rep = new LinkedHashMap<>();
                    rep.put("connected", link != null);
                    rep.put("providerAlias", provider.getAlias());
                    rep.put("providerName", provider.getProviderId());
                    // Uses the alias when the provider config has no displayName.
                    rep.put("displayName", provider.getConfig().getOrDefault("displayName", provider.getAlias()));
                    rep.put("linkedUsername", link == null ? null : link.getFederatedUsername());
                    // Only providerId "twitter" is flagged social.
                    rep.put("social", provider.getProviderId().equals("twitter"));
                    return rep;
                }).toList();
    }

    FederatedIdentityEntity link(String alias) {
        // Null when the user has no link to that alias, which both callers test for.
        return KeycloakSession.first(FederatedIdentityEntity.class, "from FederatedIdentityEntity where userId = ?1 and identityProvider = ?2",
                account.user.getId(), alias);
    }

    /** The broker's account-linking URL for the account console, with the nonce and the hash that proves the session. */
    @GET
    @Path("/{providerAlias}")
    public Map<String, String> buildLinkedAccountURI(@PathParam("providerAlias") String alias, @QueryParam("redirectUri") String redirectUri) {
        account.require("manage-account");
        // A fresh nonce on every call.
        String nonce = KeycloakSession.generateId();
        // The hash is computed from the nonce, the token's sid, the client id "account-console"
        // and the alias. The same nonce and hash go into both the URL and the response body.
        String hash = IdentityBrokerSupport.linkHash(nonce, account.token.get("sid"), "account-console", alias);
        // For alias github this gives <issuer>/broker/github/link with client_id, redirect_uri,
        // nonce and hash as query parameters.
        String uri = UriBuilder.fromUri(TokenManager.issuer(account.realm) + "/broker/" + alias + "/link").queryParam("client_id", "account-console")
                .queryParam("redirect_uri", redirectUri).queryParam("nonce", nonce).queryParam("hash", hash).build().toString();
        return Map.of("accountLinkUri", uri, "nonce", nonce, "hash", hash);
    }

    @DELETE
    @Path("/{providerAlias}")
    public Response removeLinkedAccount(@PathParam("providerAlias") String alias) {
        // Removal needs manage-account-links, or manage-account, which require always accepts.
        account.require("manage-account-links");
        FederatedIdentityEntity link = link(alias);
        // A missing link answers 400 rather than 404.
        if (link == null) {
            throw ErrorResponse.error("Link doesn't exist", Response.Status.BAD_REQUEST);
        }
        // The federated identity row is deleted directly through the entity manager.
        KeycloakSession.em().remove(link);
        return Response.noContent().build();
    }

    /**
     * Each invoker casts the entries of p, in declaration order, to the method's parameter types.
     */
    public static class quarkusrestinvoker$buildLinkedAccountURI_8df56f11082a9a8e4f8fe915c85fef8e1454db2e extends Invoker { { call = (r, p) -> ((LinkedAccountsResource) r).buildLinkedAccountURI((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$linkedAccounts_afde80d2c319daed90847b2d4d3c75a05e315a8b extends Invoker { { call = (r, p) -> ((LinkedAccountsResource) r).linkedAccounts(); } }
    public static class quarkusrestinvoker$removeLinkedAccount_d8bbd5c74f9fbb7825ee3fef0f0ba056c93afad1 extends Invoker { { call = (r, p) -> ((LinkedAccountsResource) r).removeLinkedAccount((String) p[0]); } }
}
