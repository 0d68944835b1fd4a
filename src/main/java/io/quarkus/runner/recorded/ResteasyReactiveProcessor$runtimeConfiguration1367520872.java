/*
 * Creates ResteasyReactiveRuntimeRecorder from the REST config mapped under quarkus.rest and the
 * HTTP config under quarkus.http. It derives a runtime configuration from the value under
 * proxykey1008 and publishes it under proxykey1018. The configureHandlers task reads that key back
 * into its map of runtime configurations, so this task must run first.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$runtimeConfiguration1367520872 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig restConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
        io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        io.quarkus.runtime.RuntimeValue<io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig> restConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig>(restConfig);
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig> httpConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig>(httpConfig);
        // This recorder is local to deploy_0 and dropped after the call; only the stored
        // configuration object outlives it.
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(restConfigValue, httpConfigValue);
        // A non-RuntimeValue under proxykey1008 fails the cast before runtimeConfiguration is
        // called.
        final java.lang.Object runtimeConfiguration = (java.lang.Object)recorder.runtimeConfiguration((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey1008"));
        context.putValue("proxykey1018", runtimeConfiguration);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
