/*
 * Runtime-init task that builds a data-source support object from the build-time and runtime
 * data-source configuration, and stores it under "proxykey50".
 */
package io.quarkus.runner.recorded;

public class DataSourcesExcludedFromHealthChecksProcessor$produceBean398086539 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        // Named first, so ApplicationImpl.run can log the step once deploy returns.
        context.setCurrentBuildStepName("DataSourcesExcludedFromHealthChecksProcessor.produceBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        // Both mappings share the quarkus.datasource prefix, as registered in
        // ApplicationImpl.configBuilder. The build-time one goes to the recorder as is; the
        // runtime one is wrapped in a RuntimeValue.
        io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig buildTimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig.class, "quarkus.datasource");
        io.quarkus.datasource.runtime.DataSourcesRuntimeConfig runtimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource");
        io.quarkus.datasource.runtime.DataSourceRecorder recorder = new io.quarkus.datasource.runtime.DataSourceRecorder(buildTimeConfig, new io.quarkus.runtime.RuntimeValue<io.quarkus.datasource.runtime.DataSourcesRuntimeConfig>(runtimeConfig));
        context.putValue("proxykey50", recorder.createDataSourceSupport());
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
