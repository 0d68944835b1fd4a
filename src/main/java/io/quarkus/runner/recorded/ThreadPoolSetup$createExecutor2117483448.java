/*
 * Creates the runtime executor. It loads the "quarkus.thread-pool" config mapping and wraps it for
 * ExecutorRecorder. The recorder's setupRunTime gets the shutdown context, the NORMAL launch mode,
 * and the thread factory and context handler stored under proxykey56 and proxykey69. Its result is
 * stored as proxykey79, which the runtime synthetic bean step reads.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        {
            final Object[] parameters = $quarkus$createArray();
            deploy_0(startupContext, parameters);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)  {
        // The cast assumes the active MicroProfile Config is a SmallRyeConfig, since
        // getConfigMapping is only available there. Another implementation throws
        // ClassCastException.
        SmallRyeConfig config = (SmallRyeConfig) ConfigProvider.getConfig();
        Object threadPoolConfig = config.getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue threadPoolValue = new RuntimeValue(threadPoolConfig);
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolValue);
        Object shutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        // valueOf resolves the fixed name to the NORMAL constant; a name matching no constant
        // would throw IllegalArgumentException.
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        Object threadFactory = startupContext.getValue("proxykey56");
        Object contextHandler = startupContext.getValue("proxykey69");
        // The casts throw ClassCastException if the stored values have other types. proxykey79
        // must be written before SyntheticBeansProcessor$initRuntime reads it.
        startupContext.putValue("proxykey79", recorder.setupRunTime((ShutdownContext) shutdownContext, launchMode, (ThreadFactory) threadFactory, (ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
