/*
 * Implements the device authorization flow. A device posts a form and gets back a device code, an
 * 8-character user code, the verification URLs, the lifespan and the polling interval. The user
 * opens the verification page and enters the code. A live code leads to the sign-in page, and
 * sign-in ends at the consent page from consent. That page posts an encoded session back to
 * verify, which records the user and the decision on the pending entry. The pending entry is
 * stored under "device:" plus the user code, and it counts as expired once its timestamp is behind
 * the current time. The nested invoker classes bind each endpoint method to a lambda that casts
 * the resource and its arguments.
 */
package org.keycloak.protocol.oidc.grants.device.endpoints;

import static org.keycloak.models.KeycloakSession.*;
import static org.keycloak.protocol.oidc.grants.Grants.*;

import java.util.*;

import jakarta.ws.rs.*;
import jakarta.ws.rs.core.*;

import org.keycloak.authentication.AuthenticationProcessor;
import org.keycloak.forms.login.LoginFormsProvider;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.PersistentClientSessionEntity;
import org.keycloak.protocol.oidc.TokenManager;
import org.keycloak.services.cors.Cors;
import org.keycloak.services.Invoker;

public record DeviceEndpoint(RealmEntity realm) {

    @POST
    public Map<String, Object> handleDeviceRequest(MultivaluedMap<String, String> form) {
        // The client is resolved from the form, with the name of the device grant's client
        // attribute passed along.
        ClientEntity client = client(realm, form, "oauth2.device.authorization.grant.enabled");
        // The user code is the first 8 characters of a generated id, upper-cased, so a generated
        // id starting "3f9a1c2b" gives "3F9A1C2B". The same string becomes part of the storage
        // key, and the lookup in the GET handler uses the code exactly as entered.
        String code = generateId().substring(0, 8).toUpperCase();
        // Both values come from realm settings and are counted in seconds. When a setting is
        // absent, the code lives 600 seconds and the device polls every 5.
        int lifespan = setting(realm, "oauth2DeviceCodeLifespan", 600), interval = setting(realm, "oauth2DevicePollingInterval", 5);
        // Map.of is immutable and rejects nulls, so it is copied into a HashMap before the scope
        // is put in. A form without a scope therefore stores a null scope instead of throwing.
        Map<String, Object> notes = new HashMap<>(Map.of("interval", interval));
        notes.put("scope", form.getFirst("scope"));
        // The value that store returns for the "device:"-prefixed key is handed out as
        // device_code. verification_uri_complete carries the user code as a query parameter, so
        // the GET handler can skip the entry form.
        return Map.of("device_code", store("device:" + code, client, notes, lifespan), "user_code", code, "verification_uri", url(realm),
                "verification_uri_complete", url(realm) + "?user_code=" + code, "expires_in", lifespan, "interval", interval);
    }

    @OPTIONS
    public Response preflight() {
        // Answers CORS preflight requests and allows only POST and OPTIONS.
        return Cors.preflight("POST", "OPTIONS");
    }

    /** The page to enter the user code; with a good one, the sign-in for its device. */
    @GET
    public Response verifyUserCode(@QueryParam("user_code") String userCode) {
        // The pending entry is found in two steps: first the id of the entry whose userSessionId
        // equals "device:" plus the entered code, then a load of that id under the "device:"
        // prefix.
        PersistentClientSessionEntity pending = load(realm, "device:", first(String.class,
                "select id from PersistentClientSessionEntity where userSessionId = ?1", "device:" + userCode));
        // The timestamp holds the expiry, so an unknown or expired code shows the entry form
        // again. A first visit with no code shows no error message; any other failure says the
        // code is invalid.
        if (pending == null || pending.getTimestamp() < currentTime()) {
            return LoginFormsProvider.form(Response.Status.OK, "Device Login", userCode == null ? null : "Invalid code, please try again.",
                    url(realm) + "/verify", "Submit", new String[][] { { "user_code", "Enter the code your device shows", "text", "" } }, "");
        }
        // For a live code, the sign-in starts with the client's public clientId, which consent
        // later uses in its title, and with the pending entry's id as deviceCode.
        return AuthenticationProcessor.loginPage(realm, new HashMap<>(Map.of("client", em().find(ClientEntity.class, pending.getClientId()).getClientId(),
                "deviceCode", pending.getId())), null);
    }

    /** The user code entered, or the signed-in user's answer to the device. */
    @POST
    @Path("verify")
    public Response verifyUserCode(MultivaluedMap<String, String> form) {
        // Only a session that consent marked with "approve" is treated as an answer to the device.
        Map<String, Object> session = AuthenticationProcessor.decode(realm, form.getFirst("session_code"));
        // Any other post, such as the user-code form, leaves pending null.
        PersistentClientSessionEntity pending = session == null || session.get("approve") == null ? null : load(realm, "device:", (String) session.get("deviceCode"));
        if (pending == null) {
            // A form with no approved session is handed to the GET handler as a typed user code.
            return verifyUserCode(form.getFirst("user_code"));
        }
        // Only a submit value of exactly "yes" approves. Any other value, or no submit field at
        // all, is recorded as a denial.
        boolean approved = "yes".equals(form.getFirst("submit"));
        set(pending, "user", session.get("user"));
        set(pending, "approved", approved);
        // A denial passes "access_denied" to the status page, which turns it into a 400 page.
        return status(approved ? null : "access_denied");
    }

    @GET
    @Path("status")
    public Response status(@QueryParam("error") String error) {
        // A missing error means success. Any error value, whatever its text, gives the same
        // "Consent denied." page.
        return error == null ? LoginFormsProvider.info("Device Login Successful", "You may now go back to your device.")
                : LoginFormsProvider.error(Response.Status.BAD_REQUEST, "Consent denied.");
    }

    /** Where the sign-in of a device ends: the signed-in user's page to let it in, or not. */
    public static Response consent(RealmEntity realm, Map<String, Object> session) {
        // Sets the flag that the verify POST checks on the caller's own map, before the whole map
        // is encoded into the hidden session_code field.
        session.put("approve", true);
        return LoginFormsProvider.form(Response.Status.OK, "Grant Access to " + session.get("client"), null, url(realm) + "/verify", "Yes", new String[][] {
                { "session_code", "", "hidden", AuthenticationProcessor.encode(realm, session) }, { "submit", "", "submit", "no" } }, "");
    }

    static String url(RealmEntity realm) {
        // The verification URL is the realm issuer plus the device path. The code form posts to
        // this URL plus "/verify".
        return TokenManager.issuer(realm) + "/protocol/openid-connect/auth/device";
    }

    /**
     * Each invoker class binds one endpoint method to a call lambda that casts the resource and
     * its positional arguments.
     */
    public static class quarkusrestinvoker$handleDeviceRequest_88beff3c7a52ad95dc8a9b7dbd21730f8708cdc5 extends Invoker { { call = (r, p) -> ((DeviceEndpoint) r).handleDeviceRequest((MultivaluedMap<String, String>) p[0]); } }
    public static class quarkusrestinvoker$verifyUserCode_0299f55bb7e63b93db5351149cc03e88d64b357a extends Invoker {
        /**
         * This class and the one that follows both call verifyUserCode. PARAMETERS tells them
         * apart by argument type: String here, MultivaluedMap there.
         */
        public static final Class<?>[] PARAMETERS = { String.class };
        { call = (r, p) -> ((DeviceEndpoint) r).verifyUserCode((String) p[0]); }
    }

    public static class quarkusrestinvoker$status_a3b69b74d308385c850bcde66e405d67186ca203 extends Invoker { { call = (r, p) -> ((DeviceEndpoint) r).status((String) p[0]); } }
    public static class quarkusrestinvoker$verifyUserCode_aa9d5a2443b9ee0847049ced9b63e665badcc880 extends Invoker {
        public static final Class<?>[] PARAMETERS = { MultivaluedMap.class };
        { call = (r, p) -> ((DeviceEndpoint) r).verifyUserCode((MultivaluedMap<String, String>) p[0]); }
    }

    public static class quarkusrestinvoker$preflight_50ed02c30f8c84de534e7cc565c93eb0e924b77a extends Invoker { { call = (r, p) -> ((DeviceEndpoint) r).preflight(); } }
}
