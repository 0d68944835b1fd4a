/*
 * Configures SmallRye context propagation with the executor stored under proxykey79 and the
 * shutdown context. It then builds a managed executor over that same executor and stores it under
 * proxykey87.
 */
package io.quarkus.runner.recorded;

public class SmallRyeContextPropagationProcessor$build1909893707 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        recorder.configureRuntime((java.util.concurrent.ExecutorService)context.getValue("proxykey79"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        // configureRuntime runs before initializeManagedExecutor. Both receive the proxykey79
        // value, which is read from the context twice.
        final java.lang.Object managedExecutor = (java.lang.Object)recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService)context.getValue("proxykey79"));
        context.putValue("proxykey87", managedExecutor);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
