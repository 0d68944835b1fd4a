/*
 * Signs a user in for a SAML ECP request with the realm's basic credentials and passes the result
 * to the inherited sign-in step.
 */
package org.keycloak.protocol.saml.profile.ecp;

import java.util.Map;

import jakarta.ws.rs.core.Response;

import org.w3c.dom.Document;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.saml.SamlService;

public class SamlEcpProfileService extends SamlService {

    public SamlEcpProfileService(RealmEntity realm) {
        super(realm);
    }

    public Response authenticate(ClientEntity client, Document request) {
        UserEntity user = AuthenticationProcessor.basic(realm);
        // Without a user from the basic check the answer is 401. Otherwise a new saml user session
        // is opened, with options marking a SOAP reply and carrying the request's ID and
        // AssertionConsumerServiceURL.
        return user == null ? Response.status(401).build() : signedIn(realm, client, user, TokenManager.createUserSession(realm, user, "saml", false),
                Map.of("soap", true, "requestId", request.getDocumentElement().getAttribute("ID"), "redirectUri",
                        request.getDocumentElement().getAttribute("AssertionConsumerServiceURL")));
    }
}
