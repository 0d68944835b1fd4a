/*
 * A stand-in for the CIBA authentication device that a realm notifies: takes the server's notification (POST, any
 * path) and, a moment later, approves or denies it at the callback of the issuer that its bearer token names.
 * Run: java stubs/ciba-device/CibaDevice.java <port> <approve|deny>
 */
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CibaDevice {

    public static void main(String[] args) throws Exception {
        String status = args[1].equals("approve") ? "SUCCEED" : "UNAUTHORIZED";
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes());
            String token = exchange.getRequestHeaders().getFirst("Authorization").substring(7);
            exchange.sendResponseHeaders(201, -1);
            exchange.close();
            Matcher issuer = Pattern.compile("\"iss\"\\s*:\\s*\"([^\"]+)\"").matcher(new String(Base64.getUrlDecoder().decode(token.split("\\.")[1])));
            issuer.find();
            String callback = issuer.group(1) + "/protocol/openid-connect/ext/ciba/auth/callback";
            System.out.println("Notified: " + body + "\nAnswering " + status + " at " + callback);
            new Thread(() -> {
                try {
                    // Unlike a real authentication device, which waits for its user's decision,
                    // this stub answers by itself half a second after each notification, always
                    // with the status chosen at startup.
                    Thread.sleep(500);
                    HttpResponse<String> answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(callback))
                            .header("Authorization", "Bearer " + token).header("Content-Type", "application/json")
                            .POST(HttpRequest.BodyPublishers.ofString("{\"status\":\"" + status + "\"}")).build(), HttpResponse.BodyHandlers.ofString());
                    System.out.println("Callback answered " + answer.statusCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }).start();
        });
        server.start();
        System.out.println("CIBA device on port " + args[0] + ", answering " + status);
    }
}
