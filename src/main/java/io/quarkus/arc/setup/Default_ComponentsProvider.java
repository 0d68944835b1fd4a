/*
 * Supplies the container's beans by hand. There are four synthetic beans: each takes its type from
 * its id, and its instance comes from the creation function that
 * `ArcRecorder.syntheticBeanProviders` holds under that id. Next to them come beans for the
 * current Vert.x request, the log filter, health, transactions, data sources, the JSON mapper, and
 * the REST body reader and writer. Each `Producer` is a singleton, and its `get` goes through the
 * container's singleton context. The data sources, reader and writer look up other beans through
 * `Arc.container()` only when they are created. So they depend on the beans registered in the same
 * `getComponents` call. One `NarayanaJtaProducers` backs the transaction manager, the
 * synchronization registry and the XA recovery registry.
 */
package io.quarkus.arc.setup;

import java.lang.annotation.Annotation;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import jakarta.enterprise.context.RequestScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.util.TypeLiteral;
import jakarta.inject.Singleton;
import jakarta.ws.rs.ext.Providers;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InterceptionProxy;
import io.quarkus.arc.SyntheticCreationalContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest;
import io.vertx.ext.web.RoutingContext;
import io.quarkus.agroal.runtime.AgroalDataSourceSupport;
import io.quarkus.agroal.runtime.AgroalOpenTelemetryWrapper;
import io.quarkus.agroal.runtime.DataSources;
import io.quarkus.agroal.runtime.DataSourcesJdbcBuildTimeConfig;
import io.quarkus.agroal.runtime.DataSourcesJdbcRuntimeConfig;
import io.agroal.api.AgroalPoolInterceptor;
import io.quarkus.datasource.runtime.DataSourcesBuildTimeConfig;
import io.quarkus.datasource.runtime.DataSourcesRuntimeConfig;
import io.quarkus.narayana.jta.runtime.NarayanaJtaProducers;
import io.quarkus.narayana.jta.runtime.TransactionManagerConfiguration;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.health.SmallRyeHealthReporter;
import jakarta.transaction.TransactionManager;
import jakarta.transaction.TransactionSynchronizationRegistry;
import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.resteasy.reactive.server.core.CurrentRequestManager;
import org.keycloak.quarkus.runtime.logging.KeycloakLogFilter;
import org.keycloak.util.JsonSerialization;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader;
import io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter;

/**
 * The beans of the container that the runtime asks for: the synthetic beans whose creation functions
 * {@code SyntheticBeansProcessor} registers under these ids, and the few beans of the runtime's own classes, among
 * them the JSON reader and writer of the REST bodies with the server's {@link ObjectMapper}.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Each id is a type name with its dots written as underscores, then one more underscore and a
     * suffix. `synthetic` drops the part after the last underscore to find the type, so
     * `org_hibernate_SessionFactory_<suffix>` names `org.hibernate.SessionFactory`. The whole id
     * stays the key of the creation function.
     */
    static final List<String> IDS = List.of(
            "io_agroal_api_AgroalDataSource_d57ffeb117c7359a64b62bfcd1f45b8878f49680",
            "io_quarkus_agroal_runtime_AgroalDataSourceSupport_347068e313f91775d62fdb7a08244b466149d415",
            "io_quarkus_hibernate_orm_runtime_JPAConfig_752f2d4061a18272e1e881e14d5ca420bdef499f",
            "org_hibernate_SessionFactory_24e15af8b58fb5f7f68ad26e401b537fb462c098");

    /**
     * Annotation names passed to `Components` as the container's qualifier names.
     */
    static final Set<String> QUALIFIERS = Set.of("jakarta.enterprise.inject.Default", "jakarta.enterprise.inject.Any",
            "jakarta.inject.Named", "jakarta.enterprise.context.Initialized", "jakarta.enterprise.context.BeforeDestroyed",
            "jakarta.enterprise.context.Destroyed", "io.quarkus.agroal.runtime.JdbcDriver", "io.quarkus.agroal.DataSource",
            "io.quarkus.hibernate.orm.PersistenceUnitExtension", "io.quarkus.hibernate.orm.PersistenceUnit",
            "io.quarkus.hibernate.orm.JsonFormat", "io.quarkus.hibernate.orm.XmlFormat",
            "org.eclipse.microprofile.health.Startup", "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Liveness", "io.smallrye.health.api.HealthGroup", "io.smallrye.health.api.Wellness");

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // The synthetic beans come first, and the hand-made beans below are appended to the same
        // list.
        List<InjectableBean<?>> beans = IDS.stream().map(Default_ComponentsProvider::synthetic).collect(Collectors.toList());
        beans.add(new CurrentVertxRequestBean());
        // Shared by the transaction manager, the synchronization registry and the data sources' XA
        // recovery registry, so all three come from one producer object.
        NarayanaJtaProducers transactions = new NarayanaJtaProducers();
        beans.add(new Producer(KeycloakLogFilter.class, KeycloakLogFilter::new));
        // A `Producer` only calls its supplier and runs no lifecycle callbacks. That is why
        // `postConstruct` is called here, before the reporter is handed out.
        beans.add(new Producer(SmallRyeHealthReporter.class, () -> {
            SmallRyeHealthReporter reporter = new SmallRyeHealthReporter();
            reporter.postConstruct();
            return reporter;
        }));
        beans.add(new Producer(TransactionManager.class, transactions::transactionManager));
        beans.add(new Producer(TransactionSynchronizationRegistry.class, transactions::transactionSynchronizationRegistry));
        // The five configuration groups are read when the bean is first created. The transaction
        // manager and registry are taken from the container, not from `transactions` directly, so
        // they are the same singletons the two beans above hold. `instance(...).get()` resolves at
        // once, while `select(...)` passes a lazy handle for pool interceptors of any qualifier
        // and for the telemetry wrapper.
        beans.add(new Producer(DataSources.class, () -> new DataSources(mapping(DataSourcesBuildTimeConfig.class),
                mapping(DataSourcesRuntimeConfig.class), mapping(DataSourcesJdbcBuildTimeConfig.class),
                mapping(DataSourcesJdbcRuntimeConfig.class), mapping(TransactionManagerConfiguration.class),
                Arc.container().instance(TransactionManager.class).get(), transactions.xaResourceRecoveryRegistry(),
                Arc.container().instance(TransactionSynchronizationRegistry.class).get(),
                Arc.container().instance(AgroalDataSourceSupport.class).get(),
                Arc.container().select(AgroalPoolInterceptor.class, Any.Literal.INSTANCE),
                Arc.container().select(AgroalOpenTelemetryWrapper.class))));

        // REST bodies are read and written with the same static mapper that `JsonSerialization`
        // uses.
        beans.add(new Producer(ObjectMapper.class, () -> JsonSerialization.mapper));
        // A single `Providers` serves every request. Each call is forwarded by reflection to the
        // providers of the request current at that moment, so the one reader and writer below
        // always see the calling request's providers.
        Providers providers = (Providers) Proxy.newProxyInstance(Providers.class.getClassLoader(), new Class<?>[] { Providers.class },
                (proxy, method, arguments) -> method.invoke(CurrentRequestManager.get().getProviders(), arguments));
        // The reader and writer get a lazy `ObjectMapper` handle, which resolves to the singleton
        // registered just above.
        beans.add(new Producer(FullyFeaturedServerJacksonMessageBodyReader.class,
                () -> new FullyFeaturedServerJacksonMessageBodyReader(Arc.container().select(ObjectMapper.class), providers)));
        beans.add(new Producer(FullyFeaturedServerJacksonMessageBodyWriter.class,
                () -> new FullyFeaturedServerJacksonMessageBodyWriter(Arc.container().select(ObjectMapper.class), providers)));

        // Only the bean list and the qualifier names are filled in; every other part of the
        // container is passed empty.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), QUALIFIERS, Map.of());
    }

    /** The synthetic bean of this id: a singleton of the type its id names, made by the function registered for it. */
    static Producer synthetic(String id) {
        try {
            // The type is loaded with the context class loader without running its static
            // initialisers. The `_` to `.` replacement turns the id's prefix back into a class
            // name.
            Class<?> type = Class.forName(id.substring(0, id.lastIndexOf('_')).replace('_', '.'), false,
                    Thread.currentThread().getContextClassLoader());
            // The creation function is looked up when the bean is created, not here. So the map
            // only has to be filled before first use, and each creation wraps its creational
            // context in a `Context`.
            return new Producer(id, type, creationalContext -> ArcRecorder.syntheticBeanProviders.get(id)
                    .apply(new Context(creationalContext)));
        } catch (ClassNotFoundException e) {
            // An id whose type cannot be loaded stops `getComponents` with the id in the message.
            throw new IllegalStateException("No type for synthetic bean " + id, e);
        }
    }

    /**
     * Returns the SmallRyeConfig mapping object of that configuration interface from the current
     * config.
     */
    static <T> T mapping(Class<T> type) {
        return ConfigProvider.getConfig().unwrap(SmallRyeConfig.class).getConfigMapping(type);
    }

    /** A singleton that the runtime asks for by its type, made by a producer. */
    record Producer(String id, Class<?> type, Function<CreationalContext<Object>, Object> producer) implements InjectableBean<Object> {

        /**
         * A bean known by its type alone: the type name becomes its id, and the supplier ignores
         * the creational context.
         */
        Producer(Class<?> type, Supplier<?> producer) {
            this(type.getName(), type, creationalContext -> producer.get());
        }

        @Override
        public String getIdentifier() {
            return id;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        @Override
        public Set<Type> getTypes() {
            // The bean is found by a lookup of its own type or of `Object`, and by no supertype or
            // interface of `type`.
            return Set.of(type, Object.class);
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public Object create(CreationalContext<Object> creationalContext) {
            // Runs the producer on every call. `get` is the way to obtain the one shared instance.
            return producer.apply(creationalContext);
        }

        @Override
        public Object get(CreationalContext<Object> creationalContext) {
            // The singleton context calls `create` on first use and returns the held instance
            // after that.
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }
    }

    /** The request's routing context, one for each request; its users hold a proxy to the current request's. */
    static class CurrentVertxRequestBean implements InjectableBean<CurrentVertxRequest> {

        /**
         * The one object handed to every user of this bean. Each method forwards to the
         * request-scoped instance of whichever request is active when it is called, so a reference
         * held across requests keeps working.
         */
        private final CurrentVertxRequest proxy = new CurrentVertxRequest() {
            @Override
            public RoutingContext getCurrent() {
                return current().getCurrent();
            }

            @Override
            public CurrentVertxRequest setCurrent(RoutingContext routingContext) {
                return current().setCurrent(routingContext);
            }

            @Override
            public CurrentVertxRequest setCurrent(RoutingContext routingContext, Object otherHttpContextObject) {
                return current().setCurrent(routingContext, otherHttpContextObject);
            }

            @Override
            public Object getOtherHttpContextObject() {
                return current().getOtherHttpContextObject();
            }

            @Override
            public void setOtherHttpContextObject(Object otherHttpContextObject) {
                current().setOtherHttpContextObject(otherHttpContextObject);
            }
        };

        CurrentVertxRequest current() {
            // Asks the active request context for this bean's instance. The context creates it
            // through `create`, with a fresh creational context, the first time within a request.
            return Arc.container().getActiveContext(RequestScoped.class).get(this, new CreationalContextImpl<>(this));
        }

        @Override
        public String getIdentifier() {
            return CurrentVertxRequest.class.getName();
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return RequestScoped.class;
        }

        @Override
        public Set<Type> getTypes() {
            return Set.of(CurrentVertxRequest.class, Object.class);
        }

        @Override
        public Class<?> getBeanClass() {
            return CurrentVertxRequest.class;
        }

        @Override
        public CurrentVertxRequest create(CreationalContext<CurrentVertxRequest> creationalContext) {
            // Starts empty; the request's routing context is filled in later through `setCurrent`.
            return new CurrentVertxRequest();
        }

        @Override
        public CurrentVertxRequest get(CreationalContext<CurrentVertxRequest> creationalContext) {
            // Always the shared proxy, never the per-request instance, whatever creational context
            // is given.
            return proxy;
        }
    }

    /** What a creation function may ask for: other beans, looked up in the container. */
    record Context(CreationalContext<Object> creationalContext) implements SyntheticCreationalContext<Object> {

        @Override
        public Map<String, Object> getParams() {
            // No parameters are ever supplied, so a creation function that reads one finds it
            // missing.
            return Collections.emptyMap();
        }

        @Override
        public <R> R getInjectedReference(Class<R> requiredType, Annotation... qualifiers) {
            // Resolves the bean at once, through the container, with the given qualifiers.
            return Arc.container().instance(requiredType, qualifiers).get();
        }

        @Override
        public <R> R getInjectedReference(TypeLiteral<R> requiredType, Annotation... qualifiers) {
            return Arc.container().instance(requiredType, qualifiers).get();
        }

        @Override
        public <R> InterceptionProxy<R> getInterceptionProxy() {
            // These synthetic beans cannot ask for an interception proxy; asking throws.
            throw new UnsupportedOperationException();
        }

        @Override
        public void push(Object incompleteInstance) {
            // Forwarded so that objects still under construction are tracked by the wrapped
            // creational context and released with it.
            creationalContext.push(incompleteInstance);
        }

        @Override
        public void release() {
            creationalContext.release();
        }
    }
}
