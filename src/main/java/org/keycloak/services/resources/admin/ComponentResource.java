/*
 * Exposes create, read, update and delete for a realm's stored components, reached through
 * RealmAdminResource's "components" locator with the realm fixed in the record. Reads go through
 * toRepresentation, which replaces every value of a config name in SECRETS with MASK. Writes go
 * through update, which treats that same MASK as "keep the stored secret", so a representation
 * read back and sent unchanged leaves secrets as they were. For RSA key providers update also
 * fills in the private key and certificate, generating them when needed, and turns any failure
 * into a 400 response. Deleting a component also deletes its direct child components and the users
 * linked to it.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.security.KeyPairGenerator;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.common.util.CertificateUtils;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.ComponentRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.storage.ldap.LDAPStorageProvider;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record ComponentResource(RealmEntity realm) {

    /**
     * Shown instead of secret config values; on input a value equal to it is skipped, so the
     * stored value stays.
     */
    static final String MASK = "**********";
    /**
     * Config names whose values are masked on read, and kept on update when the request masks or
     * omits them.
     */
    static final List<String> SECRETS = List.of("privateKey", "bindCredential");

    @GET
    public List<ComponentRepresentation> getComponents(@QueryParam("parent") String parent, @QueryParam("type") String type,
            @QueryParam("name") String name) {
        // ?1 is always the realm id; filter numbers each further non-null criterion from ?2 in
        // call order, e.g. parent and name given yield "... and parentId = ?2 and name = ?3".
        StringBuilder query = new StringBuilder("from ComponentEntity where realmId = ?1");
        List<Object> parameters = new ArrayList<>(List.of(realm.getId()));
        RealmAdminResource.filter(query, parameters, "parentId =", parent);
        RealmAdminResource.filter(query, parameters, "providerType =", type);
        RealmAdminResource.filter(query, parameters, "name =", name);
        return list(ComponentEntity.class, query + " order by name", parameters.toArray()).stream().map(ComponentResource::toRepresentation).toList();
    }

    @POST
    public Response create(ComponentRepresentation rep) {
        ComponentEntity component = new ComponentEntity();
        component.setId(generateId());
        component.setRealmId(realm.getId());
        component.setProviderId(rep.providerId);
        component.setProviderType(rep.providerType);
        // With no parentId the realm id is used, so top-level components have the realm as parent.
        component.setParentId(rep.parentId == null ? realm.getId() : rep.parentId);
        // Name, subtype and config are set before persist; for an RSA key provider this may throw
        // a 400, and then nothing is persisted.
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
    public void updateComponent(@PathParam("id") String id, ComponentRepresentation rep) {
        update(component(realm, id), rep);
    }

    @DELETE
    @Path("{id}")
    public void removeComponent(@PathParam("id") String id) {
        em().remove(component(realm, id));
        // Only one level of children goes: the query matches parentId equal to this id, not
        // grandchildren.
        list(ComponentEntity.class, "from ComponentEntity where parentId = ?1", id).forEach(em()::remove);
        list(UserEntity.class, "from UserEntity where federationLink = ?1", id).forEach(RealmManager::removeUser);
    }

    @GET
    @Path("{id}/sub-component-types")
    public List<Map<String, String>> getSubcomponentConfig(@PathParam("id") String id, @QueryParam("type") String type) {
        // Only a component whose provider id is "ldap" offers a sub-component type; every other
        // gets an empty list.
        return "ldap".equals(component(realm, id).getProviderId()) ? List.of(Map.of("id", "user-attribute-ldap-mapper")) : List.of();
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
        // Entries with the same name collect into one list in entry order, and each value of a
        // SECRETS name becomes MASK, so a stored privateKey "abc" is returned as ["**********"].
        component.getConfig().forEach(e -> rep.config.computeIfAbsent(e.getName(), k -> new ArrayList<>())
                .add(SECRETS.contains(e.getName()) ? MASK : e.getValue()));
        return rep;
    }

    /** Name and config as given, masked secrets kept; an RSA key provider's key generated or read from its PKCS#8 PEM. */
    void update(ComponentEntity component, ComponentRepresentation rep) {
        component.setName(rep.name);
        component.setSubType(rep.subType);
        if (rep.config != null) {
            // Keeps only stored SECRETS entries that the request masks or omits; every other entry
            // is dropped and rebuilt from rep. E.g. stored keySize and privateKey, with rep
            // keySize ["4096"] and privateKey [MASK], keep the old key and reset keySize. A rep
            // privateKey of ["new"] drops the old one, and the next line sets "new". A non-secret
            // name left out of rep is dropped.
            component.getConfig().removeIf(e -> !rep.config.getOrDefault(e.getName(), List.of(MASK)).contains(MASK) || !SECRETS.contains(e.getName()));
            rep.config.forEach((name, values) -> values.stream().filter(v -> !MASK.equals(v)).forEach(v -> RealmManager.setConfig(component, name, v)));
        }
        // Read after the rewrite above, so it reflects this request, and before privateKey and
        // certificate are removed below, so it still holds their earlier values.
        Map<String, String> config = LDAPStorageProvider.config(component);
        String provider = component.getProviderId();
        if (!RealmManager.KEY_PROVIDER_TYPE.equals(component.getProviderType()) || !List.of("rsa", "rsa-generated").contains(provider)) {
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(Integer.parseInt(config.getOrDefault("keySize", "2048")));
            // A pair is generated only for "rsa-generated" with no private key yet, otherwise the
            // key is parsed after stripping "-----...-----" lines and whitespace, so later updates
            // keep the key. For "rsa" with no private key, config.get returns null and the
            // exception ends in the 400 below.
            var keyPair = config.get("privateKey") == null && provider.equals("rsa-generated") ? generator.generateKeyPair()
                    : TokenManager.parsePrivateKey(config.get("privateKey").replaceAll("-----[A-Z ]+-----|\\s", ""));
            component.getConfig().removeIf(e -> e.getName().equals("privateKey") || e.getName().equals("certificate"));
            RealmManager.setConfig(component, "privateKey", Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
            // A supplied certificate is decoded and re-encoded; without one, a self-signed v1
            // certificate is made for the pair under the realm's name.
            RealmManager.setConfig(component, "certificate", CertificateUtils.encode(config.get("certificate") != null
                    ? CertificateUtils.decode(config.get("certificate")) : CertificateUtils.generateV1SelfSignedCertificate(keyPair, realm.getName())));
        } catch (Exception e) {
            // Every exception in this block, from a bad key size, key or certificate, becomes this
            // 400.
            throw ErrorResponse.error("Invalid RSA key: a PKCS#8 private key is required", Response.Status.BAD_REQUEST);
        }
    }

    /**
     * Each nested Invoker sets call to a lambda that casts the target r to this record and the
     * entries of p to the endpoint's parameter types; void endpoints return null.
     */
    public static class quarkusrestinvoker$create_d11bfc725e21682095c14208fb2fa8b0bd48b3d8 extends Invoker { { call = (r, p) -> ((ComponentResource) r).create((ComponentRepresentation) p[0]); } }
    public static class quarkusrestinvoker$getComponent_f19492da183106babfc89b150605ccb27e510989 extends Invoker { { call = (r, p) -> ((ComponentResource) r).getComponent((String) p[0]); } }
    public static class quarkusrestinvoker$getComponents_5420b23d758297d8218ec53f3179bdc4c7940276 extends Invoker { { call = (r, p) -> ((ComponentResource) r).getComponents((String) p[0], (String) p[1], (String) p[2]); } }
    public static class quarkusrestinvoker$getSubcomponentConfig_24723c032ff40e69e8bfe0cc31303e2d4258d110 extends Invoker { { call = (r, p) -> ((ComponentResource) r).getSubcomponentConfig((String) p[0], (String) p[1]); } }
    public static class quarkusrestinvoker$removeComponent_da3262c662d3e927e717c6b709ec80b1bae9d8b3 extends Invoker { { call = (r, p) -> { ((ComponentResource) r).removeComponent((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$updateComponent_49a5ae0a61145991848ab871248f0a45e6cc2173 extends Invoker { { call = (r, p) -> { ((ComponentResource) r).updateComponent((String) p[0], (ComponentRepresentation) p[1]); return null; }; } }
}
