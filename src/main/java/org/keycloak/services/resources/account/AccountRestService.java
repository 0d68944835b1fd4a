/*
 * Root of the account REST API: it holds the realm, the signed-in user and the decoded token
 * claims, and checks the token's account-client roles through require. Profile, groups,
 * applications, consent and locales are served here; credentials, sessions, linked accounts,
 * organizations and resources go to sub-resources. Most sub-resources receive this instance and
 * call back into require and read realm, user and token from it. Consent is read through
 * consent(client) and written through KeycloakModelUtils.consent.
 */
package org.keycloak.services.resources.account;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.first;
import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.UserRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public class AccountRestService {

    final RealmEntity realm;
    final UserEntity user;
    /**
     * Decoded token claims: require reads resource_access, and the session and linking code reads
     * sid.
     */
    final Map<String, Object> token;

    public AccountRestService(RealmEntity realm, UserEntity user, Map<String, Object> token) {
        this.realm = realm;
        this.user = user;
        this.token = token;
    }

    /** 403 unless the token holds the account client's role (manage-account holds them all). */
    void require(String role) {
        // Walks resource_access, then account, then roles. Any level that is missing or of the
        // wrong type gives an empty role list, so the check then throws 403. Example: claims
        // {"resource_access":{"account":{"roles":["view-profile"]}}} pass require("view-profile")
        // but not require("manage-consent").
        Object access = token.get("resource_access") instanceof Map<?, ?> clients ? clients.get("account") : null;
        List<?> roles = access instanceof Map<?, ?> account && account.get("roles") instanceof List<?> l ? l : List.of();
        // Holding manage-account passes every role check.
        if (!roles.contains(role) && !roles.contains("manage-account")) {
            throw ErrorResponse.error("HTTP 403 Forbidden", Response.Status.FORBIDDEN);
        }
    }

    @GET
    @Path("/")
    public UserRepresentation account(@QueryParam("userProfileMetadata") Boolean metadata) {
        require("view-profile");
        UserRepresentation rep = ModelToRepresentation.toRepresentation(user);
        // access and requiredActions are cleared from the profile the user sees.
        rep.access = null;
        rep.requiredActions = null;
        return rep;
    }

    @POST
    @Path("/")
    public Response updateAccount(UserRepresentation rep) {
        require("manage-account");
        // The requested username survives only when the realm attribute editUsernameAllowed is
        // true. It, enabled, emailVerified, requiredActions and federationLink are nulled before
        // the representation reaches updateUser.
        rep.username = KeycloakModelUtils.isTrue(realm.getAttributes(), "editUsernameAllowed") ? rep.username : null;
        rep.enabled = null;
        rep.emailVerified = null;
        rep.requiredActions = null;
        rep.federationLink = null;
        RepresentationToModel.updateUser(realm, user, rep);
        // Validation runs against the user after the update has been applied to it.
        org.keycloak.services.resources.admin.UserProfileResource.validate(realm, user, "user");
        return Response.noContent().build();
    }

    /**
     * No role check at this level; each credential endpoint checks its own role.
     */
    @Path("/credentials")
    public AccountCredentialResource credentials() {
        return new AccountCredentialResource(this);
    }

    @Path("/sessions")
    public SessionResource sessions() {
        // view-profile is checked before the sub-resource is handed out; its delete endpoints also
        // require manage-account.
        require("view-profile");
        return new SessionResource(this);
    }

    /**
     * No role check at this level; each linked-account endpoint checks its own role.
     */
    @Path("/linked-accounts")
    public LinkedAccountsResource linkedAccounts() {
        return new LinkedAccountsResource(this);
    }

    @GET
    @Path("/groups")
    public List<Map<String, String>> groupMemberships(@QueryParam("briefRepresentation") Boolean brief) {
        require("view-groups");
        // Group ids that no longer resolve to an entity are dropped instead of failing the
        // request.
        return user.getGroupIds().stream().map(id -> em().find(GroupEntity.class, id)).filter(Objects::nonNull)
                .map(g -> Map.of("id", g.getId(), "name", g.getName(), "path", ModelToRepresentation.groupPath(g))).toList();
    }

    /** The clients the user has signed in to, or consented to, or that have a base URL to go to. */
    @GET
    @Path("/applications")
    public List<Map<String, Object>> applications(@QueryParam("name") String name) {
        require("view-applications");
        List<Map<String, Object>> applications = new ArrayList<>();
        // Walks the realm's clients in clientId order, with one session count and one consent
        // lookup per client.
        for (ClientEntity client : list(ClientEntity.class, "from ClientEntity where realmId = ?1 order by clientId", realm.getId())) {
            // inUse is true when any persisted client session for this client belongs to a
            // persisted user session of this user.
            boolean inUse = KeycloakSession.count("select count(*) from PersistentClientSessionEntity c, PersistentUserSessionEntity u"
                    + " where c.userSessionId = u.id and u.userId = ?1 and c.clientId = ?2", user.getId(), client.getId()) > 0;
            Map<String, Object> consent = consent(client);
            String url = KeycloakModelUtils.getString(client.getAttributes(), "baseUrl");
            // The name filter is a case-sensitive substring match on clientId: "app" matches
            // "my-app" but not "App".
            if ((inUse || consent != null || url != null) && (name == null || client.getClientId().contains(name))) {
                Map<String, Object> application = new LinkedHashMap<>();
                application.put("clientId", client.getClientId());
                application.put("clientName", KeycloakModelUtils.getString(client.getAttributes(), "name"));
                application.put("effectiveUrl", url);
                application.put("userConsentRequired", KeycloakModelUtils.isTrue(client.getAttributes(), "consentRequired"));
                application.put("inUse", inUse);
                application.put("consent", consent);
                applications.add(application);
            }
        }
        return applications;
    }

    /**
     * Null when the user has no consent row for the client. Otherwise a mutable map of created and
     * updated dates plus granted scopes as id/name pairs.
     */
    Map<String, Object> consent(ClientEntity client) {
        UserConsentEntity consent = first(UserConsentEntity.class, "from UserConsentEntity where user = ?1 and clientId = ?2", user, client.getId());
        return consent == null ? null : new LinkedHashMap<>(Map.of("createdDate", consent.getCreatedDate(), "lastUpdatedDate",
                consent.getLastUpdatedDate(), "grantedScopes", list(ClientScopeEntity.class, "select s from ClientScopeEntity s, UserConsentClientScopeEntity g"
                + " where g.scopeId = s.id and g.userConsent = ?1", consent).stream().map(s -> Map.of("id", s.getId(), "name", s.getName())).toList()));
    }

    ClientEntity client(String clientId) {
        // The lookup's error message names the clientId that was asked for.
        return RepresentationToModel.existing(KeycloakModelUtils.getClientByClientId(realm, clientId), "No client with clientId: " + clientId + " found");
    }

    @GET
    @Path("/applications/{clientId}/consent")
    public Response getConsent(@PathParam("clientId") String clientId) {
        require("view-consent");
        Map<String, Object> consent = consent(client(clientId));
        // 204 when there is no consent, 200 with the consent map otherwise.
        return consent == null ? Response.noContent().build() : Response.ok(consent).build();
    }

    @DELETE
    @Path("/applications/{clientId}/consent")
    public Response revokeConsent(@PathParam("clientId") String clientId) {
        require("manage-consent");
        // Uses the same call as grantConsent, with null in place of the scope list.
        KeycloakModelUtils.consent(realm, user, client(clientId), null);
        return Response.noContent().build();
    }

    @POST
    @Path("/applications/{clientId}/consent")
    public Map<String, Object> grantConsent(@PathParam("clientId") String clientId, Map<String, Object> rep) {
        require("manage-consent");
        ClientEntity client = client(clientId);
        // Flattens every value of every grantedScopes entry into one list, so
        // {"id":"a","name":"profile"} adds both "a" and "profile". A missing grantedScopes gives
        // an empty list. The consent is read back afterwards for the response.
        KeycloakModelUtils.consent(realm, user, client, ((List<Map<String, Object>>) rep.getOrDefault("grantedScopes", List.of())).stream()
                .flatMap(scope -> scope.values().stream()).toList());
        return consent(client);
    }

    @PUT
    @Path("/applications/{clientId}/consent")
    public Map<String, Object> updateConsent(@PathParam("clientId") String clientId, Map<String, Object> rep) {
        // PUT behaves exactly like POST.
        return grantConsent(clientId, rep);
    }

    @GET
    @Path("/supportedLocales")
    public List<String> supportedLocales() {
        List<String> locales = KeycloakModelUtils.getList(realm.getAttributes(), "supportedLocales");
        // Falls back to ["en"] when the realm lists no locales.
        return locales.isEmpty() ? List.of("en") : locales;
    }

    @Path("/organizations")
    public OrganizationsResource organizations() {
        return new OrganizationsResource(this);
    }

    @Path("/resources")
    public org.keycloak.services.resources.account.resources.ResourcesService resources() {
        // view-profile is checked here; ResourcesService receives only realm and user, not this
        // instance.
        require("view-profile");
        return new org.keycloak.services.resources.account.resources.ResourcesService(realm, user);
    }

    /**
     * Each invoker casts the entries of p, in declaration order, to the method's parameter types;
     * the sub-resource getters take none.
     */
    public static class quarkusrestinvoker$grantConsent_043e26862d7ba8fee922f0abb0b1c908d3ba8490 extends Invoker { { call = (r, p) -> ((AccountRestService) r).grantConsent((String) p[0], (Map<String, Object>) p[1]); } }
    public static class quarkusrestinvoker$updateAccount_9927caf6d89a3630b4a781a98c8d2b03a6842f8f extends Invoker { { call = (r, p) -> ((AccountRestService) r).updateAccount((UserRepresentation) p[0]); } }
    public static class quarkusrestinvoker$account_341ea512d0bcc4a748b9a9ac9f2bdbf67781a8b6 extends Invoker { { call = (r, p) -> ((AccountRestService) r).account((Boolean) p[0]); } }
    public static class quarkusrestinvoker$applications_d186c7d0bf81a1e2d7f5aca93ec0b87050df358e extends Invoker { { call = (r, p) -> ((AccountRestService) r).applications((String) p[0]); } }
    public static class quarkusrestinvoker$getConsent_e60c64735e6deaa42927edeb86f9f99c16d1c018 extends Invoker { { call = (r, p) -> ((AccountRestService) r).getConsent((String) p[0]); } }
    public static class quarkusrestinvoker$groupMemberships_bdc8de0eb2f2dc14a712716e1b6b46219e403930 extends Invoker { { call = (r, p) -> ((AccountRestService) r).groupMemberships((Boolean) p[0]); } }
    public static class quarkusrestinvoker$supportedLocales_9082ff07642af002d0da378ec678bca184089f11 extends Invoker { { call = (r, p) -> ((AccountRestService) r).supportedLocales(); } }
    public static class quarkusrestinvoker$revokeConsent_69ab00d0e8345ac975c878c3178a3445055e1709 extends Invoker { { call = (r, p) -> ((AccountRestService) r).revokeConsent((String) p[0]); } }
    public static class quarkusrestinvoker$updateConsent_31060140f69e99e98e16d9a29483eb3440d0337b extends Invoker { { call = (r, p) -> ((AccountRestService) r).updateConsent((String) p[0], (Map<String, Object>) p[1]); } }
    public static class quarkusrestinvoker$credentials_f82f693c74d5f74884634f5a85fed873fed98362 extends Invoker { { call = (r, p) -> ((AccountRestService) r).credentials(); } }
    public static class quarkusrestinvoker$linkedAccounts_786afb63c96096d9b010bce62f1d4badf4f87dce extends Invoker { { call = (r, p) -> ((AccountRestService) r).linkedAccounts(); } }
    public static class quarkusrestinvoker$organizations_106d8035042da470c7cfdd597ba0df988cff918a extends Invoker { { call = (r, p) -> ((AccountRestService) r).organizations(); } }
    public static class quarkusrestinvoker$resources_b04f01b445b8e6227c9629804d58547a0ee2ba79 extends Invoker { { call = (r, p) -> ((AccountRestService) r).resources(); } }
    public static class quarkusrestinvoker$sessions_7ac7590bfe374c8082ba22c03c809c842a40580e extends Invoker { { call = (r, p) -> ((AccountRestService) r).sessions(); } }
}
