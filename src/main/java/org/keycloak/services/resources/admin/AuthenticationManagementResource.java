/*
 * Admin REST endpoints for one realm's authentication setup: flows, their executions,
 * authenticator configs, required actions and the known provider lists. Flows form a tree. An
 * execution runs an authenticator or, through childFlowId, a sub-flow, and siblings are ordered by
 * priority: add gives the highest plus 10, and move renumbers them 10, 20, …. Lookups go through
 * flow, execution, config and action, scoped to this realm. Deleting a flow, removing an execution
 * and adding executions pass editable so built-in flows stay fixed. remove and copyOf walk the
 * whole tree, so sub-flows and configs go along with their parent. Provider ids are checked
 * against PROVIDERS, and required actions against DefaultAuthenticationFlows.ACTIONS.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.*;
import static org.keycloak.models.utils.RepresentationToModel.existing;
import static org.keycloak.util.JsonSerialization.mapper;

import java.net.URI;
import java.util.*;
import java.util.function.ObjIntConsumer;
import java.util.stream.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.DefaultAuthenticationFlows;
import org.keycloak.representations.idm.*;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.Invoker;

@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class AuthenticationManagementResource {

    /** The providers the server knows, by kind: authenticators, client authenticators, forms, form actions. */
    static final List<String> PROVIDERS = List.of("auth-cookie identity-provider-redirector auth-username-password-form auth-otp-form "
            + "conditional-user-configured direct-grant-validate-username direct-grant-validate-password direct-grant-validate-otp "
            + "reset-credentials-choose-user reset-credential-email reset-password reset-otp idp-review-profile idp-create-user-if-unique "
            + "idp-confirm-link idp-email-verification idp-username-password-form", "client-secret client-jwt client-secret-jwt client-x509",
            "registration-page-form", "registration-user-creation registration-password-action registration-recaptcha-action");

    final AdminAuth auth;
    /**
     * Every query, new entity and Location URL is scoped to this realm.
     */
    final RealmEntity realm;

    public AuthenticationManagementResource(AdminAuth auth, RealmEntity realm) {
        this.auth = auth;
        this.realm = realm;
    }

    @GET
    @Path("flows")
    public List<AuthenticationFlowRepresentation> getFlows() {
        // Only top-level flows are returned, sorted by alias. Sub-flows are reached through their
        // executions' flowId.
        return list(AuthenticationFlowEntity.class, "from AuthenticationFlowEntity where realmId = ?1 and topLevel = true order by alias", realm.getId())
                .stream().map(this::toRepresentation).toList();
    }

    @GET
    @Path("flows/{id}")
    public AuthenticationFlowRepresentation getFlow(@PathParam("id") String id) {
        return toRepresentation(flow(id));
    }

    @POST
    @Path("flows")
    public Response createFlow(AuthenticationFlowRepresentation rep) {
        // newFlow rejects a blank or taken alias before anything is created, and the reply is 201
        // with the flow's URL.
        AuthenticationFlowEntity flow = newFlow(rep.alias, rep.providerId, true);
        flow.setDescription(rep.description);
        return created("flows/" + flow.getId());
    }

    @POST
    @Path("flows/{alias}/copy")
    public Response copy(@PathParam("alias") String alias, Map<String, String> data) {
        // newName becomes the copy's alias. copyOf names each copied sub-flow "<newName> <old
        // alias>".
        return created("flows/" + copyOf(flowByAlias(alias), data.get("newName"), true).getId());
    }

    @PUT
    @Path("flows/{id}")
    public Response updateFlow(@PathParam("id") String id, AuthenticationFlowRepresentation rep) {
        AuthenticationFlowEntity flow = flow(id);
        // The alias goes through unique only when it changes; otherwise keeping its own alias
        // would count as taken.
        if (!flow.getAlias().equals(rep.alias)) {
            flow.setAlias(unique(rep.alias));
        }
        flow.setDescription(rep.description);
        return Response.accepted(toRepresentation(flow)).build();
    }

    @DELETE
    @Path("flows/{id}")
    public void deleteFlow(@PathParam("id") String id) {
        // Built-in flows give 400. Other flows are removed with all their executions, sub-flows
        // and configs.
        remove(editable(flow(id)));
    }

    /** The flow's executions, each sub-flow followed by its own, with their level in the tree and index among their siblings. */
    @GET
    @Path("flows/{alias}/executions")
    public List<AuthenticationExecutionInfoRepresentation> getExecutions(@PathParam("alias") String alias) {
        List<AuthenticationExecutionInfoRepresentation> result = new ArrayList<>();
        // Depth-first from level 0. A flow holding A, then sub-flow S with B inside, then C lists
        // A(level 0, index 0), S(0, 1), B(1, 0) and C(0, 2).
        addInfos(flowByAlias(alias).getId(), 0, result);
        return result;
    }

    @PUT
    @Path("flows/{alias}/executions")
    public void updateExecutions(@PathParam("alias") String alias, AuthenticationExecutionInfoRepresentation rep) {
        // This only checks that the alias names a flow of this realm, and the result is discarded.
        // The execution is found by rep.id.
        flowByAlias(alias);
        AuthenticationExecutionEntity execution = execution(rep.id);
        // Only the requirements offered by choices are accepted. CONDITIONAL is among them only
        // when isAuthenticatorFlow() is true.
        if (!choices(execution).contains(rep.requirement)) {
            throw ErrorResponse.error("Invalid requirement", Response.Status.BAD_REQUEST);
        }
        execution.setRequirement(rep.requirement);
    }

    @POST
    @Path("flows/{alias}/executions/execution")
    public Response addExecutionToFlow(@PathParam("alias") String alias, Map<String, String> data) {
        String provider = data.get("provider");
        // kind is -1 for an id in none of the four PROVIDERS lists, giving 400 before the flow is
        // looked up.
        if (kind(provider) < 0) {
            throw ErrorResponse.error("No authentication provider found for id: " + provider, Response.Status.BAD_REQUEST);
        }
        // add appends the execution DISABLED after its last sibling.
        return created("executions/" + add(flowByAlias(alias), provider, null).getId());
    }

    @POST
    @Path("flows/{alias}/executions/flow")
    public Response addExecutionFlow(@PathParam("alias") String alias, Map<String, String> data) {
        // The sub-flow is created first with a unique alias and topLevel false.
        AuthenticationFlowEntity parent = flowByAlias(alias), flow = newFlow(data.get("alias"), data.get("type"), false);
        flow.setDescription(data.get("description"));
        // For a "form-flow" the execution's authenticator is data's provider; for other types it
        // is null.
        add(parent, "form-flow".equals(data.get("type")) ? data.get("provider") : null, flow.getId());
        return created("flows/" + flow.getId());
    }

    @POST
    @Path("executions")
    public Response addExecution(AuthenticationExecutionRepresentation rep) {
        // The parent flow comes by id in rep.parentFlow. add sets DISABLED and the next priority,
        // and a given requirement then replaces DISABLED.
        AuthenticationExecutionEntity execution = add(flow(rep.parentFlow), rep.authenticator, rep.flowId);
        execution.setAuthenticatorConfigId(rep.authenticatorConfig);
        if (rep.requirement != null) {
            execution.setRequirement(rep.requirement);
        }
        return created("executions/" + execution.getId());
    }

    @GET
    @Path("executions/{id}")
    public AuthenticationExecutionRepresentation getExecution(@PathParam("id") String id) {
        return toRepresentation(execution(id));
    }

    @DELETE
    @Path("executions/{id}")
    public void removeExecution(@PathParam("id") String id) {
        AuthenticationExecutionEntity execution = execution(id);
        // This refuses built-in parent flows before anything is removed. The execution's sub-flow
        // and config go with it.
        editable(flow(execution.getFlowId()));
        remove(execution);
    }

    @POST
    @Path("executions/{id}/raise-priority")
    public void raisePriority(@PathParam("id") String id) {
        // The execution swaps with its previous sibling and all siblings are renumbered; if it is
        // already first, only the renumbering happens.
        move(execution(id), -1);
    }

    @POST
    @Path("executions/{id}/lower-priority")
    public void lowerPriority(@PathParam("id") String id) {
        move(execution(id), 1);
    }

    @POST
    @Path("executions/{id}/config")
    public Response newExecutionConfig(@PathParam("id") String id, AuthenticatorConfigRepresentation rep) {
        AuthenticationExecutionEntity execution = execution(id);
        // A fresh config is created and linked, and any config the execution pointed at before
        // stays stored.
        execution.setAuthenticatorConfigId(newConfig(rep.alias, rep.config).getId());
        return created("config/" + execution.getAuthenticatorConfigId());
    }

    @GET
    @Path("config/{id}")
    public AuthenticatorConfigRepresentation getAuthenticatorConfig(@PathParam("id") String id) {
        return mapper.convertValue(config(id), AuthenticatorConfigRepresentation.class);
    }

    @GET
    @Path("executions/{execution}/config/{id}")
    public AuthenticatorConfigRepresentation getAuthenticatorConfig(@PathParam("execution") String execution, @PathParam("id") String id) {
        // The config is looked up by id only when it is the one this execution points to;
        // otherwise the lookup runs with null.
        return getAuthenticatorConfig(id.equals(execution(execution).getAuthenticatorConfigId()) ? id : null);
    }

    @POST
    @Path("config")
    public Response createAuthenticatorConfig(AuthenticatorConfigRepresentation rep) {
        return created("config/" + newConfig(rep.alias, rep.config).getId());
    }

    @PUT
    @Path("config/{id}")
    public void updateAuthenticatorConfig(@PathParam("id") String id, AuthenticatorConfigRepresentation rep) {
        AuthenticatorConfigEntity config = config(id);
        // A missing alias keeps the old one. The settings are replaced as a whole, so keys absent
        // from rep are dropped and a null config empties them.
        config.setAlias(rep.alias == null ? config.getAlias() : rep.alias);
        config.getConfig().clear();
        config.getConfig().putAll(rep.config == null ? Map.of() : rep.config);
    }

    @DELETE
    @Path("config/{id}")
    public void removeAuthenticatorConfig(@PathParam("id") String id) {
        em().remove(config(id));
        // Executions pointing at the removed config are unlinked in one bulk update, so none keeps
        // its id.
        execute("update AuthenticationExecutionEntity set authenticatorConfigId = null where authenticatorConfigId = ?1", id);
    }

    @GET
    @Path("config-description/{providerId}")
    public Map<String, Object> getAuthenticatorConfigDescription(@PathParam("providerId") String providerId) {
        // Only ids found in PROVIDERS pass. The description uses the id as its name and lists no
        // properties.
        existing(kind(providerId) < 0 ? null : providerId, "Could not find authenticator provider");
        return Map.of("providerId", providerId, "name", providerId, "properties", List.of());
    }

    @GET
    @Path("per-client-config-description")
    public Map<String, Object> getPerClientConfigDescription() {
        // Maps each client authenticator id, from PROVIDERS entry 1, to an empty list.
        return Stream.of(PROVIDERS.get(1).split(" ")).collect(Collectors.toMap(id -> id, id -> List.of()));
    }

    @GET
    @Path("required-actions")
    public List<RequiredActionProviderRepresentation> getRequiredActions() {
        return actions().stream().map(a -> mapper.convertValue(a, RequiredActionProviderRepresentation.class)).toList();
    }

    @GET
    @Path("required-actions/{alias}")
    public RequiredActionProviderRepresentation getRequiredAction(@PathParam("alias") String alias) {
        return mapper.convertValue(action(alias), RequiredActionProviderRepresentation.class);
    }

    @PUT
    @Path("required-actions/{alias}")
    public void updateRequiredAction(@PathParam("alias") String alias, RequiredActionProviderRepresentation rep) {
        rep.alias = null;
        RequiredActionProviderEntity action = action(alias);
        try {
            mapper.updateValue(action, rep);
        } catch (Exception e) {
            // Any failure while merging rep into the entity surfaces as IllegalArgumentException
            // with the cause inside.
            throw new IllegalArgumentException(e);
        }
    }

    @DELETE
    @Path("required-actions/{alias}")
    public void removeRequiredAction(@PathParam("alias") String alias) {
        em().remove(action(alias));
    }

    @POST
    @Path("register-required-action")
    public void registerRequiredAction(Map<String, String> data) {
        String providerId = data.get("providerId");
        // Only providerIds listed in ACTIONS are accepted. known[1] is the listed name, used when
        // data has no "name".
        String[] known = knownActions().filter(a -> a[0].equals(providerId)).findFirst()
                .orElseThrow(() -> ErrorResponse.error("Unknown required action", Response.Status.BAD_REQUEST));
        List<RequiredActionProviderEntity> actions = actions();
        // A registered action keeps its providerId as alias, so a matching alias means it is
        // already registered.
        if (actions.stream().anyMatch(a -> a.getAlias().equals(providerId))) {
            throw ErrorResponse.exists("Required action already registered");
        }
        // It goes last: priorities 10, 20 and 30 give 40, and with none registered it gets 10.
        DefaultAuthenticationFlows.requiredAction(realm, new String[] { providerId, data.getOrDefault("name", known[1]) },
                actions.stream().mapToInt(RequiredActionProviderEntity::getPriority).max().orElse(0) + 10);
    }

    @GET
    @Path("unregistered-required-actions")
    public List<Map<String, String>> getUnregisteredRequiredActions() {
        List<String> registered = actions().stream().map(RequiredActionProviderEntity::getAlias).toList();
        // Lists the known actions whose providerId is not yet the alias of a registered one.
        return knownActions().filter(a -> !registered.contains(a[0])).map(a -> Map.of("providerId", a[0], "name", a[1])).toList();
    }

    @POST
    @Path("required-actions/{alias}/raise-priority")
    public void raiseRequiredActionPriority(@PathParam("alias") String alias) {
        // Swaps the action with its predecessor, then renumbers the realm's required actions 10,
        // 20, ….
        move(actions(), action(alias), -1, RequiredActionProviderEntity::setPriority);
    }

    @POST
    @Path("required-actions/{alias}/lower-priority")
    public void lowerRequiredActionPriority(@PathParam("alias") String alias) {
        move(actions(), action(alias), 1, RequiredActionProviderEntity::setPriority);
    }

    @GET
    @Path("required-actions/{alias}/config")
    public Map<String, Object> getRequiredActionConfig(@PathParam("alias") String alias) {
        return Map.of("config", action(alias).getConfig());
    }

    @PUT
    @Path("required-actions/{alias}/config")
    public void updateRequiredActionConfig(@PathParam("alias") String alias, Map<String, Map<String, String>> rep) {
        // Clearing before filling leaves the stored config equal to rep's "config" map; without
        // that key it ends empty.
        removeRequiredActionConfig(alias);
        action(alias).getConfig().putAll(rep.getOrDefault("config", Map.of()));
    }

    @DELETE
    @Path("required-actions/{alias}/config")
    public void removeRequiredActionConfig(@PathParam("alias") String alias) {
        action(alias).getConfig().clear();
    }

    @GET
    @Path("required-actions/{alias}/config-description")
    public Map<String, Object> getRequiredActionConfigDescription(@PathParam("alias") String alias) {
        // No properties are offered, and alias echoes the action's own.
        return Map.of("properties", List.of(), "alias", action(alias).getAlias());
    }

    @GET
    @Path("authenticator-providers")
    public List<Map<String, String>> getAuthenticatorProviders() {
        // Index 0 of PROVIDERS; the next three getters use 1, 2 and 3.
        return providers(0);
    }

    @GET
    @Path("client-authenticator-providers")
    public List<Map<String, String>> getClientAuthenticatorProviders() {
        return providers(1);
    }

    @GET
    @Path("form-providers")
    public List<Map<String, String>> getFormProviders() {
        return providers(2);
    }

    @GET
    @Path("form-action-providers")
    public List<Map<String, String>> getFormActionProviders() {
        return providers(3);
    }

    static int kind(String id) {
        // The list and id are padded with spaces so only whole ids match. "client-jwt" is found in
        // list 1, while "client" or "auth-otp" matches nothing and gives -1.
        return IntStream.range(0, 4).filter(i -> (" " + PROVIDERS.get(i) + " ").contains(" " + id + " ")).findFirst().orElse(-1);
    }

    static List<Map<String, String>> providers(int kind) {
        // The display name is the id itself.
        return Stream.of(PROVIDERS.get(kind).split(" ")).map(id -> Map.of("id", id, "displayName", id)).toList();
    }

    static Stream<String[]> knownActions() {
        // Each ';'-separated entry drops its first character and splits at the first space into
        // {providerId, name}, so a name may contain spaces.
        return Stream.of(DefaultAuthenticationFlows.ACTIONS.split(";")).map(line -> line.substring(1).split(" ", 2));
    }

    Response created(String path) {
        // 201 Created with a Location under <base>/admin/realms/<realm>/authentication/, followed
        // by path such as "flows/" plus the new id.
        return Response.created(URI.create(baseUri() + "/admin/realms/" + realm.getName() + "/authentication/" + path)).build();
    }

    AuthenticationFlowEntity flow(String id) {
        return UsersResource.find(realm, AuthenticationFlowEntity.class, id, "Could not find flow with id");
    }

    AuthenticationFlowEntity flowByAlias(String alias) {
        // The alias is matched only among this realm's flows, and existing turns no match into
        // "Flow not found".
        return existing(first(AuthenticationFlowEntity.class, "from AuthenticationFlowEntity where realmId = ?1 and alias = ?2", realm.getId(), alias),
                "Flow not found");
    }

    AuthenticationExecutionEntity execution(String id) {
        return UsersResource.find(realm, AuthenticationExecutionEntity.class, id, "Illegal execution");
    }

    AuthenticatorConfigEntity config(String id) {
        return UsersResource.find(realm, AuthenticatorConfigEntity.class, id, "Could not find authenticator config");
    }

    RequiredActionProviderEntity action(String alias) {
        // Searches the realm's actions linearly by alias.
        return existing(actions().stream().filter(a -> a.getAlias().equals(alias)).findFirst().orElse(null), "Failed to find required action");
    }

    List<RequiredActionProviderEntity> actions() {
        // Ordered by priority, which is the order move swaps within and renumbers.
        return list(RequiredActionProviderEntity.class, "from RequiredActionProviderEntity where realmId = ?1 order by priority", realm.getId());
    }

    List<AuthenticationExecutionEntity> executions(String flowId) {
        // Returns only a flow's direct children, by priority. Deeper levels are followed by the
        // callers.
        return list(AuthenticationExecutionEntity.class, "from AuthenticationExecutionEntity where flowId = ?1 order by priority", flowId);
    }

    /** The alias when no other flow of the realm has it: 400 when missing, 409 when taken. */
    String unique(String alias) {
        if (alias == null || alias.isBlank()) {
            throw ErrorResponse.error("Alias is required", Response.Status.BAD_REQUEST);
        }
        // The count covers flows of any level, sub-flows included, so an alias is unique across
        // the realm.
        if (count("select count(*) from AuthenticationFlowEntity where realmId = ?1 and alias = ?2", realm.getId(), alias) > 0) {
            throw ErrorResponse.exists("Flow " + alias + " already exists");
        }
        return alias;
    }

    AuthenticationFlowEntity newFlow(String alias, String providerId, boolean topLevel) {
        // unique checks the alias before DefaultAuthenticationFlows.flow creates the entity.
        return DefaultAuthenticationFlows.flow(realm, unique(alias), providerId, topLevel);
    }

    AuthenticationFlowEntity editable(AuthenticationFlowEntity flow) {
        // Returns the flow so the check can wrap a lookup inline, as in
        // remove(editable(flow(id))).
        if (flow.isBuiltIn()) {
            throw ErrorResponse.error("Built-in flows can't be changed", Response.Status.BAD_REQUEST);
        }
        return flow;
    }

    /** A deep copy of the flow, its sub-flows named after the copy and its configs copied. */
    AuthenticationFlowEntity copyOf(AuthenticationFlowEntity flow, String newName, boolean topLevel) {
        // A top-level copy is named newName, and a sub-flow copy is named newName, a space and its
        // old alias. Copying with "mine" turns sub-flow "forms" into "mine forms", and deeper
        // levels get the same prefix. A null newName stays null and unique rejects it.
        AuthenticationFlowEntity copy = newFlow(topLevel || newName == null ? newName : newName + " " + flow.getAlias(), flow.getProviderId(), topLevel);
        copy.setDescription(flow.getDescription());
        for (AuthenticationExecutionEntity execution : executions(flow.getId())) {
            String configId = execution.getAuthenticatorConfigId();
            // Each execution keeps its authenticator, requirement and priority. A sub-flow is
            // copied first so its new id can be linked, and a config is duplicated rather than
            // shared, so editing the copy leaves the original untouched.
            DefaultAuthenticationFlows.execution(realm, copy.getId(), execution.getAuthenticator(), execution.getChildFlowId() == null ? null
                    : copyOf(flow(execution.getChildFlowId()), newName, false).getId(), execution.getRequirement(), execution.getPriority())
                    .setAuthenticatorConfigId(configId == null ? null : newConfig(config(configId).getAlias(), config(configId).getConfig()).getId());
        }
        return copy;
    }

    AuthenticationExecutionEntity add(AuthenticationFlowEntity flow, String authenticator, String childFlowId) {
        // editable runs before anything else. The new execution goes after the last sibling:
        // priorities 10 and 20 give 30, and an empty flow gives 10.
        return DefaultAuthenticationFlows.execution(realm, editable(flow).getId(), authenticator, childFlowId, "DISABLED",
                executions(flow.getId()).stream().mapToInt(AuthenticationExecutionEntity::getPriority).max().orElse(0) + 10);
    }

    AuthenticatorConfigEntity newConfig(String alias, Map<String, String> settings) {
        AuthenticatorConfigEntity config = new AuthenticatorConfigEntity();
        config.setId(generateId());
        config.setRealmId(realm.getId());
        // The alias is required; a null settings map stores an empty config.
        config.setAlias(existing(alias, "Alias is required"));
        config.getConfig().putAll(settings == null ? Map.of() : settings);
        em().persist(config);
        return config;
    }

    void remove(AuthenticationFlowEntity flow) {
        // Children go before the flow itself, and each takes its sub-flow and config along, so the
        // whole tree is removed.
        executions(flow.getId()).forEach(this::remove);
        em().remove(flow);
    }

    void remove(AuthenticationExecutionEntity execution) {
        if (execution.getChildFlowId() != null) {
            // The sub-flow is removed first, recursing through remove(flow) down to its leaves.
            remove(flow(execution.getChildFlowId()));
        }
        if (execution.getAuthenticatorConfigId() != null) {
            em().remove(config(execution.getAuthenticatorConfigId()));
        }
        em().remove(execution);
    }

    void move(AuthenticationExecutionEntity execution, int delta) {
        // The siblings are the executions of the same parent flow.
        move(executions(execution.getFlowId()), execution, delta, AuthenticationExecutionEntity::setPriority);
    }

    /** Moves the item up (-1) or down (1) among its siblings, which are then numbered 10, 20, … in order. */
    static <T> void move(List<T> siblings, T item, int delta, ObjIntConsumer<T> priority) {
        // The swap happens on a copy, so the caller's list keeps its order. A move past either end
        // swaps nothing but still renumbers. For priorities 10, 20 and 30, delta -1 on the second
        // gives second, first, third, renumbered 10, 20, 30.
        List<T> items = new ArrayList<>(siblings);
        int index = items.indexOf(item);
        if (index + delta >= 0 && index + delta < items.size()) {
            Collections.swap(items, index, index + delta);
        }
        for (int i = 0; i < items.size(); i++) {
            priority.accept(items.get(i), i * 10 + 10);
        }
    }

    static List<String> choices(AuthenticationExecutionEntity execution) {
        // Every execution gets REQUIRED, ALTERNATIVE and DISABLED, plus CONDITIONAL when
        // isAuthenticatorFlow() is true.
        return List.of("REQUIRED", "ALTERNATIVE", "DISABLED", "CONDITIONAL").subList(0, execution.isAuthenticatorFlow() ? 4 : 3);
    }

    void addInfos(String flowId, int level, List<AuthenticationExecutionInfoRepresentation> result) {
        int index = 0;
        for (AuthenticationExecutionEntity execution : executions(flowId)) {
            AuthenticationExecutionInfoRepresentation rep = new AuthenticationExecutionInfoRepresentation();
            // A sub-flow's row shows the child flow's provider, alias and description, and its own
            // executions follow one level deeper.
            AuthenticationFlowEntity child = execution.getChildFlowId() == null ? null : flow(execution.getChildFlowId());
            rep.id = execution.getId();
            rep.requirement = execution.getRequirement();
            rep.requirementChoices = choices(execution);
            rep.level = level;
            // index counts siblings from 0 within this flow, and level is the depth below the
            // requested flow.
            rep.index = index++;
            rep.priority = execution.getPriority();
            rep.authenticationConfig = execution.getAuthenticatorConfigId();
            rep.authenticationFlow = child != null;
            rep.providerId = child != null ? child.getProviderId() : execution.getAuthenticator();
            rep.displayName = child != null ? child.getAlias() : execution.getAuthenticator();
            result.add(rep);
            if (child != null) {
                rep.description = child.getDescription();
                rep.flowId = child.getId();
                addInfos(child.getId(), level + 1, result);
            }
        }
    }

    AuthenticationFlowRepresentation toRepresentation(AuthenticationFlowEntity flow) {
        // Base fields are converted from the entity by Jackson, and the executions listed are the
        // flow's direct children only.
        AuthenticationFlowRepresentation rep = mapper.convertValue(flow, AuthenticationFlowRepresentation.class);
        rep.authenticationExecutions = executions(flow.getId()).stream().map(this::toRepresentation).toList();
        return rep;
    }

    AuthenticationExecutionRepresentation toRepresentation(AuthenticationExecutionEntity execution) {
        AuthenticationExecutionRepresentation rep = mapper.convertValue(execution, AuthenticationExecutionRepresentation.class);
        // The entity's flowId is the parent flow, so it moves to parentFlow. flowId is then reused
        // for the child flow, with that child's alias in flowAlias.
        rep.parentFlow = rep.flowId;
        rep.flowId = execution.getChildFlowId();
        rep.flowAlias = rep.flowId == null ? null : flow(rep.flowId).getAlias();
        rep.authenticatorConfig = execution.getAuthenticatorConfigId();
        return rep;
    }

    /**
     * Each adapter sets Invoker's call to cast r to this resource and the entries of p to the
     * parameter types; void endpoints return null.
     */
    public static class quarkusrestinvoker$addExecution_e0606454d0aacff748c2d891f08a00775ec74c75 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).addExecution((AuthenticationExecutionRepresentation) p[0]); } }
    public static class quarkusrestinvoker$addExecutionFlow_eeac06e0b99fc83e60e70c418bda1d7b7fc71d40 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).addExecutionFlow((String) p[0], (Map<String, String>) p[1]); } }
    public static class quarkusrestinvoker$addExecutionToFlow_dd461e577696029ee4232ad7457462b19a7dad6d extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).addExecutionToFlow((String) p[0], (Map<String, String>) p[1]); } }
    public static class quarkusrestinvoker$copy_134871e0ce9787d998c9a6dffd8f45e866fb2bf7 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).copy((String) p[0], (Map<String, String>) p[1]); } }
    public static class quarkusrestinvoker$createAuthenticatorConfig_9bc2b77f588491e6145be62601dff8fad58959c4 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).createAuthenticatorConfig((AuthenticatorConfigRepresentation) p[0]); } }
    public static class quarkusrestinvoker$createFlow_644149a5c0df4b21e557f00244f6657303333168 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).createFlow((AuthenticationFlowRepresentation) p[0]); } }
    public static class quarkusrestinvoker$lowerPriority_a764e6de872e4acbb8fab46d066c43d78054d6af extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).lowerPriority((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$lowerRequiredActionPriority_ca071823f7b33be2d7cc6d45819438a96b649214 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).lowerRequiredActionPriority((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$newExecutionConfig_a801fdd2014cafbe3060f6c89bc9d4704fe956d4 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).newExecutionConfig((String) p[0], (AuthenticatorConfigRepresentation) p[1]); } }
    public static class quarkusrestinvoker$raisePriority_3283c9a4d6b5a64c53159979a99115a93bafa2cb extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).raisePriority((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$raiseRequiredActionPriority_fca7460011107e90693bddf82d19704fc727e13b extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).raiseRequiredActionPriority((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$registerRequiredAction_fdcd4ffcafa2e2b2cffabdbdbcb432709c1f2bd4 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).registerRequiredAction((Map<String, String>) p[0]); return null; }; } }
    public static class quarkusrestinvoker$getAuthenticatorConfig_59f17dd928642373577768b6df80e49766e4031a extends Invoker {
        /**
         * PARAMETERS lists the one-String signature, which tells this getAuthenticatorConfig
         * overload apart from the two-String one below.
         */
        public static final Class<?>[] PARAMETERS = { String.class };
        { call = (r, p) -> ((AuthenticationManagementResource) r).getAuthenticatorConfig((String) p[0]); }
    }

    public static class quarkusrestinvoker$getAuthenticatorConfig_f5e7560c895e7a6c8d953cceafa3fbbeb8017a37 extends Invoker {
        /**
         * These are the two-String parameter types of the execution-checked
         * getAuthenticatorConfig.
         */
        public static final Class<?>[] PARAMETERS = { String.class, String.class };
        { call = (r, p) -> ((AuthenticationManagementResource) r).getAuthenticatorConfig((String) p[0], (String) p[1]); }
    }

    public static class quarkusrestinvoker$getAuthenticatorConfigDescription_87e6fdb6f119de260379432a721065144d47bd34 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getAuthenticatorConfigDescription((String) p[0]); } }
    public static class quarkusrestinvoker$getAuthenticatorProviders_e360561f42b982acdd4c6795472a5a2d8d76903f extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getAuthenticatorProviders(); } }
    public static class quarkusrestinvoker$getClientAuthenticatorProviders_67934a084715ee4c7735ca61155f1fe396eec95f extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getClientAuthenticatorProviders(); } }
    public static class quarkusrestinvoker$getExecution_29038df2bdbd5f4b68446403f061036a98b99395 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getExecution((String) p[0]); } }
    public static class quarkusrestinvoker$getExecutions_318b6e59a333543123b318c4ae9f199cf7215319 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getExecutions((String) p[0]); } }
    public static class quarkusrestinvoker$getFlow_7a1251aa046b6de0bc97cacae27181277f70f3f3 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getFlow((String) p[0]); } }
    public static class quarkusrestinvoker$getFlows_21c00cbd1c15e6de480521297b63e0f46c3387e8 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getFlows(); } }
    public static class quarkusrestinvoker$getFormActionProviders_07c3359a5c7dc8f6a488e651219c75fa266e8f29 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getFormActionProviders(); } }
    public static class quarkusrestinvoker$getFormProviders_5d886f488505ac9363fe0ce433fff5f8330ebb0e extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getFormProviders(); } }
    public static class quarkusrestinvoker$getPerClientConfigDescription_938e3e1112917b7348b98f29b4c0d76cc9e2314c extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getPerClientConfigDescription(); } }
    public static class quarkusrestinvoker$getRequiredAction_b26c312f0b128bc0799c35ae2f7441f9217e4f06 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getRequiredAction((String) p[0]); } }
    public static class quarkusrestinvoker$getRequiredActionConfig_af638d7f22eb0fe15bf161c04f3943c998b634a3 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getRequiredActionConfig((String) p[0]); } }
    public static class quarkusrestinvoker$getRequiredActionConfigDescription_1897b236b71b0442ba88db8a4f2ef23198ff88a0 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getRequiredActionConfigDescription((String) p[0]); } }
    public static class quarkusrestinvoker$getRequiredActions_f5756724b974f32402067afc78cf8a1aa2937a96 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getRequiredActions(); } }
    public static class quarkusrestinvoker$getUnregisteredRequiredActions_0b9051ec682d9856f7a2fd524f7ae7ec1a44b5a3 extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).getUnregisteredRequiredActions(); } }
    public static class quarkusrestinvoker$deleteFlow_a7883aa70a59d2c4224cc93a66876653fce2a0c4 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).deleteFlow((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeAuthenticatorConfig_b55e913da9ebbaf09e5c0f5e76291feb624383b1 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).removeAuthenticatorConfig((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeExecution_4bc6c5b32cf7c1a92becb513e0f46bf95b2efeda extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).removeExecution((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeRequiredAction_69038867413094db2133df80301b61b22891471e extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).removeRequiredAction((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$removeRequiredActionConfig_c8eb58da048b18e391de96938d77acb08e80a9c9 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).removeRequiredActionConfig((String) p[0]); return null; }; } }
    public static class quarkusrestinvoker$updateAuthenticatorConfig_9739b84885304ca641fd3479ee4490d9fed2d4f2 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).updateAuthenticatorConfig((String) p[0], (AuthenticatorConfigRepresentation) p[1]); return null; }; } }
    public static class quarkusrestinvoker$updateExecutions_7399c48fc100748bc278d81c8140b7ca8812519c extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).updateExecutions((String) p[0], (AuthenticationExecutionInfoRepresentation) p[1]); return null; }; } }
    public static class quarkusrestinvoker$updateFlow_d5b198e100eceab9c9309523c0f72774601586fb extends Invoker { { call = (r, p) -> ((AuthenticationManagementResource) r).updateFlow((String) p[0], (AuthenticationFlowRepresentation) p[1]); } }
    public static class quarkusrestinvoker$updateRequiredAction_ba9408e453e7977002acc26b3043dcf21a8e4992 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).updateRequiredAction((String) p[0], (RequiredActionProviderRepresentation) p[1]); return null; }; } }
    public static class quarkusrestinvoker$updateRequiredActionConfig_c2da20aa28be9cc0b49292d73b4289af032c57c2 extends Invoker { { call = (r, p) -> { ((AuthenticationManagementResource) r).updateRequiredActionConfig((String) p[0], (Map<String, Map<String, String>>) p[1]); return null; }; } }
}
