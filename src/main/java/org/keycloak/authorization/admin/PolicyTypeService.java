/*
 * A policy service for one policy type, passing the type and the permissions flag straight to
 * PolicyService.
 */
package org.keycloak.authorization.admin;

import jakarta.ws.rs.*;

import org.keycloak.authorization.jpa.entities.ResourceServerEntity;
import org.keycloak.services.Invoker;

public class PolicyTypeService extends PolicyService {

    public PolicyTypeService(ResourceServerEntity rs, String type, boolean permissions) {
        super(rs, type, permissions);
    }

    /** No policy type has an admin resource of its own. */
    @Path("provider")
    public Object getPolicyAdminResourceProvider() {
        throw new NotFoundException();
    }

    /**
     * The nested Invoker forwards to getPolicyAdminResourceProvider, so the provider sub-path
     * always ends in NotFoundException.
     */
    public static class quarkusrestinvoker$getPolicyAdminResourceProvider_39651761efa92993398525daea23ee5c8af1610e extends Invoker { { call = (r, p) -> ((PolicyTypeService) r).getPolicyAdminResourceProvider(); } }
}
