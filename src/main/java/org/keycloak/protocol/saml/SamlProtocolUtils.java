/*
 * Handles SAML 2.0 messages for the services that use them. parse turns a string into a
 * namespace-aware DOM and marks every ID attribute as an XML ID, which sign and verify need to
 * resolve "#ID" references. sign writes an enveloped RSA-SHA256 signature over the root element.
 * verify accepts only a signature that is a direct child of the root and points at the root's ID.
 * deflate and decode handle the base64 and raw-deflate encoding of the redirect binding, while
 * post builds the auto-submitting page of the POST binding. id and instant supply message ids and
 * timestamps relative to the session clock.
 */
package org.keycloak.protocol.saml;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.security.cert.X509Certificate;
import java.time.Instant;
import java.util.*;
import java.util.zip.*;

import javax.xml.crypto.dsig.*;
import javax.xml.crypto.dsig.dom.*;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import jakarta.ws.rs.core.Response;

import org.w3c.dom.*;

import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;

/** SAML 2.0 messages: XML in and out, enveloped XML signatures (RSA-SHA256), and the redirect and POST bindings. */
public final class SamlProtocolUtils {

    /**
     * These are the namespace URIs of the SAML 2.0 protocol and assertion schemas, used for
     * element lookups and for the prefixes in generated XML.
     */
    public static final String PROTOCOL = "urn:oasis:names:tc:SAML:2.0:protocol", ASSERTION = "urn:oasis:names:tc:SAML:2.0:assertion";

    private SamlProtocolUtils() {
    }

    public static Document parse(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Namespace awareness is required, because every lookup here goes through
            // getElementsByTagNameNS.
            factory.setNamespaceAware(true);
            // Any input that carries a DOCTYPE fails to parse and ends in the
            // IllegalArgumentException below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
            // Registers each element's ID attribute as a DOM ID. Without this, the "#ID"
            // references that sign writes and verify checks would not resolve to the element.
            NodeList all = document.getElementsByTagNameNS("*", "*");
            for (int i = 0; i < all.getLength(); i++) {
                Element element = (Element) all.item(i);
                if (element.hasAttribute("ID")) {
                    element.setIdAttribute("ID", true);
                }
            }
            return document;
        } catch (Exception e) {
            // Every parse failure surfaces as IllegalArgumentException, which is the type that
            // SamlService.handle catches.
            throw new IllegalArgumentException("Invalid SAML message", e);
        }
    }

    public static String toString(Node document) {
        try {
            StringWriter writer = new StringWriter();
            // The default identity transformer writes an XML declaration in front of the markup.
            // SamlService.soap strips it before embedding the markup in an envelope.
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String text(Document document, String namespace, String name) {
        NodeList nodes = document.getElementsByTagNameNS(namespace, name);
        // Gives the trimmed text of the first matching element, or null when there is none.
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    public static String attribute(Document document, String namespace, String name, String attribute) {
        NodeList nodes = document.getElementsByTagNameNS(namespace, name);
        // Returns null when no element matches or the first one lacks the attribute, instead of
        // the empty string that getAttribute would give.
        return nodes.getLength() == 0 || !((Element) nodes.item(0)).hasAttribute(attribute) ? null : ((Element) nodes.item(0)).getAttribute(attribute);
    }

    /** Signs the message's root element, the signature placed after its Issuer as the schema wants it. */
    public static String sign(Document document, KeyPair keyPair, X509Certificate certificate) {
        try {
            Element root = document.getDocumentElement();
            XMLSignatureFactory factory = XMLSignatureFactory.getInstance("DOM");
            // The reference points at the root through its ID. It applies the enveloped transform,
            // which leaves the signature itself out of the digest, then exclusive
            // canonicalization, and uses a SHA-256 digest.
            Reference reference = factory.newReference("#" + root.getAttribute("ID"), factory.newDigestMethod(DigestMethod.SHA256, null),
                    List.of(factory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null),
                            factory.newTransform(CanonicalizationMethod.EXCLUSIVE, (TransformParameterSpec) null)), null, null);
            KeyInfoFactory keyInfo = factory.getKeyInfoFactory();
            // SignedInfo uses exclusive canonicalization and RSA-SHA256. KeyInfo carries the
            // certificate so a receiver can find the key.
            XMLSignature signature = factory.newXMLSignature(factory.newSignedInfo(factory.newCanonicalizationMethod(CanonicalizationMethod.EXCLUSIVE,
                    (C14NMethodParameterSpec) null), factory.newSignatureMethod("http://www.w3.org/2001/04/xmldsig-more#rsa-sha256", null), List.of(reference)),
                    keyInfo.newKeyInfo(List.of(keyInfo.newX509Data(List.of(certificate)))));
            // The first assertion-namespace Issuer anywhere under the root is taken. A message
            // without one fails with the IllegalStateException below.
            Element issuer = (Element) root.getElementsByTagNameNS(ASSERTION, "Issuer").item(0);
            // Inserting before the Issuer's next sibling puts the Signature directly after the
            // Issuer.
            signature.sign(new DOMSignContext(keyPair.getPrivate(), root, issuer.getNextSibling()));
            return toString(document);
        } catch (Exception e) {
            throw new IllegalStateException("Cannot sign the SAML message", e);
        }
    }

    /** Whether the message's root element is signed by this key (a signature of another element does not count). */
    public static boolean verify(Document document, PublicKey key) {
        try {
            Element root = document.getDocumentElement();
            // Only direct children of the root are searched, and the first Signature found decides
            // the result.
            for (int i = 0; i < root.getChildNodes().getLength(); i++) {
                if (root.getChildNodes().item(i) instanceof Element child && XMLSignature.XMLNS.equals(child.getNamespaceURI())
                        && "Signature".equals(child.getLocalName())) {
                    DOMValidateContext context = new DOMValidateContext(key, child);
                    // Secure validation is switched on for the XML signature API.
                    context.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.TRUE);
                    XMLSignature signature = XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(context);
                    Reference reference = (Reference) signature.getSignedInfo().getReferences().get(0);
                    // Even a cryptographically valid signature is rejected when its first
                    // reference is not "#" plus the root's ID.
                    return reference.getURI().equals("#" + root.getAttribute("ID")) && signature.validate(context);
                }
            }
            return false;
        } catch (Exception e) {
            // Any parse, unmarshal or validation exception counts as not verified instead of
            // propagating.
            return false;
        }
    }

    public static String deflate(String xml) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The second argument, nowrap, gives raw deflate without zlib header or checksum, as the
        // redirect binding expects. Try-with-resources finishes the stream, so bytes is complete
        // only after this block.
        try (DeflaterOutputStream out = new DeflaterOutputStream(bytes, new Deflater(Deflater.DEFLATED, true))) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    /** A message of either binding: inflated when it was deflated. */
    public static String decode(String message, boolean redirectBinding) {
        // The MIME decoder tolerates line breaks inside the base64 text.
        byte[] bytes = Base64.getMimeDecoder().decode(message);
        if (!redirectBinding) {
            // POST-binding messages are only base64, not deflated.
            return new String(bytes, StandardCharsets.UTF_8);
        }
        // Raw inflate mirrors deflate. A corrupt stream becomes IllegalArgumentException, like any
        // other bad message.
        try (InflaterInputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes), new Inflater(true))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("Invalid SAML message", e);
        }
    }

    /** The POST binding: a page whose form posts the message (base64) and relay state to the URL. */
    public static Response post(String url, String parameter, String xml, String relayState) {
        // The URL is escaped into the form's action, and the message is sent as base64 of its
        // UTF-8 bytes. The script submits the form on load, and the Continue button covers
        // browsers that do not run it.
        return LoginFormsProvider.page(Response.Status.OK, "Authentication Redirect", "<form method=\"post\" action=\"" + LoginFormsProvider.escape(url) + "\">"
                + LoginFormsProvider.hidden(parameter, Base64.getEncoder().encodeToString(xml.getBytes(StandardCharsets.UTF_8)))
                + LoginFormsProvider.hidden("RelayState", relayState) + "<button type=\"submit\">Continue</button></form>"
                + "<script>document.forms[0].submit()</script>");
    }

    public static String id() {
        // XML IDs may not start with a digit, so a fixed "ID_" prefix goes in front of the
        // generated id.
        return "ID_" + KeycloakSession.generateId();
    }

    public static String instant(int secondsFromNow) {
        // The session clock is in epoch seconds. With a clock of 1000, instant(300) is the
        // ISO-8601 UTC form of second 1300 and instant(-60) that of second 940.
        return Instant.ofEpochSecond(KeycloakSession.currentTime() + secondsFromNow).toString();
    }

    public static String escape(String text) {
        return LoginFormsProvider.escape(text);
    }
}
