/*
 * Serves the realm-level identity provider endpoints: listing and creating providers, resolving an
 * alias to an IdentityProviderResource, naming the supported provider types, and building a
 * provider config from a discovery document or SAML metadata. The two import-config methods share
 * one path and differ by consumed media type. The JSON one downloads the document from fromUrl and
 * passes the text to the form one, which parses it and derives the config. Listings reuse
 * IdentityProviderResource.toRepresentation, so client secrets are masked here as well.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.broker.provider.util.SimpleHttp;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.protocol.saml.SamlProtocolUtils;
import org.keycloak.representations.idm.IdentityProviderRepresentation;
import org.keycloak.services.ErrorResponse;
import org.keycloak.util.JsonSerialization;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
public record IdentityProvidersResource(RealmEntity realm) {

    /**
     * The provider ids that getIdentityProviderFactory answers, each with its display name.
     */
    public static final Map<String, String> PROVIDERS = Map.of("oidc", "OpenID Connect v1.0", "keycloak-oidc", "Keycloak OpenID Connect",
            "saml", "SAML v2.0", "twitter", "Twitter");

    @GET
    @Path("instances")
    public List<IdentityProviderRepresentation> getIdentityProviders(@QueryParam("search") String search, @QueryParam("first") Integer first,
            @QueryParam("max") Integer max, @QueryParam("briefRepresentation") boolean brief) {
        // A null search matches every alias; otherwise UsersResource.pattern builds the like
        // pattern, which is compared with the lowercased alias. Paging runs in the query and
        // defaults to the first 1000 providers in alias order.
        return query(IdentityProviderEntity.class, "from IdentityProviderEntity where realmId = ?1 and lower(alias) like ?2 order by alias",
                realm.getId(), search == null ? "%" : UsersResource.pattern(search, false)).setFirstResult(first == null ? 0 : first)
                .setMaxResults(max == null ? 1000 : max).getResultList().stream().map(provider -> {
                    IdentityProviderRepresentation rep = IdentityProviderResource.toRepresentation(provider);
                    // A brief listing drops the config entirely, secrets included, rather than
                    // masking it.
                    rep.config = brief ? null : rep.config;
                    return rep;
                }).toList();
    }

    @POST
    @Path("instances")
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(IdentityProviderRepresentation rep) {
        // The alias, not an id, is passed to created, which matches the instances/{alias} lookup.
        return UsersResource.created(RepresentationToModel.createIdentityProvider(realm, rep).getAlias());
    }

    @Path("instances/{alias}")
    public IdentityProviderResource getIdentityProvider(@PathParam("alias") String alias) {
        // Looks up the provider by realm and exact alias. An unknown alias becomes a not-found
        // error before any IdentityProviderResource method runs.
        return new IdentityProviderResource(realm, RepresentationToModel.existing(first(IdentityProviderEntity.class,
                "from IdentityProviderEntity where realmId = ?1 and alias = ?2", realm.getId(), alias), "Could not find identity provider"));
    }

    @GET
    @Path("providers/{provider_id}")
    public Map<String, String> getIdentityProviderFactory(@PathParam("provider_id") String id) {
        // existing turns the null for an unknown id into a not-found error. For example, id saml
        // gives name "SAML v2.0".
        return Map.of("id", id, "name", RepresentationToModel.existing(PROVIDERS.get(id), "Could not find factory"));
    }

    /** The config of the OpenID Connect discovery document or SAML metadata at fromUrl. */
    @POST
    @Path("import-config")
    @Consumes(MediaType.APPLICATION_JSON)
    public Map<String, String> importFrom(Map<String, String> data) {
        String document;
        try {
            document = SimpleHttp.send("GET", data.get("fromUrl"), Map.of(), null);
        } catch (Exception e) {
            // Any exception from the fetch is answered as a bad request that carries the
            // exception's text.
            throw ErrorResponse.error("Could not import config: " + e, Response.Status.BAD_REQUEST);
        }
        // The fetched body goes through the same parsing as an uploaded file, with providerId
        // choosing SAML or OpenID Connect.
        return importFrom(data.get("providerId"), document);
    }

    /** The config of the discovery document or SAML metadata given as the form's file. */
    @POST
    @Path("import-config")
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    public Map<String, String> importFrom(@FormParam("providerId") String providerId, @FormParam("file") String file) {
        Map<String, String> config = new HashMap<>();
        try {
            // Only providerId saml is read as SAML metadata. Any other value, including null, is
            // read as an OpenID Connect discovery document in JSON.
            if ("saml".equals(providerId)) {
                var metadata = SamlProtocolUtils.parse(file);
                String md = "urn:oasis:names:tc:SAML:2.0:metadata";
                // The entity id and the single sign-on location are read from the SAML metadata
                // namespace, and the certificate from the XML Signature namespace.
                config.put("idpEntityId", SamlProtocolUtils.attribute(metadata, md, "EntityDescriptor", "entityID"));
                config.put("singleSignOnServiceUrl", SamlProtocolUtils.attribute(metadata, md, "SingleSignOnService", "Location"));
                config.put("signingCertificate", SamlProtocolUtils.text(metadata, "http://www.w3.org/2000/09/xmldsig#", "X509Certificate"));
            } else {
                var discovery = JsonSerialization.readTree(file);
                // Each config name on the left is filled from the discovery claim beside it. A
                // missing claim yields null through path(...).textValue(), and useJwksUrl is set
                // to true regardless.
                Map.of("issuer", "issuer", "authorizationUrl", "authorization_endpoint", "tokenUrl", "token_endpoint", "userInfoUrl",
                        "userinfo_endpoint", "logoutUrl", "end_session_endpoint", "jwksUrl", "jwks_uri")
                        .forEach((name, claim) -> config.put(name, discovery.path(claim).textValue()));
                config.put("useJwksUrl", "true");
            }
        } catch (RuntimeException e) {
            // nothing to import: answered below
        }
        // Nulls are removed before the check, so an absent claim or attribute does not count as
        // present.
        config.values().removeIf(Objects::isNull);
        // A usable document must yield an authorization endpoint (OpenID Connect) or a single
        // sign-on URL (SAML). A document with neither, or one whose parsing threw before either
        // was found, ends here as a bad request.
        if (!config.containsKey("authorizationUrl") && !config.containsKey("singleSignOnServiceUrl")) {
            throw ErrorResponse.error("Could not import config: not a discovery document or SAML metadata", Response.Status.BAD_REQUEST);
        }
        // validateSignature is "true" only when there is something to check signatures with: a
        // JWKS URL or a signing certificate. A discovery document without jwks_uri therefore gets
        // "false", even though useJwksUrl is "true".
        config.put("validateSignature", String.valueOf(config.containsKey("jwksUrl") || config.containsKey("signingCertificate")));
        return config;
    }

    public static class quarkusrestinvoker$create_85e71fbb8c136a0e1375a6d0c0a077f9dbb24c6d extends Invoker { { call = (r, p) -> ((IdentityProvidersResource) r).create((IdentityProviderRepresentation) p[0]); } }
    /**
     * Both importFrom overloads have a PARAMETERS array, which tells the JSON variant (one Map)
     * from the form variant (two Strings).
     */
    public static class quarkusrestinvoker$importFrom_2d0be5c82aa05d7fff64a8aa2f04fcb06c25c594 extends Invoker {
        public static final Class<?>[] PARAMETERS = { Map.class };
        { call = (r, p) -> ((IdentityProvidersResource) r).importFrom((Map<String, String>) p[0]); }
    }

    public static class quarkusrestinvoker$importFrom_a8036cca194697989145276ea42b7f2168690d8b extends Invoker {
        public static final Class<?>[] PARAMETERS = { String.class, String.class };
        { call = (r, p) -> ((IdentityProvidersResource) r).importFrom((String) p[0], (String) p[1]); }
    }

    public static class quarkusrestinvoker$getIdentityProviderFactory_4a4e763bb733f901520f359aacaf5f57d3c34f9e extends Invoker { { call = (r, p) -> ((IdentityProvidersResource) r).getIdentityProviderFactory((String) p[0]); } }
    public static class quarkusrestinvoker$getIdentityProviders_aaf5396ddff22b8205d21b30857cfb0dd2d6d678 extends Invoker { { call = (r, p) -> ((IdentityProvidersResource) r).getIdentityProviders((String) p[0], (Integer) p[1], (Integer) p[2], (boolean) p[3]); } }
    public static class quarkusrestinvoker$getIdentityProvider_66ceed2412835bdde9cac63ef2f330e6b89c5821 extends Invoker { { call = (r, p) -> ((IdentityProvidersResource) r).getIdentityProvider((String) p[0]); } }
}
