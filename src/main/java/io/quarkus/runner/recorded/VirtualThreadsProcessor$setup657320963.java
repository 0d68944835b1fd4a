/*
 * First static-init task: configures virtual threads from the quarkus.virtual-threads mapping and
 * stores the recorder's current supplier under "proxykey62".
 */
package io.quarkus.runner.recorded;

public class VirtualThreadsProcessor$setup657320963 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.virtual.threads.VirtualThreadsConfig virtualThreadsConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.virtual.threads.VirtualThreadsConfig.class, "quarkus.virtual-threads");
        io.quarkus.virtual.threads.VirtualThreadsRecorder recorder = new io.quarkus.virtual.threads.VirtualThreadsRecorder(virtualThreadsConfig);
        // No task has run before this one, so the shutdown context read here can only come from
        // the StartupContext itself. NORMAL matches the mode ApplicationImpl sets before any task
        // runs.
        recorder.setupVirtualThreads((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"));
        context.putValue("proxykey62", recorder.getCurrentSupplier());
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
