/*
 * Runtime-init task that stores eight Hibernate suppliers for the persistence unit
 * "keycloak-default" in the startup context, each under its own key, for later steps to read.
 */
package io.quarkus.runner.recorded;

public class HibernateOrmCdiProcessor$generateHibernateBeans1727568658 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateHibernateBeans");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig runtimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig.class, "quarkus.hibernate-orm");
        // The runtime configuration is wrapped in a RuntimeValue, and the recorder's second
        // argument is null here.
        io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder recorder = new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder(new io.quarkus.runtime.RuntimeValue<io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig>(runtimeConfig), null);
        // All eight calls name the same unit. This task runs before
        // HibernateOrmProcessor$startPersistenceUnits in RUNTIME_INIT, so the suppliers are stored
        // before the units are started.
        context.putValue("proxykey109", recorder.sessionFactorySupplier("keycloak-default"));
        context.putValue("proxykey112", recorder.sessionSupplier("keycloak-default"));
        context.putValue("proxykey113", recorder.statelessSessionSupplier("keycloak-default"));
        context.putValue("proxykey114", recorder.criteriaBuilderSupplier("keycloak-default"));
        context.putValue("proxykey115", recorder.metamodelSupplier("keycloak-default"));
        context.putValue("proxykey116", recorder.schemaManagerSupplier("keycloak-default"));
        context.putValue("proxykey117", recorder.cacheSupplier("keycloak-default"));
        context.putValue("proxykey118", recorder.persistenceUnitUtilSupplier("keycloak-default"));
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
