/*
 * A stand-in for Twitter's OAuth 1.0a API, for runs and tests of the Twitter identity provider: request tokens,
 * the authentication page (the user types a screen name), access tokens and the account's credentials, each call
 * checked against its HMAC-SHA1 signature. Run: java stubs/twitter/TwitterStub.java <port> <consumer key> <consumer secret>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TwitterStub {

    /** A token: its secret, and the request token's callback and verifier, or the access token's screen name. */
    record Token(String secret, String callback, String verifier, String user) {
    }

    static final Map<String, Token> TOKENS = new ConcurrentHashMap<>();
    static String key, secret;

    public static void main(String[] args) throws IOException {
        key = args[1];
        secret = args[2];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e));
            }
        });
        server.start();
        System.out.println("Twitter stand-in on port " + args[0]);
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = decode(exchange.getRequestURI().getRawQuery());
        params.putAll(decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        if (path.equals("/oauth/authenticate")) {
            Token request = TOKENS.get(params.get("oauth_token"));
            if (request == null) {
                send(exchange, 401, "text/plain", "Invalid request token");
            } else if (params.get("screen_name") == null) {
                send(exchange, 200, "text/html", "<form method=\"post\" action=\"http://" + exchange.getRequestHeaders().getFirst("Host") + "/oauth/authenticate\"><input type=\"hidden\" name=\"oauth_token\" value=\""
                        + params.get("oauth_token") + "\"><input name=\"screen_name\" value=\"\"><button>Authorize app</button></form>");
            } else {
                // Any typed screen name is accepted without a password, whereas Twitter signs the
                // user in first.
                String verifier = UUID.randomUUID().toString();
                TOKENS.put(params.get("oauth_token"), new Token(request.secret(), request.callback(), verifier, params.get("screen_name")));
                exchange.getResponseHeaders().add("Location", request.callback() + (request.callback().contains("?") ? "&" : "?")
                        + "oauth_token=" + params.get("oauth_token") + "&oauth_verifier=" + verifier);
                send(exchange, 302, "text/plain", "");
            }
            return;
        }
        Map<String, String> oauth = decode(exchange.getRequestHeaders().getFirst("Authorization").substring(6).replace("\"", "").replace(", ", "&"));
        Token token = oauth.get("oauth_token") == null ? null : TOKENS.get(oauth.get("oauth_token"));
        params.putAll(oauth);
        String signature = params.remove("oauth_signature");
        // The base string uses http and the Host header as the URL, whereas Twitter signs its
        // https API addresses. oauth_timestamp and oauth_nonce are not checked here, unlike
        // Twitter, which rejects out-of-range timestamps.
        String base = exchange.getRequestMethod() + "&" + encode("http://" + exchange.getRequestHeaders().getFirst("Host") + path) + "&"
                + encode(new TreeMap<>(params).entrySet().stream().map(e -> encode(e.getKey()) + "=" + encode(e.getValue())).collect(Collectors.joining("&")));
        if (!key.equals(oauth.get("oauth_consumer_key")) || !sign(base, token == null ? "" : token.secret()).equals(signature)) {
            send(exchange, 401, "text/plain", "Could not authenticate you.");
        } else if (path.equals("/oauth/request_token")) {
            String request = UUID.randomUUID().toString();
            TOKENS.put(request, new Token(UUID.randomUUID().toString(), params.get("oauth_callback"), null, null));
            send(exchange, 200, "text/plain", "oauth_token=" + request + "&oauth_token_secret=" + TOKENS.get(request).secret() + "&oauth_callback_confirmed=true");
        } else if (path.equals("/oauth/access_token") && token != null && params.get("oauth_verifier").equals(token.verifier())) {
            TOKENS.remove(oauth.get("oauth_token"));
            String access = UUID.randomUUID().toString();
            TOKENS.put(access, new Token(UUID.randomUUID().toString(), null, null, token.user()));
            send(exchange, 200, "text/plain", "oauth_token=" + access + "&oauth_token_secret=" + TOKENS.get(access).secret()
                    + "&user_id=" + id(token.user()) + "&screen_name=" + token.user());
        } else if (path.equals("/1.1/account/verify_credentials.json") && token != null && token.user() != null) {
            // The email is always returned and is made up from the screen name; Twitter includes
            // the email only when asked with include_email and when the app is allowed to receive
            // it.
            send(exchange, 200, "application/json", "{\"id_str\":\"" + id(token.user()) + "\",\"screen_name\":\"" + token.user() + "\",\"name\":\""
                    + token.user() + "\",\"email\":\"" + token.user() + "@twitter.example\"}");
        } else {
            send(exchange, 401, "text/plain", "Invalid or expired token.");
        }
    }

    /**
     * Ids come from the screen name's hash, so a renamed user gets a new id, whereas Twitter
     * assigns ids that stay fixed.
     */
    static String id(String user) {
        return String.valueOf(Math.abs((long) user.hashCode()));
    }

    static String sign(String base, String tokenSecret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(secret) + "&" + encode(tokenSecret)).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    static Map<String, String> decode(String form) {
        Map<String, String> values = new TreeMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] parts = pair.split("=", 2);
                values.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return values;
    }

    static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, status == 302 ? -1 : bytes.length);
        if (status != 302) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}
