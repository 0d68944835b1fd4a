/*
 * Lists the event listeners that can be offered, a fixed one-element list holding jboss-logging;
 * the nested invoker calls that method on the receiver it is given.
 */
package org.keycloak.admin.ui.rest;

import java.util.List;

import jakarta.ws.rs.*;
import org.keycloak.services.Invoker;

public class AvailableEventListenersResource {

    @GET
    public List<String> listAvailableEventListeners() {
        return List.of("jboss-logging");
    }

    public static class quarkusrestinvoker$listAvailableEventListeners_8dded4a173261dd65ec2be9639efd92eeb0391c2 extends Invoker { { call = (r, p) -> ((AvailableEventListenersResource) r).listAvailableEventListeners(); } }
}
