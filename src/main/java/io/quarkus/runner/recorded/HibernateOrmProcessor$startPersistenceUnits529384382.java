/*
 * Runtime-init task that asks the Hibernate recorder to start all persistence units. It uses the
 * bean container and shutdown context that earlier steps left in the startup context.
 */
package io.quarkus.runner.recorded;

public class HibernateOrmProcessor$startPersistenceUnits529384382 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("HibernateOrmProcessor.startPersistenceUnits");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig runtimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig.class, "quarkus.hibernate-orm");
        io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder recorder = new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder(new io.quarkus.runtime.RuntimeValue<io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig>(runtimeConfig), null);
        // Reads two values by key: the bean container under "proxykey147" and the shutdown context
        // under its class name. It must therefore run after whatever put them; in RUNTIME_INIT it
        // follows setupPersistenceProvider and precedes createMasterRealm.
        recorder.startAllPersistenceUnits((io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey147"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
