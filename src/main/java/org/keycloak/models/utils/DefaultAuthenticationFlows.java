package org.keycloak.models.utils;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.generateId;

import org.keycloak.models.jpa.entities.AuthenticationExecutionEntity;
import org.keycloak.models.jpa.entities.AuthenticationFlowEntity;
import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.jpa.entities.RequiredActionProviderEntity;

/** The built-in flows and required actions of new realms, and the making of flows and executions. */
public final class DefaultAuthenticationFlows {

    /** Flows ("alias/providerId", of sub-flows "alias REQUIREMENT/providerId[/form provider]") with their executions one space deeper. */
    static final String FLOWS = """
            browser/basic-flow
             auth-cookie ALTERNATIVE
             identity-provider-redirector ALTERNATIVE
             forms ALTERNATIVE/basic-flow
              auth-username-password-form REQUIRED
              Browser - Conditional OTP CONDITIONAL/basic-flow
               conditional-user-configured REQUIRED
               auth-otp-form REQUIRED
            direct grant/basic-flow
             direct-grant-validate-username REQUIRED
             direct-grant-validate-password REQUIRED
             Direct Grant - Conditional OTP CONDITIONAL/basic-flow
              conditional-user-configured REQUIRED
              direct-grant-validate-otp REQUIRED
            registration/basic-flow
             registration form REQUIRED/form-flow/registration-page-form
              registration-user-creation REQUIRED
              registration-password-action REQUIRED
              registration-recaptcha-action DISABLED
            reset credentials/basic-flow
             reset-credentials-choose-user REQUIRED
             reset-credential-email REQUIRED
             reset-password REQUIRED
             Reset - Conditional OTP CONDITIONAL/basic-flow
              conditional-user-configured REQUIRED
              reset-otp REQUIRED
            clients/client-flow
             client-secret ALTERNATIVE
             client-jwt ALTERNATIVE
             client-secret-jwt ALTERNATIVE
             client-x509 ALTERNATIVE
            first broker login/basic-flow
             idp-review-profile REQUIRED
             User creation or linking REQUIRED/basic-flow
              idp-create-user-if-unique ALTERNATIVE
              Handle Existing Account ALTERNATIVE/basic-flow
               idp-confirm-link REQUIRED
               Account verification options REQUIRED/basic-flow
                idp-email-verification ALTERNATIVE
                Verify Existing Account by Re-authentication ALTERNATIVE/basic-flow
                 idp-username-password-form REQUIRED
                 First broker login - Conditional OTP CONDITIONAL/basic-flow
                  conditional-user-configured REQUIRED
                  auth-otp-form REQUIRED
            """;

    /** The realm attributes naming the top-level flows above, in order. */
    static final String[] BINDINGS = { "browserFlow", "directGrantFlow", "registrationFlow", "resetCredentialsFlow", "clientAuthenticationFlow",
            "firstBrokerLoginFlow" };

    /** The required actions the server knows: registered in new realms enabled (+) or not (-), or unregistered (space). */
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
            """;

    private DefaultAuthenticationFlows() {
    }

    public static void addDefaults(RealmEntity realm) {
        String[] parents = new String[9];
        int top = 0, priority = 0;
        for (String line : FLOWS.split("\n")) {
            int depth = line.indexOf(line.trim());
            String[] parts = line.trim().split("/");
            String name = parts[0].replaceAll(" [A-Z]+$", ""), flowId = null;
            if (parts.length > 1) {
                AuthenticationFlowEntity flow = flow(realm, name, parts[1], depth == 0);
                flow.setBuiltIn(true);
                parents[depth] = flowId = flow.getId();
                if (depth == 0) {
                    KeycloakModelUtils.setAttribute(realm.getAttributes(), BINDINGS[top++], name);
                }
            }
            if (depth > 0) {
                execution(realm, parents[depth - 1], parts.length > 2 ? parts[2] : flowId == null ? name : null, flowId,
                        parts[0].substring(name.length() + 1), priority += 10);
            }
        }
        priority = 0;
        for (String line : ACTIONS.split("\n")) {
            if (line.charAt(0) != ' ') {
                requiredAction(realm, line.substring(1).split(" ", 2), priority += 10).setEnabled(line.charAt(0) == '+');
            }
        }
    }

    public static AuthenticationFlowEntity flow(RealmEntity realm, String alias, String providerId, boolean topLevel) {
        AuthenticationFlowEntity flow = new AuthenticationFlowEntity();
        flow.setId(generateId());
        flow.setRealmId(realm.getId());
        flow.setAlias(alias);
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
        execution.setRequirement(requirement);
        execution.setPriority(priority);
        em().persist(execution);
        return execution;
    }

    /** A required action of the realm, of this provider id and name. */
    public static RequiredActionProviderEntity requiredAction(RealmEntity realm, String[] idAndName, int priority) {
        RequiredActionProviderEntity action = new RequiredActionProviderEntity();
        action.setId(generateId());
        action.setRealmId(realm.getId());
        action.setAlias(idAndName[0]);
        action.setProviderId(idAndName[0]);
        action.setName(idAndName[1]);
        action.setEnabled(true);
        action.setPriority(priority);
        em().persist(action);
        return action;
    }
}
