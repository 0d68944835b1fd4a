/*
 * Creates the Vert.x thread factory at startup and stores it under proxykey56 in the
 * StartupContext for later tasks. deploy sets the step name and calls deploy_0. deploy_0 builds a
 * VertxCoreRecorder from the quarkus.vertx and quarkus.thread-pool mappings and asks it for a
 * factory. Unlike the build and context-handler tasks, it reads nothing from the context, so it
 * needs no other task's output.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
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
        // The mode is fixed to NORMAL by name; valueOf throws IllegalArgumentException only for a
        // name that LaunchMode lacks.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        startupContext.putValue("proxykey56", recorder.createThreadFactory(launchMode));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
