package org.keycloak.services.resources.admin;

import java.io.*;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.spec.*;
import java.util.*;
import java.util.concurrent.Callable;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import com.fasterxml.jackson.databind.JsonNode;

import org.keycloak.common.util.CertificateUtils;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.jboss.resteasy.reactive.server.core.multipart.FormData;
import org.jboss.resteasy.reactive.server.multipart.FormValue;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** A client's key and certificate kept in its attributes {@code <attr>.certificate}, …, {@code .../clients/{id}/certificates/{attr}}. */
@Produces(MediaType.APPLICATION_JSON)
public class ClientAttributeCertificateResource {

    static final String[] FIELDS = {"certificate", "privateKey", "publicKey", "kid"}, SUFFIXES = {".certificate", ".private.key", ".public.key", ".kid"};

    final AdminAuth auth;
    final RealmEntity realm;
    final ClientEntity client;
    final String prefix;

    public ClientAttributeCertificateResource(AdminAuth auth, RealmEntity realm, ClientEntity client, String attributePrefix) {
        this.auth = auth;
        this.realm = realm;
        this.client = client;
        this.prefix = attributePrefix;
    }

    /** The client's "attributes" setting. */
    static Map<String, String> attributes(ClientEntity client) {
        return JsonSerialization.readValue(client.getAttributes().getOrDefault("attributes", "{}"), LinkedHashMap.class);
    }

    @GET
    public Map<String, String> getKeyInfo() {
        Map<String, String> attributes = attributes(client), info = new LinkedHashMap<>();
        for (int i = 0; i < 4; i++) {
            if (attributes.get(prefix + SUFFIXES[i]) != null) {
                info.put(FIELDS[i], attributes.get(prefix + SUFFIXES[i]));
            }
        }
        return info;
    }

    /** Keeps these as the client's certificate, private key, public key and key id, instead of the former ones. */
    Map<String, String> keep(X509Certificate certificate, Key privateKey, Key publicKey, String kid) {
        Map<String, String> attributes = attributes(client);
        String[] values = {certificate == null ? null : CertificateUtils.encode(certificate), encode(privateKey), encode(publicKey), kid};
        for (int i = 0; i < 4; i++) {
            attributes.remove(prefix + SUFFIXES[i]);
            if (values[i] != null) {
                attributes.put(prefix + SUFFIXES[i], values[i]);
            }
        }
        KeycloakModelUtils.setAttribute(client.getAttributes(), "attributes", attributes);
        return getKeyInfo();
    }

    static String encode(Key key) {
        return key == null ? null : Base64.getEncoder().encodeToString(key.getEncoded());
    }

    KeyPair keyPair() {
        return attempt(() -> {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        });
    }

    @POST
    @Path("generate")
    public Map<String, String> generate() {
        KeyPair keyPair = keyPair();
        return keep(CertificateUtils.generateV1SelfSignedCertificate(keyPair, client.getClientId()), keyPair.getPrivate(), null, null);
    }

    /** A new key and certificate in a keystore; the certificate only is kept. */
    @POST
    @Path("generate-and-download")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] generateAndGetKeystore(Map<String, Object> config) {
        KeyPair keyPair = keyPair();
        X509Certificate certificate = CertificateUtils.generateV1SelfSignedCertificate(keyPair, client.getClientId());
        keep(certificate, null, null, null);
        return keystore(config, keyPair.getPrivate(), certificate);
    }

    @POST
    @Path("download")
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces(MediaType.APPLICATION_OCTET_STREAM)
    public byte[] getKeystore(Map<String, Object> config) {
        Map<String, String> info = getKeyInfo();
        if (info.get("certificate") == null) {
            throw ErrorResponse.notFound("keypair not generated for client");
        }
        return keystore(config, info.get("privateKey") == null ? null : attempt(() -> KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(info.get("privateKey"))))), CertificateUtils.decode(info.get("certificate")));
    }

    /** A JKS or PKCS12 keystore of the certificate (with its key, if any) and, when asked, the realm's certificate. */
    byte[] keystore(Map<String, Object> config, PrivateKey key, X509Certificate certificate) {
        String format = String.valueOf(config.getOrDefault("format", "JKS")), keyPassword = (String) config.get("keyPassword"),
                storePassword = (String) config.get("storePassword"), alias = (String) config.getOrDefault("keyAlias", client.getClientId());
        if (!format.equals("JKS") && !format.equals("PKCS12")) {
            throw ErrorResponse.error("Only support jks or pkcs12 format.", Response.Status.BAD_REQUEST);
        }
        if (storePassword == null || key != null && keyPassword == null) {
            throw ErrorResponse.error("Need to specify a key password and a store password for jks download", Response.Status.BAD_REQUEST);
        }
        return attempt(() -> {
            KeyStore store = KeyStore.getInstance(format);
            store.load(null, null);
            if (key != null) {
                store.setKeyEntry(alias, key, keyPassword.toCharArray(), new Certificate[] {certificate});
            } else {
                store.setCertificateEntry(alias, certificate);
            }
            if (Boolean.TRUE.equals(config.get("realmCertificate"))) {
                store.setCertificateEntry(String.valueOf(config.get("realmAlias")), CertificateUtils.decode(TokenManager.keys(realm).get(0).certificate()));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            store.store(out, storePassword.toCharArray());
            return out.toByteArray();
        });
    }

    /** Keeps a key and certificate from a keystore, with the form's keyAlias, keyPassword and storePassword. */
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

    /** The form's file (multipart or text) as a keystore, a certificate or public key PEM, or a JSON Web Key (Set). */
    Map<String, String> upload(String format, boolean withKey) {
        FormData form = KeycloakSession.request().getFormData();
        return attempt(() -> {
            FormValue file = form.getFirst("file");
            byte[] data = file.isFileItem() ? file.getFileItem().getInputStream().readAllBytes() : file.getValue().getBytes(StandardCharsets.UTF_8);
            String text = new String(data, StandardCharsets.UTF_8);
            switch (String.valueOf(format)) {
                case "JKS", "PKCS12" -> {
                    KeyStore store = KeyStore.getInstance(format);
                    store.load(new ByteArrayInputStream(data), value(form, "storePassword").toCharArray());
                    String alias = value(form, "keyAlias");
                    return keep((X509Certificate) store.getCertificate(alias), withKey ? store.getKey(alias, value(form, "keyPassword").toCharArray()) : null, null, null);
                }
                case "Certificate PEM" -> {
                    return keep(CertificateUtils.decode(text), null, null, null);
                }
                case "Public Key PEM" -> {
                    return keep(null, null, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(
                            Base64.getDecoder().decode(text.replaceAll("-----[A-Z ]+-----|\\s", "")))), null);
                }
                case "JSON Web Key Set" -> {
                    JsonNode jwk = JsonSerialization.readTree(text);
                    JsonNode key = jwk.has("keys") ? jwk.get("keys").get(0) : jwk;
                    return keep(key.has("x5c") ? CertificateUtils.decode(key.get("x5c").get(0).asText()) : null, null, key.has("x5c") ? null
                            : KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(number(key, "n"), number(key, "e"))), key.path("kid").asText(null));
                }
                default -> throw ErrorResponse.error("Unsupported keystore format: " + format, Response.Status.BAD_REQUEST);
            }
        });
    }

    static String value(FormData form, String name) {
        return form.getFirst(name) == null ? null : form.getFirst(name).getValue();
    }

    static BigInteger number(JsonNode key, String name) {
        return new BigInteger(1, Base64.getUrlDecoder().decode(key.get(name).asText()));
    }

    /** The task's result; 400 when it fails. */
    static <T> T attempt(Callable<T> task) {
        try {
            return task.call();
        } catch (WebApplicationException e) {
            throw e;
        } catch (Exception e) {
            throw ErrorResponse.error("Invalid certificate or key: " + e.getMessage(), Response.Status.BAD_REQUEST);
        }
    }

    public static class quarkusrestinvoker$generate_f856743c390f797c0355b2774fc9d119bee494a5 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientAttributeCertificateResource) r).generate(); }
    }

    public static class quarkusrestinvoker$generateAndGetKeystore_8b4fe11d514d09f2d4ad0479354e9be5aab73b60 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientAttributeCertificateResource) r).generateAndGetKeystore((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$getKeystore_53670db338b600e1e8b0407469abe4fefbcae236 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientAttributeCertificateResource) r).getKeystore((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$uploadJks_b6708491cb60275f7eea1e4ec2c4acf10cbfbcbb implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientAttributeCertificateResource) r).uploadJks((String) p[0]); }
    }

    public static class quarkusrestinvoker$uploadJksCertificate_8dff09afc57f1e71a1d400026a52fbdbba3d2e83 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientAttributeCertificateResource) r).uploadJksCertificate((String) p[0]); }
    }

    public static class quarkusrestinvoker$getKeyInfo_16cfb208db588086789ccc09d41a0441cec5b580 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ClientAttributeCertificateResource) r).getKeyInfo(); }
    }
}
