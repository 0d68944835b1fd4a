/*
 * Configures Mutiny's infrastructure from three context values: the executor under proxykey79, the
 * shutdown context, and the context handler under proxykey69.
 */
package io.quarkus.runner.recorded;

public class MutinyProcessor$runtimeInit866247078 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.mutiny.runtime.MutinyInfrastructure infrastructure = new io.quarkus.mutiny.runtime.MutinyInfrastructure();
        // All three casts are evaluated before the call. A stored value of the wrong type
        // therefore fails with ClassCastException before configureMutinyInfrastructure runs.
        infrastructure.configureMutinyInfrastructure((java.util.concurrent.ScheduledExecutorService)context.getValue("proxykey79"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), (org.jboss.threads.ContextHandler)context.getValue("proxykey69"));
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
