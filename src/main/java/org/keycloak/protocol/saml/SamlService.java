/*
 * Serves a realm as a SAML identity provider. The redirect and POST bindings both go to handle,
 * which decodes the message, finds the client from its Issuer and branches: a LogoutRequest goes
 * to logout, and anything else starts a sign-in. The sign-in reuses a browser session when one
 * exists and ForceAuthn is not set; otherwise it shows the login page. After sign-in, signedIn
 * builds the signed Response and posts it to the client's assertion consumer URL, or returns it
 * inside a SOAP envelope. The SOAP binding accepts LogoutRequest and hands AuthnRequest to the ECP
 * profile service. Everything signed here uses the realm's first key, and the service also
 * publishes metadata and starts IdP-initiated SSO by a client's configured URL name.
 */
package org.keycloak.protocol.saml;

import static org.keycloak.protocol.saml.SamlProtocolUtils.ASSERTION;
import static org.keycloak.protocol.saml.SamlProtocolUtils.PROTOCOL;
import static org.keycloak.protocol.saml.SamlProtocolUtils.escape;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;
import jakarta.ws.rs.core.Response.Status;

import org.w3c.dom.Document;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.common.util.CertificateUtils;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.protocol.oidc.utils.RedirectUtils;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

public class SamlService {

    /**
     * Every lookup and every signature of this instance belongs to this realm.
     */
    protected final RealmEntity realm;

    public SamlService(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public Response redirectBinding(@QueryParam("SAMLRequest") String request, @QueryParam("SAMLResponse") String response,
            @QueryParam("RelayState") String relayState) {
        // Redirect-binding messages arrive deflated and base64-encoded, so decode is told to
        // inflate them.
        return handle(request, response, relayState, true);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Response postBinding(@FormParam("SAMLRequest") String request, @FormParam("SAMLResponse") String response,
            @FormParam("RelayState") String relayState) {
        // POST-binding messages are plain base64.
        return handle(request, response, relayState, false);
    }

    @POST
    @Consumes({ "text/xml", "application/soap+xml" })
    @Produces("text/xml")
    public Response soapBinding(String envelope) {
        Document request;
        try {
            // The first element in the SAML protocol namespace is taken as the message inside the
            // envelope. It is serialized and parsed again so that it becomes its own document
            // root, which verify, logout and getDocumentElement rely on.
            request = SamlProtocolUtils.parse(SamlProtocolUtils.toString(SamlProtocolUtils.parse(envelope).getElementsByTagNameNS(PROTOCOL, "*").item(0)));
        } catch (RuntimeException e) {
            return fault("Invalid SOAP message");
        }
        ClientEntity client = client(request);
        String kind = request.getDocumentElement().getLocalName();
        // Only LogoutRequest and AuthnRequest from a known SAML client are served. A logout over
        // SOAP replies in SOAP and has no relay state.
        return client == null || !List.of("LogoutRequest", "AuthnRequest").contains(kind) ? fault("Unsupported SOAP request") : kind.equals("LogoutRequest")
                ? logout(client, request, null, true) : new org.keycloak.protocol.saml.profile.ecp.SamlEcpProfileService(realm).authenticate(client, request);
    }

    @POST
    @Path("resolve")
    @Consumes({ "text/xml", "application/soap+xml" })
    @Produces("text/xml")
    public Response artifactResolutionService(String envelope) {
        // Every artifact resolution request gets this SOAP fault.
        return fault("Artifact binding is not supported");
    }

    static Response fault(String message) {
        // The fault uses SOAP 1.1's Client code with HTTP 400, and the message text is
        // XML-escaped.
        return soap(Status.BAD_REQUEST, "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(message) + "</faultstring></soap:Fault>");
    }

    static Response soap(Status status, String body) {
        // The leading XML declaration of serialized markup is removed, because it may not appear
        // inside the envelope's body.
        return Response.status(status).type("text/xml").entity("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + body.replaceFirst("^<\\?xml.*?\\?>", "") + "</soap:Body></soap:Envelope>").build();
    }

    ClientEntity client(Document document) {
        // A message without an Issuer is looked up as the string "null". The client must also be
        // enabled and use the "saml" protocol, or null is returned.
        ClientEntity client = KeycloakModelUtils.getClientByClientId(realm, String.valueOf(SamlProtocolUtils.text(document, ASSERTION, "Issuer")));
        return client == null || !client.isEnabled() || !"saml".equals(client.getProtocol()) ? null : client;
    }

    Response handle(String request, String response, String relayState, boolean redirectBinding) {
        // A bare SAMLResponse shows the logged-out page; a request with neither parameter is a
        // 400.
        if (request == null) {
            return response == null ? LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid Request")
                    : LoginFormsProvider.info("You are logged out", "You are logged out.");
        }
        Document document;
        try {
            // Bad base64, a corrupt deflate stream and bad XML all throw IllegalArgumentException,
            // so one catch covers them.
            document = SamlProtocolUtils.parse(SamlProtocolUtils.decode(request, redirectBinding));
        } catch (IllegalArgumentException e) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid Request");
        }
        ClientEntity client = client(document);
        if (client == null) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Client not found.");
        }
        // The message kind is decided by the root element's local name alone.
        if ("LogoutRequest".equals(document.getDocumentElement().getLocalName())) {
            return logout(client, document, relayState, false);
        }
        String acs = document.getDocumentElement().getAttribute("AssertionConsumerServiceURL");
        // getAttribute returns "" when the attribute is absent, so an empty value falls back to
        // the client's configured consumer URL.
        acs = acs.isEmpty() ? consumerUrl(client) : acs;
        // Even the configured fallback must match one of the client's registered redirect URIs.
        if (acs == null || !RedirectUtils.verifyRedirectUri(client, acs)) {
            return LoginFormsProvider.error(Status.BAD_REQUEST, "Invalid redirect uri");
        }
        // These notes carry the request through sign-in to signedIn. requestId becomes
        // InResponseTo, and relayState is included only when it was sent.
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("client", client.getClientId());
        session.put("protocol", "saml");
        session.put("redirectUri", acs);
        session.put("requestId", document.getDocumentElement().getAttribute("ID"));
        if (relayState != null) {
            session.put("relayState", relayState);
        }
        // Only the exact value "true" forces a new login.
        return signIn(session, "true".equals(document.getDocumentElement().getAttribute("ForceAuthn")));
    }

    Response signIn(Map<String, Object> session, boolean forceAuthn) {
        PersistentUserSessionEntity sso = AuthenticationManager.browserSession(realm);
        // With a browser session and no forced login, the sign-in finishes at once for that
        // session's user and session id.
        if (sso != null && !forceAuthn) {
            session.put("user", sso.getUserId());
            session.put("sid", sso.getId());
            return AuthenticationProcessor.finish(realm, session);
        }
        // Otherwise the login page starts with the same notes.
        return AuthenticationProcessor.loginPage(realm, session, null);
    }

    static String consumerUrl(ClientEntity client) {
        Map<?, ?> attributes = JsonSerialization.readValue(client.getAttributes().getOrDefault("attributes", "{}"), Map.class);
        Object url = attributes.get("saml_assertion_consumer_url_post");
        List<String> redirects = KeycloakModelUtils.getList(client.getAttributes(), "redirectUris");
        // The POST consumer URL from the JSON "attributes" wins. Without it, the first registered
        // redirect URI is used, and with neither the result is null.
        return url != null ? url.toString() : redirects.isEmpty() ? null : redirects.get(0);
    }

    /** Ends the session the request names, and answers with a signed LogoutResponse: to where the client logs out, or by SOAP. */
    Response logout(ClientEntity client, Document request, String relayState, boolean soap) {
        String sessionIndex = SamlProtocolUtils.text(request, PROTOCOL, "SessionIndex");
        // A request with a SessionIndex names a user session. Without one, the current browser
        // session is used.
        PersistentUserSessionEntity session = sessionIndex == null ? AuthenticationManager.browserSession(realm)
                : TokenManager.userSession(realm, sessionIndex);
        // A session named by index is ended only if this client has a client session in it. The
        // browser session is ended without that check.
        if (session != null && (sessionIndex == null || KeycloakSession.first(PersistentClientSessionEntity.class,
                "from PersistentClientSessionEntity where userSessionId = ?1 and clientId = ?2", session.getId(), client.getId()) != null)) {
            TokenManager.removeUserSession(session);
        }
        Map<?, ?> attributes = JsonSerialization.readValue(client.getAttributes().getOrDefault("attributes", "{}"), Map.class);
        // When the client has no POST logout URL, the response carries no Destination and the
        // browser sees the logged-out page.
        Object url = attributes.get("saml_single_logout_service_url_post");
        String xml = sign("<samlp:LogoutResponse xmlns:samlp=\"" + PROTOCOL + "\" xmlns:saml=\"" + ASSERTION + "\" ID=\"" + SamlProtocolUtils.id()
                + "\" Version=\"2.0\" IssueInstant=\"" + SamlProtocolUtils.instant(0) + (url == null ? "" : "\" Destination=\"" + escape(url.toString()))
                + "\" InResponseTo=\"" + escape(request.getDocumentElement().getAttribute("ID")) + "\"><saml:Issuer>" + escape(TokenManager.issuer(realm))
                + "</saml:Issuer><samlp:Status><samlp:StatusCode Value=\"urn:oasis:names:tc:SAML:2.0:status:Success\"/></samlp:Status></samlp:LogoutResponse>");
        // SOAP requests get the signed response in an envelope; browser requests get it posted to
        // the logout URL together with the relay state.
        Response answer = soap ? soap(Status.OK, xml) : url == null ? LoginFormsProvider.info("You are logged out", "You are logged out.")
                : SamlProtocolUtils.post(url.toString(), "SAMLResponse", xml, relayState);
        // Every logout answer, whether or not a session ended, carries the identity cookie built
        // with a null value.
        return Response.fromResponse(answer).cookie(AuthenticationManager.identityCookie(realm, null)).build();
    }

    String sign(String xml) {
        // Signing always uses the first key in the realm's list, and its certificate is sent along
        // in KeyInfo.
        TokenManager.RealmKey key = TokenManager.keys(realm).get(0);
        return SamlProtocolUtils.sign(SamlProtocolUtils.parse(xml), key.keyPair(), CertificateUtils.decode(key.certificate()));
    }

    /** The signed Response of the signed-in user for a SAML client, posted to its assertion consumer URL, or by SOAP. */
    public static Response signedIn(RealmEntity realm, ClientEntity client, UserEntity user, PersistentUserSessionEntity userSession,
            Map<String, Object> session) {
        // Records a client session for this client in the user session, which the SessionIndex
        // check in logout later looks for.
        TokenManager.clientSession(userSession, client, Map.of());
        String acs = (String) session.get("redirectUri");
        String requestId = (String) session.get("requestId");
        // IdP-initiated sign-ins have no requestId, so InResponseTo is left out of both the
        // Response and the SubjectConfirmationData.
        String inResponseTo = requestId == null ? "" : " InResponseTo=\"" + escape(requestId) + "\"";
        String issuer = escape(TokenManager.issuer(realm));
        StringBuilder attributes = new StringBuilder();
        // Insertion order puts email, firstName and lastName first. mapClaims may then add or
        // replace entries for this client's scope.
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("email", user.getEmail());
        values.put("firstName", user.getFirstName());
        values.put("lastName", user.getLastName());
        TokenManager.mapClaims(values, client, user, TokenManager.tokenScope(client, null), "saml");
        values.forEach((name, value) -> {
            // Null values produce no Attribute, and a list value produces one AttributeValue per
            // element.
            if (value != null) {
                attributes.append("<saml:Attribute Name=\"").append(escape(name)).append("\" NameFormat=\"urn:oasis:names:tc:SAML:2.0:attrname-format:basic\">");
                for (Object one : value instanceof List<?> list ? list : List.of(value)) {
                    attributes.append("<saml:AttributeValue>").append(escape(String.valueOf(one))).append("</saml:AttributeValue>");
                }
                attributes.append("</saml:Attribute>");
            }
        });
        // The assertion is valid from 60 seconds before now until 300 seconds after; with a clock
        // of 1000 that is seconds 940 to 1300. Its Audience is the clientId, and its SessionIndex
        // is the user session id that logout looks up.
        String xml = "<samlp:Response xmlns:samlp=\"" + PROTOCOL + "\" xmlns:saml=\"" + ASSERTION + "\" ID=\"" + SamlProtocolUtils.id()
                + "\" Version=\"2.0\" IssueInstant=\"" + SamlProtocolUtils.instant(0) + "\" Destination=\"" + escape(acs) + "\"" + inResponseTo
                + "><saml:Issuer>" + issuer + "</saml:Issuer><samlp:Status><samlp:StatusCode Value=\"urn:oasis:names:tc:SAML:2.0:status:Success\"/>"
                + "</samlp:Status><saml:Assertion ID=\"" + SamlProtocolUtils.id() + "\" Version=\"2.0\" IssueInstant=\"" + SamlProtocolUtils.instant(0)
                + "\"><saml:Issuer>" + issuer + "</saml:Issuer><saml:Subject><saml:NameID Format=\"urn:oasis:names:tc:SAML:1.1:nameid-format:unspecified\">"
                + escape(user.getUsername()) + "</saml:NameID><saml:SubjectConfirmation Method=\"urn:oasis:names:tc:SAML:2.0:cm:bearer\">"
                + "<saml:SubjectConfirmationData" + inResponseTo + " NotOnOrAfter=\"" + SamlProtocolUtils.instant(300) + "\" Recipient=\"" + escape(acs)
                + "\"/></saml:SubjectConfirmation></saml:Subject><saml:Conditions NotBefore=\"" + SamlProtocolUtils.instant(-60) + "\" NotOnOrAfter=\""
                + SamlProtocolUtils.instant(300) + "\"><saml:AudienceRestriction><saml:Audience>" + escape(client.getClientId())
                + "</saml:Audience></saml:AudienceRestriction></saml:Conditions><saml:AuthnStatement AuthnInstant=\"" + SamlProtocolUtils.instant(0)
                + "\" SessionIndex=\"" + userSession.getId() + "\"><saml:AuthnContext><saml:AuthnContextClassRef>"
                + "urn:oasis:names:tc:SAML:2.0:ac:classes:unspecified</saml:AuthnContextClassRef></saml:AuthnContext></saml:AuthnStatement>"
                + (attributes.length() == 0 ? "" : "<saml:AttributeStatement>" + attributes + "</saml:AttributeStatement>") + "</saml:Assertion></samlp:Response>";
        // sign is an instance method, so a service for this realm is created to sign the root
        // Response.
        String signed = new SamlService(realm).sign(xml);
        // A "soap" note in the session makes the reply a SOAP envelope. Otherwise the response is
        // posted to the consumer URL with any relay state.
        return session.get("soap") != null ? soap(Status.OK, signed) : SamlProtocolUtils.post(acs, "SAMLResponse", signed, (String) session.get("relayState"));
    }

    @GET
    @Path("descriptor")
    @Produces(MediaType.APPLICATION_XML)
    public String getDescriptor() {
        String endpoint = escape(TokenManager.issuer(realm) + "/protocol/saml");
        StringBuilder keys = new StringBuilder();
        // Publishes one signing KeyDescriptor per realm key, with its key id and certificate.
        TokenManager.keys(realm).forEach(key -> keys.append("<md:KeyDescriptor use=\"signing\"><ds:KeyInfo><ds:KeyName>").append(key.kid())
                .append("</ds:KeyName><ds:X509Data><ds:X509Certificate>").append(key.certificate()).append("</ds:X509Certificate></ds:X509Data>")
                .append("</ds:KeyInfo></md:KeyDescriptor>"));
        String bindings = "";
        // Logout and sign-on are both advertised for the POST and Redirect bindings at the single
        // /protocol/saml endpoint.
        for (String binding : List.of("HTTP-POST", "HTTP-Redirect")) {
            bindings += "<md:SingleLogoutService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:" + binding + "\" Location=\"" + endpoint + "\"/>";
        }
        for (String binding : List.of("HTTP-POST", "HTTP-Redirect")) {
            bindings += "<md:SingleSignOnService Binding=\"urn:oasis:names:tc:SAML:2.0:bindings:" + binding + "\" Location=\"" + endpoint + "\"/>";
        }
        // The entity ID is the realm issuer, which is also the Issuer of every message signed
        // here.
        return "<md:EntityDescriptor xmlns:md=\"urn:oasis:names:tc:SAML:2.0:metadata\" xmlns:ds=\"http://www.w3.org/2000/09/xmldsig#\" entityID=\""
                + escape(TokenManager.issuer(realm)) + "\"><md:IDPSSODescriptor WantAuthnRequestsSigned=\"false\" protocolSupportEnumeration=\"" + PROTOCOL
                + "\">" + keys + bindings + "</md:IDPSSODescriptor></md:EntityDescriptor>";
    }

    /** IdP-initiated SSO to the client whose {@code saml_idp_initiated_sso_url_name} is given. */
    @GET
    @Path("clients/{client}")
    public Response idpInitiatedSSO(@PathParam("client") String name, @QueryParam("RelayState") String relayState) {
        // The first SAML client of the realm with a matching URL name and a usable consumer URL is
        // used.
        for (ClientEntity client : KeycloakSession.list(ClientEntity.class, "from ClientEntity where realmId = ?1 and protocol = 'saml'", realm.getId())) {
            Map<?, ?> attributes = JsonSerialization.readValue(client.getAttributes().getOrDefault("attributes", "{}"), Map.class);
            if (name.equals(attributes.get("saml_idp_initiated_sso_url_name")) && consumerUrl(client) != null) {
                Map<String, Object> session = new LinkedHashMap<>();
                session.put("client", client.getClientId());
                session.put("protocol", "saml");
                session.put("redirectUri", consumerUrl(client));
                if (relayState != null) {
                    session.put("relayState", relayState);
                }
                // No requestId is set, so the Response will have no InResponseTo.
                return signIn(session, false);
            }
        }
        // Reached when no SAML client of the realm matches the name and has a consumer URL.
        return LoginFormsProvider.error(Status.BAD_REQUEST, "Client not found.");
    }

    /**
     * Each invoker binds one endpoint method to a call lambda that casts the resource and its
     * positional arguments.
     */
    public static class quarkusrestinvoker$artifactResolutionService_9084536f42b7a1f85d032e06ff1100963c848103 extends Invoker { { call = (r, p) -> ((SamlService) r).artifactResolutionService((String) p[0]); } }
    public static class quarkusrestinvoker$postBinding_ed9d1a96d654c6ef7a236d23262333ab78edb5a9 extends Invoker { { call = (r, p) -> ((SamlService) r).postBinding((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$soapBinding_915bd7b944ea569583fc4cb342540676bfe03d79 extends Invoker { { call = (r, p) -> ((SamlService) r).soapBinding((String) p[0]); } }
    public static class quarkusrestinvoker$getDescriptor_0d5c1d2c5838ecc30ad471c28ac1157c5d0e8fb0 extends Invoker { { call = (r, p) -> ((SamlService) r).getDescriptor(); } }
    public static class quarkusrestinvoker$idpInitiatedSSO_2a5df9daa3031262eec0f6329e0c468cfd99823d extends Invoker { { call = (r, p) -> ((SamlService) r).idpInitiatedSSO((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$redirectBinding_27a6026811cb340daf60c346192746e5538eb7a0 extends Invoker { { call = (r, p) -> ((SamlService) r).redirectBinding((String) p[0], (String) p[1], (String) p[2]); } }
}
