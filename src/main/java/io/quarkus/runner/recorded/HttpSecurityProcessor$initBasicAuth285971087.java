/*
 * Builds HttpSecurityRecorder from the runtime HTTP config and the build-time HTTP config, both
 * mapped under quarkus.http. It stores the basic authentication mechanism bean that the recorder
 * returns under proxykey71.
 */
package io.quarkus.runner.recorded;

public class HttpSecurityProcessor$initBasicAuth285971087 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig buildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        // Only the runtime mapping is wrapped in a RuntimeValue. The build-time mapping goes to
        // the constructor as a plain object.
        io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig> httpConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.vertx.http.runtime.VertxHttpConfig>(httpConfig);
        io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder recorder = new io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder(httpConfigValue, buildTimeConfig);
        // The result is held as Object, so no type check happens until a reader of proxykey71
        // casts it.
        final java.lang.Object basicAuthMechBean = (java.lang.Object)recorder.basicAuthenticationMechanismBean();
        context.putValue("proxykey71", basicAuthMechBean);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
