/*
 * Serves the protocol mapper endpoints for the owner it is built with, a client via clientId or a
 * client scope via clientScopeId. Every query matches clientId or clientScopeId, so lookups by id
 * find only this owner's mappers, and an unknown id becomes a not-found error through mapper(id).
 * Creation is delegated to RepresentationToModel.createProtocolMapper with both owner ids. The
 * unfiltered listing is getMappersPerProtocol called with null.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.first;
import static org.keycloak.models.KeycloakSession.list;

import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.ProtocolMapperRepresentation;
import org.keycloak.services.Invoker;

/** The protocol mappers of a client (clientId, its id) or of a client scope (clientScopeId). */
@Produces(MediaType.APPLICATION_JSON)
public class ProtocolMappersResource {

    final AdminAuth auth;
    final RealmEntity realm;
    /**
     * The queries compare the mapper's owner columns with both ids using "or". In SQL, a
     * comparison with a null id never holds, so when one of them is null only the other selects
     * mappers.
     */
    final String clientId;
    final String clientScopeId;

    public ProtocolMappersResource(AdminAuth auth, RealmEntity realm, String clientId, String clientScopeId) {
        this.auth = auth;
        this.realm = realm;
        this.clientId = clientId;
        this.clientScopeId = clientScopeId;
    }

    @POST
    @Path("models")
    public Response createMapper(ProtocolMapperRepresentation rep) {
        // Answers with created and the new mapper's id.
        return UsersResource.created(RepresentationToModel.createProtocolMapper(rep, clientId, clientScopeId).getId());
    }

    @POST
    @Path("add-models")
    public void createMapper(List<ProtocolMapperRepresentation> reps) {
        // Creates the mappers one by one in list order and returns no body; an empty list creates
        // nothing.
        reps.forEach(rep -> RepresentationToModel.createProtocolMapper(rep, clientId, clientScopeId));
    }

    @GET
    @Path("models")
    public List<ProtocolMapperRepresentation> getMappers() {
        return getMappersPerProtocol(null);
    }

    @GET
    @Path("models/{id}")
    public ProtocolMapperRepresentation getMapperById(@PathParam("id") String id) {
        return ModelToRepresentation.toRepresentation(mapper(id));
    }

    @PUT
    @Path("models/{id}")
    public void update(@PathParam("id") String id, ProtocolMapperRepresentation rep) {
        // mapper(id) fails with "Model not found" before any update when the id belongs to another
        // owner.
        RepresentationToModel.updateProtocolMapper(mapper(id), rep);
    }

    @DELETE
    @Path("models/{id}")
    public void delete(@PathParam("id") String id) {
        // The mapper is looked up through mapper(id) first, so deleting another owner's mapper is
        // a not-found error.
        em().remove(mapper(id));
    }

    /** The mappers of this protocol, all without one. */
    @GET
    @Path("protocol/{protocol}")
    public List<ProtocolMapperRepresentation> getMappersPerProtocol(@PathParam("protocol") String protocol) {
        // Loads all of the owner's mappers in name order and filters by protocol in memory. A null
        // protocol keeps them all; otherwise only mappers whose protocol equals the path value are
        // kept.
        return list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where (clientId = ?1 or clientScopeId = ?2) order by name", clientId,
                clientScopeId).stream().filter(m -> protocol == null || protocol.equals(m.getProtocol()))
                .map(ModelToRepresentation::toRepresentation).toList();
    }

    ProtocolMapperEntity mapper(String id) {
        // The id and the owner are matched in a single query, so an id that exists under another
        // client or scope yields null and then "Model not found".
        return RepresentationToModel.existing(first(ProtocolMapperEntity.class,
                "from ProtocolMapperEntity where id = ?1 and (clientId = ?2 or clientScopeId = ?3)", id, clientId, clientScopeId), "Model not found");
    }

    /**
     * createMapper is overloaded, so these two invokers carry PARAMETERS to tell the single-mapper
     * variant from the list variant. The list variant returns null from call because the method is
     * void.
     */
    public static class quarkusrestinvoker$createMapper_bdea3e21071fbad8c64d7eb6303d0b5065143fbe extends Invoker {
        public static final Class<?>[] PARAMETERS = { ProtocolMapperRepresentation.class };
        { call = (r, p) -> ((ProtocolMappersResource) r).createMapper((ProtocolMapperRepresentation) p[0]); }
    }

    public static class quarkusrestinvoker$createMapper_2ba40a699d2715be734287073ae2bce8681e6d7c extends Invoker {
        public static final Class<?>[] PARAMETERS = { List.class };
        { call = (r, p) -> { ((ProtocolMappersResource) r).createMapper((List<ProtocolMapperRepresentation>) p[0]); return null; }; }
    }

    public static class quarkusrestinvoker$getMapperById_9f821aae6e07ea312b44b864c62208186f5f1ea8 extends Invoker { { call = (r, p) -> ((ProtocolMappersResource) r).getMapperById((String) p[0]); } }
    public static class quarkusrestinvoker$getMappers_0170715caf633ee10ffb9f0854d5154369cba25f extends Invoker { { call = (r, p) -> ((ProtocolMappersResource) r).getMappers(); } }
    public static class quarkusrestinvoker$getMappersPerProtocol_778ffc6fd7016f2395bb886f34c272e47bc633f9 extends Invoker { { call = (r, p) -> ((ProtocolMappersResource) r).getMappersPerProtocol((String) p[0]); } }
    /**
     * delete and update are void, so their call lambdas run the method and return null.
     */
    public static class quarkusrestinvoker$delete_f0b25e67014501f0410f92f0d552f0de63777aca extends Invoker { { call = (r, p) -> { ((ProtocolMappersResource) r).delete((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$update_4fd2811bc111d937f373d6571aef332a392448ac extends Invoker { { call = (r, p) -> { ((ProtocolMappersResource) r).update((String) p[0], (ProtocolMapperRepresentation) p[1]); return null; }; } }
}
