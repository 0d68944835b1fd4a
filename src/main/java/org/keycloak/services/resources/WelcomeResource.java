/*
 * Renders the server's welcome page and lets a local caller create the first administrator in the
 * master realm. GET and POST both end in page(), which opens its own transaction to check whether
 * the master realm has any user and then shows either the creation form or a notice. createUser
 * checks the caller and form fields, then in one transaction re-checks for users, inserts the user
 * with the admin and default roles, and stores a PBKDF2-SHA256 password credential. A third
 * endpoint streams files from the welcome-content classpath folder.
 */
package org.keycloak.services.resources;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.KeySpec;
import java.util.*;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.hibernate.SessionFactory;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.services.clientregistration.ClientRegistrationService;

import io.quarkus.arc.Arc;

@Path("/")
public class WelcomeResource {

    public static final String MASTER_REALM = "master";
    /**
     * PBKDF2 iteration count, used for the hash and also written into the credential data beside
     * it.
     */
    static final int HASH_ITERATIONS = 27500;

    @GET
    @Produces(MediaType.TEXT_HTML)
    public Response getWelcomePage() {
        // A 200 with neither message; page() chooses between the form and the notice.
        return page(Response.Status.OK, null, null);
    }

    @POST
    @Consumes(MediaType.APPLICATION_FORM_URLENCODED)
    @Produces(MediaType.TEXT_HTML)
    public Response createUser(MultivaluedMap<String, String> formData) {
        String origin = KeycloakSession.header("Origin");
        // Rejects unless the caller is local; when an Origin header is present it must also equal
        // the base URI exactly, while a request without Origin passes this second test.
        if (!ClientRegistrationService.isCaller("localhost") || origin != null && !origin.equals(KeycloakSession.baseUri())) {
            return page(Response.Status.FORBIDDEN, "You need local access to create the administrative user.", null);
        }
        String username = formData.getFirst("username");
        String password = formData.getFirst("password");
        String confirmation = formData.getFirst("passwordConfirmation");
        // A blank username or empty password is refused; a password of only spaces passes, since
        // only isEmpty is checked.
        if (username == null || username.isBlank() || password == null || password.isEmpty()) {
            return page(Response.Status.BAD_REQUEST, "Username and password are required.", null);
        }
        // A missing confirmation is null and never equals the non-null password, so it fails here
        // too.
        if (!password.equals(confirmation)) {
            return page(Response.Status.BAD_REQUEST, "Password and confirmation don't match.", null);
        }
        // The existence check and the inserts share one transaction; the lambda returns false
        // without writing anything when the master realm already has a user.
        boolean created = sessionFactory().fromTransaction(session -> {
            RealmEntity realm = masterRealm(session);
            // Any user in the master realm, not only an administrator, blocks creation.
            if (hasUser(session, realm)) {
                return false;
            }
            UserEntity user = new UserEntity();
            user.setId(UUID.randomUUID().toString());
            // Stored trimmed and lower-cased, so " Admin " becomes "admin".
            user.setUsername(username.trim().toLowerCase());
            user.setRealmId(realm.getId());
            user.setEnabled(true);
            user.setCreatedTimestamp(System.currentTimeMillis());
            // Attaches the ids of the realm roles named admin and default-roles-master; a role not
            // present in the table is simply left out.
            user.getRoleIds().addAll(session.createSelectionQuery("select id from RoleEntity where realmId = :realmId and clientRole = false"
                    + " and name in ('admin', :defaultRoles)", String.class).setParameter("realmId", realm.getId())
                    .setParameter("defaultRoles", "default-roles-" + MASTER_REALM).getResultList());
            session.persist(user);
            // The credential references the user and is persisted after it.
            session.persist(passwordCredential(user, password));
            return true;
        });
        if (!created) {
            return page(Response.Status.FORBIDDEN, "An administrator user already exists.", null);
        }
        // page() runs its own check after the commit, so the success page already shows the
        // admin-exists notice instead of the form.
        return page(Response.Status.OK, null, "User created.");
    }

    @GET
    @Path("welcome-content/{path}")
    public Response getResource(@PathParam("path") String path) {
        // The {path} template matches a single segment; a resource that is not found gives 404.
        InputStream resource = WelcomeResource.class.getClassLoader().getResourceAsStream("welcome-content/" + path);
        if (resource == null) {
            return Response.status(Response.Status.NOT_FOUND).build();
        }
        // Only .css and .svg get specific types; anything else is served as
        // application/octet-stream.
        String type = path.endsWith(".css") ? "text/css" : path.endsWith(".svg") ? "image/svg+xml" : MediaType.APPLICATION_OCTET_STREAM;
        return Response.ok(resource, type).build();
    }

    static SessionFactory sessionFactory() {
        // Fetches the Hibernate SessionFactory bean from the Arc container on each call.
        return Arc.container().instance(SessionFactory.class).get();
    }

    static RealmEntity masterRealm(org.hibernate.Session session) {
        // getSingleResult throws when no master realm exists or when more than one matches.
        return session.createSelectionQuery("from RealmEntity where name = :name", RealmEntity.class)
                .setParameter("name", MASTER_REALM).getSingleResult();
    }

    static boolean hasUser(org.hibernate.Session session, RealmEntity realm) {
        // True when the count of users in the realm is above zero.
        return session.createSelectionQuery("select count(*) from UserEntity where realmId = :realmId", Long.class)
                .setParameter("realmId", realm.getId()).getSingleResult() > 0;
    }

    public static CredentialEntity passwordCredential(UserEntity user, String password) {
        // A fresh 16-byte random salt for every credential.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        CredentialEntity credential = new CredentialEntity();
        credential.setId(UUID.randomUUID().toString());
        credential.setType("password");
        credential.setUser(user);
        credential.setCreatedDate(System.currentTimeMillis());
        // Secret data is JSON holding the Base64 hash and Base64 salt; both are Base64, so neither
        // contains quotes that would need escaping.
        credential.setSecretData("{\"value\":\"" + hash(password, salt, HASH_ITERATIONS) + "\",\"salt\":\""
                + Base64.getEncoder().encodeToString(salt) + "\"}");
        credential.setCredentialData("{\"hashIterations\":" + HASH_ITERATIONS + ",\"algorithm\":\"pbkdf2-sha256\"}");
        return credential;
    }

    /**
     * Derives a 512-bit key with PBKDF2WithHmacSHA256 and returns it Base64-encoded, 88 characters
     * for the 64 bytes.
     */
    public static String hash(String password, byte[] salt, int iterations) {
        try {
            KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, 512);
            return Base64.getEncoder().encodeToString(SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException("Cannot hash the password", e);
        }
    }

    Response page(Response.Status status, String error, String success) {
        // A separate transaction on every render, so the form-or-notice choice reflects what is
        // committed at that moment.
        boolean adminExists = sessionFactory().fromTransaction(session -> hasUser(session, masterRealm(session)));
        StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Welcome to Security</title>"
                + "<link rel=\"stylesheet\" href=\"/welcome-content/welcome.css\"></head><body><main><h1>Welcome to Security</h1>");
        if (error != null) {
            // Messages are HTML-escaped before insertion.
            html.append("<p class=\"error\">").append(LoginFormsProvider.escape(error)).append("</p>");
        }
        if (success != null) {
            html.append("<p class=\"success\">").append(LoginFormsProvider.escape(success)).append("</p>");
        }
        if (adminExists) {
            html.append("<p>An administrator user exists. Sign in to the administration console to manage the server.</p>");
        } else {
            html.append("<h2>Create an administrative user</h2><form method=\"post\" action=\"/\">"
                    + "<label>Username <input name=\"username\" autocomplete=\"username\"></label>"
                    + "<label>Password <input name=\"password\" type=\"password\" autocomplete=\"new-password\"></label>"
                    + "<label>Password confirmation <input name=\"passwordConfirmation\" type=\"password\" autocomplete=\"new-password\"></label>"
                    + "<button type=\"submit\">Create user</button></form>");
        }
        html.append("</main></body></html>\n");
        // The body is sent as UTF-8 bytes with the matching charset on the content type.
        return Response.status(status).type(MediaType.TEXT_HTML_TYPE.withCharset("utf-8"))
                .entity(html.toString().getBytes(StandardCharsets.UTF_8)).build();
    }

    /**
     * Each invoker implements EndpointInvoker directly, casting instance to WelcomeResource and
     * parameters to the endpoint's argument types.
     */
    public static class quarkusrestinvoker$getWelcomePage_88e9d8d2443c979657fafa960095f3dcca00c556 implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((WelcomeResource) instance).getWelcomePage();
        }
    }

    public static class quarkusrestinvoker$createUser_63cbf6bbd7c49564ba77124d45622e86e64c624f implements EndpointInvoker {
        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object instance, Object[] parameters) {
            return ((WelcomeResource) instance).createUser((MultivaluedMap<String, String>) parameters[0]);
        }
    }

    public static class quarkusrestinvoker$getResource_a54ba69daa91479e64127891722f05332ed21e9e implements EndpointInvoker {
        @Override
        public Object invoke(Object instance, Object[] parameters) {
            return ((WelcomeResource) instance).getResource((String) parameters[0]);
        }
    }
}
