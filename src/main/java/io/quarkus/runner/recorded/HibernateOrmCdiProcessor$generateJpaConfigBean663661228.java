/*
 * Runtime-init task that builds the JPA configuration supplier from the quarkus.hibernate-orm
 * runtime mapping, and puts it under "proxykey66".
 */
package io.quarkus.runner.recorded;

public class HibernateOrmCdiProcessor$generateJpaConfigBean663661228 implements io.quarkus.runtime.StartupTask {
    @Override
    public void deploy(io.quarkus.runtime.StartupContext context){
        context.setCurrentBuildStepName("HibernateOrmCdiProcessor.generateJpaConfigBean");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, java.lang.Object[] params){
        io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig runtimeConfig = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig.class, "quarkus.hibernate-orm");
        // Same recorder set-up as the other Hibernate tasks: the runtime config in a RuntimeValue,
        // and the second argument null.
        io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder recorder = new io.quarkus.hibernate.orm.runtime.HibernateOrmRecorder(new io.quarkus.runtime.RuntimeValue<io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig>(runtimeConfig), null);
        // Runs just before generateHibernateBeans in RUNTIME_INIT, so this key is present when
        // that task and later ones run.
        context.putValue("proxykey66", recorder.jpaConfigSupplier());
    }

    public java.lang.Object[] $quarkus$createArray(){
        return new java.lang.Object[]{};
    }
}
