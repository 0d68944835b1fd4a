/*
 * Admin endpoints for one stored policy: read it, list the policies it references and the policies
 * that reference it, list its resources and scopes, delete it, or update it. Reads go through rep,
 * generic and refs from AuthorizationProvider, and an update hands savePolicy the result of
 * merging the request into the stored policy.
 */
package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;
import static org.keycloak.models.KeycloakSession.em;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.Response;
import org.keycloak.services.Invoker;

import org.keycloak.authorization.jpa.entities.*;

/** A policy, {@code .../policy/{id}}: generic, or typed through its type. */
public class PolicyResourceService {

    final PolicyEntity policy;

    public PolicyResourceService(PolicyEntity policy) {
        this.policy = policy;
    }

    @GET
    public Map findById() {
        // Only an instance of the typed subclass returns the plain representation; the base class
        // wraps it through generic.
        return this instanceof PolicyTypeResourceService ? rep(policy) : generic(rep(policy), false);
    }

    @GET
    @Path("associatedPolicies")
    public List<Map> getAssociatedPolicies() {
        // Associated policies are those referenced in this policy's policies field, each in
        // generic form.
        return refs(PolicyEntity.class, rep(policy).get("policies")).stream().map(p -> generic(p, false)).toList();
    }

    @GET
    @Path("dependentPolicies")
    public List<Map> getDependentPolicies() {
        // Dependent policies are found by scanning every policy of the same resource server for
        // this policy's id in their policies field.
        return reps(PolicyEntity.class, policy.getResourceServerId()).filter(p -> matches(p, "policies", policy.getId())).map(p -> generic(p, false))
                .toList();
    }

    @GET
    @Path("resources")
    public List<Map> getResources() {
        return refs(ResourceEntity.class, rep(policy).get("resources"));
    }

    @GET
    @Path("scopes")
    public List<Map> getScopes() {
        return refs(ScopeEntity.class, rep(policy).get("scopes"));
    }

    @DELETE
    public void delete() {
        em().remove(policy);
    }

    @PUT
    public Response update(Map rep) {
        savePolicy(policy.getResourceServerId(), policy, merged(policy, rep));
        // The update replies through created with a null body.
        return created(null);
    }

    /**
     * Each nested Invoker casts r to this class and calls one endpoint; the one for the void
     * delete returns null.
     */
    public static class quarkusrestinvoker$findById_b490f50deb26e4a961eb97860c0e83586462c170 extends Invoker { { call = (r, p) -> ((PolicyResourceService) r).findById(); } }
    public static class quarkusrestinvoker$getAssociatedPolicies_adebc4c5bdad371a7842e340ec1d5f5573127f28 extends Invoker { { call = (r, p) -> ((PolicyResourceService) r).getAssociatedPolicies(); } }
    public static class quarkusrestinvoker$getDependentPolicies_bf08d6e8f924e7d23d3021ad10e6f190d5de6d42 extends Invoker { { call = (r, p) -> ((PolicyResourceService) r).getDependentPolicies(); } }
    public static class quarkusrestinvoker$getResources_9918966212a32094af6da2245ec68331ad5001c4 extends Invoker { { call = (r, p) -> ((PolicyResourceService) r).getResources(); } }
    public static class quarkusrestinvoker$getScopes_157ee7a369ce41413b2ea6d18a5e501c22f0c478 extends Invoker { { call = (r, p) -> ((PolicyResourceService) r).getScopes(); } }
    public static class quarkusrestinvoker$delete_83095bf2c8be451d4110533999f52feb101a4e96 extends Invoker { { call = (r, p) -> { ((PolicyResourceService) r).delete(); return null; }; } }
    public static class quarkusrestinvoker$update_ed7e12bc348e9cbb7352ac6108901a0eeb12c0ec extends Invoker { { call = (r, p) -> ((PolicyResourceService) r).update((Map) p[0]); } }
}
