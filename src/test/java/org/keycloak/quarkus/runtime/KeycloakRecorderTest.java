/*
 * Checks that KeycloakRecorder.configureLiquibase takes a map from Liquibase service interface
 * names to implementation class names and sets up the service locator of the current Liquibase
 * Scope. Interfaces in the map resolve only to the listed classes, while unlisted ones, such as
 * ChangeLogParser, are still found by the usual lookup.
 */
package org.keycloak.quarkus.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.keycloak.connections.jpa.updater.liquibase.lock.DummyLockService;

import liquibase.Scope;
import liquibase.lockservice.LockService;
import liquibase.parser.ChangeLogParser;

class KeycloakRecorderTest {

    @Test
    void liquibaseFindsTheNamedServicesAndLooksUpTheOthersAsUsual() throws Exception {
        new KeycloakRecorder().configureLiquibase(Map.of(LockService.class.getName(), List.of(DummyLockService.class.getName()),
                "liquibase.database.Database", List.of("no.such.Database")));
        List<LockService> lockServices = Scope.getCurrentScope().getServiceLocator().findInstances(LockService.class);
        assertEquals(1, lockServices.size());
        assertInstanceOf(DummyLockService.class, lockServices.get(0));
        assertFalse(Scope.getCurrentScope().getServiceLocator().findInstances(ChangeLogParser.class).isEmpty());
        // A listed class that can't be loaded makes the failure surface at lookup time as
        // IllegalStateException, not during configureLiquibase.
        assertThrows(IllegalStateException.class,
                () -> Scope.getCurrentScope().getServiceLocator().findInstances(liquibase.database.Database.class));
    }
}
