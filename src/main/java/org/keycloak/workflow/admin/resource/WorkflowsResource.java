/*
 * Keeps each realm's workflows as a list of maps inside a per-realm document, read and saved
 * through ClientProfilesResource under "_workflows", and runs them against users. The admin
 * endpoints create, list and look up workflows, and add gives every workflow and step a fresh id
 * before saving. When event reports something about a user, each enabled workflow whose "on"
 * matches starts a WorkflowStateEntity at its first step. run then advances every due state in the
 * realm, performing steps in order and rescheduling the next one. runDue does the same for all
 * realms.
 */
package org.keycloak.workflow.admin.resource;

import static org.keycloak.models.KeycloakSession.*;

import java.net.URI;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.models.workflow.WorkflowStateEntity;
import org.keycloak.services.managers.*;
import org.keycloak.services.resources.admin.ClientProfilesResource;
import org.keycloak.services.Invoker;

public record WorkflowsResource(RealmEntity realm) {

    @POST
    public Response create(Map<String, Object> rep) {
        // Answers 201 with a Location made of the request's absolute path, a slash and the id that
        // add returns.
        return Response.created(URI.create(request().getUriInfo().getAbsolutePath() + "/" + add(rep))).build();
    }

    @POST
    @Path("set")
    public void createAll(Map<String, List<Map<String, Object>>> rep) {
        // A body without "workflows" adds nothing. Each entry goes through add, which reads and
        // saves the whole document once per entry.
        rep.getOrDefault("workflows", List.of()).forEach(this::add);
    }

    /**
     * Overwrites any caller-supplied "id" on the workflow and its steps, changing the caller's
     * maps in place. Step ids are what a WorkflowStateEntity later records as its position.
     */
    String add(Map<String, Object> workflow) {
        Map<String, Object> all = all(realm);
        workflow.put("id", generateId());
        steps(workflow).forEach(step -> step.put("id", generateId()));
        workflows(all).add(workflow);
        save(realm, all);
        return (String) workflow.get("id");
    }

    @GET
    public List<Map<String, Object>> list() {
        return workflows(all(realm));
    }

    @Path("{id}")
    public WorkflowResource get(@PathParam("id") String id) {
        // The lookup only checks that the workflow exists; the sub-resource receives just the
        // realm and the id, not the found map.
        RepresentationToModel.existing(find(all(realm), id), "Workflow not found");
        return new WorkflowResource(realm, id);
    }

    static Map<String, Object> all(RealmEntity realm) {
        return ClientProfilesResource.read(realm, "_workflows", "workflows");
    }

    static void save(RealmEntity realm, Map<String, Object> all) {
        ClientProfilesResource.save(realm, "_workflows", all, "workflows", Set.of());
    }

    static List<Map<String, Object>> workflows(Map<String, Object> all) {
        return ClientProfilesResource.list(all, "workflows");
    }

    static List<Map<String, Object>> steps(Map<String, Object> workflow) {
        return ClientProfilesResource.list(workflow, "steps");
    }

    static Map<String, Object> find(Map<String, Object> all, String id) {
        // Returns null when no workflow has the id; if ids repeat, the first in list order wins.
        return workflows(all).stream().filter(workflow -> id.equals(workflow.get("id"))).findFirst().orElse(null);
    }

    static String name(Object event) {
        // Makes enum-style and hyphenated names compare equal, e.g. USER_LOGGED_IN and
        // "user-logged-in" both become "user-logged-in"; null becomes "null".
        return String.valueOf(event).toLowerCase().replace('_', '-');
    }

    /** An event about a user (user-created, user-logged-in, …): starts the workflows "on" it, then runs the steps due in the realm. */
    public static void event(RealmEntity realm, String event, String userId) {
        Map<String, Object> all = all(realm);
        // With no workflows there is nothing to start, and run is skipped as well.
        if (workflows(all).isEmpty()) {
            return;
        }
        // A null userId starts nothing but still lets run proceed. A missing "enabled" counts as
        // enabled; only an explicit false turns a workflow off.
        workflows(all).stream().filter(workflow -> userId != null && !Boolean.FALSE.equals(workflow.get("enabled"))
                && name(event).equals(name(workflow.get("on")))).forEach(workflow -> start(realm, workflow, userId));
        // Runs after starting, so a first step with no delay is performed within this same call.
        run(realm, all);
    }

    static void start(RealmEntity realm, Map<String, Object> workflow, String userId) {
        // A workflow without steps is never started, and one already holding a state for this user
        // is not restarted by a repeated event.
        if (!steps(workflow).isEmpty() && first(WorkflowStateEntity.class, "from WorkflowStateEntity where workflowId = ?1 and resourceId = ?2",
                workflow.get("id"), userId) == null) {
            WorkflowStateEntity state = new WorkflowStateEntity();
            state.setId(generateId());
            state.setRealmId(realm.getId());
            state.setWorkflowId((String) workflow.get("id"));
            state.setResourceId(userId);
            schedule(state, steps(workflow).get(0));
            em().persist(state);
        }
    }

    /** Its delay "after": milliseconds, or a number of s, m, h or d. */
    static void schedule(WorkflowStateEntity state, Map<String, Object> step) {
        String after = String.valueOf(step.getOrDefault("after", "0")).toLowerCase();
        // The last character picks the unit's index in "smhd", and -1 means plain milliseconds.
        // For example, "90m" gives index 1, so 90 × 60000 = 5400000 ms from now, while "500" ends
        // in '0' and gives 500 ms. Input is lowercased first, so "2H" works too.
        int unit = "smhd".indexOf(after.charAt(after.length() - 1));
        state.setStepId((String) step.get("id"));
        state.setScheduledTimestamp(System.currentTimeMillis() + (unit < 0 ? Long.parseLong(after)
                : Long.parseLong(after.substring(0, after.length() - 1)) * new long[] {1000, 60000, 3600000, 86400000}[unit]));
    }

    /**
     * Always returns null; the return value carries nothing.
     */
    public static Object runDue() {
        KeycloakSession.list(RealmEntity.class, "from RealmEntity").forEach(realm -> run(realm, all(realm)));
        return null;
    }

    static void run(RealmEntity realm, Map<String, Object> all) {
        // Only states of this realm whose scheduled time has already passed are loaded.
        for (WorkflowStateEntity state : KeycloakSession.list(WorkflowStateEntity.class, "from WorkflowStateEntity where realmId = ?1"
                + " and scheduledTimestamp <= ?2", realm.getId(), System.currentTimeMillis())) {
            Map<String, Object> workflow = find(all, state.getWorkflowId());
            // If the workflow has been deleted, the step list is empty, so i stays at 0 ≥ size and
            // the state is removed below without anything being performed.
            List<Map<String, Object>> steps = workflow == null ? List.of() : steps(workflow);
            UserEntity user = em().find(UserEntity.class, state.getResourceId());
            int i = 0;
            // Finds the index of the recorded step by id. If that step is gone from the workflow,
            // i reaches the size and the state is dropped.
            while (i < steps.size() && !steps.get(i).get("id").equals(state.getStepId())) {
                i++;
            }
            // Keeps performing consecutive steps while the next one is already due. For steps with
            // after "0" then "1d", step 0 runs, step 1 is scheduled a day ahead, and the loop
            // stops. After the last step nothing is rescheduled, so i just moves past the end.
            for (; user != null && i < steps.size() && state.getScheduledTimestamp() <= System.currentTimeMillis(); i++) {
                perform(realm, user, steps.get(i));
                if (i + 1 < steps.size()) {
                    schedule(state, steps.get(i + 1));
                }
            }
            // Otherwise the state stays, carrying the step id and timestamp that schedule updated.
            if (user == null || i >= steps.size()) {
                em().remove(state);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static void perform(RealmEntity realm, UserEntity user, Map<String, Object> step) {
        // Missing "with" means no parameters.
        Map<String, Object> with = (Map<String, Object>) step.getOrDefault("with", Map.of());
        // An unknown or missing "uses" does nothing, yet the step still counts as performed and
        // the workflow moves on.
        switch (String.valueOf(step.get("uses"))) {
            case "disable-user" -> user.setEnabled(false);
            // Each entry in "with" becomes a user attribute holding the value's string form.
            case "set-user-attribute" -> with.forEach((name, value) -> BruteForceProtector.set(user, name, String.valueOf(value)));
            case "notify-user" -> {
                // A WebApplicationException from sending is swallowed, so the remaining steps and
                // states still run.
                try {
                    AuthenticationManager.sendEmail(realm, user, "Notification", String.valueOf(with.get("message")));
                } catch (WebApplicationException e) {
                    // the realm sends no mail, or the user has no e-mail
                }
            }
            default -> {
            }
        }
    }

    /**
     * Each Invoker subclass sets call in its initializer, which casts the resource to
     * WorkflowsResource and p[0] to the parameter type the endpoint expects. The createAll invoker
     * returns null because the method is void.
     */
    public static class quarkusrestinvoker$create_3ae44d5953526e4bdf0e13351c0d797b5e42f3b8 extends Invoker { { call = (r, p) -> ((WorkflowsResource) r).create((Map<String, Object>) p[0]); } }
    public static class quarkusrestinvoker$createAll_e12b79943c41cc955ca1d8d9c041ec72c2e7dbe7 extends Invoker { { call = (r, p) -> { ((WorkflowsResource) r).createAll((Map<String, List<Map<String, Object>>>) p[0]); return null; }; } }
    public static class quarkusrestinvoker$list_65d0f38864d46f87f5a1197ce5a55677f75997ab extends Invoker { { call = (r, p) -> ((WorkflowsResource) r).list(); } }
    public static class quarkusrestinvoker$get_8bebe511a413b693a11a1307e6051fe4c36c23fd extends Invoker { { call = (r, p) -> ((WorkflowsResource) r).get((String) p[0]); } }
}
