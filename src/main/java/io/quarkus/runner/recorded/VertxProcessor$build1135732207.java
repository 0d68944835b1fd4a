/*
 * Configures Vert.x event-bus consumers and then forces the Vert.x instance to start, storing the
 * result under proxykey120. The consumer list, codec map and selector types are all empty, so no
 * consumers or codecs are registered. Both calls read the same supplier from proxykey82, and
 * configuration comes before the start.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build1135732207 implements StartupTask{

     public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0( startupContext,  $quarkus$createArray() );

     }

     public void deploy_0(StartupContext startupContext,Object[] param) {
      io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder recorder = new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder();
      java.util.List consumers = new java.util.ArrayList();
      java.util.Map codecs = new java.util.HashMap();
      java.util.List selectorTypes = new java.util.ArrayList();
      java.util.function.Supplier vertxSupplier = (java.util.function.Supplier)startupContext.getValue("proxykey82");
      io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
      io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext)startupContext.getValue("io.quarkus.runtime.ShutdownContext");
      // All three collections passed here are empty, so configureVertx has nothing to register.
      recorder.configureVertx(vertxSupplier,consumers,launchMode,shutdownContext,codecs,selectorTypes);
      java.util.function.Supplier startVertxSupplier = (java.util.function.Supplier)startupContext.getValue("proxykey82");
      // forceStart comes after configureVertx, so the configuration above is applied before the
      // start; its result is kept in the context.
      java.lang.Object started = recorder.forceStart(startVertxSupplier);
      startupContext.putValue("proxykey120",started);
     } 

      public Object[] $quarkus$createArray() {
        return new Object[0];
      }

}
