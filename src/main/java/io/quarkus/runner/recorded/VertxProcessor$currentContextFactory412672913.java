/*
 * Static-init task that stores the event-bus recorder's current-context factory under
 * "proxykey48". In STATIC_INIT it runs before ArcProcessor$initializeContainer.
 */
package io.quarkus.runner.recorded;

public class VertxProcessor$currentContextFactory412672913 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        // Named first, so ApplicationImpl.run can log it after deploy returns.
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder recorder = new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder();
        context.putValue("proxykey48", recorder.currentContextFactory());
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
