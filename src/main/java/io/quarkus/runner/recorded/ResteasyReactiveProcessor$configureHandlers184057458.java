/*
 * Finishes RESTEasy Reactive handler setup. It loads the REST and HTTP runtime config mappings and
 * builds a map from the RuntimeConfiguration class to the object stored under proxykey1018. It
 * then passes that map, with the runtime value under proxykey1008, to configureHandlers. The
 * runtimeConfiguration task writes proxykey1018, so that task has to run before this one. Any
 * throwable, including ClassNotFoundException, is rethrown unchecked.
 */
package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        try {
            io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig restConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
            io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
            io.quarkus.runtime.RuntimeValue<io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig> restConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig>(restConfig);
            io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig> httpConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig>(httpConfig);
            // The class is loaded by name, with initialization, through the current thread's
            // context class loader. The map key is therefore the Class object that loader sees. If
            // the loader cannot find the class, startup stops with ClassNotFoundException through
            // rethrow$.
            java.lang.Class targetType = java.lang.Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", true, java.lang.Thread.currentThread().getContextClassLoader());
            java.util.HashMap runtimeConfigurations = new java.util.HashMap();
            // The map is raw and holds one entry: the configuration object keyed by its interface
            // class.
            runtimeConfigurations.put(targetType, (java.lang.Object)context.getValue("proxykey1018"));
            io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder(restConfigValue, httpConfigValue);
            recorder.configureHandlers((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey1008"), (java.util.Map)runtimeConfigurations);
        } catch (java.lang.Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        // The erased cast rethrows the original throwable unchanged, so callers see the real
        // exception type.
        throw (T) thrown;
    }
}
