/*
 * Sets up core Vert.x at startup. It reads the quarkus.vertx and quarkus.thread-pool config
 * mappings and wraps them for a VertxCoreRecorder. It then configures Vert.x with that recorder
 * and stores the result and two suppliers in the shared StartupContext. deploy sets the step name
 * and hands off to deploy_0. deploy_0 reads the shutdown context and the value under proxykey79,
 * which earlier tasks must already have stored, so this task has to run after them.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build1560925021 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        {
            final Object[] parameters = $quarkus$createArray();
            deploy_0(startupContext, parameters);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)  {
        // The cast needs the active config to be a SmallRyeConfig; any other implementation throws
        // ClassCastException and stops startup here.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        Object vertxConfig = config.getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        Object threadPoolConfig = config.getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue vertxConfigValue = new RuntimeValue(vertxConfig);
        RuntimeValue threadPoolValue = new RuntimeValue(threadPoolConfig);
        VertxCoreRecorder recorder = new VertxCoreRecorder(vertxConfigValue, threadPoolValue);
        // The customizer list stays empty, so configureVertx gets no customizers from this step.
        ArrayList customizers = new ArrayList();
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = startupContext.getValue("proxykey79");
        startupContext.putValue("proxykey82", recorder.configureVertx(launchMode, (ShutdownContext) shutdownContext, (List) customizers, (ExecutorService) executor));
        startupContext.putValue("proxykey83", recorder.mainSupplier());
        startupContext.putValue("proxykey84", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
