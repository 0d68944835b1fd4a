package org.keycloak.services;

import java.util.function.BiFunction;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

/** The base of the resource methods' invokers: each sets the call of its method, on the resource with the arguments. */
public abstract class Invoker implements EndpointInvoker {

    protected BiFunction<Object, Object[], Object> call;

    @Override
    public Object invoke(Object resource, Object[] arguments) {
        return call.apply(resource, arguments);
    }
}
