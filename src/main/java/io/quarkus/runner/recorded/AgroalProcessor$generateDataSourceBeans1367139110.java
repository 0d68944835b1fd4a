/*
 * Builds the Agroal recorder from the runtime datasource config and the JDBC config, both mapped
 * under the quarkus.datasource prefix. It then stores two suppliers for the datasource named
 * "<default>" in the startup context, so later tasks can fetch them by key.
 */
package io.quarkus.runner.recorded;

public class AgroalProcessor$generateDataSourceBeans1367139110 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("AgroalProcessor.generateDataSourceBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        // Both mappings come from the same config instance. The cast assumes the MicroProfile
        // config in use is a SmallRyeConfig; if it is not, a ClassCastException stops startup
        // here.
        io.quarkus.datasource.runtime.DataSourcesRuntimeConfig dataSourcesConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource");
        io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig jdbcConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource");
        io.quarkus.runtime.RuntimeValue<io.quarkus.datasource.runtime.DataSourcesRuntimeConfig> dataSourcesConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.datasource.runtime.DataSourcesRuntimeConfig>(dataSourcesConfig);
        io.quarkus.runtime.RuntimeValue<io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig> jdbcConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig>(jdbcConfig);
        io.quarkus.agroal.runtime.AgroalRecorder recorder = new io.quarkus.agroal.runtime.AgroalRecorder(dataSourcesConfigValue, jdbcConfigValue);
        context.putValue("proxykey100", recorder.agroalDataSourceCheckActiveSupplier("<default>"));
        // The second argument is passed as Optional.empty(). This supplier goes under its own key,
        // separate from the check-active supplier stored just above.
        context.putValue("proxykey102", recorder.agroalDataSourceSupplier("<default>", java.util.Optional.empty()));
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
