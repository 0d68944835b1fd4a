/*
 * Builds runtime synthetic bean suppliers from values that earlier startup work left in the
 * StartupContext, then registers them in one call. deploy names the step and calls deploy_0.
 * deploy_0 reads fourteen stored values and wraps each with ArcRecorder.createFunction. It stores
 * each result under a new proxykey, then reads those keys and other existing ones back into two
 * maps keyed by type-name strings. Both maps go to initRuntimeSupplierBeans. The context is the
 * only shared state, so every key read here must be written before this task runs.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    /**
     * Sets the step name on the context before any values are read or written, then runs deploy_0
     * with the empty array from $quarkus$createArray.
     */
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        {
            final Object[] parameters = $quarkus$createArray();
            deploy_0(startupContext, parameters);
        }
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters)  {
        // A single recorder instance serves every createFunction call and the final
        // initRuntimeSupplierBeans call.
        ArcRecorder recorder = new ArcRecorder();
        // Each cast picks the createFunction overload for Supplier, RuntimeValue or Object. A
        // stored value of another type makes the Supplier or RuntimeValue cast throw
        // ClassCastException before anything is registered.
        startupContext.putValue("proxykey127", recorder.createFunction((Supplier) startupContext.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        startupContext.putValue("proxykey128", recorder.createFunction((RuntimeValue) startupContext.getValue("proxykey50")));
        startupContext.putValue("proxykey129", recorder.createFunction((Supplier) startupContext.getValue("proxykey62")));
        startupContext.putValue("proxykey130", recorder.createFunction((Supplier) startupContext.getValue("proxykey66")));
        startupContext.putValue("proxykey131", recorder.createFunction((Supplier) startupContext.getValue("proxykey71")));
        startupContext.putValue("proxykey132", recorder.createFunction((Supplier) startupContext.getValue("proxykey76")));
        // The Object cast cannot fail. proxykey79 is the value ThreadPoolSetup$createExecutor
        // stores from setupRunTime, so that task has to run before this one.
        startupContext.putValue("proxykey133", recorder.createFunction((Object) startupContext.getValue("proxykey79")));
        startupContext.putValue("proxykey134", recorder.createFunction((Supplier) startupContext.getValue("proxykey82")));
        startupContext.putValue("proxykey135", recorder.createFunction((Supplier) startupContext.getValue("proxykey84")));
        startupContext.putValue("proxykey136", recorder.createFunction((Supplier) startupContext.getValue("proxykey83")));
        startupContext.putValue("proxykey137", recorder.createFunction((Supplier) startupContext.getValue("proxykey87")));
        startupContext.putValue("proxykey138", recorder.createFunction((RuntimeValue) startupContext.getValue("proxykey91")));
        startupContext.putValue("proxykey139", recorder.createFunction((RuntimeValue) startupContext.getValue("proxykey92")));
        startupContext.putValue("proxykey140", recorder.createFunction((Supplier) startupContext.getValue("proxykey123")));
        // The keys are type names with a hash-like suffix. Several values are read back from keys
        // written just above (value1 comes from proxykey135), so those putValue calls must stay
        // ahead of these reads.
        HashMap runtimeBeans = new HashMap();
        Object value1 = startupContext.getValue("proxykey135");
        ((Map) runtimeBeans).put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", value1);
        // proxykey116 and the other keys from 100 to 118 read below are not written in this
        // method. They have to be in the context already when deploy runs.
        Object value2 = startupContext.getValue("proxykey116");
        ((Map) runtimeBeans).put("org_hibernate_relational_SchemaManager_fb0cca459db0a9dbbf15f9fc4fe4612ae8ce8bbb", value2);
        Object value3 = startupContext.getValue("proxykey140");
        ((Map) runtimeBeans).put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", value3);
        Object value4 = startupContext.getValue("proxykey127");
        ((Map) runtimeBeans).put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", value4);
        Object value5 = startupContext.getValue("proxykey138");
        ((Map) runtimeBeans).put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", value5);
        Object value6 = startupContext.getValue("proxykey117");
        ((Map) runtimeBeans).put("org_hibernate_Cache_36e0878620cb9faa88b7758086cadee378a09dea", value6);
        Object value7 = startupContext.getValue("proxykey130");
        ((Map) runtimeBeans).put("io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f", value7);
        Object value8 = startupContext.getValue("proxykey112");
        ((Map) runtimeBeans).put("org_hibernate_Session_ccfc3808aa5ca7f757242abfd01d0ea2d557cfe7", value8);
        Object value9 = startupContext.getValue("proxykey129");
        ((Map) runtimeBeans).put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", value9);
        Object value10 = startupContext.getValue("proxykey102");
        ((Map) runtimeBeans).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", value10);
        Object value11 = startupContext.getValue("proxykey114");
        ((Map) runtimeBeans).put("org_hibernate_query_criteria_HibernateCriteriaBuilder_9ec9a2eb96c76ad7f7a67ed54fdfacc3429d4514", value11);
        Object value12 = startupContext.getValue("proxykey131");
        ((Map) runtimeBeans).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", value12);
        Object value13 = startupContext.getValue("proxykey137");
        ((Map) runtimeBeans).put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", value13);
        Object value14 = startupContext.getValue("proxykey132");
        ((Map) runtimeBeans).put("io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415", value14);
        // This key differs from the first EventLoopGroup entry only in its suffix, so HashMap
        // keeps both. An identical key would make the second put replace the first.
        Object value15 = startupContext.getValue("proxykey136");
        ((Map) runtimeBeans).put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", value15);
        Object value16 = startupContext.getValue("proxykey133");
        ((Map) runtimeBeans).put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", value16);
        Object value17 = startupContext.getValue("proxykey128");
        ((Map) runtimeBeans).put("io_quarkus_datasource_runtime_DataSourceSupport_f2cd6de2f5ebdf7a97f46dda37f1938b9d43bde4", value17);
        Object value18 = startupContext.getValue("proxykey109");
        ((Map) runtimeBeans).put("org_hibernate_SessionFactory_24e15af8b58fb5f7f68ad26e401b537fb462c098", value18);
        Object value19 = startupContext.getValue("proxykey118");
        ((Map) runtimeBeans).put("jakarta_persistence_PersistenceUnitUtil_d692467ab657fa5455ce29599dd39c77a08aa5c9", value19);
        Object value20 = startupContext.getValue("proxykey139");
        ((Map) runtimeBeans).put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", value20);
        Object value21 = startupContext.getValue("proxykey113");
        ((Map) runtimeBeans).put("org_hibernate_StatelessSession_0929bd8b1a5d5d471240020dcfefa313d546c21a", value21);
        Object value22 = startupContext.getValue("proxykey134");
        ((Map) runtimeBeans).put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", value22);
        Object value23 = startupContext.getValue("proxykey115");
        ((Map) runtimeBeans).put("jakarta_persistence_metamodel_Metamodel_1b17e5a02cf860220065818e3090689097217222", value23);
        // otherBeans reuses the AgroalDataSource key from runtimeBeans but takes its value from
        // proxykey100 rather than proxykey102. The maps are separate, so neither entry overwrites
        // the other.
        HashMap otherBeans = new HashMap();
        Object value24 = startupContext.getValue("proxykey100");
        ((Map) otherBeans).put("io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680", value24);
        // Called only after both maps hold all their entries. The raw Map casts leave type
        // checking of keys and values to the recorder.
        recorder.initRuntimeSupplierBeans((Map) runtimeBeans, (Map) otherBeans);
    }

    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }

}
