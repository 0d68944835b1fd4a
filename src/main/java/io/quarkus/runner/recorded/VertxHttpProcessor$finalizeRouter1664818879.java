/*
 * Assembles the final HTTP routing from values that earlier tasks placed in the startup context.
 * It creates a graceful-shutdown filter and builds three filters around stored handlers. It then
 * gathers the router pair, body handler, Vert.x supplier and executor, and hands them all to the
 * recorder's finalizeRouter. Control runs straight through deploy_0 with no branching. Every
 * context read is cast without a check, so each key must already hold a value of the cast type.
 * This task must therefore run after the tasks in this document that store proxykey55, proxykey89,
 * proxykey91 and proxykey92.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask{

     public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
      io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig,managementBuildTimeConfig,httpConfigValue,managementConfigValue,shutdownConfigValue);
      io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter = recorder.createGracefulShutdownHandler();
      // The filter is stored and then read back as shutdownFilter further down, so the same
      // instance reaches finalizeRouter and stays stored under proxykey1020 after this method
      // returns.
      startupContext.putValue("proxykey1020",(Object)gracefulShutdownFilter);
      // Capacity 3 matches the three filters added below; the list still grows if more are added.
      java.util.List filters = new java.util.ArrayList(3);
      io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
      filter.setFailureHandler(false);
      io.vertx.core.Handler handler = (io.vertx.core.Handler)startupContext.getValue("proxykey55");
      filter.setHandler(handler);
      // 300 is the highest of the three priorities in this list; the others are 199 and
      // -2147483647.
      filter.setPriority(300);
      filters.add(filter);
      io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter1 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
      // Of the three filters, only this one is marked as a failure handler.
      filter1.setFailureHandler(true);
      io.vertx.core.Handler handler1 = (io.vertx.core.Handler)startupContext.getValue("proxykey1012");
      filter1.setHandler(handler1);
      // -2147483647 is Integer.MIN_VALUE + 1, the lowest priority in this list.
      filter1.setPriority(-2147483647);
      filters.add(filter1);
      io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter2 = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
      filter2.setFailureHandler(false);
      io.vertx.core.Handler handler2 = (io.vertx.core.Handler)startupContext.getValue("proxykey1016");
      filter2.setHandler(handler2);
      filter2.setPriority(199);
      filters.add(filter2);
      // No management filters are supplied; the list stays empty.
      java.util.List managementFilters = new java.util.ArrayList();
      io.quarkus.runtime.LiveReloadConfig liveReloadConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.LiveReloadConfig.class,"quarkus.live-reload");
      // This one empty Optional fills two separate argument slots of finalizeRouter.
      java.util.Optional emptyOptional = java.util.Optional.empty();
      // A zero-length array, so no conditions are attached to the body handler.
      java.util.function.BooleanSupplier[] bodyHandlerConditions = new java.util.function.BooleanSupplier[0];
      io.quarkus.runtime.logging.LogBuildTimeConfig logBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class,"quarkus.log");
      java.util.List errorPageActions = new java.util.ArrayList();
      java.util.function.Supplier vertxSupplier = (java.util.function.Supplier)startupContext.getValue("proxykey82");
      io.quarkus.runtime.RuntimeValue httpRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey91");
      io.quarkus.runtime.RuntimeValue mutinyRouter = (io.quarkus.runtime.RuntimeValue)startupContext.getValue("proxykey92");
      // The launch mode is resolved by name; valueOf throws IllegalArgumentException if the name
      // matches no constant.
      io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
      io.vertx.core.Handler bodyHandler = (io.vertx.core.Handler)startupContext.getValue("proxykey89");
      io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter shutdownFilter = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter)startupContext.getValue("proxykey1020");
      java.util.concurrent.Executor executor = (java.util.concurrent.Executor)startupContext.getValue("proxykey79");
      // Passes five null arguments, "/" for both path strings and the shared empty Optional twice.
      // This joins the filters, shutdown filter and body handler with the router pair read from
      // proxykey91 and proxykey92.
      recorder.finalizeRouter(null,filters,managementFilters,vertxSupplier,liveReloadConfig,emptyOptional,httpRouter,mutinyRouter,null,null,"/","/",launchMode,bodyHandlerConditions,bodyHandler,shutdownFilter,executor,logBuildTimeConfig,null,null,errorPageActions,emptyOptional);
     } 

      public Object[] $quarkus$createArray() {
        return new Object[0];
      }

}
