/*
 * Serves one realm entity over JAX-RS: GET turns the entity into a RealmRepresentation, and PUT
 * applies a posted representation to it and answers 204 No Content.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.*;
import org.keycloak.representations.idm.RealmRepresentation;
import org.keycloak.services.Invoker;

public class UIRealmResource {

    final RealmEntity realm;

    public UIRealmResource(RealmEntity realm) {
        this.realm = realm;
    }

    @GET
    public RealmRepresentation getInfo() {
        return ModelToRepresentation.toRepresentation(realm);
    }

    @PUT
    public Response updateRealm(RealmRepresentation rep) {
        RepresentationToModel.updateRealm(realm, rep);
        return Response.noContent().build();
    }

    /**
     * Each nested Invoker casts the receiver r to this resource and passes any arguments from the
     * array p by position.
     */
    public static class quarkusrestinvoker$getInfo_6913acb734c40bd938e233018b438dac71caee56 extends Invoker { { call = (r, p) -> ((UIRealmResource) r).getInfo(); } }
    public static class quarkusrestinvoker$updateRealm_ea5a5e845ae0f9989d1726b12e605318f79c147c extends Invoker { { call = (r, p) -> ((UIRealmResource) r).updateRealm((RealmRepresentation) p[0]); } }
}
