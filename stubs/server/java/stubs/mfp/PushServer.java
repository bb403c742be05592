/*
 * Stand-in for the MobileFirst push service (/imfpush/v1/apps/<appId>/...), the server side of the push client's
 * registration: the FCM settings the client reads (settings/gcmConfPublic: the sender id), and the device
 * registrations (devices, devices/<deviceId>: look up, register, update). Every call carries an access token of the
 * MobileFirst stand-in for the scope "push.mobileclient"; without one the answer is the 401 Bearer challenge that
 * makes the client get a token and try again. Mounted by MobileFirstServer.mount.
 */
package stubs.mfp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class PushServer {
    static final String CONTEXT = "/imfpush/v1/apps/";
    static final String SCOPE = "push.mobileclient";
    /** The FCM sender id set up for the application on this push service. */
    public static final String SENDER_ID = "401234567890";

    private static final Map<String, JsonObject> devices = new HashMap<>();

    private PushServer() {
    }

    static synchronized void reset() {
        devices.clear();
    }

    /** The registration of a device as the push service holds it, or null. */
    public static synchronized JsonObject device(String deviceId) {
        JsonObject device = devices.get(deviceId);
        return device == null ? null : device.deepCopy();
    }

    static void handle(HttpExchange exchange) throws IOException {
        MobileFirstServer.Reply reply;
        try {
            // <appId>/settings/gcmConfPublic, <appId>/devices, <appId>/devices/<deviceId>
            String[] path = exchange.getRequestURI().getPath().substring(CONTEXT.length()).split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            synchronized (MobileFirstServer.class) {
                reply = serve(exchange, exchange.getRequestMethod(), path, body);
            }
        } catch (MobileFirstServer.Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = MobileFirstServer.error(500, "INTERNAL_ERROR", String.valueOf(e));
        }
        MobileFirstServer.send(exchange, reply);
    }

    private static MobileFirstServer.Reply serve(HttpExchange exchange, String method, String[] path, String body) {
        MobileFirstServer.Token token = authorized(exchange);
        if (!path[0].equals(MobileFirstServer.APP_ID)) {
            throw MobileFirstServer.error(404, "APPLICATION_NOT_FOUND", "No push application " + path[0]);
        }
        String resource = String.join("/", java.util.Arrays.copyOfRange(path, 1, path.length));
        if (resource.equals("settings/gcmConfPublic") && method.equals("GET")) {
            JsonObject settings = new JsonObject();
            settings.addProperty("senderId", SENDER_ID);
            return new MobileFirstServer.Reply(200, settings);
        }
        if (resource.equals("devices") && method.equals("POST")) {
            JsonObject device = registration(body);
            String deviceId = device.get("deviceId").getAsString();
            if (devices.containsKey(deviceId)) {
                throw MobileFirstServer.error(409, "DEVICE_EXISTS", "Device " + deviceId + " is registered already");
            }
            device.addProperty("clientId", token.clientId);
            devices.put(deviceId, device);
            return new MobileFirstServer.Reply(201, device.deepCopy())
                    .header("Location", "http://" + exchange.getRequestHeaders().getFirst("Host") + CONTEXT
                            + MobileFirstServer.APP_ID + "/devices/" + deviceId);
        }
        if (path.length == 3 && path[1].equals("devices")) {
            JsonObject device = devices.get(path[2]);
            if (device == null) throw MobileFirstServer.error(404, "DEVICE_NOT_FOUND", "No device " + path[2]);
            if (method.equals("GET")) return new MobileFirstServer.Reply(200, device.deepCopy());
            if (method.equals("PUT")) {
                JsonObject update = registration(body);
                if (!update.get("deviceId").getAsString().equals(path[2])) {
                    throw MobileFirstServer.error(400, "INVALID_REQUEST", "deviceId does not match the path");
                }
                update.addProperty("clientId", token.clientId);
                devices.put(path[2], update);
                return new MobileFirstServer.Reply(200, update.deepCopy());
            }
        }
        throw MobileFirstServer.error(404, "NOT_FOUND", method + " " + resource);
    }

    /** The live token of the request, which must be for the push scope. */
    private static MobileFirstServer.Token authorized(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String value = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        MobileFirstServer.Token token = MobileFirstServer.live(value);
        if (token == null) {
            throw MobileFirstServer.error(401, "UNAUTHORIZED", "A valid access token is needed")
                    .header("WWW-Authenticate", "Bearer scope=\"" + SCOPE + "\""
                            + (value == null ? "" : ", error=\"invalid_token\""));
        }
        if (!(" " + token.scope + " ").contains(" " + SCOPE + " ")) {
            throw MobileFirstServer.error(403, "FORBIDDEN", "The token is not for " + SCOPE)
                    .header("WWW-Authenticate", "Bearer scope=\"" + SCOPE + "\", error=\"insufficient_scope\"");
        }
        return token;
    }

    /** A device registration as the client sends it: its device id, its FCM token and its platform. */
    private static JsonObject registration(String body) {
        JsonElement parsed = JsonParser.parseString(body);
        if (!parsed.isJsonObject()) throw MobileFirstServer.error(400, "INVALID_REQUEST", "not a JSON object");
        JsonObject device = parsed.getAsJsonObject();
        for (String field : new String[] {"deviceId", "token", "platform"}) {
            if (!device.has(field) || device.get(field).getAsString().isEmpty()) {
                throw MobileFirstServer.error(400, "INVALID_REQUEST", "missing " + field);
            }
        }
        JsonObject clean = new JsonObject();
        clean.addProperty("deviceId", device.get("deviceId").getAsString());
        clean.addProperty("token", device.get("token").getAsString());
        clean.addProperty("platform", device.get("platform").getAsString());
        return clean;
    }
}
