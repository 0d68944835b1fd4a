/*
 * Works out the event-loop thread count at startup and stores it under proxykey54 in the
 * StartupContext. deploy names the step and calls deploy_0. deploy_0 maps the quarkus.vertx and
 * quarkus.thread-pool config and wraps each in a RuntimeValue for a new VertxCoreRecorder. It then
 * puts the result of calculateEventLoopThreads in the context and depends on no value from other
 * tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$eventLoopCount141325562 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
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
        // Each task builds its own recorder, so results reach other tasks only through the context
        // keys.
        startupContext.putValue("proxykey54", recorder.calculateEventLoopThreads());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
