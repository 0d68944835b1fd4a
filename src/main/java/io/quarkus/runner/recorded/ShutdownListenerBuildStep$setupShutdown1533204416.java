/*
 * Builds ShutdownRecorder from the quarkus.shutdown mapping and registers three listeners with it.
 * They are a new ShutdownReadinessListener followed by the objects stored under proxykey104 and
 * proxykey1020, handed over in that order with the flag false.
 */
package io.quarkus.runner.recorded;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.shutdown.ShutdownConfig> shutdownConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.shutdown.ShutdownConfig>(shutdownConfig);
        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(shutdownConfigValue);
        java.util.ArrayList listeners = new java.util.ArrayList(3);
        // Items are placed in an array first and then copied by Collections.addAll, which keeps
        // index order. The list capacity of 3 matches the array length.
        java.lang.Object[] listenerItems = new java.lang.Object[3];
        // This listener is constructed here rather than read from the context, so each deploy call
        // creates a new instance.
        listenerItems[0] = (java.lang.Object)(io.quarkus.smallrye.health.runtime.ShutdownReadinessListener)new io.quarkus.smallrye.health.runtime.ShutdownReadinessListener();
        listenerItems[1] = (java.lang.Object)context.getValue("proxykey104");
        listenerItems[2] = (java.lang.Object)context.getValue("proxykey1020");
        java.util.Collections.addAll(listeners, listenerItems);
        recorder.setListeners(listeners, false);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
