package org.keycloak.workflow.admin.resource;

import static org.keycloak.models.KeycloakSession.*;

import java.net.URI;
import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.models.utils.RepresentationToModel;
import org.keycloak.models.workflow.WorkflowStateEntity;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.AuthenticationManager;
import org.keycloak.services.managers.BruteForceProtector;
import org.keycloak.services.resources.admin.AdminAuth;
import org.keycloak.util.JsonSerialization;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/**
 * The realm's workflows, {@code .../workflows}, kept as JSON in the realm: each is "on" a user event and has steps, each
 * step "uses" an action "after" a delay. A user's {@link WorkflowStateEntity} holds the step to run next and when.
 */
@Produces(MediaType.APPLICATION_JSON)
public class WorkflowsResource {

    final AdminAuth auth;
    final RealmEntity realm;

    public WorkflowsResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    public Response create(Map<String, Object> rep) {
        Map<String, Map<String, Object>> all = workflows(realm);
        String id = add(all, rep);
        save(realm, all);
        return Response.created(URI.create(request().getUriInfo().getAbsolutePath() + "/" + id)).build();
    }

    /** Creates each of the {@code workflows} of the body. */
    @POST
    @Path("set")
    @Consumes(MediaType.APPLICATION_JSON)
    public void createAll(Map<String, List<Map<String, Object>>> rep) {
        Map<String, Map<String, Object>> all = workflows(realm);
        rep.getOrDefault("workflows", List.of()).forEach(workflow -> add(all, workflow));
        save(realm, all);
    }

    /** Adds a workflow, giving it and its steps ids: 400 without a name, 409 with another's. */
    static String add(Map<String, Map<String, Object>> all, Map<String, Object> workflow) {
        if (workflow.get("name") == null) {
            throw ErrorResponse.error("Workflow name is required", Response.Status.BAD_REQUEST);
        }
        if (all.values().stream().anyMatch(other -> workflow.get("name").equals(other.get("name")))) {
            throw ErrorResponse.exists("Workflow with the same name already exists");
        }
        String id = generateId();
        workflow.put("id", id);
        steps(workflow).forEach(step -> step.put("id", generateId()));
        all.put(id, workflow);
        return id;
    }

    @GET
    public List<Map<String, Object>> list() {
        return new ArrayList<>(workflows(realm).values());
    }

    @Path("{id}")
    public WorkflowResource get(@PathParam("id") String id) {
        RepresentationToModel.existing(workflows(realm).get(id), "Workflow not found");
        return new WorkflowResource(realm, id);
    }

    static Map<String, Map<String, Object>> workflows(RealmEntity realm) {
        return JsonSerialization.readValue(realm.getAttributes().getOrDefault("_workflows", "{}"), LinkedHashMap.class);
    }

    static void save(RealmEntity realm, Map<String, Map<String, Object>> all) {
        KeycloakModelUtils.setAttribute(realm.getAttributes(), "_workflows", all);
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> steps(Map<String, Object> workflow) {
        return (List<Map<String, Object>>) workflow.computeIfAbsent("steps", name -> new ArrayList<>());
    }

    /** An event about a user (user-created, user-logged-in, …): starts for the user each enabled workflow on it, then runs the steps due. */
    public static void event(RealmEntity realm, String event, String userId) {
        Map<String, Map<String, Object>> all = workflows(realm);
        if (all.isEmpty()) {
            return;
        }
        for (Map<String, Object> workflow : all.values()) {
            if (userId != null && !Boolean.FALSE.equals(workflow.get("enabled"))
                    && event.toLowerCase().replace('_', '-').equals(String.valueOf(workflow.get("on")).toLowerCase().replace('_', '-'))) {
                start(realm, workflow, userId);
            }
        }
        run(realm, all);
    }

    /** Puts the user at the workflow's first step, unless the user is in it already. */
    static void start(RealmEntity realm, Map<String, Object> workflow, String userId) {
        if (steps(workflow).isEmpty() || first(WorkflowStateEntity.class, "from WorkflowStateEntity where workflowId = ?1 and resourceId = ?2",
                workflow.get("id"), userId) != null) {
            return;
        }
        WorkflowStateEntity state = new WorkflowStateEntity();
        state.setId(generateId());
        state.setRealmId(realm.getId());
        state.setWorkflowId((String) workflow.get("id"));
        state.setResourceId(userId);
        schedule(state, steps(workflow).get(0));
        em().persist(state);
    }

    /** Schedules the step after its delay: milliseconds, or a number of s, m, h or d. */
    static void schedule(WorkflowStateEntity state, Map<String, Object> step) {
        String after = String.valueOf(step.getOrDefault("after", "0")).toLowerCase();
        int unit = "smhd".indexOf(after.charAt(after.length() - 1));
        state.setStepId((String) step.get("id"));
        state.setScheduledTimestamp(System.currentTimeMillis() + (unit < 0 ? Long.parseLong(after)
                : Long.parseLong(after.substring(0, after.length() - 1)) * new long[] {1000, 60000, 3600000, 86400000}[unit]));
    }

    /** Runs the realm's steps that are due, each user's state moving on to the next step, and ending after the last. */
    static void run(RealmEntity realm, Map<String, Map<String, Object>> all) {
        for (WorkflowStateEntity state : KeycloakSession.list(WorkflowStateEntity.class,
                "from WorkflowStateEntity where realmId = ?1 and scheduledTimestamp <= ?2", realm.getId(), System.currentTimeMillis())) {
            List<Map<String, Object>> steps = all.containsKey(state.getWorkflowId()) ? steps(all.get(state.getWorkflowId())) : List.of();
            UserEntity user = em().find(UserEntity.class, state.getResourceId());
            int i = 0;
            while (i < steps.size() && !steps.get(i).get("id").equals(state.getStepId())) {
                i++;
            }
            while (user != null && i < steps.size() && state.getScheduledTimestamp() <= System.currentTimeMillis()) {
                perform(realm, user, steps.get(i));
                if (++i < steps.size()) {
                    schedule(state, steps.get(i));
                }
            }
            if (user == null || i >= steps.size()) {
                em().remove(state);
            }
        }
    }

    /** A step: notify-user (by e-mail, when the realm can send it), disable-user, or set-user-attribute (each of its "with"). */
    @SuppressWarnings("unchecked")
    static void perform(RealmEntity realm, UserEntity user, Map<String, Object> step) {
        Map<String, Object> with = (Map<String, Object>) step.getOrDefault("with", Map.of());
        switch (String.valueOf(step.get("uses"))) {
            case "disable-user" -> user.setEnabled(false);
            case "set-user-attribute" -> with.forEach((name, value) -> BruteForceProtector.set(user, name, String.valueOf(value)));
            case "notify-user" -> {
                try {
                    AuthenticationManager.sendEmail(realm, user, String.valueOf(with.getOrDefault("subject", "Account notification")),
                            String.valueOf(with.getOrDefault("message", "")));
                } catch (WebApplicationException e) {
                    // the realm cannot send mail, or the user has no e-mail
                }
            }
            default -> {
            }
        }
    }

    public static class quarkusrestinvoker$create_3ae44d5953526e4bdf0e13351c0d797b5e42f3b8 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((WorkflowsResource) r).create((Map<String, Object>) p[0]); }
    }

    public static class quarkusrestinvoker$createAll_e12b79943c41cc955ca1d8d9c041ec72c2e7dbe7 implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { ((WorkflowsResource) r).createAll((Map<String, List<Map<String, Object>>>) p[0]); return null; }
    }

    public static class quarkusrestinvoker$list_65d0f38864d46f87f5a1197ce5a55677f75997ab implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((WorkflowsResource) r).list(); }
    }

    public static class quarkusrestinvoker$get_8bebe511a413b693a11a1307e6051fe4c36c23fd implements EndpointInvoker {
        public Object invoke(Object r, Object[] p) { return ((WorkflowsResource) r).get((String) p[0]); }
    }
}
