/*
 * Runs two end-to-end checks against the shared server that KeycloakServer reaches. The first
 * signs into the admin console in headless Chromium and waits until the master realm's user list
 * shows "admin". The second imports user eve into a new realm "account" and uses her token against
 * the account REST API to read and update her profile and to list and delete her sessions. It also
 * checks a localization message, the admin effective-roles lookup and several error statuses.
 */
package org.keycloak.services.resources.account;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsuite.KeycloakServer.json;

import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.api.Test;
import org.keycloak.testsuite.KeycloakServer;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

class ConsolesTest {

    @Test
    void adminConsoleSignsInAndShowsTheMasterRealmsUsers() throws Exception {
        // The driver and browser binaries are expected at these fixed paths, so the test cannot
        // start where they are missing.
        System.setProperty("webdriver.chrome.driver", "/usr/bin/chromedriver");
        // Headless flags and a fresh temporary user-data directory keep the run independent of a
        // display and of any existing browser profile.
        WebDriver browser = new ChromeDriver(new ChromeOptions().setBinary("/usr/bin/chromium").addArguments("--headless=new", "--no-sandbox",
                "--disable-gpu", "--disable-dev-shm-usage", "--disable-background-networking", "--disable-component-update", "--no-first-run",
                "--disable-sync", "--user-data-dir=" + Files.createTempDirectory("chromium")));
        try {
            // Each wait below polls for up to 30 seconds, because console elements appear only
            // after its scripts render them.
            WebDriverWait wait = new WebDriverWait(browser, Duration.ofSeconds(30));
            browser.get(KeycloakServer.url() + "/admin/master/console/");
            wait.until(ExpectedConditions.presenceOfElementLocated(By.name("username"))).sendKeys("admin");
            browser.findElement(By.name("password")).sendKeys("admin");
            browser.findElement(By.name("submit")).click();
            // Selecting the "master" realm button leads to the user table. The test then waits for
            // a cell reading "admin", the user it signed in with.
            wait.until(ExpectedConditions.elementToBeClickable(By.xpath("//button[text()='master']"))).click();
            wait.until(ExpectedConditions.presenceOfElementLocated(By.xpath("//td[text()='admin']")));
            assertTrue(browser.getCurrentUrl().endsWith("/admin/master/console/"));
        } finally {
            // The browser is quit in finally, so a failed wait or assertion does not leave the
            // process running.
            browser.quit();
        }
    }

    @Test
    void accountApiReadsAndUpdatesTheProfileAndEndsASession() throws Exception {
        KeycloakServer.createRealm("account");
        json("POST", "/admin/realms/account/partialImport", KeycloakServer.adminToken(), Map.of("users",
                List.of(Map.of("username", "eve", "email", "eve@account.org", "credentials", List.of(Map.of("value", "pw"))))));
        // The token comes from the first login. The second login only opens another session, which
        // is why two sessions are expected below.
        String token = KeycloakServer.login("account", "eve", "pw").get("access_token").asText();
        KeycloakServer.login("account", "eve", "pw");
        String account = "/realms/account/account";
        assertEquals("eve@account.org", json("GET", account, token, null).json().get("email").asText());
        assertEquals(204, json("POST", account + "/", token, Map.of("firstName", "Eve", "lastName", "Ng")).status());
        // An empty email is rejected, and the error body names the offending field "email".
        assertEquals("email", json("POST", account + "/", token, Map.of("email", "")).json().get("field").asText());
        assertEquals("Eve", json("GET", account, token, null).json().get("firstName").asText());
        JsonNode sessions = json("GET", account + "/sessions", token, null).json();
        assertEquals(2, sessions.size());
        // Picks whichever of the two sessions is not flagged current. This is the one opened by
        // the second login, so the token used to delete it stays valid.
        String other = sessions.get(0).get("current").asBoolean() ? sessions.get(1).get("id").asText() : sessions.get(0).get("id").asText();
        assertEquals(204, json("DELETE", account + "/sessions/" + other, token, null).status());
        assertEquals(1, json("GET", account + "/sessions", token, null).json().size());
        String admin = KeycloakServer.adminToken();
        KeycloakServer.send("PUT", "/admin/realms/account/localization/de/hello", admin, "text/plain", "Hallo");
        // The console messages are read without a token and must include the key just set for
        // "de".
        assertEquals("Hallo", json("GET", "/admin/account/console/messages.json?lang=de", null, null).json().get("hello").asText());
        String eve = json("GET", "/admin/realms/account/users?username=eve", admin, null).json().get(0).get("id").asText();
        assertTrue(json("GET", "/admin/realms/account/ui-ext/effective-roles/users/" + eve, admin, null).body().contains("\"role\":\"view-profile\""));
        // eve's id belongs to realm "account", so looking it up under master gives 404.
        assertEquals(404, json("GET", "/admin/realms/master/ui-ext/effective-roles/users/" + eve, admin, null).status());
        assertEquals(401, json("GET", account, null, null).status());
        assertEquals(404, json("DELETE", account + "/sessions/nope", token, null).status());
        assertEquals(404, json("GET", account + "/applications/nope/consent", token, null).status());
    }
}
