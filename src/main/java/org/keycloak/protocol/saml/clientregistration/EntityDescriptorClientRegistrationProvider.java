/*
 * Registers a SAML client from a posted XML entity descriptor. It parses the XML, copies the
 * consumer and logout locations and the signing certificate into client attributes, and takes the
 * client id from entityID. It then hands the representation to the shared create and created
 * helpers of the client registration service. Only a parse that fails with
 * IllegalArgumentException becomes a 400 response.
 */
package org.keycloak.protocol.saml.clientregistration;

import static org.keycloak.protocol.saml.SamlProtocolUtils.*;
import static org.keycloak.services.clientregistration.ClientRegistrationService.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.w3c.dom.Document;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.representations.idm.ClientRepresentation;
import org.keycloak.services.Invoker;

public record EntityDescriptorClientRegistrationProvider(RealmEntity realm) {

    static final String METADATA = "urn:oasis:names:tc:SAML:2.0:metadata";

    @POST
    public Response createSaml(String descriptor) {
        Document document;
        try {
            document = parse(descriptor);
        } catch (IllegalArgumentException e) {
            throw new BadRequestException();
        }
        // The consumer location is kept in a variable because it serves as both an attribute and
        // the only redirect URI.
        String consumer = attribute(document, METADATA, "AssertionConsumerService", "Location");
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("saml_assertion_consumer_url_post", consumer);
        attributes.put("saml_single_logout_service_url_post", attribute(document, METADATA, "SingleLogoutService", "Location"));
        attributes.put("saml.signing.certificate", text(document, "http://www.w3.org/2000/09/xmldsig#", "X509Certificate"));
        ClientRepresentation rep = new ClientRepresentation();
        rep.clientId = document.getDocumentElement().getAttribute("entityID");
        rep.protocol = "saml";
        // With no consumer location, redirectUris is set to null instead of a list, because
        // List.of throws on a null element.
        rep.other.put("redirectUris", consumer == null ? null : List.of(consumer));
        rep.other.put("attributes", attributes);
        ClientEntity client = create(realm, rep);
        // "saml2-entity-descriptor" is the provider name passed to created, along with the client
        // and what withToken returns for it.
        return created(realm, "saml2-entity-descriptor", client, withToken(client));
    }

    public static class quarkusrestinvoker$createSaml_7b43b364c4f60a385ea6d147f84361448f568d5a extends Invoker { { call = (r, p) -> ((EntityDescriptorClientRegistrationProvider) r).createSaml((String) p[0]); } }
}
