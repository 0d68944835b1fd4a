/*
 * Splits a container's roles by whether TokenManager lets the client's tokens carry them; both
 * endpoints share roles and differ only in the flag.
 */
package org.keycloak.services.resources.admin;

import static org.keycloak.models.KeycloakSession.list;

import java.util.*;

import jakarta.ws.rs.*;

import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.utils.ModelToRepresentation;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.representations.idm.RoleRepresentation;
import org.keycloak.services.Invoker;

/** The roles of a container (the realm, or a client by id) that a client's tokens may hold, or not. */
public record ClientScopeEvaluateScopeMappingsResource(RealmEntity realm, ClientEntity client, String containerId) {

    @GET
    @Path("granted")
    public List<RoleRepresentation> getGrantedScopeMappings(@QueryParam("scope") String scope) {
        return roles(true);
    }

    @GET
    @Path("not-granted")
    public List<RoleRepresentation> getNotGrantedScopeMappings(@QueryParam("scope") String scope) {
        return roles(false);
    }

    List<RoleRepresentation> roles(boolean granted) {
        // The realm can be named by id or by name; any other value must be a client id in this
        // realm, or the lookup fails with "Could not find client". Realm roles exclude client
        // roles, and both lists are sorted by name.
        List<RoleEntity> roles = containerId.equals(realm.getId()) || containerId.equals(realm.getName())
                ? list(RoleEntity.class, "from RoleEntity where realmId = ?1 and not clientRole order by name", realm.getId())
                : list(RoleEntity.class, "from RoleEntity where clientId = ?1 order by name", UsersResource.find(realm, ClientEntity.class, containerId,
                        "Could not find client").getId());
        // An unsaved user holding every listed role lets a single rolesInScope call answer for all
        // of them.
        UserEntity holder = new UserEntity();
        roles.forEach(role -> holder.getRoleIds().add(role.getId()));
        Set<RoleEntity> inScope = TokenManager.rolesInScope(client, holder);
        // Keeps the roles whose in-scope test equals granted, so the two endpoints divide the list
        // between them.
        return roles.stream().filter(role -> inScope.contains(role) == granted).map(ModelToRepresentation::toRepresentation).toList();
    }

    public static class quarkusrestinvoker$getGrantedScopeMappings_318574ac5c9736a10371e2b3a2ac7354fe5dd437 extends Invoker { { call = (r, p) -> ((ClientScopeEvaluateScopeMappingsResource) r).getGrantedScopeMappings((String) p[0]); } }
    public static class quarkusrestinvoker$getNotGrantedScopeMappings_a1008f4ed590a584eeac76cd90036e51e98f83b1 extends Invoker { { call = (r, p) -> ((ClientScopeEvaluateScopeMappingsResource) r).getNotGrantedScopeMappings((String) p[0]); } }
}
