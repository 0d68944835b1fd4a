/*
 * Seeds a realm with its built-in authentication flows, their executions and its required actions,
 * all parsed from two packed strings. addDefaults walks FLOWS in order and creates a flow or an
 * execution for each entry. It binds each top-level flow to the realm attribute at the same
 * position in BINDINGS, then registers the ACTIONS entries. Each entity gets a fresh id and the
 * realm's id, and is persisted as soon as it is built.
 */
package org.keycloak.models.utils;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.generateId;

import org.keycloak.models.jpa.entities.*;

public final class DefaultAuthenticationFlows {

    /** Flows and executions as "depth name[ REQUIREMENT]", flows ending with ":[providerId][:form provider]" (basic-flow by default). */
    static final String FLOWS = """
            0browser:;1auth-cookie ALTERNATIVE;1identity-provider-redirector ALTERNATIVE;1forms ALTERNATIVE:;2auth-username-password-form REQUIRED;\
            2Browser - Conditional OTP CONDITIONAL:;3conditional-user-configured REQUIRED;3auth-otp-form REQUIRED;\
            0direct grant:;1direct-grant-validate-username REQUIRED;1direct-grant-validate-password REQUIRED;\
            1Direct Grant - Conditional OTP CONDITIONAL:;2conditional-user-configured REQUIRED;2direct-grant-validate-otp REQUIRED;\
            0registration:;1registration form REQUIRED:form-flow:registration-page-form;2registration-user-creation REQUIRED;\
            2registration-password-action REQUIRED;2registration-recaptcha-action DISABLED;\
            0reset credentials:;1reset-credentials-choose-user REQUIRED;1reset-credential-email REQUIRED;1reset-password REQUIRED;\
            1Reset - Conditional OTP CONDITIONAL:;2conditional-user-configured REQUIRED;2reset-otp REQUIRED;\
            0clients:client-flow;1client-secret ALTERNATIVE;1client-jwt ALTERNATIVE;1client-secret-jwt ALTERNATIVE;1client-x509 ALTERNATIVE;\
            0first broker login:;1idp-review-profile REQUIRED;1User creation or linking REQUIRED:;2idp-create-user-if-unique ALTERNATIVE;\
            2Handle Existing Account ALTERNATIVE:;3idp-confirm-link REQUIRED;3Account verification options REQUIRED:;\
            4idp-email-verification ALTERNATIVE;4Verify Existing Account by Re-authentication ALTERNATIVE:;5idp-username-password-form REQUIRED;\
            5First broker login - Conditional OTP CONDITIONAL:;6conditional-user-configured REQUIRED;6auth-otp-form REQUIRED""";

    /** The realm attributes naming the top-level flows above, in order. */
    static final String[] BINDINGS = { "browserFlow", "directGrantFlow", "registrationFlow", "resetCredentialsFlow", "clientAuthenticationFlow",
            "firstBrokerLoginFlow" };

    /** The required actions the server knows: registered in new realms enabled (+) or not (-), or unregistered (space). */
    public static final String ACTIONS = "+CONFIGURE_TOTP Configure OTP;-TERMS_AND_CONDITIONS Terms and Conditions;+UPDATE_PASSWORD Update Password;"
            + "+UPDATE_PROFILE Update Profile;+VERIFY_EMAIL Verify Email;-delete_account Delete Account;+webauthn-register Webauthn Register;"
            + " webauthn-register-passwordless Webauthn Register Passwordless; VERIFY_PROFILE Verify Profile";

    private DefaultAuthenticationFlows() {
    }

    public static void addDefaults(RealmEntity realm) {
        // Holds the id of the latest flow at each depth; an entry at depth d attaches to parents[d
        // - 1], so a flow entry must come before its children. FLOWS reaches depth 6.
        String[] parents = new String[9];
        int top = 0, priority = 0;
        // Example: "1forms ALTERNATIVE:" has depth 1, parts ["forms ALTERNATIVE", ""] and name
        // "forms"; it becomes a basic flow plus an execution in browser with requirement
        // ALTERNATIVE.
        for (String entry : FLOWS.split(";")) {
            int depth = entry.charAt(0) - '0';
            // The limit of -1 keeps the trailing empty string, so "browser:" splits into two parts
            // and counts as a flow with the default provider.
            String[] parts = entry.substring(1).split(":", -1);
            // Strips only a final all-capitals word, the requirement: "Browser - Conditional OTP
            // CONDITIONAL" keeps OTP and becomes "Browser - Conditional OTP".
            String name = parts[0].replaceAll(" [A-Z]+$", ""), flowId = null;
            if (parts.length > 1) {
                AuthenticationFlowEntity flow = flow(realm, name, parts[1].isEmpty() ? null : parts[1], depth == 0);
                flow.setBuiltIn(true);
                parents[depth] = flowId = flow.getId();
                if (depth == 0) {
                    // Top-level flows take BINDINGS entries in order, six of each, so browser goes
                    // to browserFlow and first broker login goes to firstBrokerLoginFlow.
                    KeycloakModelUtils.setAttribute(realm.getAttributes(), BINDINGS[top++], name);
                }
            }
            if (depth > 0) {
                // The authenticator is the form provider when one is given (e.g.
                // registration-page-form), the entry's name for a plain step, and null for a
                // subflow. Priority rises by 10 over the whole walk and is never reset per parent,
                // so siblings keep the string's order.
                execution(realm, parents[depth - 1], parts.length > 2 ? parts[2] : flowId == null ? name : null, flowId,
                        parts[0].substring(name.length() + 1), priority += 10);
            }
        }
        priority = 0;
        for (String line : ACTIONS.split(";")) {
            // A leading space marks an action left unregistered; only + and - entries are
            // registered and advance the priority, so delete_account gets 60.
            if (line.charAt(0) != ' ') {
                // Splits once at the first space into alias and display name, e.g.
                // "CONFIGURE_TOTP" and "Configure OTP". requiredAction enables every action, so
                // this call sets it back to false for the - entries.
                requiredAction(realm, line.substring(1).split(" ", 2), priority += 10).setEnabled(line.charAt(0) == '+');
            }
        }
    }

    public static AuthenticationFlowEntity flow(RealmEntity realm, String alias, String providerId, boolean topLevel) {
        AuthenticationFlowEntity flow = new AuthenticationFlowEntity();
        flow.setId(generateId());
        flow.setRealmId(realm.getId());
        flow.setAlias(alias);
        // A null provider id falls back to basic-flow, which FLOWS requests with an empty provider
        // part.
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
        // An execution is marked as a flow step exactly when it points at a child flow.
        execution.setAuthenticatorFlow(childFlowId != null);
        execution.setRequirement(requirement);
        execution.setPriority(priority);
        em().persist(execution);
        return execution;
    }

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
