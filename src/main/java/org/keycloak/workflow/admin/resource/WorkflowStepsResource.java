/*
 * Step endpoints for one workflow that work on the document map WorkflowResource.steps loaded.
 * Each change edits the steps list inside that map and saves the whole map through
 * WorkflowsResource.save.
 */
package org.keycloak.workflow.admin.resource;

import static org.keycloak.models.KeycloakSession.generateId;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.services.Invoker;

public record WorkflowStepsResource(RealmEntity realm, String id, Map<String, Object> all) {

    @GET
    public List<Map<String, Object>> getSteps() {
        return WorkflowsResource.steps(WorkflowsResource.find(all, id));
    }

    @POST
    public Map<String, Object> addStep(Map<String, Object> step, @QueryParam("position") Integer position) {
        List<Map<String, Object>> steps = getSteps();
        step.put("id", generateId());
        // Any id in the body is replaced by a generated one. Position is clamped to 0..size: with
        // 3 steps, 7 appends at index 3, -2 inserts at 0, and null appends.
        steps.add(position == null ? steps.size() : Math.max(0, Math.min(position, steps.size())), step);
        WorkflowsResource.find(all, id).put("steps", steps);
        WorkflowsResource.save(realm, all);
        return step;
    }

    @GET
    @Path("{stepId}")
    public Map<String, Object> getStep(@PathParam("stepId") String stepId) {
        // Returns the first step whose id matches; steps without an id never match, since
        // stepId.equals(null) is false.
        return RepresentationToModel.existing(getSteps().stream().filter(step -> stepId.equals(step.get("id"))).findFirst().orElse(null), "Step not found");
    }

    @DELETE
    @Path("{stepId}")
    public void removeStep(@PathParam("stepId") String stepId) {
        // Removes the first list entry equal to the step that getStep found, then saves the whole
        // document.
        getSteps().remove(getStep(stepId));
        WorkflowsResource.save(realm, all);
    }

    public static class quarkusrestinvoker$addStep_2baef226723092e68c92f4bf4c4d3049b3bd0bbb extends Invoker { { call = (r, p) -> ((WorkflowStepsResource) r).addStep((Map<String, Object>) p[0], (Integer) p[1]); } }
    public static class quarkusrestinvoker$getStep_11a123941b2da2b8fe6a3d0515f6091ef382780c extends Invoker { { call = (r, p) -> ((WorkflowStepsResource) r).getStep((String) p[0]); } }
    public static class quarkusrestinvoker$getSteps_055091fcc6e2f68e78ff65bbc0dbf4641f869e5f extends Invoker { { call = (r, p) -> ((WorkflowStepsResource) r).getSteps(); } }
    public static class quarkusrestinvoker$removeStep_6510f796869a70a19b75cca35332536e7b465f58 extends Invoker { { call = (r, p) -> { ((WorkflowStepsResource) r).removeStep((String) p[0]); return null; }; } }
}
