/*
 * Runtime-init task that stores the recorder's supplier of ignored ArC context keys under
 * "proxykey59".
 */
package io.quarkus.runner.recorded;

public class VertxCoreProcessor$dontPropagateCdiContext597683933 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        // Named first, so ApplicationImpl.run can log it after deploy returns.
        context.setCurrentBuildStepName("VertxCoreProcessor.dontPropagateCdiContext");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        // Both configuration slots are empty RuntimeValues; only the supplier result is used.
        io.quarkus.vertx.core.runtime.VertxCoreRecorder recorder = new io.quarkus.vertx.core.runtime.VertxCoreRecorder(new io.quarkus.runtime.RuntimeValue(), new io.quarkus.runtime.RuntimeValue());
        context.putValue("proxykey59", recorder.getIgnoredArcContextKeysSupplier());
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
