/*
 * Starts the HTTP server using three values from the startup context: the Vert.x supplier under
 * proxykey82, the shutdown context stored under its class name and the I/O thread supplier under
 * proxykey54. deploy_0 builds the usual recorder. It calls startServer with NORMAL launch mode, an
 * empty sub-protocol list and four fixed boolean flags. Anything startServer throws, checked
 * exceptions included, leaves through rethrow$ unchanged, so deploy needs no throws clause.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask{

     public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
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
      // No sub-protocols are configured; the list is empty but mutable.
      java.util.List subProtocols = new java.util.ArrayList();
      java.util.function.Supplier vertxSupplier = (java.util.function.Supplier)startupContext.getValue("proxykey82");
      // This lookup uses the fully qualified class name as its key, unlike the numbered proxy keys
      // used elsewhere.
      io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
      io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
      java.util.function.Supplier ioThreads = (java.util.function.Supplier)startupContext.getValue("proxykey54");
      try {
      // The boolean arguments are false, true, false, true, in the order of startServer's boolean
      // parameters.
      recorder.startServer(vertxSupplier,shutdownContext,launchMode,false,true,ioThreads,subProtocols,false,true);
      } catch (java.lang.Throwable undeclared$) {
        // rethrow$ never returns normally; the throw statement only marks this branch as ending,
        // since the method's declared RuntimeException result is never produced.
        throw rethrow$(undeclared$);
      }
     } 

      public Object[] $quarkus$createArray() {
        return new Object[0];
      }

      // Rethrows any throwable, checked ones included, without declaring it
      private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow$(java.lang.Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the cast to T erases to
        // Throwable, so it never fails and the original throwable propagates without wrapping.
        throw (T) thrown;
      }

}
