/*
 * Routes admin UI sub-paths to sub-resource objects. Each @Path method has no HTTP-method
 * annotation, so it acts as a locator whose returned object handles the rest of the request. Six
 * locators pass on the realm this resource was built with, while realms() and
 * availableEventListeners() take none. Each locator builds a fresh object per call, and each
 * nested invoker class lets the runtime call one locator through its call field.
 */
package org.keycloak.admin.ui.rest;

import jakarta.ws.rs.Path;

import org.keycloak.models.jpa.entities.RealmEntity;
import org.keycloak.services.Invoker;

public class AdminExtResource {

    /**
     * Fixed at construction; every realm-scoped sub-resource gets this same entity, so all of them
     * act on one realm.
     */
    final RealmEntity realm;

    public AdminExtResource(RealmEntity realm) {
        this.realm = realm;
    }

    @Path("/available-roles")
    public AvailableRoleMappingResource availableRoles() {
        return new AvailableRoleMappingResource(realm);
    }

    @Path("/effective-roles")
    public EffectiveRoleMappingResource effectiveRoles() {
        return new EffectiveRoleMappingResource(realm);
    }

    /**
     * Unlike most locators here, this one is not tied to the realm.
     */
    @Path("/realms")
    public UIRealmsResource realms() {
        return new UIRealmsResource();
    }

    @Path("/realm")
    public UIRealmResource realm() {
        return new UIRealmResource(realm);
    }

    @Path("/sessions")
    public SessionsResource sessions() {
        return new SessionsResource(realm);
    }

    @Path("/brute-force-user")
    public BruteForceUsersResource bruteForceUsers() {
        return new BruteForceUsersResource(realm);
    }

    @Path("/available-event-listeners")
    public AvailableEventListenersResource availableEventListeners() {
        return new AvailableEventListenersResource();
    }

    @Path("/authentication-management")
    public AuthenticationManagementResource authenticationManagement() {
        return new AuthenticationManagementResource(realm);
    }

    /**
     * The instance initializer assigns call: r is cast to this class, and p is ignored because no
     * locator takes parameters.
     */
    public static class quarkusrestinvoker$authenticationManagement_132bbc80833c392f6a93cb5cfa4582dea6343800 extends Invoker { { call = (r, p) -> ((AdminExtResource) r).authenticationManagement(); } }
    public static class quarkusrestinvoker$availableEventListeners_4c43a75c00650eac9db08c42e84513e25ec7fced extends Invoker { { call = (r, p) -> ((AdminExtResource) r).availableEventListeners(); } }
    public static class quarkusrestinvoker$availableRoles_c4e07da8c3a3de66020ccec3ad567b35b7cc8d23 extends Invoker { { call = (r, p) -> ((AdminExtResource) r).availableRoles(); } }
    public static class quarkusrestinvoker$bruteForceUsers_eb661d12187dc5e3017ad7ae390efe1b69b58d72 extends Invoker { { call = (r, p) -> ((AdminExtResource) r).bruteForceUsers(); } }
    public static class quarkusrestinvoker$effectiveRoles_f4d6811aa773f74b608de2ea40153091ffad31f0 extends Invoker { { call = (r, p) -> ((AdminExtResource) r).effectiveRoles(); } }
    public static class quarkusrestinvoker$realm_bdff82ac3483a7a6ef60ee02361f63ce9f8717fb extends Invoker { { call = (r, p) -> ((AdminExtResource) r).realm(); } }
    public static class quarkusrestinvoker$realms_a95f4435dab26c23e43d47e9b3e006035b6e4e2d extends Invoker { { call = (r, p) -> ((AdminExtResource) r).realms(); } }
    public static class quarkusrestinvoker$sessions_8ad1bba770ec6e7e606dcce1030eb643f3cc2e84 extends Invoker { { call = (r, p) -> ((AdminExtResource) r).sessions(); } }
}
