/*
 * Stand-in collectors for the telemetry, analytics and monitoring SDKs the app bundles, mounted on stubs.StubServer:
 * - /meltatec/...: the fraud-telemetry collector (WUP messages, JSON);
 * - /dynatrace/...: the monitoring agent's event endpoint (gzip JSON batches);
 * - /replay/...: the session-replay beacon endpoint (JSON beacons);
 * - /tealium/...: the page-analytics collector (JSON).
 * Each accepts what it is sent (gzip bodies are unpacked), answers 200 with "{}" and records the request (received()).
 */
package stubs.telemetry;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public final class TelemetryServer {
    /** One request a collector received. */
    public static final class Received {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> headers;
        public final byte[] body;

        Received(String method, String path, String query, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.query = query == null ? "" : query;
            this.headers = headers;
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    private static final List<Received> RECEIVED = new CopyOnWriteArrayList<>();

    private TelemetryServer() {
    }

    public static void mount(HttpServer server) {
        for (String prefix : new String[] {"/meltatec", "/dynatrace", "/replay", "/tealium"}) {
            server.createContext(prefix, TelemetryServer::handle);
        }
    }

    /** What the collectors under the given path prefix received, oldest first. */
    public static List<Received> received(String pathPrefix) {
        List<Received> list = new ArrayList<>();
        for (Received r : RECEIVED) {
            if (r.path.startsWith(pathPrefix)) {
                list.add(r);
            }
        }
        return list;
    }

    public static void clear() {
        RECEIVED.clear();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        String encoding = headers.getOrDefault("Content-Encoding", "");
        boolean gzipQuery = String.valueOf(exchange.getRequestURI().getRawQuery()).contains("co=gzip");
        if ((encoding.contains("gzip") || gzipQuery) && body.length > 1 && body[0] == 0x1f && (body[1] & 0xff) == 0x8b) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = in.readAllBytes();
            }
        }
        RECEIVED.add(new Received(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), headers, body));
        byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
