package org.keycloak.admin.ui.rest;

import java.util.List;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.MediaType;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The event listeners a realm can name: the server logs its events. */
public class AvailableEventListenersResource {

    @GET
    public List<String> listAvailableEventListeners() {
        return List.of("jboss-logging");
    }

    public static class quarkusrestinvoker$listAvailableEventListeners_8dded4a173261dd65ec2be9639efd92eeb0391c2 implements EndpointInvoker { public Object invoke(Object r, Object[] p) { return ((AvailableEventListenersResource) r).listAvailableEventListeners(); } }
}
