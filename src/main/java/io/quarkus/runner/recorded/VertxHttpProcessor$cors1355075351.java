/*
 * Creates the CORS handler from the runtime HTTP configuration and stores it under proxykey55. The
 * router-finalizing task reads it from there and wraps it as a non-failure filter with priority
 * 300.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$cors1355075351 implements StartupTask{

     public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0( startupContext,  $quarkus$createArray() );

     }

     public void deploy_0(StartupContext startupContext,Object[] param) {
      io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class,"quarkus.http");
      io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
      java.lang.Object corsHandler = (new io.quarkus.vertx.http.runtime.cors.CORSRecorder(httpConfigValue)).corsHandler();
      // Stored as a plain Object, but the reader casts it to a Vert.x Handler, so corsHandler must
      // return one.
      startupContext.putValue("proxykey55",corsHandler);
     } 

      public Object[] $quarkus$createArray() {
        return new Object[0];
      }

}
