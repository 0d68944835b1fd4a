package org.keycloak.models.utils;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.generateId;

import org.keycloak.models.jpa.entities.AuthenticationExecutionEntity;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RequiredActionProviderEntity;

/** The built-in flows and required actions of a new realm, and the making of flows and executions. */
public final class DefaultAuthenticationFlows {

    /** Top-level flows ("alias/description[/providerId]") with their executions one space deeper ("provider REQUIREMENT", or a sub-flow
     * "alias REQUIREMENT/description[/providerId/form provider]"). */
    static final String FLOWS = """
            browser/Browser based authentication
             auth-cookie ALTERNATIVE
             identity-provider-redirector ALTERNATIVE
             forms ALTERNATIVE/Username, password, OTP and other auth forms
              auth-username-password-form REQUIRED
              Browser - Conditional OTP CONDITIONAL/Whether the OTP is asked
               conditional-user-configured REQUIRED
               auth-otp-form REQUIRED
            direct grant/OpenID Connect Resource Owner Grant
             direct-grant-validate-username REQUIRED
             direct-grant-validate-password REQUIRED
             Direct Grant - Conditional OTP CONDITIONAL/Whether the OTP is asked
              conditional-user-configured REQUIRED
              direct-grant-validate-otp REQUIRED
            registration/Registration flow
             registration form REQUIRED/Registration form/form-flow/registration-page-form
              registration-user-creation REQUIRED
              registration-password-action REQUIRED
              registration-recaptcha-action DISABLED
            reset credentials/Reset the credentials of a user who forgot the password
             reset-credentials-choose-user REQUIRED
             reset-credential-email REQUIRED
             reset-password REQUIRED
             Reset - Conditional OTP CONDITIONAL/Whether the OTP is reset
              conditional-user-configured REQUIRED
              reset-otp REQUIRED
            clients/Base authentication for clients/client-flow
             client-secret ALTERNATIVE
             client-jwt ALTERNATIVE
             client-secret-jwt ALTERNATIVE
             client-x509 ALTERNATIVE
            first broker login/After the first sign-in with an identity provider account not yet linked
             idp-review-profile REQUIRED
             User creation or linking REQUIRED/A new user or an existing one
              idp-create-user-if-unique ALTERNATIVE
              Handle Existing Account ALTERNATIVE/An account with the same email or username exists
               idp-confirm-link REQUIRED
               Account verification options REQUIRED/How the existing account is verified
                idp-email-verification ALTERNATIVE
                Verify Existing Account by Re-authentication ALTERNATIVE/Re-authentication of the existing account
                 idp-username-password-form REQUIRED
                 First broker login - Conditional OTP CONDITIONAL/Whether the OTP is asked
                  conditional-user-configured REQUIRED
                  auth-otp-form REQUIRED
            """;

    /** The realm attributes naming the top-level flows above, in their order. */
    static final String[] BINDINGS = { "browserFlow", "directGrantFlow", "registrationFlow", "resetCredentialsFlow", "clientAuthenticationFlow",
            "firstBrokerLoginFlow" };

    /** The required actions the server knows: registered in new realms as enabled (+) or not (-), or left unregistered (space). */
    public static final String ACTIONS = """
            +CONFIGURE_TOTP Configure OTP
            -TERMS_AND_CONDITIONS Terms and Conditions
            +UPDATE_PASSWORD Update Password
            +UPDATE_PROFILE Update Profile
            +VERIFY_EMAIL Verify Email
            -delete_account Delete Account
            +webauthn-register Webauthn Register
             webauthn-register-passwordless Webauthn Register Passwordless
             VERIFY_PROFILE Verify Profile
             update_user_locale Update User Locale
            """;

    private DefaultAuthenticationFlows() {
    }

    public static void addDefaults(RealmEntity realm) {
        String[] parents = new String[9];
        int[] priorities = new int[9];
        int top = 0;
        for (String line : FLOWS.split("\n")) {
            int depth = line.length() - line.stripLeading().length();
            String[] parts = line.strip().split("/");
            String name = parts[0], requirement = null, flowId = null;
            if (depth > 0) {
                requirement = name.substring(name.lastIndexOf(' ') + 1);
                name = name.substring(0, name.lastIndexOf(' '));
            }
            if (parts.length > 1) {
                AuthenticationFlowEntity flow = flow(realm, name, parts[1], parts.length > 2 ? parts[2] : "basic-flow", depth == 0);
                flow.setBuiltIn(true);
                parents[depth] = flowId = flow.getId();
                priorities[depth + 1] = 0;
                if (depth == 0) {
                    KeycloakModelUtils.setAttribute(realm.getAttributes(), BINDINGS[top++], name);
                }
            }
            if (depth > 0) {
                execution(realm, parents[depth - 1], parts.length > 3 ? parts[3] : flowId == null ? name : null, flowId, requirement,
                        priorities[depth] += 10);
            }
        }
        int priority = 0;
        for (String line : ACTIONS.split("\n")) {
            if (line.charAt(0) != ' ') {
                String[] parts = line.substring(1).split(" ", 2);
                requiredAction(realm, parts[0], parts[1], priority += 10).setEnabled(line.charAt(0) == '+');
            }
        }
    }

    public static AuthenticationFlowEntity flow(RealmEntity realm, String alias, String description, String providerId, boolean topLevel) {
        AuthenticationFlowEntity flow = new AuthenticationFlowEntity();
        flow.setId(generateId());
        flow.setRealmId(realm.getId());
        flow.setAlias(alias);
        flow.setDescription(description);
        flow.setProviderId(providerId == null ? "basic-flow" : providerId);
        flow.setTopLevel(topLevel);
        em().persist(flow);
        return flow;
    }

    public static AuthenticationExecutionEntity execution(RealmEntity realm, String flowId, String authenticator, String childFlowId,
            String requirement, int priority) {
        AuthenticationExecutionEntity execution = new AuthenticationExecutionEntity();
        execution.setId(generateId());
        execution.setRealmId(realm.getId());
        execution.setFlowId(flowId);
        execution.setAuthenticator(authenticator);
        execution.setChildFlowId(childFlowId);
        execution.setAuthenticatorFlow(childFlowId != null);
        execution.setRequirement(requirement == null ? "DISABLED" : requirement);
        execution.setPriority(priority);
        em().persist(execution);
        return execution;
    }

    public static RequiredActionProviderEntity requiredAction(RealmEntity realm, String providerId, String name, int priority) {
        RequiredActionProviderEntity action = new RequiredActionProviderEntity();
        action.setId(generateId());
        action.setRealmId(realm.getId());
        action.setAlias(providerId);
        action.setProviderId(providerId);
        action.setName(name);
        action.setEnabled(true);
        action.setPriority(priority);
        em().persist(action);
        return action;
    }
}
