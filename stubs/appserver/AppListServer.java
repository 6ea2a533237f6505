// Stand-in for the app-list server that the home screen asks for its grid of other apps. It listens
// on loopback only, answers the POST (field packagename) with {"data":[{"AppName","PkgName",
// "AppIcon"}]} from catalogue.txt, and serves the icons that the catalogue names.
// Start: java -cp target/classes appserver.AppListServer [port]
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Both handlers run on the server's default executor and read everything from classpath resources.
 * The list handler checks only that a POST body contains "packagename=" and ignores the value, so
 * every request gets the same list. On each request it rereads catalogue.txt, skips blank and "#"
 * lines, splits the rest on "|", and points each icon at its own bound port. The icon handler
 * returns 404 for names containing "/".
 */
public class AppListServer {
    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("App list at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts the server on the port given, 0 for any free one. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!exchange.getRequestMethod().equals("POST") || !body.contains("packagename=")) {
                send(exchange, 400, "text/plain", "POST the field packagename".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String iconUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/icons/";
            StringBuilder json = new StringBuilder("{\"data\":[");
            try (BufferedReader catalogue = new BufferedReader(new InputStreamReader(
                    AppListServer.class.getResourceAsStream("catalogue.txt"), StandardCharsets.UTF_8))) {
                for (String line; (line = catalogue.readLine()) != null; ) {
                    if (line.startsWith("#") || line.isBlank()) continue;
                    String[] app = line.split("\\|");
                    json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                            .append("{\"AppName\":\"").append(app[0]).append("\",\"PkgName\":\"").append(app[1])
                            .append("\",\"AppIcon\":\"").append(iconUrl).append(app[2]).append("\"}");
                }
            }
            send(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/icons/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/icons/".length());
            InputStream icon = name.contains("/") ? null : AppListServer.class.getResourceAsStream("icons/" + name);
            if (icon == null) {
                send(exchange, 404, "text/plain", "no such icon".getBytes(StandardCharsets.UTF_8));
            } else {
                try (icon) {
                    send(exchange, 200, "image/png", icon.readAllBytes());
                }
            }
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
