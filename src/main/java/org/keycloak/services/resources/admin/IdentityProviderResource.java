/*
 * Serves the admin endpoints for one identity provider: reading and updating it with its client
 * secret masked, deleting it together with its user links and mappers, exporting it, and managing
 * its mappers. Every mapper lookup goes through mappers(), which lists only the mappers of this
 * realm and provider alias, so a mapper id belonging to another provider is answered as not found.
 * apply validates a mapper's name and type, then replaces its name and its whole config; addMapper
 * and the mapper update both go through it. The record holds no state beyond the realm and
 * provider entities it was built with.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.broker.saml.SAMLEndpoint;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public record IdentityProviderResource(RealmEntity realm, IdentityProviderEntity provider) {

    /**
     * The mapper types that apply accepts and getMapperTypes offers. The prefixes hardcoded, oidc
     * and saml drive the filtering in getMapperTypes.
     */
    static final List<String> MAPPERS = List.of("hardcoded-role-idp-mapper", "hardcoded-attribute-idp-mapper", "oidc-role-idp-mapper",
            "oidc-user-attribute-idp-mapper", "oidc-username-idp-mapper", "saml-role-idp-mapper", "saml-user-attribute-idp-mapper",
            "saml-username-idp-mapper");

    static IdentityProviderRepresentation toRepresentation(IdentityProviderEntity provider) {
        IdentityProviderRepresentation rep = ModelToRepresentation.toRepresentation(provider);
        // computeIfPresent adds no key, so a provider without a client secret also has none in its
        // representation.
        rep.config.computeIfPresent("clientSecret", (k, v) -> ComponentResource.MASK);
        return rep;
    }

    @GET
    public IdentityProviderRepresentation getIdentityProvider() {
        return toRepresentation(provider);
    }

    @PUT
    public void update(IdentityProviderRepresentation rep) {
        if (rep.config != null) {
            // A client that sends the mask back keeps the stored secret: MASK is replaced by the
            // current value, and any other value is kept. compute removes the key when the lambda
            // returns null, so a request without a secret, or with the mask while none is stored,
            // leaves no clientSecret in rep.config.
            rep.config.compute("clientSecret", (k, v) -> ComponentResource.MASK.equals(v) ? provider.getConfig().get(k) : v);
        }
        RepresentationToModel.updateIdentityProvider(provider, rep);
    }

    @DELETE
    public void delete() {
        // The bulk delete of user links, matched by realm id and alias, runs first. Then each
        // mapper entity is removed, and finally the provider itself.
        execute("delete from FederatedIdentityEntity where realmId = ?1 and identityProvider = ?2", realm.getId(), provider.getAlias());
        mappers().forEach(em()::remove);
        em().remove(provider);
    }

    @GET
    @Path("export")
    public Response export(@QueryParam("format") String format) {
        // Only a provider whose providerId is saml exports XML service-provider metadata. Any
        // other provider exports its JSON representation, with the secret masked.
        return "saml".equals(provider.getProviderId()) ? Response.ok(new SAMLEndpoint(realm, provider).getSPDescriptor(), MediaType.APPLICATION_XML).build()
                : Response.ok(toRepresentation(provider)).build();
    }

    @GET
    @Path("mapper-types")
    public Map<String, Map<String, String>> getMapperTypes() {
        // The TreeMap keeps the types sorted by id. A saml provider drops the oidc types and any
        // other provider drops the saml types, so the two hardcoded types are always offered. For
        // providerId oidc, the result holds the two hardcoded types and the three oidc types.
        Map<String, Map<String, String>> types = new TreeMap<>();
        MAPPERS.stream().filter(id -> !id.startsWith("saml".equals(provider.getProviderId()) ? "oidc" : "saml"))
                .forEach(id -> types.put(id, Map.of("id", id, "name", id)));
        return types;
    }

    public List<IdentityProviderMapperEntity> mappers() {
        // Lists the mappers by realm id and provider alias, in name order. The id lookups, the
        // name-uniqueness check and the deletes in delete() all build on this list.
        return list(IdentityProviderMapperEntity.class, "from IdentityProviderMapperEntity where realmId = ?1 and identityProviderAlias = ?2 order by name",
                realm.getId(), provider.getAlias());
    }

    @GET
    @Path("mappers")
    public List<IdentityProviderMapperRepresentation> getMappers() {
        return mappers().stream().map(IdentityProviderResource::toRepresentation).toList();
    }

    @POST
    @Path("mappers")
    public Response addMapper(IdentityProviderMapperRepresentation rep) {
        IdentityProviderMapperEntity mapper = new IdentityProviderMapperEntity();
        // The type is set on the entity before apply, because apply validates the entity's type,
        // not the one in rep.
        mapper.setId(generateId());
        mapper.setRealmId(realm.getId());
        mapper.setIdentityProviderAlias(provider.getAlias());
        mapper.setIdentityProviderMapper(rep.identityProviderMapper);
        apply(mapper, rep);
        // The entity is persisted only after apply has passed, so a rejected mapper is never
        // stored.
        em().persist(mapper);
        return UsersResource.created(mapper.getId());
    }

    @GET
    @Path("mappers/{id}")
    public IdentityProviderMapperRepresentation getMapperById(@PathParam("id") String id) {
        return toRepresentation(mapper(id));
    }

    @PUT
    @Path("mappers/{id}")
    public void update(@PathParam("id") String id, IdentityProviderMapperRepresentation rep) {
        // Goes through apply, which changes only the name and config, so the type set at creation
        // stays.
        apply(mapper(id), rep);
    }

    @DELETE
    @Path("mappers/{id}")
    public void delete(@PathParam("id") String id) {
        // mapper(id) fails with "Model not found" for ids that do not belong to this provider, so
        // nothing is removed in that case.
        em().remove(mapper(id));
    }

    IdentityProviderMapperEntity mapper(String id) {
        // Searches this provider's mapper list in memory by id. A miss yields null, which existing
        // turns into a not-found error.
        return RepresentationToModel.existing(mappers().stream().filter(m -> m.getId().equals(id)).findFirst().orElse(null), "Model not found");
    }

    void apply(IdentityProviderMapperEntity mapper, IdentityProviderMapperRepresentation rep) {
        // Both rules are checked before anything changes: a null name or a type outside MAPPERS is
        // a bad request.
        if (rep.name == null || !MAPPERS.contains(mapper.getIdentityProviderMapper())) {
            throw ErrorResponse.error("A mapper needs a name and a known identityProviderMapper", Response.Status.BAD_REQUEST);
        }
        // The reference comparison lets an update keep its own name, since the entity manager
        // returns the same instance that mapper(id) loaded. A new mapper is not yet listed, so it
        // clashes with any same-named mapper of this provider.
        if (mappers().stream().anyMatch(m -> m.getName().equals(rep.name) && m != mapper)) {
            throw ErrorResponse.exists("Mapper exists with same name");
        }
        mapper.setName(rep.name);
        // The config is replaced, not merged: keys missing from rep are dropped, and a null config
        // leaves the map empty.
        mapper.getConfig().clear();
        mapper.getConfig().putAll(rep.config == null ? Map.of() : rep.config);
    }

    static IdentityProviderMapperRepresentation toRepresentation(IdentityProviderMapperEntity mapper) {
        IdentityProviderMapperRepresentation rep = new IdentityProviderMapperRepresentation();
        rep.id = mapper.getId();
        rep.name = mapper.getName();
        rep.identityProviderAlias = mapper.getIdentityProviderAlias();
        rep.identityProviderMapper = mapper.getIdentityProviderMapper();
        // The config is copied into a new HashMap, so the representation does not share the
        // entity's map.
        rep.config = new HashMap<>(mapper.getConfig());
        return rep;
    }

    /** Whether its keys are read anew: those at a JWKS URL are, at each use. */
    @GET
    @Path("reload-keys")
    public boolean reloadKeys() {
        // Only checks whether a JWKS URL is configured; no keys are fetched here.
        return provider.getConfig().containsKey("jwksUrl");
    }

    @GET
    @Path("management/permissions")
    public ManagementPermissionReference getManagementPermissions() {
        // The resource type "idp" together with the provider's id selects the permission entry.
        return AdminPermissions.get(realm, "idp", provider.getId());
    }

    @PUT
    @Path("management/permissions")
    public ManagementPermissionReference setManagementPermissionsEnabled(ManagementPermissionReference reference) {
        return AdminPermissions.set(realm, "idp", provider.getId(), reference);
    }

    /**
     * Each invoker casts r to IdentityProviderResource and the entries of p to the endpoint's
     * parameter types in declaration order.
     */
    public static class quarkusrestinvoker$addMapper_43385fab5358dc28423883c7786e77a476dd40c7 extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).addMapper((IdentityProviderMapperRepresentation) p[0]); } }
    public static class quarkusrestinvoker$export_4d266dd4b7518e23a13486d380a8afb8e6268507 extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).export((String) p[0]); } }
    public static class quarkusrestinvoker$getIdentityProvider_e703ea9cb15f0d6992360414128872aeed35a3b5 extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).getIdentityProvider(); } }
    public static class quarkusrestinvoker$getManagementPermissions_b24e12396765ddf0227c3e87bd0f349a257b683f extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).getManagementPermissions(); } }
    public static class quarkusrestinvoker$getMapperById_391d2eb750b6dbc63491ed31fd28c400c76e059d extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).getMapperById((String) p[0]); } }
    public static class quarkusrestinvoker$getMapperTypes_0caa651eb5fa6c90615931fcd8efd6964d7cae3c extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).getMapperTypes(); } }
    public static class quarkusrestinvoker$getMappers_8223835fcfb20a1109dc7c154ddcd5f1ea47c1af extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).getMappers(); } }
    public static class quarkusrestinvoker$reloadKeys_29acde96cd543a9a542c849b61c43afed5b07932 extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).reloadKeys(); } }
    /**
     * delete and update are overloaded, so these invokers also carry PARAMETERS. Those parameter
     * types tell delete() from delete(String), and the provider update from the mapper update; the
     * void methods return null from call.
     */
    public static class quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96 extends Invoker {
        public static final Class<?>[] PARAMETERS = {  };
        { call = (r, p) -> { ((IdentityProviderResource) r).delete(); return null; }; }
    }

    public static class quarkusrestinvoker$delete_8817945a3a340aae065e214c5c378ac2e7267064 extends Invoker {
        public static final Class<?>[] PARAMETERS = { String.class };
        { call = (r, p) -> { ((IdentityProviderResource) r).delete((String) p[0]); return null; }; }
    }

    public static class quarkusrestinvoker$setManagementPermissionsEnabled_cecbc4aa04a08859769bd9db66cd4e43b3c6964d extends Invoker { { call = (r, p) -> ((IdentityProviderResource) r).setManagementPermissionsEnabled((ManagementPermissionReference) p[0]); } }
    public static class quarkusrestinvoker$update_844573966d8dd88d1913045904c37941cf9bf670 extends Invoker {
        public static final Class<?>[] PARAMETERS = { IdentityProviderRepresentation.class };
        { call = (r, p) -> { ((IdentityProviderResource) r).update((IdentityProviderRepresentation) p[0]); return null; }; }
    }

    public static class quarkusrestinvoker$update_2836941456d441763d893d8a84f1c89abd2b7113 extends Invoker {
        public static final Class<?>[] PARAMETERS = { String.class, IdentityProviderMapperRepresentation.class };
        { call = (r, p) -> { ((IdentityProviderResource) r).update((String) p[0], (IdentityProviderMapperRepresentation) p[1]); return null; }; }
    }
}
