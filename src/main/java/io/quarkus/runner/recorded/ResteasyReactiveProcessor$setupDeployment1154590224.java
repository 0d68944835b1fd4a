package io.quarkus.runner.recorded;

public class ResteasyReactiveProcessor$setupDeployment1154590224 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig httpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder();
        io.quarkus.arc.runtime.BeanContainer beanContainer = (io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey147");
        java.util.ArrayList resourceClasses = new java.util.ArrayList();
        org.jboss.resteasy.reactive.server.core.DeploymentInfo deploymentInfo = new org.jboss.resteasy.reactive.server.core.DeploymentInfo()
                .setInterceptors(new org.jboss.resteasy.reactive.common.model.ResourceInterceptors())
                .setResteasyReactiveConfig(new org.jboss.resteasy.reactive.common.ResteasyReactiveConfig(10240, 128, 8191, true, true))
                .setExceptionMapping(new org.jboss.resteasy.reactive.server.core.ExceptionMapping())
                .setCtxResolvers(new org.jboss.resteasy.reactive.server.model.ContextResolvers())
                .setFeatures(new org.jboss.resteasy.reactive.server.model.Features())
                .setClientProxyUnwrapper(recorder.clientProxyUnwrapper())
                .setApplicationSupplier(recorder.handleApplication(jakarta.ws.rs.core.Application.class, true))
                .setFactoryCreator(recorder.factoryCreator(beanContainer))
                .setDynamicFeatures(new org.jboss.resteasy.reactive.server.model.DynamicFeatures())
                .setSerialisers((org.jboss.resteasy.reactive.server.core.ServerSerialisers)context.getValue("proxykey947"))
                .setApplicationPath("/")
                .setGlobalHandlerCustomizers(java.util.Collections.emptyList())
                .setResourceClasses((java.util.List)resourceClasses)
                .setDevelopmentMode(false)
                .setLocatableResourceClasses(new java.util.ArrayList())
                .setParamConverterProviders(new org.jboss.resteasy.reactive.server.model.ParamConverterProviders());
        org.jboss.resteasy.reactive.spi.BeanFactory initClassFactory = ((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder)recorder).factory("io.quarkus.rest.runtime.__QuarkusInit", beanContainer);
        io.quarkus.runtime.RuntimeValue deployment = recorder.createDeployment("/", deploymentInfo, beanContainer, (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), httpBuildTimeConfig, null, initClassFactory, io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), false);
        context.putValue("proxykey1008", deployment);
        io.quarkus.runtime.RuntimeValue restInitialHandler = recorder.restInitialHandler(deployment);
        context.putValue("proxykey1011", recorder.handler(restInitialHandler));
        context.putValue("proxykey1012", recorder.failureHandler(restInitialHandler, true, true, true, true));
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
