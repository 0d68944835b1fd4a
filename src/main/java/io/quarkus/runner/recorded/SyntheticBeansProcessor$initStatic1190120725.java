/*
 * Does the static-init counterpart of the runtime bean step. It wraps the Supplier stored under
 * proxykey98 with createFunction and stores it as proxykey125. It then passes a one-entry static
 * map and an empty second map to initStaticSupplierBeans.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        {
            final Object[] parameters = $quarkus$createArray();
            deploy_0(startupContext, parameters);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)  {
        ArcRecorder recorder = new ArcRecorder();
        // The Supplier cast throws ClassCastException if proxykey98 holds another type. The result
        // must be stored before the read on the next lines.
        startupContext.putValue("proxykey125", recorder.createFunction((Supplier) startupContext.getValue("proxykey98")));
        HashMap staticBeans = new HashMap();
        Object value = startupContext.getValue("proxykey125");
        ((Map) staticBeans).put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", value);
        // Left empty, so initStaticSupplierBeans receives no entries in its second argument.
        HashMap otherBeans = new HashMap();
        recorder.initStaticSupplierBeans((Map) staticBeans, (Map) otherBeans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
