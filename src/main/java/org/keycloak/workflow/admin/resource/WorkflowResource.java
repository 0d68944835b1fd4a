/*
 * Admin endpoints for one workflow of a realm, named by id. Each method loads the realm's whole
 * workflow document through WorkflowsResource.all, finds or changes this workflow inside it, and
 * writes the whole document back with save. Delete also drops the WorkflowStateEntity rows for the
 * id, and bind starts the workflow for a user, then runs the realm's workflows. The steps
 * sub-resource receives the loaded document, so its edits are saved from that same map.
 */
package org.keycloak.workflow.admin.resource;

import static org.keycloak.models.KeycloakSession.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

public record WorkflowResource(RealmEntity realm, String id) {

    @GET
    public Map<String, Object> toRepresentation() {
        return WorkflowsResource.find(WorkflowsResource.all(realm), id);
    }

    @PUT
    public void update(Map<String, Object> rep) {
        Map<String, Object> all = WorkflowsResource.all(realm);
        // The path id wins over any id in the body, so an update cannot move a workflow to another
        // id.
        rep.put("id", id);
        // Only steps without an id get a generated one; existing step ids are kept.
        WorkflowsResource.steps(rep).forEach(step -> step.putIfAbsent("id", generateId()));
        // Swaps every list entry equal to the stored workflow for the new map, then saves the
        // whole document.
        Collections.replaceAll(WorkflowsResource.workflows(all), WorkflowsResource.find(all, id), rep);
        WorkflowsResource.save(realm, all);
    }

    @DELETE
    public void delete() {
        Map<String, Object> all = WorkflowsResource.all(realm);
        WorkflowsResource.workflows(all).remove(WorkflowsResource.find(all, id));
        WorkflowsResource.save(realm, all);
        // Runs after the save and clears the state rows kept for this workflow id.
        execute("delete from WorkflowStateEntity where workflowId = ?1", id);
    }

    @POST
    @Path("bind/{type}/{resourceId}")
    public void bind(@PathParam("type") String type, @PathParam("resourceId") String resourceId) {
        // The type is compared ignoring case, so USERS also passes, and the user must exist in
        // this realm before the workflow is started.
        if (!type.equalsIgnoreCase("users")) {
            throw ErrorResponse.error("Unsupported resource type", Response.Status.BAD_REQUEST);
        }
        RepresentationToModel.existing(first(UserEntity.class, "from UserEntity where id = ?1 and realmId = ?2", resourceId, realm.getId()), "User not found");
        Map<String, Object> all = WorkflowsResource.all(realm);
        WorkflowsResource.start(realm, WorkflowsResource.find(all, id), resourceId);
        WorkflowsResource.run(realm, all);
    }

    @Path("steps")
    public WorkflowStepsResource steps() {
        return new WorkflowStepsResource(realm, id, WorkflowsResource.all(realm));
    }

    public static class quarkusrestinvoker$bind_727e40f887844b4c67dce1d4bc94580a13ac0b38 extends Invoker { { call = (r, p) -> { ((WorkflowResource) r).bind((String) p[0], (String) p[1]); return null; }; } }
    public static class quarkusrestinvoker$toRepresentation_eebf1835784a6910efcd4c6f9ad362975ef72e7c extends Invoker { { call = (r, p) -> ((WorkflowResource) r).toRepresentation(); } }
    public static class quarkusrestinvoker$delete_f29b5a054165f24fede5b78c599650475e2f7133 extends Invoker { { call = (r, p) -> { ((WorkflowResource) r).delete(); return null; }; } }
    public static class quarkusrestinvoker$update_deeea8bc8e7252089c82f01d8b2901560940ef42 extends Invoker { { call = (r, p) -> { ((WorkflowResource) r).update((Map<String, Object>) p[0]); return null; }; } }
    public static class quarkusrestinvoker$steps_b014efba4cd768651b71d19fa950fae2651d682e extends Invoker { { call = (r, p) -> ((WorkflowResource) r).steps(); } }
}
