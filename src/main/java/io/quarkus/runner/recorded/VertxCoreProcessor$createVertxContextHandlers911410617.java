/*
 * Builds an execution-context handler for Vert.x from a one-element handler list and publishes it
 * under proxykey69 in the StartupContext. The recorder is made from the same two config mappings
 * as in the other Vert.x tasks. The handler it wraps is read from proxykey59, so the task that
 * stores that key must run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        {
            final Object[] parameters = $quarkus$createArray();
            deploy_0(startupContext, parameters);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)  {
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        Object vertxConfig = config.getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        Object threadPoolConfig = config.getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue vertxConfigValue = new RuntimeValue(vertxConfig);
        RuntimeValue threadPoolValue = new RuntimeValue(threadPoolConfig);
        VertxCoreRecorder recorder = new VertxCoreRecorder(vertxConfigValue, threadPoolValue);
        // Capacity 1 matches the single handler taken from the context; whatever getValue returns,
        // null included, is added as it stands.
        ArrayList handlers = new ArrayList(1);
        Object handler = startupContext.getValue("proxykey59");
        handlers.add(handler);
        // The raw list is cast to List to fit the recorder's parameter type.
        startupContext.putValue("proxykey69", recorder.executionContextHandler((List) handlers));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
