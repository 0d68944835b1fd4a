/*
 * Runtime-init task that configures the transaction manager. It ties the recorder to the shutdown
 * context, passes on default properties with the system-property keys removed, then applies the
 * remaining settings in a fixed sequence.
 */
package io.quarkus.runner.recorded;

public class NarayanaJtaProcessor$build884939928 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("NarayanaJtaProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration transactions = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration.class, "quarkus.transaction-manager");
        io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder recorder = new io.quarkus.narayana.jta.runtime.NarayanaJtaRecorder(new io.quarkus.runtime.RuntimeValue<io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration>(transactions));
        // Reads the shutdown context that the startup context holds under its class name.
        recorder.handleShutdown((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        java.util.Properties defaultProperties = com.arjuna.common.util.propertyservice.PropertiesFactory.getDefaultProperties();
        // Removing through keySet() drops the entries from defaultProperties itself. A key present
        // both in the defaults and as a system property is therefore left out of the defaults
        // handed on.
        defaultProperties.keySet().removeAll(System.getProperties().keySet());
        recorder.setDefaultProperties(defaultProperties);
        recorder.disableTransactionStatusManager();
        recorder.setNodeName();
        recorder.setDefaultTimeout();
        recorder.setConfig();
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
