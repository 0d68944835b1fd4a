/*
 * Runtime-init task that builds the JSON formatter for syslog logging from the quarkus.log JSON
 * mapping, and puts it under "proxykey45".
 */
package io.quarkus.runner.recorded;

public class LoggingJsonProcessor$setUpSyslogFormatter1170301785 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        // Named before the work, so ApplicationImpl.run can log it once deploy returns.
        context.setCurrentBuildStepName("LoggingJsonProcessor.setUpSyslogFormatter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.logging.json.runtime.JsonLogConfig jsonConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.logging.json.runtime.JsonLogConfig.class, "quarkus.log");
        // This mapping shares the quarkus.log prefix with LogBuildTimeConfig and LogRuntimeConfig
        // in ApplicationImpl.configBuilder.
        io.quarkus.runtime.RuntimeValue<io.quarkus.logging.json.runtime.JsonLogConfig> jsonConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.logging.json.runtime.JsonLogConfig>(jsonConfig);
        io.quarkus.logging.json.runtime.LoggingJsonRecorder recorder = new io.quarkus.logging.json.runtime.LoggingJsonRecorder(jsonConfigValue);
        context.putValue("proxykey45", recorder.initializeSyslogJsonLogging());
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
