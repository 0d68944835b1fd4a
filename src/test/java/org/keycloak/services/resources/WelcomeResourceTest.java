/*
 * Runs a real server process on a per-test working directory and drives it over HTTP to check the
 * first-run welcome page. The page serves a form and static files, creates one administrator from
 * a posted form, and refuses any further one. A second process on the same directory must still
 * report that administrator. The H2 file database under that directory is then opened directly to
 * check what was stored. The second test checks the validation and cross-origin refusals, and that
 * none of them creates a user.
 */
package org.keycloak.services.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.*;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import io.quarkus.runner.ServerProcess;

class WelcomeResourceTest {

    /**
     * JUnit gives each test a fresh empty directory, so every test starts without an
     * administrator. Both processes inside one test share it, which is what lets the restart check
     * see the user created earlier.
     */
    @TempDir
    Path workDir;

    @Test
    void createsTheFirstAdminWhoSurvivesARestart() throws Exception {
        try (ServerProcess server = new ServerProcess(workDir)) {
            HttpResponse<String> page = server.get("/");
            assertEquals(200, page.statusCode());
            assertTrue(page.body().contains("<form"));
            assertEquals(200, server.get("/welcome-content/welcome.css").statusCode());
            assertEquals(404, server.get("/welcome-content/missing.css").statusCode());

            // The username is posted as "Admin", but the database check below expects "admin", so
            // the stored name has been lowercased.
            HttpResponse<String> created = server.postForm("/", "username=Admin&password=s3cret&passwordConfirmation=s3cret");
            assertEquals(200, created.statusCode());
            assertTrue(created.body().contains("User created."));
            assertFalse(created.body().contains("<form"));

            HttpResponse<String> second = server.postForm("/", "username=other&password=x&passwordConfirmation=x");
            assertEquals(403, second.statusCode());
            assertTrue(second.body().contains("An administrator user already exists."));
        }
        // Try-with-resources closes the first process before this one starts on the same
        // directory, so the administrator can only be found here if it was written to disk.
        try (ServerProcess server = new ServerProcess(workDir)) {
            HttpResponse<String> page = server.get("/");
            assertTrue(page.body().contains("An administrator user exists"));
            assertFalse(page.body().contains("<form"));
        }
        // The database is opened only after both processes are closed, at data/security inside the
        // shared work directory, with user "sa" and an empty password.
        try (Connection connection = DriverManager.getConnection("jdbc:h2:file:" + workDir.resolve("data/security"), "sa", "");
                ResultSet users = connection.createStatement().executeQuery(
                        "select u.USERNAME, c.TYPE, c.SECRET_DATA from USER_ENTITY u join CREDENTIAL c on c.USER_ID = u.ID")) {
            assertTrue(users.next());
            assertEquals("admin", users.getString(1));
            assertEquals("password", users.getString(2));
            // The stored secret must not contain the posted plain password.
            assertFalse(users.getString(3).contains("s3cret"));
            // A single row proves the refused second post added neither a user nor a credential.
            assertFalse(users.next());
        }
    }

    @Test
    void refusesAnIncompleteOrMismatchedFormAndCreatesNobody() throws Exception {
        try (ServerProcess server = new ServerProcess(workDir)) {
            // One form has an empty username and the other an empty password; both get the same
            // 400 message.
            for (String form : new String[] { "username=&password=x&passwordConfirmation=x", "username=admin&password=&passwordConfirmation=" }) {
                HttpResponse<String> refused = server.postForm("/", form);
                assertEquals(400, refused.statusCode());
                assertTrue(refused.body().contains("Username and password are required."));
            }
            HttpResponse<String> mismatch = server.postForm("/", "username=admin&password=x&passwordConfirmation=y");
            assertEquals(400, mismatch.statusCode());
            // Either the HTML-escaped apostrophe (&#39;) or a raw one is accepted in the rendered
            // message.
            assertTrue(mismatch.body().contains("Password and confirmation don&#39;t match.") || mismatch.body().contains("don't match."));
            // The request is built by hand to add an Origin header from another site. A form that
            // is otherwise valid must then be refused with 403.
            assertEquals(403, HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://localhost:" + server.port + "/")).header("Origin",
                    "http://example.org").header("Content-Type", "application/x-www-form-urlencoded").POST(HttpRequest.BodyPublishers.ofString(
                    "username=admin&password=x&passwordConfirmation=x")).build(), HttpResponse.BodyHandlers.ofString()).statusCode());
            // The creation form is still served, so none of the refused posts created an
            // administrator.
            assertTrue(server.get("/").body().contains("<form"));
        }
    }
}
