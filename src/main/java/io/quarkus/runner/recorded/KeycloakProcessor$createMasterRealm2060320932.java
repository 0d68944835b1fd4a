/*
 * Runtime-init task that has Keycloak create the master realm through the bean container stored
 * under "proxykey147".
 */
package io.quarkus.runner.recorded;

public class KeycloakProcessor$createMasterRealm2060320932 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("KeycloakProcessor.createMasterRealm");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        org.keycloak.quarkus.runtime.KeycloakRecorder recorder = new org.keycloak.quarkus.runtime.KeycloakRecorder();
        // Placed after updateDatabase and startPersistenceUnits in RUNTIME_INIT, so both have run
        // before this call.
        recorder.createMasterRealm((io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey147"));
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
