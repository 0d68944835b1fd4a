/*
 * Static-init task that describes one data source, named "<default>", with kind h2 and driver
 * org.h2.Driver. It stores the recorder's supplier for that description in the startup context
 * under "proxykey76".
 */
package io.quarkus.runner.recorded;

public class AgroalProcessor$generateDataSourceSupportBean1526707035 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        // Named first, so ApplicationImpl.run can log this name once deploy returns.
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceSupportBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder(new io.quarkus.runtime.RuntimeValue(), new io.quarkus.runtime.RuntimeValue());
        java.util.HashMap entries = new java.util.HashMap();
        entries.put("<default>", new io.quarkus.agroal.runtime.AgroalDataSourceSupport.Entry("<default>", "h2", java.util.Optional.empty(), "org.h2.Driver", true));
        context.putValue("proxykey76", recorder.dataSourceSupportSupplier(new io.quarkus.agroal.runtime.AgroalDataSourceSupport(false, false, (java.util.Map)entries)));
    }

    /**
     * Always empty, and deploy_0 never reads params.
     */
    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
