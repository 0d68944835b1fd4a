/*
 * Static-init task that configures context propagation with two context providers, one for the ArC
 * container and one for JTA, plus one Mutiny context-manager extension.
 */
package io.quarkus.runner.recorded;

public class SmallRyeContextPropagationProcessor$buildStatic1543212089 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // The capacities match the contents, two providers and one extension; the raw lists go
        // straight to configureStaticInit.
        java.util.ArrayList providers = new java.util.ArrayList(2);
        providers.add(new io.quarkus.arc.runtime.context.ArcContextProvider());
        providers.add(new io.smallrye.context.jta.context.propagation.JtaContextProvider());
        java.util.ArrayList extensions = new java.util.ArrayList(1);
        extensions.add(new io.smallrye.mutiny.context.MutinyContextManagerExtension());
        // This task puts nothing into the startup context.
        recorder.configureStaticInit(providers, extensions);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
