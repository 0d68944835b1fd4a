/*
 * Checks persistence on the H2 file database under workDir/data/security. The first test starts
 * the server twice: the first run applies every changeSet in the changelog and leaves one master
 * realm, and the second run applies none and leaves both counts unchanged. The second test runs
 * the application in-process and checks that a Hibernate reference stays uninitialized until a
 * field is read.
 */
package org.keycloak.models.jpa;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.UUID;

import org.hibernate.Hibernate;
import org.hibernate.SessionFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.keycloak.models.jpa.entities.RoleEntity;

import io.quarkus.arc.Arc;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.runner.ServerProcess;

class DatabaseTest {

    @TempDir
    Path workDir;

    static long count(Path workDir, String sql) throws Exception {
        // Opens a separate JDBC connection and returns the first column of the first row; it is
        // called only after the server's try block has stopped it.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:file:" + workDir.resolve("data/security"), "sa", "");
                ResultSet result = connection.createStatement().executeQuery(sql)) {
            result.next();
            return result.getLong(1);
        }
    }

    @Test
    void schemaIsCreatedOnceAndDataSurvivesARestart() throws Exception {
        // Counts the "<changeSet " occurrences: a text with three of them splits into four parts,
        // giving 3.
        long changeSets = Files.readString(Path.of("src/main/resources/META-INF/keycloak-changelog.xml")).split("<changeSet ").length - 1;
        try (ServerProcess server = new ServerProcess(workDir)) {
            assertTrue(server.log.stream().anyMatch(l -> l.contains("Running Changeset")));
        }
        assertEquals(changeSets, count(workDir, "select count(*) from DATABASECHANGELOG"));
        assertEquals(1, count(workDir, "select count(*) from REALM where NAME = 'master'"));
        try (ServerProcess server = new ServerProcess(workDir)) {
            assertFalse(server.log.stream().anyMatch(l -> l.contains("Running Changeset")));
        }
        assertEquals(changeSets, count(workDir, "select count(*) from DATABASECHANGELOG"));
        assertEquals(1, count(workDir, "select count(*) from REALM where NAME = 'master'"));
    }

    @Test
    void lazyRoleReferenceLoadsOnFirstUse() throws Exception {
        // These properties must be set before start so the in-process application picks a random
        // port and uses the same database path; they stay set in this JVM afterwards.
        System.setProperty("quarkus.http.port", "0");
        System.setProperty("quarkus.datasource.jdbc.url", "jdbc:h2:file:" + workDir.resolve("data/security"));
        ApplicationImpl application = new ApplicationImpl();
        application.start(new String[0]);
        try {
            SessionFactory sessionFactory = Arc.container().instance(SessionFactory.class).get();
            String id = UUID.randomUUID().toString();
            // The role is saved and read back in separate transactions, so the second session
            // holds no loaded instance and getReference hands back a proxy that loads on first
            // use.
            sessionFactory.inTransaction(session -> {
                RoleEntity role = new RoleEntity();
                role.setId(id);
                role.setName("admin");
                role.setRealmId("master");
                session.persist(role);
            });
            sessionFactory.inTransaction(session -> {
                RoleEntity role = session.getReference(RoleEntity.class, id);
                assertFalse(Hibernate.isInitialized(role));
                assertEquals("admin", role.getName());
                assertTrue(Hibernate.isInitialized(role));
            });
        } finally {
            // Stopping in finally ends the application even when an assertion fails.
            application.stop();
        }
    }
}
