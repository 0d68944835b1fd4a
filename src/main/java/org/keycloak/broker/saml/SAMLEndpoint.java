/*
 * Acts as a SAML service provider toward an upstream identity provider. performLogin builds an
 * AuthnRequest and sends the browser there, carrying the login session encoded as relay state. The
 * provider's answer comes back through one of four binding endpoints, all of which call handle.
 * handle restores or creates the session, checks the signature and status, and turns the NameID
 * and attributes into an identity for the broker. getSPDescriptor publishes metadata that points
 * the provider at the same consumer URL.
 */
package org.keycloak.broker.saml;

import static org.keycloak.protocol.saml.SamlProtocolUtils.ASSERTION;
import static org.keycloak.protocol.saml.SamlProtocolUtils.PROTOCOL;
import static org.keycloak.protocol.saml.SamlProtocolUtils.escape;

import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;
import jakarta.ws.rs.core.Response.Status;

import org.w3c.dom.*;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.broker.IdentityBrokerSupport;
import org.keycloak.common.util.CertificateUtils;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.saml.SamlProtocolUtils;
import org.keycloak.services.Invoker;

public class SAMLEndpoint {

    final RealmEntity realm;
    final IdentityProviderEntity provider;

    public SAMLEndpoint(RealmEntity realm, IdentityProviderEntity provider) {
        this.realm = realm;
        this.provider = provider;
    }

    /**
     * The provider's configured entityId is used if present, otherwise the realm's issuer.
     * Requests and metadata both call this method, so they always name the same entity.
     */
    static String entityId(RealmEntity realm, IdentityProviderEntity provider) {
        return provider.getConfig().getOrDefault("entityId", TokenManager.issuer(realm));
    }

    /** The AuthnRequest, by the redirect binding or, where the provider wants it, the POST binding; the session as relay state. */
    public static Response performLogin(RealmEntity realm, IdentityProviderEntity provider, Map<String, Object> session) {
        // The same URL serves as the request's Destination and as the address the browser is sent
        // to.
        String destination = provider.getConfig().get("singleSignOnServiceUrl");
        // Every interpolated config value and URL is escaped for XML. The request asks for the
        // answer by HTTP-POST at this provider's broker endpoint, and asks the provider to allow
        // creating a NameID.
        String xml = "<samlp:AuthnRequest xmlns:samlp=\"" + PROTOCOL + "\" xmlns:saml=\"" + ASSERTION + "\" ID=\"" + SamlProtocolUtils.id()
                + "\" Version=\"2.0\" IssueInstant=\"" + SamlProtocolUtils.instant(0) + "\" Destination=\"" + escape(destination)
                + "\" AssertionConsumerServiceURL=\"" + escape(IdentityBrokerSupport.endpoint(realm, provider))
                + "\" ProtocolBinding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\"><saml:Issuer>" + escape(entityId(realm, provider))
                + "</saml:Issuer><samlp:NameIDPolicy Format=\"" + escape(provider.getConfig().getOrDefault("nameIDPolicyFormat",
                        "urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified")) + "\" AllowCreate=\"true\"/></samlp:AuthnRequest>";
        // The whole session travels out and back as RelayState. handle decodes it with the same
        // AuthenticationProcessor to resume the login.
        String relayState = AuthenticationProcessor.encode(realm, session);
        // Only the exact string "true" selects the POST binding. Any other value, or no value,
        // gives the redirect binding.
        if ("true".equals(provider.getConfig().get("postBindingAuthnRequest"))) {
            return SamlProtocolUtils.post(destination, "SAMLRequest", xml, relayState);
        }
        // The deflated request is URL-encoded and appended to the destination. If the destination
        // already has a query, such as ?tenant=1, the parameters are joined with & instead of ?.
        return Response.status(Status.FOUND).location(URI.create(destination + (destination.contains("?") ? "&" : "?") + "SAMLRequest="
                + URLEncoder.encode(SamlProtocolUtils.deflate(xml), StandardCharsets.UTF_8) + "&RelayState="
                + URLEncoder.encode(relayState, StandardCharsets.UTF_8))).build();
    }

    @GET
    public Response redirectBinding(@QueryParam("SAMLRequest") String request, @QueryParam("SAMLResponse") String response,
            @QueryParam("RelayState") String relayState) {
        // The SAMLRequest parameter is bound, but handle receives only the response and relay
        // state. The true flag selects redirect-binding decoding.
        return handle(response, relayState, true, null);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLRequest") String request, @FormParam("SAMLResponse") String response,
            @FormParam("RelayState") String relayState) {
        // This is the POST twin of the method above. The false flag selects the POST decoding in
        // SamlProtocolUtils.decode.
        return handle(response, relayState, false, null);
    }

    /** An unsolicited Response (IdP-initiated SSO) for a client of the realm. */
    @GET
    @Path("clients/{client_id}")
    public Response redirectBindingIdpInitiated(@PathParam("client_id") String clientId, @QueryParam("SAMLResponse") String response,
            @QueryParam("RelayState") String relayState) {
        // There is no session to resume here, so the client id from the path tells handle where
        // the login should end.
        return handle(response, relayState, true, clientId);
    }

    @POST
    @Path("clients/{client_id}")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBindingIdpInitiated(@PathParam("client_id") String clientId, @FormParam("SAMLResponse") String response,
            @FormParam("RelayState") String relayState) {
        // This is the POST variant of the unsolicited endpoint, with the same client-id path.
        return handle(response, relayState, false, clientId);
    }

    /** The provider's Response: its signature checked against the provider's certificate, its subject the brokered identity. */
    Response handle(String response, String relayState, boolean redirectBinding, String clientId) {
        // A solicited answer resumes its session from RelayState. An IdP-initiated answer starts
        // with an empty session, and its RelayState is not used.
        Map<String, Object> session = clientId == null ? AuthenticationProcessor.decode(realm, relayState) : new LinkedHashMap<>();
        if (session == null) {
            // Only the solicited path can get here, when the relay state does not decode to a
            // session.
            return AuthenticationProcessor.expired();
        }
        if (clientId != null) {
            ClientEntity client = KeycloakModelUtils.getClientByClientId(realm, clientId);
            // An unknown client and a client without redirect URIs both end in an empty list, so
            // both get the same Client not found answer.
            List<String> redirects = client == null ? List.of() : KeycloakModelUtils.getList(client.getAttributes(), "redirectUris");
            if (redirects.isEmpty()) {
                return LoginFormsProvider.error(Status.BAD_REQUEST, "Client not found.");
            }
            session.put("client", clientId);
            session.put("redirectUri", redirects.get(0).replace("*", ""));
        }
        Document document;
        try {
            // Decoding and parsing failures surface as RuntimeException. They become a 400 page
            // before the broker is involved.
            document = SamlProtocolUtils.parse(SamlProtocolUtils.decode(response, redirectBinding));
        } catch (RuntimeException e) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid Request");
        }
        String certificate = provider.getConfig().get("signingCertificate");
        // Without a configured certificate, no response is accepted. Because the checks
        // short-circuit, the status is read only after the signature has passed. A failed
        // signature and a non-Success status both give the same message.
        if (certificate == null || !SamlProtocolUtils.verify(document, CertificateUtils.decode(certificate).getPublicKey())
                || !"urn:oasis:names:tc:SAML:2.0:status:Success".equals(SamlProtocolUtils.attribute(document, PROTOCOL, "StatusCode", "Value"))) {
            return IdentityBrokerSupport.error(realm, session, "Invalid signature in response from identity provider.");
        }
        // The NameID text serves as both the identity's id and its username. A response without a
        // NameID is rejected.
        String subject = SamlProtocolUtils.text(document, ASSERTION, "NameID");
        if (subject == null) {
            return IdentityBrokerSupport.error(realm, session, "Invalid response from identity provider.");
        }
        Map<String, Object> identity = new HashMap<>();
        identity.put("id", subject);
        identity.put("username", subject);
        Map<String, List<String>> claims = new HashMap<>();
        // getElementsByTagNameNS searches the whole document, so Attribute elements are collected
        // from everywhere under the root.
        NodeList attributes = document.getElementsByTagNameNS(ASSERTION, "Attribute");
        for (int i = 0; i < attributes.getLength(); i++) {
            Element attribute = (Element) attributes.item(i);
            // identity gets each attribute's whole text content, trimmed only at the ends. Two
            // values a and b separated by indentation give one string: a, that whitespace, then b.
            // A later attribute with the same Name replaces the earlier entry in identity.
            identity.put(attribute.getAttribute("Name"), attribute.getTextContent().trim());
            NodeList values = attribute.getElementsByTagNameNS(ASSERTION, "AttributeValue");
            for (int j = 0; j < values.getLength(); j++) {
                // computeIfAbsent groups values by Name, so two Attribute elements with one Name
                // append to a single list. An attribute without an AttributeValue gets no entry in
                // claims.
                claims.computeIfAbsent(attribute.getAttribute("Name"), name -> new ArrayList<>()).add(values.item(j).getTextContent().trim());
            }
        }
        identity.put("claims", claims);
        // The broker takes over from here with the realm, provider, session and the assembled
        // identity.
        return IdentityBrokerSupport.brokered(realm, provider, session, identity);
    }

    @GET
    @Path("descriptor")
    @Produces(MediaType.APPLICATION_XML)
    public String getSPDescriptor() {
        // The metadata advertises unsigned AuthnRequests and one HTTP-POST consumer. Both the
        // consumer location and the entity id match what performLogin puts into its requests.
        return "<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" entityID=\"" + escape(entityId(realm, provider))
                + "\"><md:SPSSODescriptor AuthnRequestsSigned=\"false\" protocolSupportEnumeration=\"" + PROTOCOL + "\">"
                + "<md:AssertionConsumerService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:HTTP-POST\" Location=\""
                + escape(IdentityBrokerSupport.endpoint(realm, provider)) + "\" index=\"1\" isDefault=\"true\"/></md:SPSSODescriptor></md:EntityDescriptor>";
    }

    /**
     * Each invoker below lets the REST layer call one resource method on a SAMLEndpoint. The
     * extracted parameters are passed by position, in the order the method declares them.
     */
    public static class quarkusrestinvoker$postBinding_9d14715277fb99ef8739452fdbe0129f999cc4bb extends Invoker { { call = (r, p) -> ((SAMLEndpoint) r).postBinding((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$postBindingIdpInitiated_067d5cc58d4037714db175e4ef4a005988e3a8ad extends Invoker { { call = (r, p) -> ((SAMLEndpoint) r).postBindingIdpInitiated((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$getSPDescriptor_0f0c4e44526c920a479cb56a0d7c32cc04b6a4dd extends Invoker { { call = (r, p) -> ((SAMLEndpoint) r).getSPDescriptor(); } }
    public static class quarkusrestinvoker$redirectBinding_2c8f905e65881295f6ab65a13a66bac420917d5c extends Invoker { { call = (r, p) -> ((SAMLEndpoint) r).redirectBinding((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$redirectBindingIdpInitiated_f6a255edd3fab924ad74b795b2119ccdc4c1eb21 extends Invoker { { call = (r, p) -> ((SAMLEndpoint) r).redirectBindingIdpInitiated((String) p[0], (String) p[1], (String) p[2]); } }
}
