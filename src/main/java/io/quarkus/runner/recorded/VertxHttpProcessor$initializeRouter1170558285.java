package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask{

     public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0( startupContext,  $quarkus$createArray() );

     }

     public void deploy_0(StartupContext startupContext,Object[] param) {
      io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig httpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class,"quarkus.http");
      io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class,"quarkus.management");
      io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,"quarkus.http");
      io.quarkus.vertx.http.runtime.management.ManagementConfig managementConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class,"quarkus.management");
      io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class,"quarkus.shutdown");
      io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
      io.quarkus.runtime.RuntimeValue managementConfigValue = new io.quarkus.runtime.RuntimeValue(managementConfig);
      io.quarkus.runtime.RuntimeValue shutdownConfigValue = new io.quarkus.runtime.RuntimeValue(shutdownConfig);
      // One recorder instance serves every addRoute call below; it is built from the same five
      // config mappings as the other HTTP tasks.
      io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig,managementBuildTimeConfig,httpConfigValue,managementConfigValue,shutdownConfigValue);
      io.quarkus.vertx.http.runtime.BasicRoute route = new io.quarkus.vertx.http.runtime.BasicRoute();
      // For each health route the name equals the path, except the individual-group route; the two
      // catch-all routes set an order instead of a name.
      route.setName("/health");
      route.setPath("/health");
      io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler handler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler();
      // Every route re-reads proxykey91, so all nine registrations land on the same router object.
      io.quarkus.runtime.RuntimeValue healthRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      // NORMAL is resolved by name for each route; an unknown name would make valueOf throw
      // IllegalArgumentException.
      io.quarkus.vertx.http.runtime.HandlerType type = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute(healthRouter,route,handler,type);
      io.quarkus.vertx.http.runtime.BasicRoute livenessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      livenessRoute.setName("/health/live");
      livenessRoute.setPath("/health/live");
      // Each health route gets its own new handler instance; no handler is shared between them.
      io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler livenessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler();
      io.quarkus.runtime.RuntimeValue livenessRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      io.quarkus.vertx.http.runtime.HandlerType livenessType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute(livenessRouter,livenessRoute,livenessHandler,livenessType);
      io.quarkus.vertx.http.runtime.BasicRoute readinessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      readinessRoute.setName("/health/ready");
      readinessRoute.setPath("/health/ready");
      io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler readinessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler();
      io.quarkus.runtime.RuntimeValue readinessRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      io.quarkus.vertx.http.runtime.HandlerType readinessType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute(readinessRouter,readinessRoute,readinessHandler,readinessType);
      io.quarkus.vertx.http.runtime.BasicRoute groupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      groupRoute.setName("/health/group");
      groupRoute.setPath("/health/group");
      io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler groupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler();
      io.quarkus.runtime.RuntimeValue groupRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      io.quarkus.vertx.http.runtime.HandlerType groupType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute(groupRouter,groupRoute,groupHandler,groupType);
      io.quarkus.vertx.http.runtime.BasicRoute individualGroupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      // The name drops the wildcard while the path keeps it, so this route serves paths under
      // /health/group/, for example /health/group/db. The previous route serves /health/group
      // itself.
      individualGroupRoute.setName("/health/group/");
      individualGroupRoute.setPath("/health/group/*");
      io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler individualGroupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler();
      io.quarkus.runtime.RuntimeValue individualGroupRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      io.quarkus.vertx.http.runtime.HandlerType individualGroupType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute(individualGroupRouter,individualGroupRoute,individualGroupHandler,individualGroupType);
      io.quarkus.vertx.http.runtime.BasicRoute wellnessRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      wellnessRoute.setName("/health/well");
      wellnessRoute.setPath("/health/well");
      io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler wellnessHandler = new io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler();
      io.quarkus.runtime.RuntimeValue wellnessRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      io.quarkus.vertx.http.runtime.HandlerType wellnessType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute(wellnessRouter,wellnessRoute,wellnessHandler,wellnessType);
      io.quarkus.vertx.http.runtime.BasicRoute startupRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      startupRoute.setName("/health/started");
      startupRoute.setPath("/health/started");
      io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler startupHandler = new io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler();
      io.quarkus.runtime.RuntimeValue startupRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      io.quarkus.vertx.http.runtime.HandlerType startupType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute(startupRouter,startupRoute,startupHandler,startupType);
      io.quarkus.vertx.http.runtime.BasicRoute indexRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      // Order 20500 is set explicitly on both catch-all routes; the health routes leave their
      // order unset.
      indexRoute.setOrder(20500);
      indexRoute.setPath("/");
      // Read as a plain Object and cast at the addRoute call, whereas the health routes cast on
      // read; either way the value must be a RuntimeValue.
      java.lang.Object indexRouter = startupContext.getValue("proxykey91");
      io.vertx.core.Handler indexHandler = (io.vertx.core.Handler)startupContext.getValue("proxykey1011");
      io.quarkus.vertx.http.runtime.HandlerType indexType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute((io.quarkus.runtime.RuntimeValue)indexRouter,indexRoute,indexHandler,indexType);
      io.quarkus.vertx.http.runtime.BasicRoute fileRoute = new io.quarkus.vertx.http.runtime.BasicRoute();
      fileRoute.setOrder(20500);
      fileRoute.setPath("/*");
      java.lang.Object fileRouter = startupContext.getValue("proxykey91");
      io.vertx.core.Handler fileHandler = (io.vertx.core.Handler)startupContext.getValue("proxykey1011");
      io.quarkus.vertx.http.runtime.HandlerType fileType = io.quarkus.vertx.http.runtime.HandlerType.valueOf("NORMAL");
      recorder.addRoute((io.quarkus.runtime.RuntimeValue)fileRouter,fileRoute,fileHandler,fileType);
     } 

      /**
       * deploy_0 ignores its param argument, so an empty array suffices.
       */
      public Object[] $quarkus$createArray() {
        return new Object[0];
      }

}
