/*
 * Drives browser sign-in on realm "browser" through the cookie-keeping Browser helper: form login
 * and the SSO cookie, consent, password reset by mail, brokering through OIDC, SAML and a twitter
 * stub, the SAML SOAP binding, and error answers of the authorization endpoint. The @BeforeAll
 * step starts a GreenMail SMTP server and a child Java process serving the twitter stub. It then
 * creates realm "idp" as the upstream provider and realm "browser" whose brokers point at idp;
 * @AfterAll stops the mail server and the stub. The static fields base and token are shared, and
 * username() stores each access token it redeems in token. Tests read the Location header of each
 * 302 themselves and call the next URL explicitly.
 */
package org.keycloak.services.resources;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.keycloak.testsuite.KeycloakServer.form;
import static org.keycloak.testsuite.KeycloakServer.json;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.*;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.keycloak.testsuite.Browser;
import org.keycloak.testsuite.KeycloakServer;
import org.keycloak.testsuite.KeycloakServer.Answer;

class BrowserSignInTest {

    /**
     * Redirect URI registered for both clients; nothing listens there, because tests only read the
     * code or tokens from the Location header that points at it.
     */
    static final String REDIRECT = "http://localhost:9999/cb";
    static GreenMail mail;
    static Process twitter;
    /**
     * token holds the access token from the latest username() call, which the OIDC broker test
     * reuses.
     */
    static String base, token;

    @BeforeAll
    static void realms() throws Exception {
        // Port 0 makes GreenMail bind a free port, which is read back below for the realm's
        // smtpServer settings.
        mail = new GreenMail(new ServerSetup(0, "127.0.0.1", "smtp"));
        mail.start();
        // Runs the stub from source with the same JDK's java launcher, passing the port and the
        // consumer key and secret that the twitter provider config below uses. Merging stderr into
        // stdout lets the single readLine further down wait on one stream.
        twitter = new ProcessBuilder(java.nio.file.Path.of(System.getProperty("java.home"), "bin", "java").toString(), "stubs/twitter/TwitterStub.java",
                String.valueOf(KeycloakServer.TWITTER_PORT), "consumer", "consumer-secret").redirectErrorStream(true).start();
        base = KeycloakServer.url();
        String admin = KeycloakServer.adminToken();
        // Broker endpoints of realm browser; the idp clients list redirect URIs under them for
        // aliases oidc-b and saml-b.
        String broker = base + "/realms/browser/broker/";
        // The SAML client's id is the browser realm URL, which is also the Issuer the SOAP test
        // sends. Its mappers emit dept as attribute "department" plus a role list, which the
        // saml-b mappers consume.
        json("POST", "/admin/realms", admin, Map.of("realm", "idp", "clients", List.of(
                Map.of("clientId", "oidc-rp", "secret", "broker-secret", "redirectUris", List.of(broker + "oidc-b/endpoint")),
                Map.of("clientId", base + "/realms/browser", "protocol", "saml", "redirectUris", List.of(broker + "saml-b/endpoint"), "protocolMappers",
                        List.of(Map.of("name", "dept", "protocolMapper", "saml-user-attribute-mapper", "config", Map.of("user.attribute", "dept",
                                "attribute.name", "department")), Map.of("name", "roles", "protocolMapper", "saml-role-list-mapper")))),
                "users", List.of(Map.of("username", "bob", "email", "bob@idp.org", "firstName", "Bob", "attributes", Map.of("dept", List.of("sales")),
                        "credentials", List.of(Map.of("value", "bob-pw"))))));
        String idp = base + "/realms/idp/protocol/";
        // The first x5c certificate of idp's first JWKS key becomes saml-b's signing certificate,
        // so signed responses from idp are accepted there; saml-n has none and is used to show a
        // rejected signature.
        String certificate = KeycloakServer.send("GET", "/realms/idp/protocol/openid-connect/certs", null, null, null).json()
                .get("keys").get(0).get("x5c").get(0).asText();
        // The roles brokered, mailed, never and offline are targets of the broker mappers.
        // resetPasswordAllowed adds the Forgot Password link. Client web is confidential with a
        // wildcard redirect, implicit flow and direct grants, while app is public and requires
        // consent.
        Answer created = json("POST", "/admin/realms", admin, Map.of("realm", "browser", "resetPasswordAllowed", true, "roles", Map.of("realm",
                List.of(Map.of("name", "brokered"), Map.of("name", "mailed"), Map.of("name", "never"), Map.of("name", "offline"))),
                "smtpServer", Map.of("host", "127.0.0.1", "port", String.valueOf(mail.getSmtp().getPort()), "from", "noreply@browser.org"),
                "clients", List.of(Map.of("clientId", "web", "secret", "web-secret", "redirectUris", List.of("http://localhost:9999/*"), "implicitFlowEnabled", true,
                        "directAccessGrantsEnabled", true), Map.of("clientId", "app", "publicClient", true, "consentRequired", true,
                        "redirectUris", List.of(REDIRECT))),
                "users", List.of(Map.of("username", "alice", "email", "alice@browser.org", "credentials", List.of(Map.of("value", "alice-pw"))),
                        Map.of("username", "dave", "email", "dave@browser.org", "credentials", List.of(Map.of("value", "dave-pw")))),
                "identityProviders", List.of(
                        Map.of("alias", "oidc-b", "providerId", "keycloak-oidc", "trustEmail", true, "config", Map.of("clientId", "oidc-rp",
                                "clientSecret", "broker-secret", "authorizationUrl", idp + "openid-connect/auth", "tokenUrl", idp + "openid-connect/token",
                                "userInfoUrl", idp + "openid-connect/userinfo", "jwksUrl", idp + "openid-connect/certs")),
                        Map.of("alias", "saml-b", "providerId", "saml", "config", Map.of("singleSignOnServiceUrl", idp + "saml",
                                "signingCertificate", certificate)),
                        Map.of("alias", "saml-n", "providerId", "saml", "config", Map.of("singleSignOnServiceUrl", idp + "saml")),
                        Map.of("alias", "twitter", "providerId", "twitter", "config", Map.of("clientId", "consumer", "clientSecret", "consumer-secret")))));
        // Blocks until the stub writes its first line of output, so no test reaches the stub
        // before it is listening.
        new java.io.BufferedReader(new java.io.InputStreamReader(twitter.getInputStream())).readLine();
        // The answer body is passed as the failure message so a refused realm import shows why.
        assertEquals(201, created.status(), created.body());
    }

    @AfterAll
    static void stop() {
        mail.stop();
        twitter.destroy();
    }

    /**
     * Client web and the encoded REDIRECT are fixed; params is appended raw, so it must start with
     * "&" and be URL-encoded already. Tests switch clients with replace("=web", "=app"), which
     * matches only client_id.
     */
    static String authorize(String params) {
        return "/realms/browser/protocol/openid-connect/auth?client_id=web&redirect_uri=" + URLEncoder.encode(REDIRECT, StandardCharsets.UTF_8) + params;
    }

    static String link(Answer page, String text) {
        // The text goes into the regex unescaped, so callers escape metacharacters, as in "Forgot
        // Password\\?". The href has "&amp;" turned back into "&" so it can be requested directly.
        Matcher link = Pattern.compile("<a href=\"([^\"]*)\">" + text + "</a>").matcher(page.body());
        assertTrue(link.find(), page.body());
        return link.group(1).replace("&amp;", "&");
    }

    /**
     * Expects a 302 to REDIRECT and redeems its code at the token endpoint as client web. It then
     * stores the access token in token and returns the preferred_username from the token's
     * payload.
     */
    static String username(Answer redirect) throws Exception {
        assertEquals(302, redirect.status(), redirect.body());
        String location = redirect.header("Location");
        assertTrue(location.startsWith(REDIRECT), location);
        Answer tokens = form("/realms/browser/protocol/openid-connect/token", Map.of("grant_type", "authorization_code", "client_id", "web",
                "client_secret", "web-secret", "code", Browser.param(location, "code"), "redirect_uri", REDIRECT));
        return KeycloakServer.JSON.readTree(Base64.getUrlDecoder().decode((token = tokens.json().get("access_token").asText()).split("\\.")[1]))
                .get("preferred_username").asText();
    }

    @Test
    void signInByTheFormThenByTheCookie() throws Exception {
        Browser browser = new Browser();
        Answer login = browser.get(authorize("&response_type=code&state=s1&scope=openid"));
        assertTrue(login.body().contains("Sign in to browser"));
        Answer wrong = browser.submit(login, Map.of("username", "alice", "password", "nope"));
        assertTrue(wrong.body().contains("Invalid username or password."));
        // The form on the error page still works, so a retry with the right password signs in.
        Answer signedIn = browser.submit(wrong, Map.of("username", "alice", "password", "alice-pw"));
        assertEquals("s1", Browser.param(signedIn.header("Location"), "state"));
        assertEquals("alice", username(signedIn));
        // No credentials are sent the second time: the session cookie kept by the Browser yields a
        // code straight away.
        assertEquals("alice", username(browser.get(authorize("&response_type=code&state=s2"))));
        // The response type "id_token token" is sent as %20-encoded and needs a nonce; in fragment
        // mode Browser.param still finds access_token in the Location.
        Answer implicit = browser.get(authorize("&response_type=id_token%20token&nonce=n&response_mode=fragment"));
        assertNotNull(Browser.param(implicit.header("Location"), "access_token"));
    }

    @Test
    void consentKeepsTheScopesItShowed() throws Exception {
        Browser browser = new Browser();
        // Client app requires consent, so after the login form the Browser lands on the consent
        // page instead of a redirect.
        Answer consent = browser.submit(browser.get(authorize("&response_type=code&scope=openid").replace("=web", "=app")),
                Map.of("username", "alice", "password", "alice-pw"));
        assertTrue(consent.body().contains("wants to access: openid email profile"), consent.body());
        // Submitting the consent form with no fields added grants it and redirects.
        assertEquals(302, browser.submit(consent, Map.of()).status());
        // A direct-grant token for alice is used to call the account REST API on her own behalf.
        String token = form("/realms/browser/protocol/openid-connect/token", Map.of("grant_type", "password", "client_id", "web",
                "client_secret", "web-secret", "username", "alice", "password", "alice-pw")).json().get("access_token").asText();
        String path = "/realms/browser/account/applications/app/consent", admin = KeycloakServer.adminToken();
        // The account API first reports two granted scopes; the PUT narrows them to email only,
        // and the admin consents view must then agree.
        assertEquals(2, json("GET", path, token, null).json().get("grantedScopes").size());
        assertEquals("email", json("PUT", path, token, Map.of("grantedScopes", List.of(Map.of("name", "email")))).json().get("grantedScopes")
                .get(0).get("name").asText());
        String alice = json("GET", "/admin/realms/browser/users?username=alice", admin, null).json().get(0).get("id").asText();
        assertEquals("[\"email\"]", json("GET", "/admin/realms/browser/users/" + alice + "/consents", admin, null).json().get(0)
                .get("grantedClientScopes").toString());
    }

    @Test
    void resetPasswordByMail() throws Exception {
        Browser browser = new Browser();
        // The reset page is reached by following the Forgot Password link on the login page, not
        // by building its URL.
        Answer reset = browser.get(link(browser.get(authorize("&response_type=code")), "Forgot Password\\?"));
        assertTrue(browser.submit(reset, Map.of("username", "dave@browser.org")).body().contains("You should receive an email"));
        // Waits up to 10000 ms for exactly one message to arrive.
        assertTrue(mail.waitForIncomingEmail(10_000, 1));
        // The mail body is quoted-printable: soft line breaks "=\r\n" are removed so the URL is
        // contiguous, and the first http token containing "action-token" is taken.
        Matcher link = Pattern.compile("http\\S*action-token\\S*").matcher(GreenMailUtil.getBody(mail.getReceivedMessages()[0]).replace("=\r\n", ""));
        assertTrue(link.find());
        // Quoted-printable encodes "=" as "=3D", so it is turned back into "=" before the link is
        // used.
        String url = link.group().replace("=3D", "=");
        Answer update = browser.get(url);
        assertTrue(update.body().contains("Update password"), update.body());
        // Posting to the form action with a different required action name is refused with 400.
        assertEquals(400, browser.post(Browser.action(update).replace("UPDATE_PASSWORD", "VERIFY_EMAIL"), Map.of()).status());
        assertEquals("dave", username(browser.submit(update, Map.of("password-new", "new-pw", "password-confirm", "new-pw"))));
        // A fresh Browser reusing the mail link is told it is no longer valid, so the action token
        // works once.
        assertTrue(new Browser().get(url).body().contains("no longer valid"));
        assertEquals(200, form("/realms/browser/protocol/openid-connect/token", Map.of("grant_type", "password", "client_id", "web",
                "client_secret", "web-secret", "username", "dave", "password", "new-pw")).status());
    }

    /**
     * Adds an identity-provider mapper through the admin API and asserts 201; it fetches a new
     * admin token on each call.
     */
    static void mapper(String alias, String name, String type, Map<String, String> config) throws Exception {
        assertEquals(201, json("POST", "/admin/realms/browser/identity-provider/instances/" + alias + "/mappers", KeycloakServer.adminToken(),
                Map.of("name", name, "identityProviderMapper", type, "config", config)).status());
    }

    /**
     * Joins the user's attributes JSON and the realm role-mapping body into one string so callers
     * can search both with contains.
     */
    static String attributesAndRoles(String username) throws Exception {
        String admin = KeycloakServer.adminToken();
        JsonNode user = json("GET", "/admin/realms/browser/users?username=" + username, admin, null).json().get(0);
        return user.get("attributes") + json("GET", "/admin/realms/browser/users/" + user.get("id").asText() + "/role-mappings/realm", admin, null).body();
    }

    @Test
    void signInThroughTheOidcBroker() throws Exception {
        // Every user brokered by oidc-b gets role brokered. Bob's given_name is Bob, so he gets
        // mailed and must not get never. The template makes his local username "oidc-b.bob".
        mapper("oidc-b", "role", "hardcoded-role-idp-mapper", Map.of("role", "brokered"));
        mapper("oidc-b", "mail", "oidc-user-attribute-idp-mapper", Map.of("claim", "email", "user.attribute", "mail"));
        mapper("oidc-b", "bob", "oidc-role-idp-mapper", Map.of("claim", "given_name", "claim.value", "Bob", "role", "mailed"));
        mapper("oidc-b", "alice", "oidc-role-idp-mapper", Map.of("claim", "given_name", "claim.value", "Alice", "role", "never"));
        mapper("oidc-b", "name", "oidc-username-idp-mapper", Map.of("template", "${ALIAS}.${CLAIM.preferred_username}"));
        Browser browser = new Browser();
        // Login page, then the oidc-b link, then the broker's redirect to idp's authorization
        // endpoint, then idp's login form.
        Answer idpLogin = browser.get(browser.get(link(browser.get(authorize("&response_type=code")), "oidc-b")).header("Location"));
        Answer back = browser.submit(idpLogin, Map.of("username", "bob", "password", "bob-pw"));
        // After idp authenticates, two redirects lead to the first-login review page, prefilled
        // with the templated username.
        Answer review = browser.get(browser.get(back.header("Location")).header("Location"));
        assertTrue(review.body().contains("Update Account Information") && review.body().contains("value=\"oidc-b.bob\""), review.body());
        assertEquals("oidc-b.bob", username(browser.submit(review, Map.of())));
        String user = attributesAndRoles("oidc-b.bob");
        assertTrue(user.contains("\"mail\":[\"bob@idp.org\"]") && user.contains("\"brokered\"") && user.contains("\"mailed\"") && !user.contains("never"), user);
        // After storeToken is set, a second sign-in in a fresh Browser reaches the linked user
        // without the review page.
        json("PUT", "/admin/realms/browser/identity-provider/instances/oidc-b", KeycloakServer.adminToken(), Map.of("storeToken", true));
        Browser again = new Browser();
        Answer relogin = again.submit(again.get(again.get(link(again.get(authorize("&response_type=code")), "oidc-b")).header("Location")),
                Map.of("username", "bob", "password", "bob-pw"));
        assertEquals("oidc-b.bob", username(again.get(relogin.header("Location"))));
        // The broker token endpoint refuses web's access token with 403.
        assertEquals(403, KeycloakServer.send("GET", "/realms/browser/broker/oidc-b/token", token, null, null).status());
    }

    @Test
    void signInThroughTheSamlBrokerWithASignedResponse() throws Exception {
        mapper("saml-b", "department", "saml-user-attribute-idp-mapper", Map.of("attribute.name", "department", "user.attribute", "department"));
        mapper("saml-b", "fixed", "hardcoded-attribute-idp-mapper", Map.of("attribute", "source", "attribute.value", "saml"));
        // Only a Role attribute whose value is offline_access maps to local role offline.
        mapper("saml-b", "offline", "saml-role-idp-mapper", Map.of("attribute.name", "Role", "attribute.value", "offline_access", "role", "offline"));
        Browser browser = new Browser();
        Answer toIdp = browser.get(link(browser.get(authorize("&response_type=code")), "saml-b"));
        assertEquals(302, toIdp.status(), toIdp.body());
        Answer idpLogin = browser.get(toIdp.header("Location"));
        Answer posted = browser.submit(idpLogin, Map.of("username", "bob", "password", "bob-pw"));
        // idp answers with an auto-post HTML form; the regex pulls out the base64 SAMLResponse
        // value.
        Matcher response = Pattern.compile("name=\"SAMLResponse\" value=\"([^\"]*)\"").matcher(posted.body());
        assertTrue(response.find(), posted.body());
        String xml = new String(Base64.getDecoder().decode(response.group(1)), StandardCharsets.UTF_8);
        // The same signed response posted to saml-n, which has no signing certificate, is refused
        // with an invalid-signature message.
        assertTrue(form("/realms/browser/broker/saml-n/endpoint/clients/web", Map.of("SAMLResponse", response.group(1))).body().contains("Invalid signature"));
        assertTrue(xml.contains("SignatureValue") && xml.contains(">bob</saml:NameID>") && xml.contains("Name=\"department\"")
                && xml.contains(">sales<") && xml.contains("Name=\"Role\"") && xml.contains(">offline_access<"), xml);
        // Submitting the auto-post form delivers the response to saml-b, whose redirect leads to
        // the review page.
        Answer review = browser.get(browser.submit(posted, Map.of()).header("Location"));
        assertEquals("bob@idp.org", Pattern.compile("name=\"email\" type=\"email\" value=\"([^\"]*)\"").matcher(review.body()).results()
                .findFirst().orElseThrow().group(1));
        // The review form overrides both username and email, so the local user is "saml-bob".
        assertEquals("saml-bob", username(browser.submit(review, Map.of("username", "saml-bob", "email", "bob.saml@idp.org"))));
        String user = attributesAndRoles("saml-bob");
        assertTrue(user.contains("\"department\":[\"sales\"]") && user.contains("\"source\":[\"saml\"]") && user.contains("\"offline\""), user);
    }

    @Test
    void samlSoapBindingSignsInByBasicCredentialsAndOut() throws Exception {
        // Shared opening of each SAML request: namespaces, ID r1 and the browser realm URL as
        // Issuer, which matches the SAML client in idp; callers close the element.
        String saml = "xmlns:samlp=\"urn:oasis:names:tc:SAML:2.0:protocol\" xmlns:saml=\"urn:oasis:names:tc:SAML:2.0:assertion\" ID=\"r1\"><saml:Issuer>"
                + base + "/realms/browser</saml:Issuer>";
        String authn = "<samlp:AuthnRequest " + saml + "</samlp:AuthnRequest>", signedIn = soap(authn, "bob:bob-pw").body(), admin = KeycloakServer.adminToken();
        assertTrue(signedIn.contains("SignatureValue") && signedIn.contains(">bob</saml:NameID>"), signedIn);
        assertEquals(401, soap(authn, "bob:nope").statusCode());
        // The DOTALL regex keeps only the first SessionIndex value, which must appear among bob's
        // sessions in realm idp.
        String session = signedIn.replaceAll("(?s).*SessionIndex=\"([^\"]*).*", "$1"), sessions = "/admin/realms/idp/users/"
                + json("GET", "/admin/realms/idp/users?username=bob", admin, null).json().get(0).get("id").asText() + "/sessions";
        assertTrue(json("GET", sessions, admin, null).body().contains(session));
        // The logout goes out with empty credentials, so only the SessionIndex names the session
        // to end.
        String out = soap("<samlp:LogoutRequest " + saml + "<samlp:SessionIndex>" + session + "</samlp:SessionIndex></samlp:LogoutRequest>", "").body();
        assertTrue(out.contains("<samlp:LogoutResponse") && out.contains("SignatureValue"), out);
        assertFalse(json("GET", sessions, admin, null).body().contains(session));
        // A session from a separate login is still listed after a SOAP LogoutRequest naming it.
        String other = KeycloakServer.login("idp", "bob", "bob-pw").get("session_state").asText();
        soap("<samlp:LogoutRequest " + saml + "<samlp:SessionIndex>" + other + "</samlp:SessionIndex></samlp:LogoutRequest>", "");
        assertTrue(json("GET", sessions, admin, null).body().contains(other));
    }

    /**
     * Wraps body in a SOAP 1.1 envelope and posts it as text/xml to idp's SAML endpoint. The
     * credentials "user:password" are base64-encoded into a Basic header; an empty string sends
     * "Basic " with no value.
     */
    static HttpResponse<String> soap(String body, String credentials) throws Exception {
        return HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(base + "/realms/idp/protocol/saml"))
                .header("Content-Type", "text/xml").header("Authorization", "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes()))
                .POST(HttpRequest.BodyPublishers.ofString("<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                        + body + "</s:Body></s:Envelope>")).build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void signInThroughTwitter() throws Exception {
        Browser browser = new Browser();
        Answer toTwitter = browser.get(link(browser.get(authorize("&response_type=code")), "twitter"));
        Answer authorizeApp = browser.get(toTwitter.header("Location"));
        // The stub's authorize form takes a screen_name; its redirect returns to the broker
        // endpoint, which then redirects to the review page.
        Answer back = browser.get(browser.submit(authorizeApp, Map.of("screen_name", "tweety")).header("Location"));
        Answer review = browser.get(back.header("Location"));
        // The review page is accepted unchanged, so the local username is the screen name from the
        // stub.
        assertEquals("tweety", username(browser.submit(review, Map.of())));
    }

    @Test
    void errorPaths() throws Exception {
        Browser browser = new Browser();
        // The redirect URI's host is swapped for one not registered for web, so the server shows
        // an error page with 400 instead of redirecting.
        assertEquals(400, browser.get(authorize("&response_type=code").replace("localhost%3A9999", "evil.org")).status());
        assertEquals(400, browser.get("/realms/browser/protocol/openid-connect/auth?client_id=nobody&response_type=code").status());
        // With a valid client and redirect URI, errors go back to the redirect URI in the "error"
        // parameter.
        assertEquals("unsupported_response_type", Browser.param(browser.get(authorize("&response_type=magic")).header("Location"), "error"));
        // prompt=none in a fresh Browser has no session to reuse, so login_required is returned.
        assertEquals("login_required", Browser.param(browser.get(authorize("&response_type=code&prompt=none")).header("Location"), "error"));
        // S512 is not an accepted code_challenge_method, so the request is refused as
        // invalid_request.
        assertEquals("invalid_request", Browser.param(browser.get(authorize("&response_type=code&code_challenge=x&code_challenge_method=S512"))
                .header("Location"), "error"));
        assertEquals("invalid_request", Browser.param(browser.get("/realms/browser/protocol/openid-connect/auth?client_id=account-console&response_type=code"
                + "&code_challenge=x&redirect_uri=" + base + "/realms/browser/account/").header("Location"), "error"));
        // Forged session codes and action-token keys are refused with 400.
        assertEquals(400, browser.get("/realms/browser/login-actions/authenticate?session_code=forged").status());
        assertEquals(400, browser.get("/realms/browser/login-actions/action-token?key=forged").status());
    }
}
