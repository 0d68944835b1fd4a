/*
 * Builds the HTTP request body handler at startup and publishes it in the shared startup context
 * under proxykey89, where the router-finalizing task in this document reads it back as
 * bodyHandler. deploy records the step name and then delegates to deploy_0 with an empty parameter
 * array. deploy_0 loads five config mappings and wraps the three runtime ones in RuntimeValue. It
 * then builds a VertxHttpRecorder from all five and asks it for the handler.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask{

     public void deploy(StartupContext startupContext) {
        // The step name is set before any work, so the context names this step as current for the
        // whole of deploy_0.
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0( startupContext,  $quarkus$createArray() );

     }

     public void deploy_0(StartupContext startupContext,Object[] param) {
      io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig httpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class,"quarkus.http");
      io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class,"quarkus.management");
      io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,"quarkus.http");
      io.quarkus.vertx.http.runtime.management.ManagementConfig managementConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class,"quarkus.management");
      io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class,"quarkus.shutdown");
      // Only the runtime mappings are wrapped in RuntimeValue; the two build-time mappings go to
      // the recorder constructor as they are.
      io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
      io.quarkus.runtime.RuntimeValue managementConfigValue = new io.quarkus.runtime.RuntimeValue(managementConfig);
      io.quarkus.runtime.RuntimeValue shutdownConfigValue = new io.quarkus.runtime.RuntimeValue(shutdownConfig);
      java.lang.Object bodyHandler = (new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig,managementBuildTimeConfig,httpConfigValue,managementConfigValue,shutdownConfigValue)).createBodyHandler();
      // The key must match the one the finalizeRouter task reads, so renaming it on one side
      // breaks the hand-off.
      startupContext.putValue("proxykey89",bodyHandler);
     } 

      public Object[] $quarkus$createArray() {
        // deploy_0 never reads its param argument, so the array stays empty.
        return new Object[0];
      }

}
