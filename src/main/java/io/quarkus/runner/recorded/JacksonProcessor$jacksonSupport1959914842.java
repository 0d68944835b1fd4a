/*
 * Asks JacksonSupportRecorder for a supplier, passing an empty Optional, and stores it under
 * proxykey98 for later tasks.
 */
package io.quarkus.runner.recorded;

public class JacksonProcessor$jacksonSupport1959914842 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        // A fresh recorder is created on each deploy call and dropped afterwards.
        io.quarkus.jackson.runtime.JacksonSupportRecorder recorder = new io.quarkus.jackson.runtime.JacksonSupportRecorder();
        final java.lang.Object supplier = (java.lang.Object)recorder.supplier(java.util.Optional.empty());
        context.putValue("proxykey98", supplier);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
