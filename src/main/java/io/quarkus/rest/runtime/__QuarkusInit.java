package io.quarkus.rest.runtime;

import org.jboss.resteasy.reactive.server.core.Deployment;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveInitialiser;

/**
 * The deployment's initialiser: the resources served here need no static set-up.
 */
public class __QuarkusInit implements ResteasyReactiveInitialiser {

    @Override
    public void init(Deployment deployment) {
    }
}
