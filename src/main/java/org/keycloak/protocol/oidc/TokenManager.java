/*
 * Static helpers that issue and check the realm's signed tokens and manage the persisted sessions
 * behind them. Keys come from the realm's key-provider components. Each distinct encoded private
 * key is parsed once and cached in PARSED_KEYS. sign uses the first key of the sorted list, and
 * verifySignature tries every key whose kid matches. verify adds further checks on top of the
 * signature: type, expiry, revocation, enabled user, not-before times, and a live user session
 * plus client session. respond combines tokenScope, rolesInScope, userClaims and mapClaims to
 * build the access, refresh and optional ID token.
 */
package org.keycloak.protocol.oidc;

import static org.keycloak.models.KeycloakSession.currentTime;
import static org.keycloak.models.KeycloakSession.em;
import static org.keycloak.models.KeycloakSession.execute;
import static org.keycloak.models.KeycloakSession.first;
import static org.keycloak.models.KeycloakSession.generateId;
import static org.keycloak.models.KeycloakSession.list;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.security.interfaces.*;
import java.security.spec.*;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

import jakarta.ws.rs.core.MultivaluedMap;
import jakarta.ws.rs.core.Response.Status;

import org.keycloak.models.KeycloakSession;
import org.keycloak.models.jpa.entities.*;
import org.keycloak.models.jpa.session.*;
import org.keycloak.models.utils.*;
import org.keycloak.representations.AccessTokenResponse;
import org.keycloak.services.ErrorResponse;
import org.keycloak.services.managers.*;
import org.keycloak.util.JsonSerialization;

public final class TokenManager {

    /**
     * Values written to the typ claim; verify compares them against the types its caller accepts.
     */
    public static final String TOKEN_TYPE_BEARER = "Bearer", TOKEN_TYPE_REFRESH = "Refresh", TOKEN_TYPE_OFFLINE = "Offline",
            TOKEN_TYPE_ID = "ID";

    /**
     * One usable realm key. kid is derived from the public key; active and priority decide the
     * order from keys.
     */
    public record RealmKey(String kid, KeyPair keyPair, int priority, boolean active, String certificate, String componentId) {
    }

    /**
     * Cache of parsed key pairs keyed by the base64 private key string; keys adds entries to it.
     */
    public static final Map<String, KeyPair> PARSED_KEYS = new ConcurrentHashMap<>();
    /**
     * URL-safe base64 without '=' padding, as JWS segments and JWK values use.
     */
    static final Base64.Encoder BASE64URL = Base64.getUrlEncoder().withoutPadding();

    private TokenManager() {
    }

    public static String issuer(RealmEntity realm) {
        return KeycloakSession.baseUri() + "/realms/" + realm.getName();
    }

    /** The realm's enabled RSA keys, the active one of highest priority first. */
    public static List<RealmKey> keys(RealmEntity realm) {
        List<RealmKey> keys = new ArrayList<>();
        // Each key-provider component's config rows are flattened into a map. If a name repeats,
        // the later row wins.
        for (ComponentEntity component : list(ComponentEntity.class, "from ComponentEntity where realmId = ?1 and providerType = ?2",
                realm.getId(), RealmManager.KEY_PROVIDER_TYPE)) {
            Map<String, String> config = new HashMap<>();
            for (ComponentConfigEntity entry : component.getConfig()) {
                config.put(entry.getName(), entry.getValue());
            }
            // Components without a privateKey are skipped. A missing enabled value counts as
            // enabled; only the literal "false" disables. active follows the same rule.
            if (config.get("privateKey") != null && !"false".equals(config.get("enabled"))) {
                // Parses once per distinct encoded key. If parsing throws, nothing is cached and
                // the exception propagates out of keys.
                KeyPair keyPair = PARSED_KEYS.computeIfAbsent(config.get("privateKey"), TokenManager::parsePrivateKey);
                // A missing priority counts as 0; a non-numeric value throws
                // NumberFormatException.
                keys.add(new RealmKey(kid(keyPair.getPublic()), keyPair, Integer.parseInt(config.getOrDefault("priority", "0")),
                        !"false".equals(config.get("active")), config.get("certificate"), component.getId()));
            }
        }
        // Sorts by active (false before true), then priority ascending, then reverses the whole
        // order. For example, (active,10), (inactive,100), (active,50) becomes (active,50),
        // (active,10), (inactive,100).
        keys.sort(Comparator.comparing(RealmKey::active).thenComparing(RealmKey::priority).reversed());
        return keys;
    }

    public static KeyPair parsePrivateKey(String encoded) {
        try {
            KeyFactory factory = KeyFactory.getInstance("RSA");
            // Expects standard base64 (not URL-safe) PKCS#8. The cast to RSAPrivateCrtKey supplies
            // the public exponent, so the public key is rebuilt from the modulus and that
            // exponent.
            RSAPrivateCrtKey privateKey = (RSAPrivateCrtKey) factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(encoded)));
            PublicKey publicKey = factory.generatePublic(new RSAPublicKeySpec(privateKey.getModulus(), privateKey.getPublicExponent()));
            return new KeyPair(publicKey, privateKey);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot read a realm key", e);
        }
    }

    public static String kid(PublicKey key) {
        // The kid is the base64url SHA-256 of the public key's encoded form: 32 bytes, which gives
        // 43 characters.
        return BASE64URL.encodeToString(sha256(key.getEncoded()));
    }

    public static byte[] sha256(byte[] data) {
        try {
            // The Java platform requires SHA-256 support, so the checked exception is only
            // wrapped.
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Map<String, Object> jwk(RealmKey key) {
        RSAPublicKey publicKey = (RSAPublicKey) key.keyPair().getPublic();
        Map<String, Object> jwk = new LinkedHashMap<>();
        jwk.put("kid", key.kid());
        jwk.put("kty", "RSA");
        jwk.put("alg", "RS256");
        jwk.put("use", "sig");
        // JWK members n and e are unsigned big-endian bytes in base64url.
        jwk.put("n", BASE64URL.encodeToString(unsigned(publicKey.getModulus())));
        jwk.put("e", BASE64URL.encodeToString(unsigned(publicKey.getPublicExponent())));
        if (key.certificate() != null) {
            // The certificate string is published as stored in the component config.
            jwk.put("x5c", List.of(key.certificate()));
        }
        return jwk;
    }

    static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // toByteArray is two's complement and adds a leading zero byte when the top bit is set. A
        // 2048-bit modulus with its high bit set gives 257 bytes, and this trims it to 256. The
        // exponent 65537 gives 01 00 01 and is unchanged.
        return bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    /** The claims, signed with the realm's active key as a compact JWS. */
    public static String sign(RealmEntity realm, Map<String, Object> claims) {
        // Takes the first key in keys order. With no enabled key, get(0) throws
        // IndexOutOfBoundsException.
        RealmKey key = keys(realm).get(0);
        // The kid in the header is what verifySignature uses to pick the key.
        String header = BASE64URL.encodeToString(JsonSerialization.writeValueAsString(
                Map.of("alg", "RS256", "typ", "JWT", "kid", key.kid())).getBytes(StandardCharsets.UTF_8));
        String content = header + "." + BASE64URL.encodeToString(JsonSerialization.writeValueAsString(claims).getBytes(StandardCharsets.UTF_8));
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key.keyPair().getPrivate());
            // header.payload is pure base64url text, so ASCII encoding is exact.
            signature.update(content.getBytes(StandardCharsets.US_ASCII));
            return content + "." + BASE64URL.encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The claims of a token this realm signed and issued, expired or not; null if it is not one. */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> verifySignature(RealmEntity realm, String token) {
        // A null token gives an empty array and so null. split drops trailing empty strings, so
        // "a.b." has two parts and is rejected.
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length != 3) {
            return null;
        }
        try {
            // Any failure in decoding, JSON parsing or the signature API is caught below and
            // yields null.
            Map<String, Object> header = JsonSerialization.mapper.readValue(Base64.getUrlDecoder().decode(parts[0]), Map.class);
            for (RealmKey key : keys(realm)) {
                // Only keys with a matching kid and alg RS256 are tried. Inactive keys are still
                // returned by keys, so tokens they signed earlier still verify; disabled keys are
                // not.
                if (key.kid().equals(header.get("kid")) && "RS256".equals(header.get("alg"))) {
                    Signature signature = Signature.getInstance("SHA256withRSA");
                    signature.initVerify(key.keyPair().getPublic());
                    signature.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
                    if (signature.verify(Base64.getUrlDecoder().decode(parts[2]))) {
                        Map<String, Object> claims = JsonSerialization.mapper.readValue(Base64.getUrlDecoder().decode(parts[1]), Map.class);
                        // A correct signature alone is not enough: iss must equal this realm's
                        // issuer.
                        return issuer(realm).equals(claims.get("iss")) ? claims : null;
                    }
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * The claims if the token passes every check, else null.
     */
    public static Map<String, Object> verify(RealmEntity realm, String token, String... types) {
        Map<String, Object> claims = verifySignature(realm, token);
        // typ must be one of the given types. A missing exp counts as 0 and so as expired. A token
        // whose jti has a RevokedTokenEntity row is refused.
        if (claims == null || !Arrays.asList(types).contains(claims.get("typ")) || number(claims, "exp") < currentTime()
                || (claims.get("jti") != null && em().find(RevokedTokenEntity.class, claims.get("jti")) != null)) {
            return null;
        }
        // User comes from sub and client from azp, the clientId of the client.
        UserEntity user = claims.get("sub") == null ? null : em().find(UserEntity.class, claims.get("sub"));
        ClientEntity client = claims.get("azp") == null ? null : KeycloakModelUtils.getClientByClientId(realm, (String) claims.get("azp"));
        // iat must not be before the latest of three values: the user's notBefore, the client's
        // notBefore attribute and the realm's notBefore attribute. With 0, 1000 and 500, a token
        // with iat 999 is refused and one with 1000 passes.
        if (user == null || !user.isEnabled() || number(claims, "iat") < Math.max(Math.max(user.getNotBefore(), client == null ? 0
                : KeycloakModelUtils.getInt(client.getAttributes(), "notBefore", 0)), KeycloakModelUtils.getInt(realm.getAttributes(), "notBefore", 0))) {
            return null;
        }
        // Parses as (no sid || (user session alive && (no client || client session exists))). A
        // token without sid skips the session checks.
        return claims.get("sid") == null || userSession(realm, (String) claims.get("sid")) != null && (client == null || first(PersistentClientSessionEntity.class,
                "from PersistentClientSessionEntity where userSessionId = ?1 and clientId = ?2", claims.get("sid"), client.getId()) != null) ? claims : null;
    }

    /**
     * A missing or non-numeric claim reads as 0.
     */
    static long number(Map<String, Object> claims, String name) {
        return claims.get(name) instanceof Number n ? n.longValue() : 0;
    }

    /** The client that authenticates the request (client_secret_basic or client_secret_post), or 401 invalid_client. */
    public static ClientEntity authenticateClient(RealmEntity realm, MultivaluedMap<String, String> form) {
        // Form parameters are the default. A Basic Authorization header, when present, replaces
        // both.
        String clientId = form.getFirst("client_id");
        String secret = form.getFirst("client_secret");
        String authorization = KeycloakSession.header("Authorization");
        if (authorization != null && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            // Splits at the first colon, so the secret may contain colons. Both halves are
            // URL-decoded; with no colon the secret is null.
            String[] credentials = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            clientId = java.net.URLDecoder.decode(credentials[0], StandardCharsets.UTF_8);
            secret = credentials.length > 1 ? java.net.URLDecoder.decode(credentials[1], StandardCharsets.UTF_8) : null;
        }
        if (clientId == null) {
            throw ErrorResponse.oauth(Status.UNAUTHORIZED, "invalid_client", "Missing client_id parameter");
        }
        ClientEntity client = KeycloakModelUtils.getClientByClientId(realm, clientId);
        if (client == null || !client.isEnabled()) {
            throw ErrorResponse.oauth(Status.UNAUTHORIZED, "invalid_client", "Invalid client or Invalid client credentials");
        }
        // Public clients pass without a secret. For others, MessageDigest.isEqual compares the
        // whole byte arrays rather than stopping at the first differing byte.
        if (!client.isPublicClient() && (secret == null || client.getSecret() == null
                || !MessageDigest.isEqual(secret.getBytes(StandardCharsets.UTF_8), client.getSecret().getBytes(StandardCharsets.UTF_8)))) {
            throw ErrorResponse.oauth(Status.UNAUTHORIZED, "invalid_client", "Invalid client or Invalid client credentials");
        }
        return client;
    }

    /**
     * createdOn and lastSessionRefresh are set here; userSession measures the idle and max
     * lifespan limits from them.
     */
    public static PersistentUserSessionEntity createUserSession(RealmEntity realm, UserEntity user, String authMethod, boolean offline) {
        PersistentUserSessionEntity session = new PersistentUserSessionEntity();
        session.setId(generateId());
        session.setRealmId(realm.getId());
        session.setUserId(user.getId());
        session.setCreatedOn(currentTime());
        session.setLastSessionRefresh(currentTime());
        session.setOffline(offline);
        // Map.of throws NullPointerException if the remote address or username is null.
        session.setData(JsonSerialization.writeValueAsString(Map.of("authMethod", authMethod, "ipAddress", KeycloakSession.remoteAddress(),
                "loginUsername", user.getUsername())));
        em().persist(session);
        return session;
    }

    /** The client's session in the user session, made if the client has none yet; its notes are kept as JSON. */
    public static PersistentClientSessionEntity clientSession(PersistentUserSessionEntity userSession, ClientEntity client,
            Map<String, Object> notes) {
        // Reuses the client session for this user-session/client pair if one exists. offline is
        // copied from the user session only on creation.
        PersistentClientSessionEntity session = first(PersistentClientSessionEntity.class,
                "from PersistentClientSessionEntity where userSessionId = ?1 and clientId = ?2", userSession.getId(), client.getId());
        if (session == null) {
            session = new PersistentClientSessionEntity();
            session.setId(generateId());
            session.setUserSessionId(userSession.getId());
            session.setClientId(client.getId());
            session.setOffline(userSession.isOffline());
            em().persist(session);
        }
        // The timestamp is refreshed on every call, and the notes are replaced rather than merged.
        session.setTimestamp(currentTime());
        session.setData(JsonSerialization.writeValueAsString(notes));
        return session;
    }

    /** A code for the client session, good once and for a minute: its secret is kept in the client session's notes. */
    public static String createCode(RealmEntity realm, PersistentClientSessionEntity clientSession, Map<String, Object> notes) {
        // The returned code is secret + "." + client session id. codeExpires is now +
        // accessCodeLifespan (default 60), so now 1000 gives 1060. The notes passed in replace the
        // stored ones, with code and codeExpires added.
        String secret = generateId();
        Map<String, Object> withCode = new LinkedHashMap<>(notes);
        withCode.put("code", secret);
        withCode.put("codeExpires", currentTime() + KeycloakModelUtils.getInt(realm.getAttributes(), "accessCodeLifespan", 60));
        clientSession.setData(JsonSerialization.writeValueAsString(withCode));
        return secret + "." + clientSession.getId();
    }

    /** The user session of this id if it has not expired: idle or past its lifespan. */
    public static PersistentUserSessionEntity userSession(RealmEntity realm, String id) {
        // A null id, an unknown id, or a session of another realm gives null.
        PersistentUserSessionEntity session = id == null ? null : em().find(PersistentUserSessionEntity.class, id);
        if (session == null || !session.getRealmId().equals(realm.getId())) {
            return null;
        }
        int now = currentTime();
        Map<String, String> settings = realm.getAttributes();
        // Offline sessions check only their idle limit (default 2592000). Online sessions must
        // pass both the idle limit (1800) and the max lifespan (36000). Example: createdOn 0, last
        // refresh 35000, now 36500 passes the idle check (36500 ≤ 36800) but fails the max check
        // (36500 > 36000), so the result is null.
        boolean alive = session.isOffline()
                ? now <= session.getLastSessionRefresh() + KeycloakModelUtils.getInt(settings, "offlineSessionIdleTimeout", 2592000)
                : now <= session.getLastSessionRefresh() + KeycloakModelUtils.getInt(settings, "ssoSessionIdleTimeout", 1800)
                        && now <= session.getCreatedOn() + KeycloakModelUtils.getInt(settings, "ssoSessionMaxLifespan", 36000);
        return alive ? session : null;
    }

    public static void removeUserSession(PersistentUserSessionEntity session) {
        // The user session's client sessions are deleted before the user session itself is
        // removed.
        execute("delete from PersistentClientSessionEntity where userSessionId = ?1", session.getId());
        em().remove(session);
    }

    public static Map<String, Object> userClaims(UserEntity user) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("sub", user.getId());
        claims.put("email_verified", user.isEmailVerified());
        // Joins first and last name and trims. Ann with a null last name gives "Ann"; both null
        // gives an empty string and no name claim.
        String name = ((user.getFirstName() == null ? "" : user.getFirstName()) + " " + (user.getLastName() == null ? "" : user.getLastName())).trim();
        if (!name.isEmpty()) {
            claims.put("name", name);
        }
        claims.put("preferred_username", user.getUsername());
        claims.put("given_name", user.getFirstName());
        claims.put("family_name", user.getLastName());
        claims.put("email", user.getEmail());
        // Drops null-valued claims, so a user without an email gets no email claim.
        claims.values().removeIf(Objects::isNull);
        return claims;
    }

    /** Adds the claims of the client's protocol mappers, and of its client scopes in the scope, that are flagged for this token. */
    public static Map<String, Object> mapClaims(Map<String, Object> claims, ClientEntity client, UserEntity user, String scope, String flag) {
        // Selects mappers attached directly to the client, or to client scopes linked to the
        // client whose names appear in the space-separated scope. A null scope becomes the single
        // name "null".
        for (ProtocolMapperEntity mapper : list(ProtocolMapperEntity.class, "from ProtocolMapperEntity where clientId = ?1 or clientScopeId in (select s.id"
                + " from ClientScopeEntity s, ClientScopeClientMappingEntity m where m.scopeId = s.id and m.clientId = ?1 and s.name in ?2)",
                client.getId(), List.of(String.valueOf(scope).split(" ")))) {
            Map<String, String> config = mapper.getConfig();
            // The flag "saml" selects mappers whose type starts with saml. Any other flag selects
            // mappers whose config has that key set to "true". Unselected mappers and unlisted
            // types give null and add nothing.
            Object value = ("saml".equals(flag) ? !mapper.getProtocolMapper().startsWith("saml") : !"true".equals(config.get(flag))) ? null
                    : switch (mapper.getProtocolMapper()) {
                case "oidc-hardcoded-claim-mapper" -> config.get("claim.value");
                case "oidc-usermodel-attribute-mapper", "saml-user-attribute-mapper" -> BruteForceProtector.value(user, config.get("user.attribute"), null);
                case "oidc-usermodel-property-mapper", "saml-user-property-mapper" -> JsonSerialization.mapper.convertValue(
                        ModelToRepresentation.toRepresentation(user), Map.class).get(config.get("user.attribute"));
                case "saml-role-list-mapper" -> rolesInScope(client, user).stream().map(RoleEntity::getName).toList();
                // The audience mapper appends its client or custom audience to the current aud,
                // whether that is a list or a single value, and stores a list.
                case "oidc-audience-mapper" -> Stream.concat(claims.get("aud") instanceof List<?> l ? l.stream() : Stream.of(
                        claims.get("aud")), Stream.of(config.getOrDefault("included.client.audience", config.get("included.custom.audience")))).toList();
                default -> null;
            };
            if (value != null) {
                // The claim name is claim.name, else attribute.name, else "Role" for saml and
                // "aud" otherwise. A jsonType.label other than String parses the value's text as
                // JSON: "42" with label int becomes the number 42.
                claims.put(config.getOrDefault("claim.name", config.getOrDefault("attribute.name", "saml".equals(flag) ? "Role" : "aud")),
                        "String".equals(config.getOrDefault("jsonType.label", "String")) ? value : JsonSerialization.readValue(value.toString(), Object.class));
            }
        }
        return claims;
    }

    /** The user's roles that the client may see in its tokens: all with full scope, else those of its scope. */
    public static Set<RoleEntity> rolesInScope(ClientEntity client, UserEntity user) {
        // Removal happens in place on the set that getEffectiveRoles returns.
        Set<RoleEntity> roles = KeycloakModelUtils.getEffectiveRoles(user);
        if (!KeycloakModelUtils.isTrue(client.getAttributes(), "fullScopeAllowed")) {
            // Scope-mapped roles are expanded through composites. The client's own roles are kept
            // even when they are not scope-mapped.
            Set<RoleEntity> scope = client.getScopeMappings().isEmpty() ? Set.of()
                    : KeycloakModelUtils.expandComposites(list(RoleEntity.class, "from RoleEntity where id in ?1", client.getScopeMappings()));
            roles.removeIf(role -> !scope.contains(role) && !client.getId().equals(role.getClientId()));
        }
        return roles;
    }

    public static String tokenScope(ClientEntity client, String requestedScope) {
        // Splits the request on runs of whitespace. openid is included only if it was requested,
        // and always comes first.
        List<String> requested = requestedScope == null ? List.of() : Arrays.asList(requestedScope.trim().split("\\s+"));
        Set<String> scopes = new LinkedHashSet<>();
        if (requested.contains("openid")) {
            scopes.add("openid");
        }
        // Client scopes linked to the client, in name order.
        for (ClientScopeEntity clientScope : list(ClientScopeEntity.class, "select s from ClientScopeEntity s, ClientScopeClientMappingEntity m"
                + " where m.scopeId = s.id and m.clientId = ?1 order by s.name", client.getId())) {
            // The scope's settings are a JSON object stored under the "attributes" key; a missing
            // entry counts as {}.
            Map<?, ?> attributes = JsonSerialization.readValue(clientScope.getAttributes().getOrDefault("attributes", "{}"), Map.class);
            // Default scopes are always assigned and optional ones only when requested.
            // include.in.token.scope "false" hides a scope. For a request of "openid email", with
            // default profile and optional email and phone, the result is "openid email profile".
            boolean assigned = list(Boolean.class, "select defaultScope from ClientScopeClientMappingEntity where clientId = ?1 and scopeId = ?2",
                    client.getId(), clientScope.getId()).get(0) || requested.contains(clientScope.getName());
            if (assigned && !"false".equals(attributes.get("include.in.token.scope"))) {
                scopes.add(clientScope.getName());
            }
        }
        return String.join(" ", scopes);
    }

    /** The tokens for a client of a user session: access, refresh and, when the scope asks for openid, ID token. */
    public static AccessTokenResponse respond(RealmEntity realm, ClientEntity client, UserEntity user,
            PersistentUserSessionEntity userSession, String requestedScope, String nonce) {
        int now = currentTime();
        String scope = tokenScope(client, requestedScope);
        // The scope string comes from a LinkedHashSet and has no duplicates, so Set.of cannot
        // throw here. An empty scope gives the single element "".
        Set<String> scopes = Set.of(scope.split(" "));

        Map<String, Object> access = new LinkedHashMap<>();
        access.put("exp", now + KeycloakModelUtils.getInt(realm.getAttributes(), "accessTokenLifespan", 300));
        access.put("iat", now);
        access.put("jti", generateId());
        access.put("iss", issuer(realm));
        List<String> realmRoles = new ArrayList<>();
        Map<String, Map<String, List<String>>> clientRoles = new LinkedHashMap<>();
        // Realm roles go to realm_access. Client roles are grouped under their owning client's
        // clientId in resource_access.
        for (RoleEntity role : rolesInScope(client, user)) {
            if (role.isClientRole()) {
                ClientEntity owner = em().find(ClientEntity.class, role.getClientId());
                // Map.of is immutable, but the list inside it is a mutable ArrayList, so roles are
                // added to it.
                clientRoles.computeIfAbsent(owner.getClientId(), c -> Map.of("roles", new ArrayList<>())).get("roles").add(role.getName());
            } else {
                realmRoles.add(role.getName());
            }
        }
        // aud is every client whose roles appear in the token, plus the requesting client.
        Set<String> audience = new LinkedHashSet<>(clientRoles.keySet());
        audience.add(client.getClientId());
        access.put("aud", new ArrayList<>(audience));
        access.putAll(userClaims(user));
        access.put("typ", TOKEN_TYPE_BEARER);
        access.put("azp", client.getClientId());
        access.put("sid", userSession.getId());
        access.put("session_state", userSession.getId());
        access.put("realm_access", Map.of("roles", realmRoles));
        access.put("resource_access", clientRoles);
        access.put("scope", scope);
        // Mappers run last, so they can overwrite any claim put above, including aud.
        mapClaims(access, client, user, scope, "access.token.claim");
        AccessTokenResponse response = new AccessTokenResponse();
        response.access_token = sign(realm, access);
        // Equals accessTokenLifespan; exp was stored as an int, so the cast holds.
        response.expires_in = (int) access.get("exp") - now;
        response.token_type = TOKEN_TYPE_BEARER;
        response.session_state = userSession.getId();
        response.scope = scope;
        response.notBeforePolicy = KeycloakModelUtils.getInt(realm.getAttributes(), "notBefore", 0);

        Map<String, String> settings = realm.getAttributes();
        // Offline tokens expire after the offline idle limit. Online tokens expire at the earlier
        // of the idle limit and the session's max lifespan. With now 1000, createdOn 0 and the
        // defaults, that is min(2800, 36000) = 2800.
        int refreshExpires = userSession.isOffline()
                ? now + KeycloakModelUtils.getInt(settings, "offlineSessionIdleTimeout", 2592000)
                : Math.min(now + KeycloakModelUtils.getInt(settings, "ssoSessionIdleTimeout", 1800),
                        userSession.getCreatedOn() + KeycloakModelUtils.getInt(settings, "ssoSessionMaxLifespan", 36000));
        Map<String, Object> refresh = new LinkedHashMap<>();
        refresh.put("exp", refreshExpires);
        refresh.put("iat", now);
        refresh.put("jti", generateId());
        refresh.put("iss", issuer(realm));
        refresh.put("aud", issuer(realm));
        refresh.put("sub", user.getId());
        // The Offline/Refresh type records whether the token belongs to an offline session.
        refresh.put("typ", userSession.isOffline() ? TOKEN_TYPE_OFFLINE : TOKEN_TYPE_REFRESH);
        refresh.put("azp", client.getClientId());
        refresh.put("sid", userSession.getId());
        refresh.put("scope", scope);
        response.refresh_token = sign(realm, refresh);
        // Offline tokens report 0 instead of a lifetime.
        response.refresh_expires_in = userSession.isOffline() ? 0 : refreshExpires - now;

        if (scopes.contains("openid")) {
            Map<String, Object> id = new LinkedHashMap<>();
            // The ID token shares the access token's expiry.
            id.put("exp", access.get("exp"));
            id.put("iat", now);
            id.put("auth_time", userSession.getCreatedOn());
            id.put("jti", generateId());
            id.put("iss", issuer(realm));
            id.put("aud", client.getClientId());
            id.putAll(userClaims(user));
            id.put("typ", TOKEN_TYPE_ID);
            id.put("azp", client.getClientId());
            if (nonce != null) {
                id.put("nonce", nonce);
            }
            id.put("sid", userSession.getId());
            mapClaims(id, client, user, scope, "id.token.claim");
            // at_hash is the base64url of the left half of the SHA-256 of the access token: 16
            // bytes, which gives 22 characters.
            byte[] hash = sha256(response.access_token.getBytes(StandardCharsets.US_ASCII));
            id.put("at_hash", BASE64URL.encodeToString(Arrays.copyOf(hash, hash.length / 2)));
            response.id_token = sign(realm, id);
        }
        return response;
    }
}
