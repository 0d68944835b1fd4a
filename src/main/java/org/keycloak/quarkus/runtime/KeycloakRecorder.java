/*
 * Startup steps for the server. configureLiquibase puts a service locator into Liquibase's scope,
 * updateDatabase applies a changelog through the datasource, and createMasterRealm creates the
 * master realm if it is absent and then schedules the periodic workflow run. The locator only
 * affects Liquibase work done after it is entered, so configureLiquibase has to run before
 * updateDatabase for the listed services to be used. Each step turns its failure into an
 * IllegalStateException.
 */
package org.keycloak.quarkus.runtime;

import java.sql.Connection;
import java.util.*;

import io.agroal.api.AgroalDataSource;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.vertx.core.Vertx;
import liquibase.*;
import liquibase.database.*;
import liquibase.database.jvm.JdbcConnection;
import liquibase.resource.ClassLoaderResourceAccessor;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.utils.KeycloakModelUtils;
import org.keycloak.services.managers.RealmManager;
import org.keycloak.workflow.admin.resource.WorkflowsResource;
import org.eclipse.microprofile.config.ConfigProvider;
import liquibase.servicelocator.*;

public class KeycloakRecorder {

    /**
     * services maps an interface's binary name to the class names to instantiate for it. Any
     * interface not in the map is answered by Liquibase's standard locator.
     */
    public void configureLiquibase(Map<String, List<String>> services) {
        ServiceLocator fallback = new StandardServiceLocator();
        ServiceLocator locator = new ServiceLocator() {
            @Override
            public int getPriority() {
                return PRIORITY_SPECIALIZED;
            }

            @Override
            public <T> List<T> findInstances(Class<T> interfaceType) {
                List<String> classNames = services.get(interfaceType.getName());
                // Only an absent key falls back to the standard locator; a key mapped to an empty
                // list yields an empty list.
                if (classNames == null) {
                    return fallback.findInstances(interfaceType);
                }
                List<T> instances = new ArrayList<>();
                for (String className : classNames) {
                    try {
                        // Each class is loaded and initialized through the thread's context class
                        // loader and needs an accessible no-argument constructor. A reflection
                        // failure stops the whole lookup with the failing class name. A class that
                        // does not implement the interface fails the cast with ClassCastException.
                        Class<?> type = Class.forName(className, true, Thread.currentThread().getContextClassLoader());
                        instances.add(interfaceType.cast(type.getDeclaredConstructor().newInstance()));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot create Liquibase service " + className, e);
                    }
                }
                // Every lookup creates new instances and returns them in a read-only list.
                return Collections.unmodifiableList(instances);
            }
        };
        try {
            // Entering a child scope that holds the serviceLocator attribute makes later Liquibase
            // calls on this thread see this locator.
            Scope.enter(Map.of(Scope.Attr.serviceLocator.name(), locator));
        } catch (Exception e) {
            throw new IllegalStateException("Cannot configure Liquibase", e);
        }
    }

    /** Brings the datasource's database to the changelog, before the persistence unit starts over it. */
    public void updateDatabase(BeanContainer beanContainer, String changelog) {
        // try-with-resources closes the connection after the update, whether the update succeeds
        // or fails.
        try (Connection connection = beanContainer.beanInstance(AgroalDataSource.class).getConnection()) {
            Database database = DatabaseFactory.getInstance().findCorrectDatabaseImplementation(new JdbcConnection(connection));
            // Empty Contexts and LabelExpression apply the changelog without filtering changesets
            // by context or label.
            new Liquibase(changelog, new ClassLoaderResourceAccessor(), database).update(new Contexts(), new LabelExpression());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot update the database", e);
        }
    }

    /** Creates the master realm at the first start, with what every realm is made with; then runs the workflows' due steps periodically. */
    public void createMasterRealm(BeanContainer beanContainer) {
        // The existence check makes this job do nothing on later starts; the ternary yields null
        // when the realm already exists.
        KeycloakSession.runJob(() -> KeycloakModelUtils.getRealmByName(RealmManager.MASTER_REALM) == null
                ? RealmManager.createRealm(RealmManager.MASTER_REALM) : null);
        Vertx vertx = VertxCoreRecorder.getVertx().get();
        // The configured interval is in seconds and is multiplied into milliseconds, so 60 becomes
        // 60000. getValue throws if the property is missing. executeBlocking keeps runDue off the
        // event loop on each tick.
        vertx.setPeriodic(ConfigProvider.getConfig().getValue("security.workflows.interval-seconds", Long.class) * 1000,
                id -> vertx.executeBlocking(() -> KeycloakSession.runJob(WorkflowsResource::runDue)));
    }
}
