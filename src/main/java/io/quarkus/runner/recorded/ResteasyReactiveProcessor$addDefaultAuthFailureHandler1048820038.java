/*
 * Gets a default authentication failure handler from ResteasyReactiveRecorder, built from the
 * runtime value under proxykey1008 with the flag false, and stores the handler under proxykey1016.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder();
        // proxykey1008 must already hold a RuntimeValue when this runs. Any other type fails the
        // cast.
        final java.lang.Object handler = (java.lang.Object)recorder.defaultAuthFailureHandler((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey1008"), false);
        context.putValue("proxykey1016", handler);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
