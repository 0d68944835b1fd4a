/*
 * Reads, generates, downloads and uploads one client's certificate and optional private key, kept
 * as Base64 strings in a JSON map stored in the client attribute "attributes". Reads go through
 * attributes() and getKeyInfo(), and every write goes through keep(), which stores the whole map
 * back. New pairs are 2048-bit RSA with a self-signed certificate for the client id. Keystores are
 * built in memory as JKS or PKCS12, and uploads accept a keystore, JSON holding an x5c array, or
 * certificate text. attempt() wraps the work so that most failures become a 400 response.
 */
package org.keycloak.services.resources.admin;

import java.io.*;
import java.security.*;
import java.security.cert.Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.*;
import java.util.concurrent.Callable;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.common.util.CertificateUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.jboss.resteasy.reactive.server.core.multipart.FormData;
import org.keycloak.services.Invoker;

/** A client's certificate and private key, in its attributes {@code <attr>.certificate} and {@code <attr>.private.key}. */
public record ClientAttributeCertificateResource(RealmEntity realm, ClientEntity client, String attr) {

    /**
     * A missing "attributes" entry parses as "{}", which gives an empty LinkedHashMap. Callers may
     * change the returned map, but nothing is saved until keep() writes it back.
     */
    static Map<String, String> attributes(ClientEntity client) {
        return JsonSerialization.readValue(client.getAttributes().getOrDefault("attributes", "{}"), LinkedHashMap.class);
    }

    @GET
    public Map<String, String> getKeyInfo() {
        Map<String, String> attributes = attributes(client), info = new HashMap<>();
        info.put("certificate", attributes.get(attr + ".certificate"));
        info.put("privateKey", attributes.get(attr + ".private.key"));
        // Drops keys with no stored value. For example, after a certificate-only upload the result
        // holds just "certificate".
        info.values().removeIf(Objects::isNull);
        return info;
    }

    Map<String, String> keep(Certificate certificate, Key key) throws Exception {
        Map<String, String> attributes = attributes(client);
        attributes.put(attr + ".certificate", Base64.getEncoder().encodeToString(certificate.getEncoded()));
        // The old key is removed before an optional new one is added, so keep(certificate, null)
        // also clears a key stored earlier for this attr.
        attributes.remove(attr + ".private.key");
        if (key != null) {
            attributes.put(attr + ".private.key", Base64.getEncoder().encodeToString(key.getEncoded()));
        }
        // The whole map is written back, so the other attributes in it survive.
        KeycloakModelUtils.setAttribute(client.getAttributes(), "attributes", attributes);
        // The result is read back from the stored attribute, not built from the arguments.
        return getKeyInfo();
    }

    /**
     * With keepKey false, only the certificate is stored and the private key exists only in the
     * returned entry.
     */
    KeyStore.PrivateKeyEntry newKey(boolean keepKey) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Certificate certificate = CertificateUtils.generateV1SelfSignedCertificate(pair, client.getClientId());
        keep(certificate, keepKey ? pair.getPrivate() : null);
        return new KeyStore.PrivateKeyEntry(pair.getPrivate(), new Certificate[] {certificate});
    }

    @POST
    @Path("generate")
    public Map<String, String> generate() {
        // The result includes the new private key, because newKey(true) stores it.
        return attempt(() -> {
            newKey(true);
            return getKeyInfo();
        });
    }

    @POST
    @Path("generate-and-download")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] generateAndGetKeystore(Map<String, Object> config) {
        return attempt(() -> {
            // The key is not stored, so it can be obtained only from this keystore.
            KeyStore.PrivateKeyEntry entry = newKey(false);
            return keystore(config, entry.getPrivateKey(), entry.getCertificate());
        });
    }

    @POST
    @Path("download")
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] getKeystore(Map<String, Object> config) {
        Map<String, String> info = getKeyInfo();
        // Decoding runs before attempt, so exceptions from it are not turned into the 400 response
        // that attempt produces.
        Certificate certificate = CertificateUtils.decode(RepresentationToModel.existing(info.get("certificate"), "keypair not generated for client"));
        // A stored key is rebuilt from its PKCS#8 bytes as an RSA key. With no stored key, a null
        // key makes keystore() write a certificate-only entry.
        return attempt(() -> keystore(config, info.get("privateKey") == null ? null : KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(info.get("privateKey")))), certificate));
    }

    byte[] keystore(Map<String, Object> config, Key key, Certificate certificate) throws Exception {
        // Missing values default to format JKS and an alias equal to the client id.
        String format = (String) config.getOrDefault("format", "JKS"), alias = (String) config.getOrDefault("keyAlias", client.getClientId());
        String keyPassword = (String) config.get("keyPassword"), storePassword = (String) config.get("storePassword");
        // The format must be exactly JKS or PKCS12, a store password is always required, and a key
        // password is required only when a key is written. For example, PKCS12 with store password
        // "s", a null key and no key password passes.
        if (!format.matches("JKS|PKCS12") || storePassword == null || key != null && keyPassword == null) {
            throw ErrorResponse.error("A JKS or PKCS12 format, a key password and a store password are needed", Response.Status.BAD_REQUEST);
        }
        KeyStore store = KeyStore.getInstance(format);
        // Loading from null creates an empty keystore, which must happen before any entry is set.
        store.load(null, null);
        if (key != null) {
            store.setKeyEntry(alias, key, keyPassword.toCharArray(), new Certificate[] {certificate});
        } else {
            store.setCertificateEntry(alias, certificate);
        }
        if (Boolean.TRUE.equals(config.get("realmCertificate"))) {
            // Only a true Boolean adds the realm's first key certificate, under realmAlias.
            store.setCertificateEntry((String) config.get("realmAlias"), CertificateUtils.decode(TokenManager.keys(realm).get(0).certificate()));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole store is protected with the store password.
        store.store(out, storePassword.toCharArray());
        return out.toByteArray();
    }

    @POST
    @Path("upload")
    public Map<String, String> uploadJks(@FormParam("keystoreFormat") String format) {
        return upload(format, true);
    }

    @POST
    @Path("upload-certificate")
    public Map<String, String> uploadJksCertificate(@FormParam("keystoreFormat") String format) {
        return upload(format, false);
    }

    Map<String, String> upload(String format, boolean withKey) {
        // The form data is fetched before attempt runs.
        FormData form = KeycloakSession.request().getFormData();
        return attempt(() -> {
            var file = form.getFirst("file");
            // The file part may be an uploaded file or a plain form value, and both are read as
            // raw bytes.
            byte[] data = file.isFileItem() ? file.getFileItem().getInputStream().readAllBytes() : file.getValue().getBytes();
            if (format.matches("JKS|PKCS12")) {
                KeyStore store = KeyStore.getInstance(format);
                store.load(new ByteArrayInputStream(data), form.getFirst("storePassword").getValue().toCharArray());
                String alias = form.getFirst("keyAlias").getValue();
                // Both the certificate and the key come from the same keyAlias entry. For
                // upload-certificate the key is null, so keep() clears any stored key.
                return keep(store.getCertificate(alias), withKey ? store.getKey(alias, form.getFirst("keyPassword").getValue().toCharArray()) : null);
            }
            // A format starting with "JSON" is parsed as JSON, and the certificate is the first
            // x5c value found anywhere in the tree. Any other format is decoded directly from the
            // text of the data.
            JsonNode jwk = format.startsWith("JSON") ? JsonSerialization.readTree(new String(data)) : null;
            return keep(CertificateUtils.decode(jwk == null ? new String(data) : jwk.findValue("x5c").get(0).asText()), null);
        });
    }

    /**
     * WebApplicationExceptions, such as the 400 from keystore(), pass through unchanged. Any other
     * exception becomes a 400 whose message includes that exception's text.
     */
    static <T> T attempt(Callable<T> task) {
        try {
            return task.call();
        } catch (WebApplicationException e) {
            throw e;
        } catch (Exception e) {
            throw ErrorResponse.error("Invalid certificate or key: " + e, Response.Status.BAD_REQUEST);
        }
    }

    /**
     * Each nested Invoker casts the resource and the parameter array and forwards the call to one
     * endpoint.
     */
    public static class quarkusrestinvoker$generate_f856743c390f797c0355b2774fc9d119bee494a5 extends Invoker { { call = (r, p) -> ((ClientAttributeCertificateResource) r).generate(); } }
    public static class quarkusrestinvoker$generateAndGetKeystore_8b4fe11d514d09f2d4ad0479354e9be5aab73b60 extends Invoker { { call = (r, p) -> ((ClientAttributeCertificateResource) r).generateAndGetKeystore((Map<String, Object>) p[0]); } }
    public static class quarkusrestinvoker$getKeystore_53670db338b600e1e8b0407469abe4fefbcae236 extends Invoker { { call = (r, p) -> ((ClientAttributeCertificateResource) r).getKeystore((Map<String, Object>) p[0]); } }
    public static class quarkusrestinvoker$uploadJks_b6708491cb60275f7eea1e4ec2c4acf10cbfbcbb extends Invoker { { call = (r, p) -> ((ClientAttributeCertificateResource) r).uploadJks((String) p[0]); } }
    public static class quarkusrestinvoker$uploadJksCertificate_8dff09afc57f1e71a1d400026a52fbdbba3d2e83 extends Invoker { { call = (r, p) -> ((ClientAttributeCertificateResource) r).uploadJksCertificate((String) p[0]); } }
    public static class quarkusrestinvoker$getKeyInfo_16cfb208db588086789ccc09d41a0441cec5b580 extends Invoker { { call = (r, p) -> ((ClientAttributeCertificateResource) r).getKeyInfo(); } }
}
