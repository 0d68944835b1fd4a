/*
 * Stores the detector produced by VertxCoreRecorder under proxykey58, with no context values read
 * beforehand.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        {
            final Object[] parameters = $quarkus$createArray();
            deploy_0(startupContext, parameters);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)  {
        // Both RuntimeValue objects come from the no-argument constructor, so no config object is
        // passed to the recorder. detector() is the only recorder call made.
        RuntimeValue vertxConfigValue = new RuntimeValue();
        RuntimeValue threadPoolValue = new RuntimeValue();
        VertxCoreRecorder recorder = new VertxCoreRecorder(vertxConfigValue, threadPoolValue);
        startupContext.putValue("proxykey58", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
