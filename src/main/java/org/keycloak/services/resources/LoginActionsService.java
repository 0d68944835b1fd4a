/*
 * Serves the browser steps of signing in for one realm: the password and one-time-code form,
 * self-registration, password-reset mail, e-mailed action links, required actions, consent,
 * restart, and the first and post broker login pages. Most endpoints decode a session map from
 * session_code and answer expired() when that fails. They read or set keys such as user, otpUser,
 * broker, actions, org and client, then either redraw a form or end in
 * AuthenticationProcessor.finish. usedUp records an action link's jti as a RevokedTokenEntity;
 * executeActionToken refuses any link whose jti is already stored, and join adds an invitation's
 * org only when usedUp records the jti.
 */
package org.keycloak.services.resources;

import static org.keycloak.models.KeycloakSession.em;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.broker.IdentityBrokerSupport;
import org.keycloak.events.EventBuilder;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.*;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public class LoginActionsService {

    /**
     * Realm that every lookup, event, form URL and finish call in this class is scoped to.
     */
    final RealmEntity realm;

    public LoginActionsService(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    @Path("authenticate")
    public Response authenticate(@QueryParam("session_code") String code) {
        // GET only draws the login page with no error message.
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        return session == null ? AuthenticationProcessor.expired() : AuthenticationProcessor.loginPage(realm, session, null);
    }

    /** The login form's answer: the password, then the one-time code where the user has one. */
    @POST
    @Path("authenticate")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response authenticateForm(@QueryParam("session_code") String code, MultivaluedMap<String, String> form) {
        // An undecodable code ends the request before any credential in the form is looked at.
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        if (session == null) {
            return AuthenticationProcessor.expired();
        }
        // Second step: otpUser in the session means the password already passed, so only the code
        // is checked, for the user stored by id; username and password in this post are ignored.
        if (session.get("otpUser") != null) {
            UserEntity user = em().find(UserEntity.class, session.get("otpUser"));
            if (!AuthenticationProcessor.validOtp(user, form.getFirst("otp"))) {
                return otpPage(session, "Invalid authenticator code.");
            }
            // otpUser is removed before signing in, so the finished session cannot re-enter the
            // code step.
            session.remove("otpUser");
            return signIn(session, user);
        }
        // A null user or a disabled one redraws the login page with the typed username kept as
        // loginHint. The event records invalid_user_credentials or user_disabled to match.
        UserEntity user = AuthenticationProcessor.authenticate(realm, form.getFirst("username"), form.getFirst("password"));
        if (user == null || !user.isEnabled()) {
            EventBuilder.event(realm, "LOGIN", (String) session.get("client"), null, null, user == null ? "invalid_user_credentials" : "user_disabled", null);
            session.put("loginHint", form.getFirst("username"));
            return AuthenticationProcessor.loginPage(realm, session, user == null ? "Invalid username or password." : "Account is disabled, contact your administrator.");
        }
        // otpRequirement for the session's client and the "browser" flow decides the next step.
        // Any non-null value sends a user with an OTP secret to the code page. "REQUIRED" with no
        // secret adds CONFIGURE_TOTP to the user's required actions and signs in. Any other case
        // signs in unchanged.
        String otp = AuthenticationProcessor.otpRequirement(realm, KeycloakModelUtils.getClientByClientId(realm, (String) session.get("client")), "browser");
        if (otp != null && AuthenticationProcessor.otpSecret(user) != null) {
            // Only the user id is kept; the next post loads the user again by that id.
            session.put("otpUser", user.getId());
            return otpPage(session, null);
        }
        if ("REQUIRED".equals(otp)) {
            user.getRequiredActions().add("CONFIGURE_TOTP");
        }
        return signIn(session, user);
    }

    Response signIn(Map<String, Object> session, UserEntity user) {
        // A pending broker entry is taken out of the session and linked to this user before
        // finish, so the same session map cannot link it twice.
        if (session.get("broker") != null) {
            IdentityBrokerSupport.link(realm, user, (Map<?, ?>) session.remove("broker"));
        }
        session.put("user", user.getId());
        return AuthenticationProcessor.finish(realm, session);
    }

    /**
     * The form posts back to the authenticate path built from this session, where the otpUser
     * branch reads the "otp" field.
     */
    Response otpPage(Map<String, Object> session, String error) {
        return LoginFormsProvider.form(Status.OK, "One-time code", error, AuthenticationProcessor.url(realm, "authenticate", session), "Sign In",
                new String[][] { { "otp", "One-time code", "text", "" } }, "");
    }

    @GET
    @Path("registration")
    public Response registerPage(@QueryParam("session_code") String code) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        if (session == null) {
            return AuthenticationProcessor.expired();
        }
        return registrationAllowed(session) ? registrationForm(session, null) : LoginFormsProvider.error(Status.FORBIDDEN, "Registration not allowed");
    }

    /**
     * Allowed when the realm attribute registrationAllowed is true or the session carries an org,
     * so an invitation link can register a user even when open registration is off.
     */
    boolean registrationAllowed(Map<String, Object> session) {
        return KeycloakModelUtils.isTrue(realm.getAttributes(), "registrationAllowed") || session.get("org") != null;
    }

    /**
     * The field names here must match the keys processRegister reads from the form.
     */
    Response registrationForm(Map<String, Object> session, String error) {
        return LoginFormsProvider.form(Status.OK, "Register", error, AuthenticationProcessor.url(realm, "registration", session), "Register",
                new String[][] { { "username", "Username", "text", "" }, { "email", "Email", "email", "" }, { "firstName", "First name", "text", "" },
                        { "lastName", "Last name", "text", "" }, { "password", "Password", "password", "" },
                        { "password-confirm", "Confirm password", "password", "" } }, "");
    }

    @POST
    @Path("registration")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processRegister(@QueryParam("session_code") String code, MultivaluedMap<String, String> form) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        // Permission is checked again on POST because the form can be posted without loading the
        // page first: an undecodable code gives expired, a decoded session without permission
        // gives 403.
        if (session == null || !registrationAllowed(session)) {
            return session == null ? AuthenticationProcessor.expired() : LoginFormsProvider.error(Status.FORBIDDEN, "Registration not allowed");
        }
        String password = form.getFirst("password");
        // A missing or empty password and a confirmation mismatch each redraw the form with their
        // own message, before any user is built.
        if (password == null || password.isEmpty() || !password.equals(form.getFirst("password-confirm"))) {
            return registrationForm(session, password == null || password.isEmpty() ? "Please specify password." : "Password confirmation doesn't match.");
        }
        UserRepresentation rep = new UserRepresentation();
        // With registrationEmailAsUsername on, the email is used as the username and the username
        // field is ignored.
        rep.username = KeycloakModelUtils.isTrue(realm.getAttributes(), "registrationEmailAsUsername") ? form.getFirst("email") : form.getFirst("username");
        rep.email = form.getFirst("email");
        rep.firstName = form.getFirst("firstName");
        rep.lastName = form.getFirst("lastName");
        CredentialRepresentation credential = new CredentialRepresentation();
        credential.value = password;
        rep.credentials = List.of(credential);
        UserEntity user;
        // createUser reports problems as WebApplicationException: status 409 is shown as a
        // duplicate username or e-mail, and any other status as a missing username.
        try {
            user = RepresentationToModel.createUser(realm, rep);
        } catch (WebApplicationException e) {
            return registrationForm(session, e.getResponse().getStatus() == 409 ? "Username or email already exists." : "Please specify username.");
        }
        EventBuilder.event(realm, "REGISTER", (String) session.get("client"), user.getId(), null, null, null);
        // join runs before "user" is set and before finish: for an invitation session it uses up
        // the link and adds the org id to the new user's group ids.
        join(session, user);
        session.put("user", user.getId());
        return AuthenticationProcessor.finish(realm, session);
    }

    @GET
    @Path("reset-credentials")
    public Response resetCredentialsGET(@QueryParam("session_code") String code) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        // Draws the reset form, which posts the "username" field back to reset-credentials.
        return session == null ? AuthenticationProcessor.expired() : LoginFormsProvider.form(Status.OK, "Forgot Your Password?", null,
                AuthenticationProcessor.url(realm, "reset-credentials", session), "Submit", new String[][] { { "username", "Username or email", "text", "" } },
                "<p>Enter your username or email address and we will send you instructions on how to create a new password.</p>");
    }

    /** Mails the user a link to set a new password; the page is the same whether the user exists or not. */
    @POST
    @Path("reset-credentials")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response resetCredentialsPOST(@QueryParam("session_code") String code, MultivaluedMap<String, String> form) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        if (session == null) {
            return AuthenticationProcessor.expired();
        }
        // The lookup accepts a username or an e-mail; mail is sent only to an enabled user who has
        // an address on file.
        UserEntity user = KeycloakModelUtils.getUserByUsernameOrEmail(realm, form.getFirst("username"));
        if (user != null && user.getEmail() != null && user.isEnabled()) {
            // The link asks for UPDATE_PASSWORD and lives for the realm's
            // actionTokenGeneratedByUserLifespan, default 300. It carries the session's client and
            // redirect URI so the flow can return there afterwards.
            String link = AuthenticationManager.actionTokenLink(realm, user, List.of("UPDATE_PASSWORD"),
                    KeycloakModelUtils.getInt(realm.getAttributes(), "actionTokenGeneratedByUserLifespan", 300),
                    (String) session.get("client"), (String) session.get("redirectUri"), null);
            AuthenticationManager.sendEmail(realm, user, "Reset password", "Someone just requested to change your "
                    + AuthenticationProcessor.displayName(realm) + " account's credentials. If this was you, click on the link below to reset them.\n\n"
                    + link + "\n\nIf you don't want to reset your credentials, just ignore this message and nothing will be changed.");
            EventBuilder.event(realm, "SEND_RESET_PASSWORD", (String) session.get("client"), user.getId(), null, null, null);
        }
        return LoginFormsProvider.info("Forgot Your Password?", "You should receive an email shortly with further instructions.");
    }

    /** An action link from an e-mail: good once, until it expires; it leads to the actions it names. */
    @GET
    @Path("action-token")
    public Response executeActionToken(@QueryParam("key") String key) {
        // The key must pass signature verification and have typ "execute-actions"; anything else
        // is an invalid link.
        Map<String, Object> token = TokenManager.verifySignature(realm, key);
        if (token == null || !"execute-actions".equals(token.get("typ"))) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid action link.");
        }
        // exp is compared to currentTime as an int, so a token is refused only once exp is below
        // now. With exp 1000, the link passes at time 1000 and fails at 1001.
        if (((Number) token.get("exp")).intValue() < KeycloakSession.currentTime()) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Action expired. Please start again.");
        }
        // There are two kinds of link. One with sub needs that user to still exist; one without
        // sub must carry an org, which is an invitation. Either is refused when its jti is already
        // stored as a RevokedTokenEntity.
        UserEntity user = token.get("sub") == null ? null : em().find(UserEntity.class, token.get("sub"));
        if ((token.get("sub") == null ? token.get("org") : user) == null || em().find(RevokedTokenEntity.class, token.get("jti")) != null) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "This action is no longer valid.");
        }
        // A fresh session is built from the token: rqac gives the actions still to do, jti and exp
        // are kept for usedUp, and org is kept for join.
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("actions", token.get("rqac"));
        session.put("tokenJti", token.get("jti"));
        session.put("tokenExp", token.get("exp"));
        session.put("org", token.get("org"));
        // An invitation with no user goes to the registration form, which the org key allows even
        // when the realm disallows registration.
        if (user == null) {
            return registrationForm(session, null);
        }
        session.put("user", user.getId());
        // For an existing user, join adds the org id to the user's group ids and uses up the link,
        // once.
        join(session, user);
        // Client and redirect target are copied only when azp names an existing client and reduri
        // is present; otherwise finish runs without them.
        ClientEntity client = token.get("azp") == null ? null : KeycloakModelUtils.getClientByClientId(realm, (String) token.get("azp"));
        if (client != null && token.get("reduri") != null) {
            session.put("client", client.getClientId());
            session.put("redirectUri", token.get("reduri"));
        }
        return AuthenticationProcessor.finish(realm, session);
    }

    @HEAD
    @Path("action-token")
    public Response executeActionTokenHead(@QueryParam("key") String key) {
        // Answers 200 with no body and does not look at the key.
        return Response.ok().build();
    }

    @GET
    @Path("required-action")
    public Response requiredActionGET(@QueryParam("session_code") String code, @QueryParam("execution") String action) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        // Required actions need a decoded session that already holds a user.
        return session == null || session.get("user") == null ? AuthenticationProcessor.expired()
                : AuthenticationProcessor.requiredActionPage(realm, session, action, null);
    }

    /** A required action done: its form checked and applied, the action removed from the user's and the link's. */
    @POST
    @Path("required-action")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response requiredActionPOST(@QueryParam("session_code") String code, @QueryParam("execution") String action,
            MultivaluedMap<String, String> form) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        if (session == null || session.get("user") == null) {
            return AuthenticationProcessor.expired();
        }
        UserEntity user = em().find(UserEntity.class, session.get("user"));
        // The action must be among the user's required actions or in the link's actions list.
        // String.valueOf turns a missing execution into "null", so the contains call and the
        // switch below do not throw.
        if (!AuthenticationProcessor.requiredActions(realm, user).contains(String.valueOf(action)) && !(session.get("actions") instanceof List<?> named && named.contains(action))) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid action.");
        }
        switch (String.valueOf(action)) {
            case "UPDATE_PASSWORD" -> {
                String password = form.getFirst("password-new");
                // The same password rules as registration, with their own messages; nothing is
                // changed until both fields match.
                if (password == null || password.isEmpty() || !password.equals(form.getFirst("password-confirm"))) {
                    return AuthenticationProcessor.requiredActionPage(realm, session, action,
                            password == null || password.isEmpty() ? "Please specify password." : "Passwords don't match.");
                }
                CredentialRepresentation credential = new CredentialRepresentation();
                credential.value = password;
                RepresentationToModel.resetPassword(user, credential);
                EventBuilder.event(realm, "UPDATE_PASSWORD", (String) session.get("client"), user.getId(), null, null, null);
            }
            case "UPDATE_PROFILE" -> {
                UserRepresentation rep = new UserRepresentation();
                rep.email = form.getFirst("email");
                rep.firstName = form.getFirst("firstName");
                rep.lastName = form.getFirst("lastName");
                RepresentationToModel.updateUser(realm, user, rep);
            }
            case "CONFIGURE_TOTP" -> {
                String secret = form.getFirst("totpSecret");
                // The secret comes back from the form, and the code must validate against it
                // before any credential is stored.
                if (secret == null || !TimeBasedOTP.validate(secret, form.getFirst("totp"))) {
                    return AuthenticationProcessor.requiredActionPage(realm, session, action, "Invalid authenticator code.");
                }
                // Stored as a 6-digit, 30-second HmacSHA1 TOTP credential, with the secret saved
                // as JSON under "value".
                CredentialEntity otp = new CredentialEntity();
                otp.setId(KeycloakSession.generateId());
                otp.setType("otp");
                otp.setUser(user);
                otp.setCreatedDate(System.currentTimeMillis());
                otp.setSecretData(JsonSerialization.writeValueAsString(Map.of("value", secret)));
                otp.setCredentialData("{\"subType\":\"totp\",\"digits\":6,\"period\":30,\"algorithm\":\"HmacSHA1\"}");
                user.getCredentials().add(otp);
            }
            // Verifying the e-mail needs no form data.
            case "VERIFY_EMAIL" -> user.setEmailVerified(true);
            // An unknown action returns before anything is removed from the user or the session.
            default -> {
                return LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid action.");
            }
        }
        // Reached only after a case succeeds: the action leaves the user's required actions, and
        // also the link's list when the session has one.
        user.getRequiredActions().remove(action);
        if (session.get("actions") instanceof List<?> actions) {
            // The remaining list is rebuilt as a copy and written back. When it becomes empty,
            // usedUp records the link. For example, [UPDATE_PASSWORD, VERIFY_EMAIL] after
            // UPDATE_PASSWORD leaves [VERIFY_EMAIL], and the link is not yet used up.
            List<Object> left = new ArrayList<>(actions);
            left.remove(action);
            session.put("actions", left);
            if (left.isEmpty()) {
                usedUp(session);
            }
        }
        return AuthenticationProcessor.finish(realm, session);
    }

    /** Uses up the session's action link: false if it was used before. */
    static boolean usedUp(Map<String, Object> session) {
        // A session without tokenJti, or whose jti is already stored, writes nothing.
        if (session.get("tokenJti") == null || em().find(RevokedTokenEntity.class, session.get("tokenJti")) != null) {
            return false;
        }
        RevokedTokenEntity used = new RevokedTokenEntity();
        used.setId((String) session.get("tokenJti"));
        // The revoked entry expires at the link's own exp, which must be a Number as copied from
        // the token.
        used.setExpire(((Number) session.get("tokenExp")).longValue());
        em().persist(used);
        return true;
    }

    /** An invitation's link followed: its user joins the organization, once. */
    static void join(Map<String, Object> session, UserEntity user) {
        // usedUp is called only when org is set, and the group id is added only if this call
        // recorded the jti, so following the same invitation again adds nothing.
        if (session.get("org") != null && usedUp(session)) {
            user.getGroupIds().add((String) session.get("org"));
        }
    }

    @POST
    @Path("consent")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response processConsent(@QueryParam("session_code") String code, MultivaluedMap<String, String> form) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        if (session == null || session.get("user") == null) {
            return AuthenticationProcessor.expired();
        }
        // Anything other than accept=yes redirects back with error=access_denied and grants
        // nothing.
        if (!"yes".equals(form.getFirst("accept"))) {
            return AuthenticationProcessor.redirect(session, new LinkedHashMap<>(Map.of("error", "access_denied"))).build();
        }
        ClientEntity client = KeycloakModelUtils.getClientByClientId(realm, (String) session.get("client"));
        // Consent is stored for the scope string from tokenScope, split on single spaces; "openid
        // profile" gives [openid, profile].
        KeycloakModelUtils.consent(realm, em().find(UserEntity.class, session.get("user")), client,
                List.of(TokenManager.tokenScope(client, (String) session.get("scope")).split(" ")));
        return AuthenticationProcessor.finish(realm, session);
    }

    @GET
    @Path("restart")
    public Response restartSession(@QueryParam("session_code") String code) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        if (session == null) {
            return AuthenticationProcessor.expired();
        }
        // Drops user, otpUser and broker so sign-in starts over, while the other keys, such as
        // client and redirect URI, stay.
        session.keySet().removeAll(List.of("user", "otpUser", "broker"));
        return AuthenticationProcessor.loginPage(realm, session, null);
    }

    /** The brokered user's first sign-in: the profile to review before the account is made (or linked after signing in). */
    @GET
    @Path("first-broker-login")
    public Response firstBrokerLoginGet(@QueryParam("session_code") String code) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        // The review page needs the broker data that a provider callback left in the session.
        return session == null || session.get("broker") == null ? AuthenticationProcessor.expired() : IdentityBrokerSupport.reviewProfile(realm, session, null);
    }

    @POST
    @Path("first-broker-login")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response firstBrokerLoginPost(@QueryParam("session_code") String code, MultivaluedMap<String, String> form) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        // The posted profile form goes to firstLogin along with the session, under the same broker
        // check.
        return session == null || session.get("broker") == null ? AuthenticationProcessor.expired() : IdentityBrokerSupport.firstLogin(realm, session, form);
    }

    @GET
    @Path("post-broker-login")
    public Response postBrokerLoginGet(@QueryParam("session_code") String code) {
        Map<String, Object> session = AuthenticationProcessor.decode(realm, code);
        // Post-broker login can only finish a session that already holds a user.
        return session == null || session.get("user") == null ? AuthenticationProcessor.expired() : AuthenticationProcessor.finish(realm, session);
    }

    @POST
    @Path("post-broker-login")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBrokerLoginPost(@QueryParam("session_code") String code, MultivaluedMap<String, String> form) {
        // Answers exactly as the GET does.
        return postBrokerLoginGet(code);
    }

    @GET
    @Path("detached-info")
    public Response detachedInfo(@QueryParam("message") String message) {
        // A missing message shows an empty text under the realm's display name.
        return LoginFormsProvider.info(AuthenticationProcessor.displayName(realm), message == null ? "" : message);
    }

    /**
     * Each nested class sets call to a lambda that casts r to this resource and each p entry to
     * the matching parameter type, in declared order, then calls the method.
     */
    public static class quarkusrestinvoker$authenticateForm_8a5eee1a0ec5f9d46c9be1d4352061fa6806b300 extends Invoker { { call = (r, p) -> ((LoginActionsService) r).authenticateForm((String) p[0], (MultivaluedMap<String, String>) p[1]); } }
    public static class quarkusrestinvoker$firstBrokerLoginPost_bc9bec63a3c2a46d0a657d4b40cbf67ab6d2a289 extends Invoker { { call = (r, p) -> ((LoginActionsService) r).firstBrokerLoginPost((String) p[0], (MultivaluedMap<String, String>) p[1]); } }
    public static class quarkusrestinvoker$postBrokerLoginPost_a6fe0340a659685ebcdde85c08914b1b5e66dafc extends Invoker { { call = (r, p) -> ((LoginActionsService) r).postBrokerLoginPost((String) p[0], (MultivaluedMap<String, String>) p[1]); } }
    public static class quarkusrestinvoker$processConsent_e0a1825fbc90939cc63772dd5fd5d242769d1909 extends Invoker { { call = (r, p) -> ((LoginActionsService) r).processConsent((String) p[0], (MultivaluedMap<String, String>) p[1]); } }
    public static class quarkusrestinvoker$processRegister_c1c90a55dc28403bbc99682429310fb0ca9c5554 extends Invoker { { call = (r, p) -> ((LoginActionsService) r).processRegister((String) p[0], (MultivaluedMap<String, String>) p[1]); } }
    public static class quarkusrestinvoker$requiredActionPOST_2c954bf908b25089ef6e5c1628cd10008ed6440f extends Invoker { { call = (r, p) -> ((LoginActionsService) r).requiredActionPOST((String) p[0], (String) p[1], (MultivaluedMap<String, String>) p[2]); } }
    public static class quarkusrestinvoker$resetCredentialsPOST_84a1f0deef9ab039008ed28ba2404f5e25c6dd4a extends Invoker { { call = (r, p) -> ((LoginActionsService) r).resetCredentialsPOST((String) p[0], (MultivaluedMap<String, String>) p[1]); } }
    public static class quarkusrestinvoker$executeActionTokenHead_35bcb6db18d284eed9f3eb5b8061731ebb699ba2 extends Invoker { { call = (r, p) -> ((LoginActionsService) r).executeActionTokenHead((String) p[0]); } }
    public static class quarkusrestinvoker$authenticate_1e8e02bfcd078bee44c98357a53697b22d76edef extends Invoker { { call = (r, p) -> ((LoginActionsService) r).authenticate((String) p[0]); } }
    public static class quarkusrestinvoker$detachedInfo_76eb510503ec0b1e5619ef58d8d7a79344d3e878 extends Invoker { { call = (r, p) -> ((LoginActionsService) r).detachedInfo((String) p[0]); } }
    public static class quarkusrestinvoker$executeActionToken_f4a2312a9c660e8ba5174a003c9971ce64c97e0d extends Invoker { { call = (r, p) -> ((LoginActionsService) r).executeActionToken((String) p[0]); } }
    public static class quarkusrestinvoker$firstBrokerLoginGet_8353b960487f493f608861c3c713f082b792516d extends Invoker { { call = (r, p) -> ((LoginActionsService) r).firstBrokerLoginGet((String) p[0]); } }
    public static class quarkusrestinvoker$postBrokerLoginGet_e4fdf4ae3eb1eaf7ba14f877c8cff2db4c8b4c10 extends Invoker { { call = (r, p) -> ((LoginActionsService) r).postBrokerLoginGet((String) p[0]); } }
    public static class quarkusrestinvoker$registerPage_c759a6d1ce7f7a05e54e54fc02a0b5cfb629eded extends Invoker { { call = (r, p) -> ((LoginActionsService) r).registerPage((String) p[0]); } }
    public static class quarkusrestinvoker$requiredActionGET_7499f2fd0ee5bd8808d671588b1f60ffa89dcdfb extends Invoker { { call = (r, p) -> ((LoginActionsService) r).requiredActionGET((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$resetCredentialsGET_fc4016f3c3dbc35db6a769a0aaf58e15ae427c4a extends Invoker { { call = (r, p) -> ((LoginActionsService) r).resetCredentialsGET((String) p[0]); } }
    public static class quarkusrestinvoker$restartSession_65d05ad256d4df08a739662d1fae38398746db8c extends Invoker { { call = (r, p) -> ((LoginActionsService) r).restartSession((String) p[0]); } }
}
