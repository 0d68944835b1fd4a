/*
 * Administers one realm user over REST: its profile, sessions, identity-provider links, consents,
 * credentials, action emails, groups and role mappings. The user, realm and admin auth are fixed
 * at construction. Each endpoint reads or changes that user through the entity's collections or
 * through JPQL run by the KeycloakSession helpers list, first and execute. The credential
 * endpoints share ordered and credential, which sort by priority and find by id. The session
 * endpoints share sessions, which builds paged queries ordered by creation time from a where
 * clause.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.execute;
import static org.keycloak.models.KeycloakSession.first;
import static org.keycloak.models.KeycloakSession.list;
import static org.keycloak.models.utils.RepresentationToModel.existing;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentUserSessionEntity;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.*;
import org.keycloak.services.resources.AbstractSecuredLocalService;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public class UserResource extends AbstractSecuredLocalService {

    /** Sessions, online or offline (?1), that hold a session of the client (?2). */
    static final String CLIENT_SESSIONS = "s.offline = ?1 and exists (from PersistentClientSessionEntity c where c.userSessionId = s.id and c.clientId = ?2)";

    /**
     * All three are set once by the constructor. Every endpoint acts on this user in this realm,
     * while auth is read only by impersonate and getRoleMappings.
     */
    final AdminAuth auth;
    final RealmEntity realm;
    final UserEntity user;

    public UserResource(AdminAuth auth, RealmEntity realm, UserEntity user) {
        this.auth = auth;
        this.realm = realm;
        this.user = user;
    }

    @GET
    public UserRepresentation getUser() {
        return ModelToRepresentation.toRepresentation(user);
    }

    @PUT
    public void updateUser(UserRepresentation rep) {
        RepresentationToModel.updateUser(realm, user, rep);
    }

    @DELETE
    public void deleteUser() {
        RealmManager.removeUser(user);
    }

    @POST
    @Path("impersonation")
    public Response impersonate() {
        // sameRealm is true only when this realm is the same instance the admin's auth holds (==
        // compares references). The new session goes out as the identity cookie, and redirect
        // points at that realm's account page, built from its issuer.
        return Response.ok(Map.of("sameRealm", realm == auth.realm(), "redirect", TokenManager.issuer(realm) + "/account")).cookie(
                AuthenticationManager.identityCookie(realm, TokenManager.createUserSession(realm, user, "impersonate", false))).build();
    }

    @POST
    @Path("logout")
    public void logout() {
        // notBefore is set to now as well as removing sessions; the query matches only online
        // sessions, so offline ones stay.
        user.setNotBefore(KeycloakSession.currentTime());
        list(PersistentUserSessionEntity.class, "from PersistentUserSessionEntity where offline = false and userId = ?1", user.getId())
                .forEach(TokenManager::removeUserSession);
    }

    @GET
    @Path("sessions")
    public List<UserSessionRepresentation> getSessions() {
        // Online sessions only; no paging is passed, so every match comes back in creation order.
        return sessions(null, null, "s.offline = false and s.userId = ?1", user.getId());
    }

    @GET
    @Path("offline-sessions/{clientUuid}")
    public List<UserSessionRepresentation> getOfflineSessions(@PathParam("clientUuid") String clientUuid) {
        // Arguments follow the placeholders: true for ?1 (offline), the client UUID for ?2 and
        // this user for ?3.
        return sessions(null, null, CLIENT_SESSIONS + " and s.userId = ?3", true, clientUuid, user.getId());
    }

    /**
     * Appends the caller's where clause and a creation-time order to a query that aliases the
     * entity as s. A null first starts at 0 and a null max becomes Integer.MAX_VALUE; parameters
     * bind to ?1, ?2 and onward in the order given.
     */
    static List<UserSessionRepresentation> sessions(Integer first, Integer max, String where, Object... parameters) {
        return KeycloakSession.query(PersistentUserSessionEntity.class, "from PersistentUserSessionEntity s where " + where + " order by s.createdOn",
                parameters).setFirstResult(first == null ? 0 : first).setMaxResults(max == null ? Integer.MAX_VALUE : max).getResultList()
                .stream().map(ModelToRepresentation::toRepresentation).toList();
    }

    @GET
    @Path("federated-identity")
    public List<FederatedIdentityRepresentation> getFederatedIdentity() {
        // Each link becomes the provider alias plus the user's id and name at that provider; the
        // local user id is not part of it.
        return list(FederatedIdentityEntity.class, "from FederatedIdentityEntity where userId = ?1", user.getId()).stream().map(link -> {
            FederatedIdentityRepresentation rep = new FederatedIdentityRepresentation();
            rep.identityProvider = link.getIdentityProvider();
            rep.userId = link.getFederatedUserId();
            rep.userName = link.getFederatedUsername();
            return rep;
        }).toList();
    }

    @POST
    @Path("federated-identity/{provider}")
    public void addFederatedIdentity(@PathParam("provider") String provider, FederatedIdentityRepresentation rep) {
        // One link per provider for this user: a second add is rejected through
        // ErrorResponse.exists before anything is stored.
        if (link(provider) != null) {
            throw ErrorResponse.exists("User is already linked with provider");
        }
        FederatedIdentityEntity link = new FederatedIdentityEntity();
        link.setIdentityProvider(provider);
        link.setUserId(user.getId());
        link.setRealmId(realm.getId());
        // The ids at the provider come from the body, but the provider comes from the path, so an
        // identityProvider value in the body is ignored.
        link.setFederatedUserId(rep.userId);
        link.setFederatedUsername(rep.userName);
        em().persist(link);
    }

    @DELETE
    @Path("federated-identity/{provider}")
    public void removeFederatedIdentity(@PathParam("provider") String provider) {
        // Uses the same lookup as the duplicate check; existing is given "Link not found" for a
        // null result.
        em().remove(existing(link(provider), "Link not found"));
    }

    FederatedIdentityEntity link(String provider) {
        return first(FederatedIdentityEntity.class, "from FederatedIdentityEntity where userId = ?1 and identityProvider = ?2", user.getId(), provider);
    }

    @GET
    @Path("consents")
    public List<UserConsentRepresentation> getConsents() {
        // The join turns the consent's internal client id into the client's public clientId, which
        // becomes rep.clientId.
        return list(Object[].class, "select u, c.clientId from UserConsentEntity u, ClientEntity c where c.id = u.clientId and u.user.id = ?1",
                user.getId()).stream().map(row -> {
            UserConsentEntity consent = (UserConsentEntity) row[0];
            UserConsentRepresentation rep = new UserConsentRepresentation();
            rep.clientId = (String) row[1];
            // One extra query per consent fetches the names of its granted client scopes.
            rep.grantedClientScopes = list(String.class, "select s.name from ClientScopeEntity s, UserConsentClientScopeEntity g"
                    + " where g.scopeId = s.id and g.userConsent.id = ?1", consent.getId());
            rep.createdDate = consent.getCreatedDate();
            rep.lastUpdatedDate = consent.getLastUpdatedDate();
            return rep;
        }).toList();
    }

    @DELETE
    @Path("consents/{client}")
    public void revokeConsent(@PathParam("client") String clientId) {
        // The path carries the public clientId; consents and client sessions store the internal id
        // resolved here.
        String client = existing(KeycloakModelUtils.getClientByClientId(realm, clientId), "Client not found").getId();
        // Scope grants go first because they refer to consents by userConsent.id; deleting the
        // consents first would leave grants whose consent is gone.
        execute("delete from UserConsentClientScopeEntity where userConsent.id in (select id from UserConsentEntity where user.id = ?1 and clientId = ?2)",
                user.getId(), client);
        // Both deletes always run, because + does not short-circuit, so this user's offline
        // sessions for the client go as well. Only when both counts are 0, with no consent and no
        // offline session, is it reported as not found.
        if (execute("delete from UserConsentEntity where user.id = ?1 and clientId = ?2", user.getId(), client) + execute("delete from"
                + " PersistentClientSessionEntity where clientId = ?2 and offline and userSessionId in (select id from PersistentUserSessionEntity"
                + " where userId = ?1)", user.getId(), client) == 0) {
            throw ErrorResponse.notFound("Consent nor offline token not found");
        }
    }

    @GET
    @Path("credentials")
    public List<CredentialRepresentation> credentials() {
        // Only id, type, label, creation date and priority are copied into each representation.
        return ordered().stream().map(credential -> {
            CredentialRepresentation rep = new CredentialRepresentation();
            rep.id = credential.getId();
            rep.type = credential.getType();
            rep.userLabel = credential.getUserLabel();
            rep.createdDate = credential.getCreatedDate();
            rep.priority = credential.getPriority();
            return rep;
        }).toList();
    }

    List<CredentialEntity> ordered() {
        // Sorting a copy leaves the user's own collection untouched; ascending order puts the
        // lowest priority number first.
        List<CredentialEntity> credentials = new ArrayList<>(user.getCredentials());
        credentials.sort(Comparator.comparingInt(CredentialEntity::getPriority));
        return credentials;
    }

    CredentialEntity credential(String id) {
        // Searches only this user's credentials, so an id belonging to another user counts as not
        // found.
        return existing(user.getCredentials().stream().filter(c -> c.getId().equals(id)).findFirst().orElse(null), "Credential not found");
    }

    @DELETE
    @Path("credentials/{credentialId}")
    public void removeCredential(@PathParam("credentialId") String id) {
        user.getCredentials().remove(credential(id));
    }

    @PUT
    @Path("credentials/{credentialId}/userLabel")
    @Consumes(MediaType.TEXT_PLAIN)
    public void setCredentialUserLabel(@PathParam("credentialId") String id, String label) {
        credential(id).setUserLabel(label);
    }

    @POST
    @Path("credentials/{credentialId}/moveToFirst")
    public void moveCredentialToFirst(@PathParam("credentialId") String id) {
        // A null previous id makes moveCredentialAfter insert at index 0.
        moveCredentialAfter(id, null);
    }

    /** Puts the credential after the other one (first without one), numbering the priorities anew. */
    @POST
    @Path("credentials/{credentialId}/moveAfter/{newPreviousCredentialId}")
    public void moveCredentialAfter(@PathParam("credentialId") String id, @PathParam("newPreviousCredentialId") String previousId) {
        List<CredentialEntity> credentials = ordered();
        // credential searches user.getCredentials(), not this list, so the id is still found after
        // it is removed here.
        credentials.remove(credential(id));
        // Example: A=10, B=20, C=30, moving C after A. After the removal the list is [A, B]; A's
        // index 0 plus 1 inserts C at 1, giving [A, C, B]. If previousId equals id, indexOf
        // returns -1 and the credential lands first.
        credentials.add(previousId == null ? 0 : credentials.indexOf(credential(previousId)) + 1, credential(id));
        // Priorities are renumbered 10, 20, 30 by position, so earlier gaps and ties disappear.
        credentials.forEach(credential -> credential.setPriority(credentials.indexOf(credential) * 10 + 10));
    }

    @GET
    @Path("configured-user-storage-credential-types")
    public List<String> getConfiguredUserStorageCredentialTypes() {
        // password is reported only for a user with a federation link, and no other type is ever
        // listed.
        return user.getFederationLink() == null ? List.of() : List.of("password");
    }

    @PUT
    @Path("disable-credential-types")
    public void disableCredentialType(List<String> types) {
        // Every credential whose type is in the list is removed; an empty list removes nothing.
        user.getCredentials().removeIf(credential -> types.contains(credential.getType()));
    }

    @PUT
    @Path("reset-password")
    public void resetPassword(CredentialRepresentation rep) {
        RepresentationToModel.resetPassword(user, rep);
    }

    @PUT
    @Path("execute-actions-email")
    public void executeActionsEmail(@QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId,
            @QueryParam("lifespan") @DefaultValue("43200") int lifespan, List<String> actions) {
        // The body names the actions joined by commas and ends with the link that actionTokenLink
        // builds from the same actions, lifespan, client and redirect.
        AuthenticationManager.sendEmail(realm, user, "Update Your Account", "Your administrator has requested that you update your account by"
                + " performing the following action(s): " + String.join(", ", actions) + ". Click on the link below to start this process.\n\n"
                + AuthenticationManager.actionTokenLink(realm, user, actions, lifespan, clientId, redirectUri, null));
    }

    @PUT
    @Path("reset-password-email")
    public void resetPasswordEmail(@QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId) {
        // Uses the fixed lifespan 43200, the same value as the other endpoints' default, with the
        // single UPDATE_PASSWORD action.
        executeActionsEmail(redirectUri, clientId, 43200, List.of("UPDATE_PASSWORD"));
    }

    @PUT
    @Path("send-verify-email")
    public void sendVerifyEmail(@QueryParam("redirect_uri") String redirectUri, @QueryParam("client_id") String clientId,
            @QueryParam("lifespan") @DefaultValue("43200") int lifespan) {
        // Unlike the reset email, this endpoint takes the lifespan from the query.
        executeActionsEmail(redirectUri, clientId, lifespan, List.of("VERIFY_EMAIL"));
    }

    @GET
    @Path("groups")
    public List<GroupRepresentation> groupMembership(@QueryParam("search") String search, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max, @QueryParam("briefRepresentation") @DefaultValue("true") boolean brief) {
        // All matching groups load first and paging happens in memory: first skips, max caps, and
        // null for either means no limit. brief=true passes false to toRepresentation.
        return groups(search).stream().skip(first == null ? 0 : first).limit(max == null ? Long.MAX_VALUE : max)
                .map(group -> ModelToRepresentation.toRepresentation(group, !brief)).toList();
    }

    @GET
    @Path("groups/count")
    public Map<String, Integer> getGroupMembershipCount(@QueryParam("search") String search) {
        // Counts the same unpaged query, so the count matches the list before first and max apply.
        return Map.of("count", groups(search).size());
    }

    List<GroupEntity> groups(String search) {
        // Finds only groups whose ids the user holds. A null search becomes an empty string before
        // UsersResource.pattern builds the pattern matched against the lowercased name, and
        // results are sorted by name.
        return list(GroupEntity.class, "from GroupEntity where id in ?1 and lower(name) like ?2 order by name", user.getGroupIds(),
                UsersResource.pattern(Objects.toString(search, ""), false));
    }

    @PUT
    @Path("groups/{groupId}")
    public void joinGroup(@PathParam("groupId") String groupId) {
        // The group is looked up in this realm first, and its found id, not the raw path text, is
        // what gets added.
        user.getGroupIds().add(UsersResource.find(realm, GroupEntity.class, groupId, "Group not found").getId());
    }

    @DELETE
    @Path("groups/{groupId}")
    public void removeMembership(@PathParam("groupId") String groupId) {
        // The lookup with "Group not found" runs before the removal, as in joinGroup.
        user.getGroupIds().remove(UsersResource.find(realm, GroupEntity.class, groupId, "Group not found").getId());
    }

    @GET
    @Path("unmanagedAttributes")
    public Map<String, List<String>> getUnmanagedAttributes() {
        // Built from the full user representation; null attributes become an empty map.
        return Objects.requireNonNullElse(getUser().attributes, Map.of());
    }

    @Path("role-mappings")
    public RoleMapperResource getRoleMappings() {
        // Serves role mappings over this user's role id set, with no client id.
        return new RoleMapperResource(auth, realm, user.getRoleIds());
    }

    /**
     * Each Invoker casts r to UserResource and each p entry, in order, to the parameter's type;
     * calls to void methods return null.
     */
    public static class quarkusrestinvoker$addFederatedIdentity_62b466b588bee364f8cf7f9bf29f82e0fc830744 extends Invoker { { call = (r, p) -> { ((UserResource) r).addFederatedIdentity((String) p[0], (FederatedIdentityRepresentation) p[1]); return null; }; } }
    public static class quarkusrestinvoker$impersonate_97d0396c8ee18a96114f9b7d3fabefc47455e432 extends Invoker { { call = (r, p) -> ((UserResource) r).impersonate(); } }
    public static class quarkusrestinvoker$logout_fda861e9f92295c2dcb8ddf7b8cd3e2348941910 extends Invoker { { call = (r, p) -> { ((UserResource) r).logout(); return null; }; } }
    public static class quarkusrestinvoker$moveCredentialAfter_529dd3a31ad31edc010221c72cf1361b0bb654ac extends Invoker { { call = (r, p) -> { ((UserResource) r).moveCredentialAfter((String) p[0], (String) p[1]); return null; }; } }
    public static class quarkusrestinvoker$moveCredentialToFirst_5ad98286e2f9208f80937f2348c2429e704575cc extends Invoker { { call = (r, p) -> { ((UserResource) r).moveCredentialToFirst((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$credentials_ac1bdaa9eacbd79ea1ed81f81b40eea2c943de9a extends Invoker { { call = (r, p) -> ((UserResource) r).credentials(); } }
    public static class quarkusrestinvoker$getConfiguredUserStorageCredentialTypes_3b0c9cd65bd5ca74d4ea9602ab36b67a38757e06 extends Invoker { { call = (r, p) -> ((UserResource) r).getConfiguredUserStorageCredentialTypes(); } }
    public static class quarkusrestinvoker$getConsents_f7d24607096d8d7839e88a9bf9a4bf790dc48294 extends Invoker { { call = (r, p) -> ((UserResource) r).getConsents(); } }
    public static class quarkusrestinvoker$getFederatedIdentity_a441d142ee0c3812831f0237708b483cde89629d extends Invoker { { call = (r, p) -> ((UserResource) r).getFederatedIdentity(); } }
    public static class quarkusrestinvoker$getGroupMembershipCount_5cab9a7c275456cfbc389d3e646d842ed5dff809 extends Invoker { { call = (r, p) -> ((UserResource) r).getGroupMembershipCount((String) p[0]); } }
    public static class quarkusrestinvoker$getOfflineSessions_a961d6ea013c18f05e2b674562c3497f0ff11372 extends Invoker { { call = (r, p) -> ((UserResource) r).getOfflineSessions((String) p[0]); } }
    public static class quarkusrestinvoker$getSessions_c5cffbf0d05856dc124353734516d50b7bb3514a extends Invoker { { call = (r, p) -> ((UserResource) r).getSessions(); } }
    public static class quarkusrestinvoker$getUnmanagedAttributes_64f4313416975a4b516e251d0ce356c804a8d054 extends Invoker { { call = (r, p) -> ((UserResource) r).getUnmanagedAttributes(); } }
    public static class quarkusrestinvoker$getUser_c905e0bb512ebf5abf25843bdcaec6b073f8e01e extends Invoker { { call = (r, p) -> ((UserResource) r).getUser(); } }
    public static class quarkusrestinvoker$groupMembership_7205dccea6655b8c59b771d74abc3c0bd11f433f extends Invoker { { call = (r, p) -> ((UserResource) r).groupMembership((String) p[0], (Integer) p[1], (Integer) p[2], (boolean) p[3]); } }
    public static class quarkusrestinvoker$deleteUser_7f601c76e73856686a8bb0996eb932c113b84743 extends Invoker { { call = (r, p) -> { ((UserResource) r).deleteUser(); return null; }; } }
    public static class quarkusrestinvoker$removeCredential_ee83afb898964ed83da057ed90d098e2e50f02f2 extends Invoker { { call = (r, p) -> { ((UserResource) r).removeCredential((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeFederatedIdentity_a3968239f192d93300eaaec601d1179b6607c057 extends Invoker { { call = (r, p) -> { ((UserResource) r).removeFederatedIdentity((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeMembership_d6a5ab7d9aa57cffc782255067f1a73b7f1db462 extends Invoker { { call = (r, p) -> { ((UserResource) r).removeMembership((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$revokeConsent_13f551e48174214fb50cba41c888cae7b956cd17 extends Invoker { { call = (r, p) -> { ((UserResource) r).revokeConsent((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$disableCredentialType_8b06eaa63ca413997b0d4448eaf9b614f90d8ece extends Invoker { { call = (r, p) -> { ((UserResource) r).disableCredentialType((List<String>) p[0]); return null; }; } }
    public static class quarkusrestinvoker$executeActionsEmail_935f2166625b6cf339849de964f2be15703fdd62 extends Invoker { { call = (r, p) -> { ((UserResource) r).executeActionsEmail((String) p[0], (String) p[1], (int) p[2], (List<String>) p[3]); return null; }; } }
    public static class quarkusrestinvoker$joinGroup_b8a7cca4c69529708b13a73236b88e928b195d96 extends Invoker { { call = (r, p) -> { ((UserResource) r).joinGroup((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$resetPassword_1adf3b6878cf142f29faf5dbd5c936893d03e559 extends Invoker { { call = (r, p) -> { ((UserResource) r).resetPassword((CredentialRepresentation) p[0]); return null; }; } }
    public static class quarkusrestinvoker$resetPasswordEmail_dbd24dae53d3c0f27008938bc13150b51bc01cb2 extends Invoker { { call = (r, p) -> { ((UserResource) r).resetPasswordEmail((String) p[0], (String) p[1]); return null; }; } }
    public static class quarkusrestinvoker$sendVerifyEmail_e710973aee2085cbffb7981e542cde48f136a826 extends Invoker { { call = (r, p) -> { ((UserResource) r).sendVerifyEmail((String) p[0], (String) p[1], (int) p[2]); return null; }; } }
    public static class quarkusrestinvoker$setCredentialUserLabel_55f958ac61453e945dfeaf0209453f6afc087601 extends Invoker { { call = (r, p) -> { ((UserResource) r).setCredentialUserLabel((String) p[0], (String) p[1]); return null; }; } }
    public static class quarkusrestinvoker$updateUser_c4d9b11bd2b4f2348fa10c8d4ebc91a1ff824340 extends Invoker { { call = (r, p) -> { ((UserResource) r).updateUser((UserRepresentation) p[0]); return null; }; } }
    public static class quarkusrestinvoker$getRoleMappings_47a681a3a8696cd63c324db56b7b0a9d8fb7a5e4 extends Invoker { { call = (r, p) -> ((UserResource) r).getRoleMappings(); } }
}
