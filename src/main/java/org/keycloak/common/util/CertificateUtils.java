/*
 * Static helpers for X.509 certificates: making a self-signed version 1 certificate with Bouncy
 * Castle, and converting a certificate to and from base64 of its DER encoding. Checked exceptions
 * become unchecked ones: IllegalStateException when building or encoding fails,
 * IllegalArgumentException when the input does not parse.
 */
package org.keycloak.common.util;

import java.math.BigInteger;
import java.security.*;
import java.security.cert.*;
import java.util.*;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.*;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public final class CertificateUtils {

    private CertificateUtils() {
    }

    /** A self-signed certificate of the key pair for this subject's common name, good for ten years. */
    public static X509Certificate generateV1SelfSignedCertificate(KeyPair keyPair, String subject) {
        // subject goes into the name as given, so it must be a plain common-name value; a comma
        // would begin another name part.
        X500Name name = new X500Name("CN=" + subject);
        long now = System.currentTimeMillis();
        try {
            // The current millisecond time doubles as the serial number. Validity starts one
            // minute back, so a verifier whose clock lags by that much still accepts the
            // certificate, and it lasts 3650L * 86_400_000 = 315,360,000,000 ms; the long literal
            // keeps the product from overflowing int. Issuer and subject are the same name, and
            // signing uses SHA256withRSA, so the key pair must be RSA.
            return new JcaX509CertificateConverter().getCertificate(new JcaX509v1CertificateBuilder(name, BigInteger.valueOf(now), new Date(now - 60_000),
                    new Date(now + 3650L * 86_400_000), name, keyPair.getPublic())
                    .build(new JcaContentSignerBuilder("SHA256withRSA").build(keyPair.getPrivate())));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot make a certificate", e);
        }
    }

    public static String encode(X509Certificate certificate) {
        try {
            return Base64.getEncoder().encodeToString(certificate.getEncoded());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static X509Certificate decode(String pem) {
        try {
            // Strips any -----BEGIN/END ...----- armour and all whitespace, so a full PEM block
            // and bare base64 both decode. Bad base64 makes the decoder throw
            // IllegalArgumentException directly.
            String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(
                    new java.io.ByteArrayInputStream(Base64.getDecoder().decode(base64)));
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("Invalid certificate", e);
        }
    }
}
