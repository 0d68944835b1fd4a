package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.keycloak.common.util.CertificateUtils;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.ComponentRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The components of a realm, {@code /admin/realms/{realm}/components}: key providers, user storage and their mappers. */
@Produces(MediaType.APPLICATION_JSON)
public class ComponentResource {

    static final String MASK = "**********";
    static final List<String> SECRETS = List.of("privateKey", "bindCredential", "secret");
    static final List<String> LDAP_MAPPERS = List.of("user-attribute-ldap-mapper", "full-name-ldap-mapper", "hardcoded-ldap-attribute-mapper",
            "hardcoded-ldap-role-mapper", "hardcoded-ldap-group-mapper", "group-ldap-mapper", "role-ldap-mapper", "certificate-ldap-mapper",
            "msad-user-account-control-mapper");

    final AdminAuth auth;
    final RealmEntity realm;

    public ComponentResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    public List<ComponentRepresentation> getComponents(@QueryParam("parent") String parent, @QueryParam("type") String type,
            @QueryParam("name") String name) {
        StringBuilder query = new StringBuilder("from ComponentEntity where realmId = ?1");
        List<Object> parameters = new ArrayList<>(List.of(realm.getId()));
        RealmAdminResource.filter(query, parameters, "parentId =", parent);
        RealmAdminResource.filter(query, parameters, "providerType =", type);
        RealmAdminResource.filter(query, parameters, "name =", name);
        return list(ComponentEntity.class, query + " order by name", parameters.toArray()).stream().map(ComponentResource::toRepresentation).toList();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(ComponentRepresentation rep) {
        ComponentEntity component = new ComponentEntity();
        component.setId(generateId());
        component.setRealmId(realm.getId());
        component.setProviderId(rep.providerId);
        component.setProviderType(rep.providerType);
        component.setParentId(rep.parentId == null || rep.parentId.equals(realm.getName()) ? realm.getId() : rep.parentId);
        update(component, rep);
        em().persist(component);
        return UsersResource.created(component.getId());
    }

    @GET
    @Path("{id}")
    public ComponentRepresentation getComponent(@PathParam("id") String id) {
        return toRepresentation(component(realm, id));
    }

    @PUT
    @Path("{id}")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response updateComponent(@PathParam("id") String id, ComponentRepresentation rep) {
        update(component(realm, id), rep);
        return Response.noContent().build();
    }

    @DELETE
    @Path("{id}")
    public Response removeComponent(@PathParam("id") String id) {
        ComponentEntity component = component(realm, id);
        list(ComponentEntity.class, "from ComponentEntity where parentId = ?1", id).forEach(em()::remove);
        UserStorageProviderResource.removeUsers(component);
        em().remove(component);
        return Response.noContent().build();
    }

    /** The kinds of subcomponent (LDAP mappers) that a component may have. */
    @GET
    @Path("{id}/sub-component-types")
    public List<Map<String, Object>> getSubcomponentConfig(@PathParam("id") String id, @QueryParam("type") String type) {
        ComponentEntity component = component(realm, id);
        return !"ldap".equals(component.getProviderId()) || !"org.keycloak.storage.ldap.mappers.LDAPStorageMapper".equals(type) ? List.of()
                : LDAP_MAPPERS.stream().map(m -> Map.<String, Object>of("id", m, "helpText", "", "properties", List.of())).toList();
    }

    static ComponentEntity component(RealmEntity realm, String id) {
        return UsersResource.find(realm, ComponentEntity.class, id, "Could not find component");
    }

    static ComponentRepresentation toRepresentation(ComponentEntity component) {
        ComponentRepresentation rep = new ComponentRepresentation();
        rep.id = component.getId();
        rep.name = component.getName();
        rep.providerId = component.getProviderId();
        rep.providerType = component.getProviderType();
        rep.parentId = component.getParentId();
        rep.subType = component.getSubType();
        rep.config = new LinkedHashMap<>();
        component.getConfig().forEach(e -> rep.config.computeIfAbsent(e.getName(), k -> new ArrayList<>())
                .add(SECRETS.contains(e.getName()) ? MASK : e.getValue()));
        return rep;
    }

    /** Name and config as the representation has them; secrets it masks are kept. A key provider gets its keys. */
    void update(ComponentEntity component, ComponentRepresentation rep) {
        component.setName(rep.name == null ? component.getName() : rep.name);
        component.setSubType(rep.subType == null ? component.getSubType() : rep.subType);
        if (rep.config != null) {
            component.getConfig().removeIf(e -> !SECRETS.contains(e.getName()) || !rep.config.getOrDefault(e.getName(), List.of(MASK)).contains(MASK));
            rep.config.forEach((name, values) -> values.stream().filter(v -> v != null && !MASK.equals(v))
                    .forEach(v -> RealmManager.setConfig(component, name, v)));
        }
        if (RealmManager.KEY_PROVIDER_TYPE.equals(component.getProviderType()) && List.of("rsa", "rsa-generated").contains(component.getProviderId())) {
            keys(component);
        }
    }

    /** The key pair and certificate of an RSA key provider: generated, or from the private key (PEM) given. */
    void keys(ComponentEntity component) {
        Map<String, String> config = LDAPStorageProvider.config(component);
        String privateKey = config.get("privateKey"), certificate = config.get("certificate");
        try {
            KeyPair keyPair;
            if (privateKey == null) {
                if ("rsa".equals(component.getProviderId())) {
                    throw new IllegalArgumentException("Private key required");
                }
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(Integer.parseInt(config.getOrDefault("keySize", "2048")));
                keyPair = generator.generateKeyPair();
            } else {
                byte[] der = Base64.getMimeDecoder().decode(privateKey.replaceAll("-----[A-Z ]+-----", ""));
                if (privateKey.contains("RSA PRIVATE KEY")) {
                    der = new PrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption, DERNull.INSTANCE),
                            ASN1Primitive.fromByteArray(der)).getEncoded();
                }
                keyPair = TokenManager.parsePrivateKey(Base64.getEncoder().encodeToString(der));
            }
            component.getConfig().removeIf(e -> e.getName().equals("privateKey") || e.getName().equals("certificate"));
            RealmManager.setConfig(component, "privateKey", Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
            RealmManager.setConfig(component, "certificate", CertificateUtils.encode(certificate != null ? CertificateUtils.decode(certificate)
                    : CertificateUtils.generateV1SelfSignedCertificate(keyPair, realm.getName())));
        } catch (Exception e) {
            throw ErrorResponse.error("Invalid key: " + e.getMessage(), Response.Status.BAD_REQUEST);
        }
    }

    public static class quarkusrestinvoker$create_d11bfc725e21682095c14208fb2fa8b0bd48b3d8 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ComponentResource) r).create((ComponentRepresentation) p[0]); }
    }

    public static class quarkusrestinvoker$getComponent_f19492da183106babfc89b150605ccb27e510989 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ComponentResource) r).getComponent((String) p[0]); }
    }

    public static class quarkusrestinvoker$getComponents_5420b23d758297d8218ec53f3179bdc4c7940276 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ComponentResource) r).getComponents((String) p[0], (String) p[1], (String) p[2]); }
    }

    public static class quarkusrestinvoker$getSubcomponentConfig_24723c032ff40e69e8bfe0cc31303e2d4258d110 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ComponentResource) r).getSubcomponentConfig((String) p[0], (String) p[1]); }
    }

    public static class quarkusrestinvoker$removeComponent_da3262c662d3e927e717c6b709ec80b1bae9d8b3 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ComponentResource) r).removeComponent((String) p[0]); }
    }

    public static class quarkusrestinvoker$updateComponent_49a5ae0a61145991848ab871248f0a45e6cc2173 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((ComponentResource) r).updateComponent((String) p[0], (ComponentRepresentation) p[1]); }
    }
}
