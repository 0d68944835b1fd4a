/*
 * Initializes runtime logging from the build-time and runtime "quarkus.log" mappings and the
 * "quarkus.console" mapping. It gathers values that other tasks left in the shared startup context
 * under proxy keys: one formatter supplier each for the console, file, syslog and socket lists,
 * plus a banner supplier. It passes these, with a fixed filter map, to the logging setup recorder.
 * The returned shutdown listener is stored back under "proxykey104". Tasks that store those keys,
 * such as the file formatter task under "proxykey46", have to deploy before this one.
 */
package io.quarkus.runner.recorded;

public class LoggingResourceProcessor$setupLoggingRuntimeInit1072790680 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.runtime.logging.LogBuildTimeConfig buildConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log");
        io.quarkus.runtime.logging.LogRuntimeConfig runtimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.logging.LogRuntimeConfig.class, "quarkus.log");
        io.quarkus.runtime.console.ConsoleRuntimeConfig consoleRuntimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.console.ConsoleRuntimeConfig.class, "quarkus.console");
        // Only the two runtime mappings are wrapped in RuntimeValue; the build-time mapping goes
        // to the recorder directly.
        io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.logging.LogRuntimeConfig> runtimeConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.logging.LogRuntimeConfig>(runtimeConfig);
        io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.console.ConsoleRuntimeConfig> consoleRuntimeConfigValue = new io.quarkus.runtime.RuntimeValue<io.quarkus.runtime.console.ConsoleRuntimeConfig>(consoleRuntimeConfig);
        io.quarkus.runtime.logging.LoggingSetupRecorder recorder = new io.quarkus.runtime.logging.LoggingSetupRecorder(buildConfig, runtimeConfigValue, consoleRuntimeConfigValue);
        io.quarkus.runtime.logging.DiscoveredLogComponents discoveredLogComponents = new io.quarkus.runtime.logging.DiscoveredLogComponents();
        java.util.HashMap filterClasses = new java.util.HashMap();
        // Maps the filter name "keycloak-filter" to its class name as a plain string; this is the
        // only filter entry the recorder receives.
        filterClasses.put("keycloak-filter", "org.keycloak.quarkus.runtime.logging.KeycloakLogFilter");
        discoveredLogComponents.setNameToFilterClass((java.util.Map)filterClasses);
        // The category level defaults and both extra handler lists stay empty here.
        java.lang.Object categoryMinLevelDefaults = new java.util.LinkedHashMap();
        java.lang.Object additionalHandlers = new java.util.ArrayList();
        java.lang.Object additionalNamedHandlers = new java.util.ArrayList();
        // Each formatter list has capacity one and holds exactly the one value read from the
        // context for its key.
        java.util.ArrayList consoleFormatters = new java.util.ArrayList(1);
        consoleFormatters.add(context.getValue("proxykey47"));
        java.util.ArrayList fileFormatters = new java.util.ArrayList(1);
        fileFormatters.add(context.getValue("proxykey46"));
        java.util.ArrayList syslogFormatters = new java.util.ArrayList(1);
        syslogFormatters.add(context.getValue("proxykey45"));
        java.util.ArrayList socketFormatters = new java.util.ArrayList(1);
        socketFormatters.add(context.getValue("proxykey44"));
        // This value is cast to RuntimeValue in the call below, so a non-null value stored under
        // this key must be a RuntimeValue.
        java.lang.Object possibleBannerSupplier = context.getValue("proxykey64");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // The result is only kept so it can be published under "proxykey104".
        final java.lang.Object shutdownListener = (java.lang.Object)recorder.initializeLogging(discoveredLogComponents, (java.util.Map)categoryMinLevelDefaults, false, null, (java.util.List)additionalHandlers, (java.util.List)additionalNamedHandlers, consoleFormatters, fileFormatters, syslogFormatters, socketFormatters, (io.quarkus.runtime.RuntimeValue)possibleBannerSupplier, launchMode, true);
        context.putValue("proxykey104", shutdownListener);
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
