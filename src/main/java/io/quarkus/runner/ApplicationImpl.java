/*
 * Boots the application in two phases that share one StartupContext. Class initialisation fixes
 * the launch mode, installs the configuration built by configBuilder, creates the context and runs
 * STATIC_INIT. doStart later stores the command-line arguments in that same context and runs
 * RUNTIME_INIT. Tasks hand results to one another by putting values into the context under string
 * keys that later tasks read, so each list's order is a dependency order. A failure in either
 * phase closes the context and rethrows it wrapped, and doStop closes the context on a normal
 * stop.
 */
package io.quarkus.runner;

import java.util.List;

import io.quarkus.runner.recorded.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.smallrye.config.SmallRyeConfigBuilder;
import org.jboss.logging.Logger;

/**
 * The application Quarkus's runtime starts: the recorded steps, static-init ones at class initialisation and
 * runtime-init ones in {@link #doStart}, each after the steps that put the values it reads.
 */
public class ApplicationImpl extends Application {

    /**
     * Each task run produces one info line under this category, written by run after the task
     * returns.
     */
    static final Logger LOG = Logger.getLogger("io.quarkus.application");

    /**
     * Assigned in the static block before any task runs, then reused by doStart and doStop; being
     * static, it is shared by all ApplicationImpl instances.
     */
    public static StartupContext STARTUP_CONTEXT;

    /**
     * Run in list order during class initialisation. A value put here, such as the data-source
     * support supplier under "proxykey76", stays in the context for the runtime tasks too.
     */
    static final List<StartupTask> STATIC_INIT = List.of(
            new VirtualThreadsProcessor$setup657320963(),
            new VertxCoreProcessor$ioThreadDetector1463825589(),
            new BlockingOperationControlBuildStep$blockingOP558072755(),
            new JacksonProcessor$jacksonSupport1959914842(),
            new SyntheticBeansProcessor$initStatic1190120725(),
            new SmallRyeContextPropagationProcessor$buildStatic1543212089(),
            new VertxProcessor$currentContextFactory412672913(),
            new ArcProcessor$initializeContainer1770303700(),
            new HibernateOrmProcessor$build1311493863(),
            new ArcProcessor$notifyBeanContainerListeners1304312071(),
            new LiquibaseProcessor$configure1103454684(),
            new AgroalProcessor$generateDataSourceSupportBean1526707035(),
            new HttpSecurityProcessor$initBasicAuth285971087(),
            new ResteasyReactiveProcessor$setupEndpoints239807676(),
            new ResteasyReactiveProcessor$serverSerializers1997124575(),
            new ResteasyReactiveProcessor$setupDeployment1154590224(),
            new ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038());

    /**
     * Run in list order by doStart. startPersistenceUnits and createMasterRealm both read
     * "proxykey147", which an earlier task must have put. createMasterRealm follows updateDatabase
     * and startPersistenceUnits, and openSocket is last, so the socket opens only after every
     * other runtime task has returned.
     */
    static final List<StartupTask> RUNTIME_INIT = List.of(
            new LoggingJsonProcessor$setUpConsoleFormatter363588557(),
            new LoggingJsonProcessor$setUpFileFormatter422776940(),
            new LoggingJsonProcessor$setUpSyslogFormatter1170301785(),
            new LoggingJsonProcessor$setUpSocketFormatter436287677(),
            new BannerProcessor$recordBanner1325877541(),
            new LoggingResourceProcessor$setupLoggingRuntimeInit1072790680(),
            new VertxCoreProcessor$createVertxThreadFactory1036986175(),
            new VertxCoreProcessor$dontPropagateCdiContext597683933(),
            new VertxCoreProcessor$createVertxContextHandlers911410617(),
            new ThreadPoolSetup$createExecutor2117483448(),
            new MutinyProcessor$runtimeInit866247078(),
            new SmallRyeContextPropagationProcessor$build1909893707(),
            new VertxCoreProcessor$eventLoopCount141325562(),
            new VertxCoreProcessor$build1560925021(),
            new VertxProcessor$build1135732207(),
            new CertificatesProcessor$initializeCertificate829381569(),
            new VertxHttpProcessor$cors1355075351(),
            new VertxHttpProcessor$bodyHandler1176441513(),
            new VertxHttpProcessor$preinitializeRouter1141331088(),
            new NarayanaJtaProcessor$build884939928(),
            new AgroalProcessor$generateDataSourceBeans1367139110(),
            new DataSourcesExcludedFromHealthChecksProcessor$produceBean398086539(),
            new HibernateOrmCdiProcessor$generateJpaConfigBean663661228(),
            new HibernateOrmCdiProcessor$generateHibernateBeans1727568658(),
            new SyntheticBeansProcessor$initRuntime975230615(),
            new KeycloakProcessor$updateDatabase428609617(),
            new HibernateOrmProcessor$setupPersistenceProvider1931438407(),
            new HibernateOrmProcessor$startPersistenceUnits529384382(),
            new KeycloakProcessor$createMasterRealm2060320932(),
            new ResteasyReactiveProcessor$runtimeConfiguration1367520872(),
            new ResteasyReactiveProcessor$configureHandlers184057458(),
            new VertxHttpProcessor$initializeRouter1170558285(),
            new VertxHttpProcessor$finalizeRouter1664818879(),
            new ShutdownListenerBuildStep$setupShutdown1533204416(),
            new VertxHttpProcessor$openSocket1873327713());

    static {
        // Set before any task runs; VirtualThreadsProcessor$setup, the first static task, also
        // passes NORMAL to its recorder.
        LaunchMode.set(LaunchMode.NORMAL);
        // Must come before run(STATIC_INIT), because the tasks fetch their config mappings through
        // ConfigProvider.getConfig(), e.g. VirtualThreadsConfig under quarkus.virtual-threads in
        // the very first task.
        QuarkusConfigFactory.setConfig(configBuilder().build());
        STARTUP_CONTEXT = new StartupContext();
        // A throw from a static initializer reaches the class's first user as
        // ExceptionInInitializerError, with this RuntimeException as its cause, and the class
        // cannot be initialised again in that class loader.
        try {
            run(STATIC_INIT);
        } catch (Throwable t) {
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    public ApplicationImpl() {
        super(false);
    }

    /** The configuration: application.properties, overridden by system properties and environment variables. */
    static SmallRyeConfigBuilder configBuilder() {
        // Every recorded task looks up its mapping by the same class and prefix registered here,
        // e.g. DataSourcesBuildTimeConfig under quarkus.datasource. One prefix can carry several
        // classes: quarkus.datasource carries four, quarkus.log three, and quarkus.http and
        // quarkus.management two each.
        return ConfigUtils.emptyConfigBuilder()
                .withMapping(io.quarkus.runtime.ThreadPoolConfig.class, "quarkus.thread-pool")
                .withMapping(io.quarkus.vertx.core.runtime.config.VertxConfiguration.class, "quarkus.vertx")
                .withMapping(io.quarkus.virtual.threads.VirtualThreadsConfig.class, "quarkus.virtual-threads")
                .withMapping(io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig.class, "quarkus.datasource")
                .withMapping(io.quarkus.datasource.runtime.DataSourcesRuntimeConfig.class, "quarkus.datasource")
                .withMapping(io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig.class, "quarkus.datasource")
                .withMapping(io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig.class, "quarkus.datasource")
                .withMapping(io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration.class, "quarkus.transaction-manager")
                .withMapping(io.quarkus.hibernate.orm.runtime.HibernateOrmRuntimeConfig.class, "quarkus.hibernate-orm")
                .withMapping(io.quarkus.logging.json.runtime.JsonLogConfig.class, "quarkus.log")
                .withMapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log")
                .withMapping(io.quarkus.runtime.logging.LogRuntimeConfig.class, "quarkus.log")
                .withMapping(io.quarkus.runtime.console.ConsoleRuntimeConfig.class, "quarkus.console")
                .withMapping(io.quarkus.runtime.BannerRuntimeConfig.class, "quarkus.banner")
                .withMapping(io.quarkus.runtime.LiveReloadConfig.class, "quarkus.live-reload")
                .withMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown")
                .withMapping(io.quarkus.tls.runtime.config.TlsConfig.class, "quarkus.tls")
                .withMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest")
                .withMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http")
                .withMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http")
                .withMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management")
                .withMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management");
    }

    /**
     * Runs the tasks one after another on the calling thread with no catch, so the first throw
     * stops the loop and the later tasks never run; the callers do the cleanup.
     */
    static void run(List<StartupTask> steps) {
        for (StartupTask step : steps) {
            step.deploy(STARTUP_CONTEXT);
            // Reads back the name that each task's deploy sets first, e.g. "Ran
            // AgroalProcessor.generateDataSourceSupportBean".
            LOG.infof("Ran %s", STARTUP_CONTEXT.getCurrentBuildStepName());
        }
    }

    @Override
    protected void doStart(String[] args) {
        // Stored before any runtime task runs, so that all of them can read the arguments from the
        // context.
        STARTUP_CONTEXT.setCommandLineArguments(args);
        try {
            run(RUNTIME_INIT);
        } catch (Throwable t) {
            STARTUP_CONTEXT.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
        // The port comes from the quarkus.http.port setting, not from the bound socket; if the
        // setting is absent the message says 8080, e.g. "Security started on port 8080."
        LOG.infof("%s started on port %s.", getName(),
                ConfigUtils.getFirstOptionalValue(List.of("quarkus.http.port"), String.class).orElse("8080"));
    }

    @Override
    protected void doStop() {
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        // The same string that the banner task passes to provideBannerSupplier.
        return "Security";
    }
}
