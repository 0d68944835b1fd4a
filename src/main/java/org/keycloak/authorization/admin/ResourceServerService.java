/*
 * Admin endpoints for one resource server: read or update its settings, import a full settings
 * document, and export the settings together with all of its resources, policies and scopes. The
 * sub-paths build a new permission, policy, resource or scope service on each call, bound to this
 * server or to its id.
 */
package org.keycloak.authorization.admin;

import static org.keycloak.authorization.AuthorizationProvider.*;

import java.util.Map;
import org.keycloak.services.Invoker;

import jakarta.ws.rs.*;

import org.keycloak.authorization.jpa.entities.*;

public class ResourceServerService {

    final ResourceServerEntity rs;

    public ResourceServerService(ResourceServerEntity rs) {
        this.rs = rs;
    }

    @POST
    @Path("import")
    public void importSettings(Map rep) {
        load(rs, rep);
    }

    @GET
    @Path("settings")
    public Map exportSettings() {
        // Export starts from the same settings map that findById returns and adds three lists.
        // Policies are given through generic with true here, while the policy endpoints pass
        // false.
        Map rep = settings(rs);
        rep.put("resources", reps(ResourceEntity.class, rs.getId()).map(r -> resourceRep(r, false)).toList());
        rep.put("policies", reps(PolicyEntity.class, rs.getId()).map(p -> generic(p, true)).toList());
        rep.put("scopes", reps(ScopeEntity.class, rs.getId()).toList());
        return rep;
    }

    @GET
    public Map findById() {
        return settings(rs);
    }

    @PUT
    public void update(Map rep) {
        configure(rs, rep);
    }

    @Path("permission")
    public PermissionService getPermissionTypeResource() {
        // Permission and policy services differ only in the permissions flag: PermissionService
        // passes true and the plain policy service passes false; neither fixes a type.
        return new PermissionService(rs);
    }

    @Path("policy")
    public PolicyService getPolicyResource() {
        return new PolicyService(rs, null, false);
    }

    @Path("resource")
    public ResourceSetService getResourceSetResource() {
        // uma is false here, so the plain listing returns full representations rather than ids.
        return new ResourceSetService(rs.getId(), false);
    }

    @Path("scope")
    public ScopeService getScopeResource() {
        // The scope service, like the resource service, receives the server's id rather than the
        // entity.
        return new ScopeService(rs.getId());
    }

    /**
     * Each nested Invoker casts r to this class and calls one endpoint, passing the body map from
     * p where there is one; the invokers for void methods return null.
     */
    public static class quarkusrestinvoker$importSettings_4c7000bd652296777547e4eee58c32d84ad8cd9f extends Invoker { { call = (r, p) -> { ((ResourceServerService) r).importSettings((Map) p[0]); return null; }; } }
    public static class quarkusrestinvoker$exportSettings_4a7f69cd5f43cc57580dd9e6965ea93f95891e59 extends Invoker { { call = (r, p) -> ((ResourceServerService) r).exportSettings(); } }
    public static class quarkusrestinvoker$findById_0e3f7493f8851d8a4bbc19315c36078bdc3ad0a9 extends Invoker { { call = (r, p) -> ((ResourceServerService) r).findById(); } }
    public static class quarkusrestinvoker$update_2a6858bc1e1e5ac447ee8b02d92dd2412a1dbdb2 extends Invoker { { call = (r, p) -> { ((ResourceServerService) r).update((Map) p[0]); return null; }; } }
    public static class quarkusrestinvoker$getPermissionTypeResource_af65039428a9d624620634831d6c247e7424320d extends Invoker { { call = (r, p) -> ((ResourceServerService) r).getPermissionTypeResource(); } }
    public static class quarkusrestinvoker$getPolicyResource_69ab1b3d4674b36c23c3223e569b0e09a4c78f85 extends Invoker { { call = (r, p) -> ((ResourceServerService) r).getPolicyResource(); } }
    public static class quarkusrestinvoker$getResourceSetResource_650298fa63a1e5a6c7dfddd761d55a1e19c8c7d7 extends Invoker { { call = (r, p) -> ((ResourceServerService) r).getResourceSetResource(); } }
    public static class quarkusrestinvoker$getScopeResource_36bfa9861fbdc05731ee2dcccf08fd130a8d993d extends Invoker { { call = (r, p) -> ((ResourceServerService) r).getScopeResource(); } }
}
