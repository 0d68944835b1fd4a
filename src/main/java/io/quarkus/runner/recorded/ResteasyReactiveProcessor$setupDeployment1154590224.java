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
        org.jboss.resteasy.reactive.common.model.ResourceReader formReader = new org.jboss.resteasy.reactive.common.model.ResourceReader();
        formReader.setFactory(((io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder)recorder).factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider", beanContainer));
        formReader.setMediaTypeStrings(java.util.Collections.singletonList("application/x-www-form-urlencoded"));
        formReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
        recorder.registerReader((org.jboss.resteasy.reactive.common.core.Serialisers)context.getValue("proxykey947"), "jakarta.ws.rs.core.MultivaluedMap", formReader);
        java.util.ArrayList resourceClasses = new java.util.ArrayList();
        org.jboss.resteasy.reactive.common.model.ResourceClass welcomeResource = new org.jboss.resteasy.reactive.common.model.ResourceClass()
                .setClassName("org.keycloak.services.resources.WelcomeResource").setPath("/")
                .setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey170"));
        org.jboss.resteasy.reactive.server.model.ServerResourceMethod getWelcomePage = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod();
        getWelcomePage.setInvoker((java.util.function.Supplier)context.getValue("proxykey173"));
        getWelcomePage.setName("getWelcomePage").setHttpMethod("GET").setPath("/").setProduces(new String[]{"text/html"})
                .setReturnType("Ljakarta/ws/rs/core/Response;").setSimpleReturnType("jakarta.ws.rs.core.Response")
                .setParameters(new org.jboss.resteasy.reactive.common.model.MethodParameter[0]).setBlocking(true);
        welcomeResource.getMethods().add(getWelcomePage);
        org.jboss.resteasy.reactive.server.model.ServerResourceMethod createUser = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod();
        createUser.setInvoker((java.util.function.Supplier)context.getValue("proxykey171"));
        createUser.setName("createUser").setHttpMethod("POST").setPath("/").setProduces(new String[]{"text/html"})
                .setConsumes(new String[]{"application/x-www-form-urlencoded"})
                .setReturnType("Ljakarta/ws/rs/core/Response;").setSimpleReturnType("jakarta.ws.rs.core.Response")
                .setParameters(new org.jboss.resteasy.reactive.common.model.MethodParameter[]{new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("formData", "jakarta.ws.rs.core.MultivaluedMap", "jakarta.ws.rs.core.MultivaluedMap", "jakarta.ws.rs.core.MultivaluedMap", org.jboss.resteasy.reactive.common.model.ParameterType.BODY, true, "Ljakarta/ws/rs/core/MultivaluedMap<Ljava/lang/String;Ljava/lang/String;>;", null, null, false, false, false, null, null, null)})
                .setBlocking(true);
        welcomeResource.getMethods().add(createUser);
        org.jboss.resteasy.reactive.server.model.ServerResourceMethod getResource = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod();
        getResource.setInvoker((java.util.function.Supplier)context.getValue("proxykey172"));
        getResource.setName("getResource").setHttpMethod("GET").setPath("/welcome-content/{path}")
                .setReturnType("Ljakarta/ws/rs/core/Response;").setSimpleReturnType("jakarta.ws.rs.core.Response")
                .setParameters(new org.jboss.resteasy.reactive.common.model.MethodParameter[]{new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("path", "java.lang.String", "java.lang.String", "java.lang.String", org.jboss.resteasy.reactive.common.model.ParameterType.PATH, true, "Ljava/lang/String;", null, null, false, false, false, null, null, null)})
                .setBlocking(true);
        welcomeResource.getMethods().add(getResource);
        resourceClasses.add(welcomeResource);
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
