/*
 * Carries a brokered login from finding a realm's enabled provider through to a signed-in, linked
 * or newly registered user. The brokered method is the entry point once a provider has vouched for
 * an identity. When no account is linked, it parks the identity in the session under "broker" and
 * redirects to first-broker-login, where reviewProfile shows the form and firstLogin acts on it.
 * The session map is state shared across these calls and carries redirectUri, client, user,
 * linkUser and loginHint.
 */
package org.keycloak.broker;

import static org.keycloak.models.KeycloakSession.em;

import java.net.URI;
import java.util.*;
import java.util.regex.*;

import jakarta.ws.rs.WebApplicationException;
import jakarta.ws.rs.core.*;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.events.EventBuilder;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.resources.admin.IdentityProviderResource;

public final class IdentityBrokerSupport {

    private IdentityBrokerSupport() {
    }

    public static IdentityProviderEntity provider(RealmEntity realm, String alias) {
        IdentityProviderEntity provider = KeycloakSession.first(IdentityProviderEntity.class,
                "from IdentityProviderEntity where realmId = ?1 and alias = ?2", realm.getId(), alias);
        // A disabled provider is answered exactly like a missing one, with a 404 error page.
        if (provider == null || !provider.isEnabled()) {
            throw new WebApplicationException(LoginFormsProvider.error(Status.NOT_FOUND, "Could not find identity provider."));
        }
        return provider;
    }

    /** The hash by which a client asks to link an account: base64url(SHA-256(nonce, user session id, client id, provider alias)). */
    public static String linkHash(String nonce, Object sessionId, String clientId, String alias) {
        // The four values are joined with no separator, so anyone checking the hash must join them
        // in this same order.
        return Base64.getUrlEncoder().withoutPadding().encodeToString(org.keycloak.protocol.oidc.TokenManager.sha256(
                (nonce + sessionId + clientId + alias).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
    }

    public static String endpoint(RealmEntity realm, IdentityProviderEntity provider) {
        // Used as redirect_uri both when sending the user to the provider and when redeeming the
        // code.
        return org.keycloak.protocol.oidc.TokenManager.issuer(realm) + "/broker/" + provider.getAlias() + "/endpoint";
    }

    /** The provider vouched for this identity: sign in, link, or start the first broker login. */
    public static Response brokered(RealmEntity realm, IdentityProviderEntity provider, Map<String, Object> session, Map<String, Object> identity) {
        // The alias travels with the identity because link, reviewProfile and firstLogin read it
        // from there.
        identity.put("alias", provider.getAlias());
        // The provider's token is kept only when storeToken is exactly "true"; otherwise neither a
        // new link nor a later login stores it.
        if (!"true".equals(provider.getConfig().get("storeToken"))) {
            identity.remove("token");
        }
        FederatedIdentityEntity link = KeycloakSession.first(FederatedIdentityEntity.class,
                "from FederatedIdentityEntity where realmId = ?1 and identityProvider = ?2 and federatedUserId = ?3",
                realm.getId(), provider.getAlias(), identity.get("id"));
        // In linking mode, an existing link for this federated id is left as it is and no new one
        // is made; either way, the user returns to redirectUri.
        if (session.get("linkUser") != null) {
            if (link == null) {
                link(realm, em().find(UserEntity.class, session.get("linkUser")), identity);
            }
            return Response.status(Status.FOUND).location(URI.create((String) session.get("redirectUri"))).build();
        }
        if (link != null) {
            if (identity.get("token") != null) {
                link.setToken((String) identity.get("token"));
            }
            session.put("user", link.getUserId());
            EventBuilder.event(realm, "IDENTITY_PROVIDER_LOGIN", (String) session.get("client"), link.getUserId(), null, null,
                    Map.of("identity_provider", provider.getAlias()));
            return AuthenticationProcessor.finish(realm, session);
        }
        // With no link and no linking user, the identity waits in the session until firstLogin
        // consumes it.
        session.put("broker", identity);
        return Response.status(Status.FOUND).location(URI.create(AuthenticationProcessor.url(realm, "first-broker-login", session))).build();
    }

    public static void link(RealmEntity realm, UserEntity user, Map<?, ?> identity) {
        FederatedIdentityEntity link = new FederatedIdentityEntity();
        link.setIdentityProvider((String) identity.get("alias"));
        link.setUserId(user.getId());
        link.setRealmId(realm.getId());
        link.setFederatedUserId((String) identity.get("id"));
        link.setFederatedUsername((String) identity.get("username"));
        link.setToken((String) identity.get("token"));
        em().persist(link);
    }

    public static Response reviewProfile(RealmEntity realm, Map<String, Object> session, String error) {
        Map<?, ?> identity = (Map<?, ?>) session.get("broker");
        String username = (String) identity.get("username");
        for (IdentityProviderMapperEntity mapper : new IdentityProviderResource(realm, provider(realm, (String) identity.get("alias"))).mappers()) {
            if (mapper.getIdentityProviderMapper().endsWith("-username-idp-mapper")) {
                // Replaces ${ALIAS} with the alias and ${CLAIM.x} or ${ATTRIBUTE.x} with claim x's
                // values joined by commas; e.g. "${ALIAS}-${CLAIM.sub}" with alias "corp" and sub
                // "42" gives "corp-42". A missing template keeps the current username, and
                // quoteReplacement keeps $ and \ in values literal.
                username = Pattern.compile("\\$\\{(ALIAS|CLAIM\\.|ATTRIBUTE\\.)([^}]*)}").matcher(mapper.getConfig().getOrDefault("template", username))
                        .replaceAll(m -> Matcher.quoteReplacement(m.group(1).equals("ALIAS") ? (String) identity.get("alias")
                                : String.join(",", claim(identity, m.group(2)))));
            }
        }
        // Each field row is {name, label, input type, prefilled value}.
        return LoginFormsProvider.form(Status.OK, "Update Account Information", error, AuthenticationProcessor.url(realm, "first-broker-login", session),
                "Submit", new String[][] { { "username", "Username", "text", username },
                        { "email", "Email", "email", (String) identity.get("email") }, { "firstName", "First name", "text", (String) identity.get("firstName") },
                        { "lastName", "Last name", "text", (String) identity.get("lastName") } }, "");
    }

    /** The reviewed profile: a new account linked to the identity, or, where the account exists, the login to link it. */
    public static Response firstLogin(RealmEntity realm, Map<String, Object> session, MultivaluedMap<String, String> form) {
        Map<?, ?> identity = (Map<?, ?>) session.get("broker");
        UserRepresentation rep = new UserRepresentation();
        rep.username = form.getFirst("username");
        rep.email = form.getFirst("email");
        rep.firstName = form.getFirst("firstName");
        rep.lastName = form.getFirst("lastName");
        // The username is tried first and the email only when it is non-empty; a match sends the
        // user to sign in with a login hint instead of creating a second account.
        UserEntity existing = KeycloakModelUtils.getUserByUsernameOrEmail(realm, rep.username);
        if (existing == null && rep.email != null && !rep.email.isEmpty()) {
            existing = KeycloakModelUtils.getUserByUsernameOrEmail(realm, rep.email);
        }
        if (existing != null) {
            session.put("loginHint", existing.getUsername());
            return AuthenticationProcessor.loginPage(realm, session, "An account with this username or email exists: sign in to link it.");
        }
        IdentityProviderEntity provider = provider(realm, (String) identity.get("alias"));
        // The email counts as verified only when the provider's trustEmail is "true" and the form
        // sent an email field.
        rep.emailVerified = "true".equals(provider.getConfig().get("trustEmail")) && rep.email != null;
        rep.attributes = new HashMap<>();
        rep.realmRoles = new ArrayList<>();
        for (IdentityProviderMapperEntity mapper : new IdentityProviderResource(realm, provider).mappers()) {
            Map<String, String> config = mapper.getConfig();
            String type = mapper.getIdentityProviderMapper();
            // SAML mappers name their source in attribute.name and attribute.value, and the others
            // use claim and claim.value.
            List<String> values = claim(identity, config.get(type.startsWith("saml") ? "attribute.name" : "claim"));
            // Hardcoded role mappers always grant their role, while other role mappers grant it
            // only when a claim value equals the configured one.
            if (type.startsWith("hardcoded-role")
                    || type.endsWith("-role-idp-mapper") && values.contains(config.get(type.startsWith("saml") ? "attribute.value" : "claim.value"))) {
                rep.realmRoles.add(config.get("role"));
            } else if (type.endsWith("attribute-idp-mapper")) {
                // The attribute key is user.attribute, falling back to attribute; hardcoded
                // mappers store their fixed attribute.value, and the others store every claim
                // value.
                rep.attributes.put(config.getOrDefault("user.attribute", config.get("attribute")),
                        type.startsWith("hardcoded") ? List.of(config.get("attribute.value")) : values);
            }
        }
        UserEntity user;
        try {
            user = RepresentationToModel.createUser(realm, rep);
        } catch (WebApplicationException e) {
            return reviewProfile(realm, session, "Please specify username.");
        }
        link(realm, user, identity);
        session.remove("broker");
        session.put("user", user.getId());
        EventBuilder.event(realm, "REGISTER", (String) session.get("client"), user.getId(), null, null,
                Map.of("identity_provider", provider.getAlias()));
        return AuthenticationProcessor.finish(realm, session);
    }

    static List<String> claim(Map<?, ?> identity, String name) {
        Object value = identity.get("claims") instanceof Map<?, ?> claims ? claims.get(name) : null;
        // A list claim gives each element as a string, a scalar gives a one-element list, and a
        // missing claim or claims map gives an empty list.
        return value instanceof List<?> list ? list.stream().map(String::valueOf).toList() : value == null ? List.of() : List.of(String.valueOf(value));
    }

    public static Response error(RealmEntity realm, Map<String, Object> session, String message) {
        // Only a session that can return to a client gets the login page with the message;
        // otherwise a 502 error page is shown.
        if (session != null && session.get("redirectUri") != null && session.get("client") != null) {
            return AuthenticationProcessor.loginPage(realm, session, message);
        }
        return LoginFormsProvider.error(Status.BAD_GATEWAY, message);
    }

}
