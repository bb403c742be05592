/*
 * Stand-in for the IBM MobileFirst 8 server the app's MobileFirst client talks to (wlServerContext /mfp/, REST root
 * /mfp/api): client registration (registration/v1/self), preauthorization and logout of security checks
 * (preauth/v1/preauthorize, preauth/v1/logout) and the OAuth authorization-code grant (az/v1/authorization,
 * az/v1/token). Mounted on stubs.StubServer; written from what the client sends.
 * - Registration: the client signs its registration data with a key pair it makes; the server checks the signature
 *   against the key in the JWS header and keeps that key for the client id it hands back.
 * - Every later call names the client id; client assertions (token request, logout) are JWS signed with that key.
 * - Security checks: the application's wl_remoteDisableRealm (notice or disabled version, set with remoteDisable)
 *   and appAuthenticity (once per client; see AppAuthenticity) on every scope, AuthSecurityCheck (the app-level credential {"username":"ExampleBank"}) for the scope
 *   "push.mobileclient". Missing state is asked for with a 401 MFP-Challenge, refusals come as 403 failures.
 * - Issued access tokens are kept here: isValidToken tells the other stand-ins whether a token is live.
 */
package stubs.mfp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MobileFirstServer {
    public static final String CONTEXT = "/mfp/api";
    /** The application registered on this server (the client sends the package name as its id). */
    public static final String APP_ID = "com.mtb.mbanking.sc.retail.prod";
    static final String AUTH_CHECK = "AuthSecurityCheck";
    static final String REMOTE_DISABLE = "wl_remoteDisableRealm";
    static final String APP_AUTHENTICITY = "appAuthenticity";
    private static final String USERNAME = "ExampleBank";
    private static final int MAX_ATTEMPTS = 3;
    private static final long BLOCKED_MILLIS = 60_000L;
    private static final long SUCCESS_MILLIS = 3_600_000L;
    private static final long GRANT_MILLIS = 60_000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    /** A registered client instance: its public key, what it registered and its security-check state. */
    static final class Client {
        final String id;
        PublicKey key;
        JsonObject registration;
        final Map<String, Long> successUntil = new HashMap<>();
        int remainingAttempts = MAX_ATTEMPTS;
        long blockedUntil;
        String acknowledgedNotice;
        String authenticityNonce;
        boolean authentic;

        Client(String id) {
            this.id = id;
        }
    }

    static final class Token {
        final String clientId;
        final String scope;
        final long expiresAt;

        Token(String clientId, String scope, long expiresAt) {
            this.clientId = clientId;
            this.scope = scope;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Grant {
        final String clientId;
        final String scope;
        final long expiresAt;

        Grant(String clientId, String scope) {
            this.clientId = clientId;
            this.scope = scope;
            this.expiresAt = System.currentTimeMillis() + GRANT_MILLIS;
        }
    }

    private static final class Notice {
        final String type;
        final String message;
        final String downloadLink;
        final String messageId;

        Notice(String type, String message, String downloadLink) {
            this.type = type;
            this.message = message;
            this.downloadLink = downloadLink;
            this.messageId = Long.toHexString(RANDOM.nextLong());
        }
    }

    private static final Map<String, Client> clients = new HashMap<>();
    private static final Map<String, Grant> grants = new HashMap<>();
    private static final Map<String, Token> tokens = new HashMap<>();
    private static final Map<String, Notice> notices = new HashMap<>();
    private static int tokenSeconds = 3600;

    private MobileFirstServer() {
    }

    /** Mounts the MobileFirst server and its push service on a stand-in server. */
    public static void mount(HttpServer server) {
        server.createContext(CONTEXT, MobileFirstServer::handle);
        server.createContext(PushServer.CONTEXT, PushServer::handle);
    }

    /** No clients, tokens, notices or devices, and the default token lifetime. */
    public static synchronized void reset() {
        clients.clear();
        grants.clear();
        tokens.clear();
        notices.clear();
        tokenSeconds = 3600;
        PushServer.reset();
    }

    /** Whether an access token was issued here and has not expired or been revoked. */
    public static synchronized boolean isValidToken(String accessToken) {
        return live(accessToken) != null;
    }

    /** How long the tokens issued from now on live. */
    public static synchronized void setTokenLifetime(int seconds) {
        tokenSeconds = seconds;
    }

    /**
     * The administrator's remote disable for an application version: type "NOTIFY" shows a notice once and lets the
     * app go on, "BLOCK" refuses the version with the message and a download link; null type lifts it.
     */
    public static synchronized void remoteDisable(String version, String type, String message, String downloadLink) {
        if (type == null) {
            notices.remove(version);
        } else {
            notices.put(version, new Notice(type, message, downloadLink));
        }
    }

    static Token live(String accessToken) {
        Token token = accessToken == null ? null : tokens.get(accessToken);
        if (token == null) return null;
        if (token.expiresAt <= System.currentTimeMillis()) {
            tokens.remove(accessToken);
            return null;
        }
        return token;
    }

    // ---- HTTP

    /** A refusal: the status, the JSON body and the extra headers of the answer. */
    static final class Reply extends RuntimeException {
        final int status;
        final JsonObject body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    static Reply error(int status, String code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("errorCode", code);
        body.addProperty("errorMsg", message);
        return new Reply(status, body);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
            Map<String, String> params = params(exchange);
            String method = exchange.getRequestMethod();
            synchronized (MobileFirstServer.class) {
                reply = route(exchange, method, path, params);
            }
        } catch (Reply r) {
            reply = r;
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = error(500, "INTERNAL_ERROR", String.valueOf(e));
        }
        send(exchange, reply);
    }

    static void send(HttpExchange exchange, Reply reply) throws IOException {
        for (Map.Entry<String, String> h : reply.headers.entrySet()) {
            exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        }
        byte[] bytes = reply.body == null ? new byte[0] : reply.body.toString().getBytes(StandardCharsets.UTF_8);
        if (reply.body != null) exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Reply route(HttpExchange exchange, String method, String path, Map<String, String> params) {
        // the app's reachability check before its start-up: a plain request, open to all
        if ((path.isEmpty() || path.equals("/")) && method.equals("GET")) return new Reply(200, new JsonObject());
        if (path.equals("/registration/v1/self") && method.equals("POST")) return register(exchange, params, null);
        if (path.startsWith("/registration/v1/self/") && method.equals("PUT")) {
            return register(exchange, params, client(path.substring("/registration/v1/self/".length())));
        }
        if (path.equals("/preauth/v1/preauthorize") && method.equals("POST")) return preauthorize(exchange, params);
        if (path.equals("/preauth/v1/logout") && method.equals("POST")) return logout(params);
        if (path.equals("/az/v1/authorization") && method.equals("GET")) return authorize(params);
        if (path.equals("/az/v1/token") && method.equals("POST")) return token(exchange, params);
        throw error(404, "NOT_FOUND", method + " " + path);
    }

    /** Parameters from the query and from a form or JSON body; JSON values that are objects stay JSON text. */
    static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>(form(exchange.getRequestURI().getRawQuery()));
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json") && !body.isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
        } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(body));
        }
        return params;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String root(HttpExchange exchange) {
        return "http://" + exchange.getRequestHeaders().getFirst("Host") + CONTEXT;
    }

    private static String required(Map<String, String> params, String name) {
        String value = params.get(name);
        if (value == null || value.isEmpty()) throw error(400, "INVALID_REQUEST", "missing " + name);
        return value;
    }

    private static Client client(String clientId) {
        Client client = clients.get(clientId);
        if (client == null) throw error(400, "INVALID_CLIENT_ID", "Unknown client " + clientId);
        return client;
    }

    private static String newId() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- JWS (RS256, with the signer's RSA key as a JWK in the header)

    static byte[] unbase64(String s) {
        return Base64.getUrlDecoder().decode(s.replaceAll("\\s", "").replace('+', '-').replace('/', '_'));
    }

    private static JsonObject json(String base64) {
        return JsonParser.parseString(new String(unbase64(base64), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static PublicKey jwk(JsonObject jwk) {
        if (!"RSA".equals(jwk.get("kty").getAsString())) throw error(400, "INVALID_REQUEST", "JWK is not RSA");
        try {
            BigInteger n = new BigInteger(1, unbase64(jwk.get("n").getAsString()));
            BigInteger e = new BigInteger(1, unbase64(jwk.get("e").getAsString()));
            return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(n, e));
        } catch (Exception ex) {
            throw error(400, "INVALID_REQUEST", "bad JWK: " + ex);
        }
    }

    static boolean verify(PublicKey key, String signed, String signature) {
        try {
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(key);
            verifier.update(signed.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(unbase64(signature));
        } catch (Exception e) {
            return false;
        }
    }

    /** The payload of a client assertion, once its signature by the client's registered key and its times check out. */
    private static JsonObject assertion(Client client, Map<String, String> params) {
        if (!"urn:ietf:params:oauth:client-assertion-type:jwt-bearer".equals(params.get("client_assertion_type"))) {
            throw error(400, "INVALID_REQUEST", "client_assertion_type");
        }
        String[] parts = required(params, "client_assertion").split("\\.");
        if (parts.length != 3) throw error(400, "INVALID_REQUEST", "client_assertion is not a JWS");
        JsonObject header = json(parts[0]);
        if (!"RS256".equals(header.get("alg").getAsString()) || !verify(client.key, parts[0] + "." + parts[1], parts[2])) {
            throw error(401, "INVALID_CLIENT", "client assertion not signed by the registered key");
        }
        JsonObject payload = json(parts[1]);
        if (!client.id.equals(payload.get("sub").getAsString())) throw error(401, "INVALID_CLIENT", "assertion subject");
        if (payload.get("exp").getAsLong() < System.currentTimeMillis() - 60_000L) {
            throw error(401, "INVALID_CLIENT", "assertion expired");
        }
        return payload;
    }

    // ---- registration/v1/self

    private static Reply register(HttpExchange exchange, Map<String, String> params, Client existing) {
        JsonObject signed = JsonParser.parseString(required(params, "signedRegistrationData")).getAsJsonObject();
        String header = signed.get("header").getAsString();
        String payload = signed.get("payload").getAsString();
        JsonObject jws = json(header);
        if (!"RS256".equals(jws.get("alg").getAsString())) throw error(400, "INVALID_REQUEST", "alg");
        PublicKey key = jwk(jws.getAsJsonObject("jwk"));
        if (!verify(key, header + "." + payload, signed.get("signature").getAsString())) {
            throw error(400, "INVALID_SIGNATURE", "registration data not signed by the key it carries");
        }
        JsonObject data = json(payload);
        JsonObject application = data.getAsJsonObject("application");
        if (!APP_ID.equals(application.get("id").getAsString())
                || !"android".equals(application.get("clientPlatform").getAsString())) {
            throw error(403, "APPLICATION_DOES_NOT_EXIST", "No application " + application + " on this server");
        }
        if (data.getAsJsonObject("device").get("id").getAsString().isEmpty()) {
            throw error(400, "INVALID_REQUEST", "no device id");
        }
        if (existing != null) {
            if (!existing.key.equals(key)) throw error(403, "INVALID_CLIENT", "Invalid request.");
            existing.registration = data;
            return new Reply(200, new JsonObject());
        }
        Client client = new Client(newId());
        client.key = key;
        client.registration = data;
        clients.put(client.id, client);
        return new Reply(201, new JsonObject())
                .header("Location", root(exchange) + "/registration/clients/" + client.id);
    }

    // ---- security checks

    private static List<String> checksOf(String scope) {
        List<String> checks = new ArrayList<>();
        checks.add(REMOTE_DISABLE);
        checks.add(APP_AUTHENTICITY);
        for (String element : scope == null ? new String[0] : scope.trim().split("\\s+")) {
            if (element.isEmpty() || element.equals("RegisteredClient") || checks.contains(element)) continue;
            if (element.equals("push.mobileclient") || element.equals(AUTH_CHECK)) {
                if (!checks.contains(AUTH_CHECK)) checks.add(AUTH_CHECK);
            } else {
                throw error(400, "INVALID_SCOPE", "Unknown scope element " + element);
            }
        }
        return checks;
    }

    /** What one check makes of a request: a success, a challenge, a failure, or nothing when it is already met. */
    private static final class Outcome {
        final JsonObject successes = new JsonObject();
        final JsonObject challenges = new JsonObject();
        final JsonObject failures = new JsonObject();
    }

    private static void evaluate(String check, Client client, String version, JsonObject answer, Outcome outcome) {
        long now = System.currentTimeMillis();
        if (check.equals(REMOTE_DISABLE)) {
            Notice notice = notices.get(version);
            if (notice == null) return;
            JsonObject data = new JsonObject();
            data.addProperty("message", notice.message);
            if (notice.type.equals("BLOCK")) {
                data.addProperty("downloadLink", notice.downloadLink);
                outcome.failures.add(check, data);
            } else if (answer != null && answer.has("messageId")
                    && notice.messageId.equals(answer.get("messageId").getAsString())) {
                client.acknowledgedNotice = notice.messageId;
                outcome.successes.add(check, new JsonObject());
            } else if (!notice.messageId.equals(client.acknowledgedNotice)) {
                data.addProperty("messageId", notice.messageId);
                data.addProperty("messageType", "NOTIFY");
                outcome.challenges.add(check, data);
            }
            return;
        }
        if (check.equals(APP_AUTHENTICITY)) {
            if (client.authentic) return;
            if (client.authenticityNonce != null && answer != null && answer.has("appAuthenticityResponse")
                    && AppAuthenticity.answer(client.authenticityNonce, client.registration)
                            .equals(answer.get("appAuthenticityResponse").getAsString())) {
                client.authentic = true;
                outcome.successes.add(check, new JsonObject());
                return;
            }
            if (answer != null) {
                JsonObject failure = new JsonObject();
                failure.addProperty("failure", "The application is not authentic");
                client.authenticityNonce = null;
                outcome.failures.add(check, failure);
                return;
            }
            client.authenticityNonce = newId();
            JsonObject challenge = new JsonObject();
            challenge.addProperty("challenge", client.authenticityNonce + "+" + AppAuthenticity.ALGORITHM);
            outcome.challenges.add(check, challenge);
            return;
        }
        // AuthSecurityCheck: the app-level credential, with a few attempts before a short block
        if (client.blockedUntil > now) {
            JsonObject failure = new JsonObject();
            failure.addProperty("failure", "Account blocked");
            outcome.failures.add(check, failure);
            return;
        }
        if (answer != null) {
            if (answer.has("username") && USERNAME.equals(answer.get("username").getAsString())) {
                client.successUntil.put(check, now + SUCCESS_MILLIS);
                client.remainingAttempts = MAX_ATTEMPTS;
                JsonObject user = new JsonObject();
                user.addProperty("id", USERNAME);
                user.addProperty("displayName", USERNAME);
                JsonObject success = new JsonObject();
                success.add("user", user);
                outcome.successes.add(check, success);
                return;
            }
            if (--client.remainingAttempts <= 0) {
                client.blockedUntil = now + BLOCKED_MILLIS;
                client.remainingAttempts = MAX_ATTEMPTS;
                JsonObject failure = new JsonObject();
                failure.addProperty("failure", "Account blocked");
                outcome.failures.add(check, failure);
                return;
            }
        } else if (client.successUntil.getOrDefault(check, 0L) > now) {
            return;
        }
        JsonObject challenge = new JsonObject();
        challenge.addProperty("remainingAttempts", client.remainingAttempts);
        challenge.addProperty("errorMsg", answer == null ? null : "Wrong credentials");
        outcome.challenges.add(check, challenge);
    }

    private static boolean met(String check, Client client, String version) {
        if (check.equals(REMOTE_DISABLE)) {
            Notice notice = notices.get(version);
            return notice == null || notice.type.equals("NOTIFY") && notice.messageId.equals(client.acknowledgedNotice);
        }
        if (check.equals(APP_AUTHENTICITY)) return client.authentic;
        return client.blockedUntil <= System.currentTimeMillis()
                && client.successUntil.getOrDefault(check, 0L) > System.currentTimeMillis();
    }

    private static String version(Client client) {
        return client.registration.getAsJsonObject("application").get("version").getAsString();
    }

    // ---- preauth/v1/preauthorize and preauth/v1/logout

    private static Reply preauthorize(HttpExchange exchange, Map<String, String> params) {
        Client client = client(required(params, "client_id"));
        String deviceId = params.get("device_id");
        if (deviceId != null && !verify(client.key, client.registration.getAsJsonObject("device").get("id").getAsString(),
                deviceId)) {
            throw error(400, "INVALID_CLIENT_ID", "device_id not signed by the registered key");
        }
        String answers = params.get("challengeResponse");
        JsonObject responses = answers == null ? new JsonObject() : JsonParser.parseString(answers).getAsJsonObject();
        Outcome outcome = new Outcome();
        for (String check : checksOf(params.get("scope"))) {
            JsonElement answer = responses.get(check);
            evaluate(check, client, version(client), answer != null && answer.isJsonObject() ? answer.getAsJsonObject() : null,
                    outcome);
        }
        JsonObject body = new JsonObject();
        if (outcome.successes.size() > 0) body.add("successes", outcome.successes);
        if (outcome.failures.size() > 0) {
            body.add("failures", outcome.failures);
            return new Reply(403, body);
        }
        if (outcome.challenges.size() > 0) {
            body.add("challenges", outcome.challenges);
            return new Reply(401, body).header("WWW-Authenticate", "MFP-Challenge");
        }
        return new Reply(200, body);
    }

    private static Reply logout(Map<String, String> params) {
        Client client = client(subject(params));
        assertion(client, params);
        String check = required(params, "security_check");
        client.successUntil.remove(check);
        // tokens whose scope needed the check end with it
        tokens.values().removeIf(t -> t.clientId.equals(client.id) && checksOf(t.scope).contains(check));
        return new Reply(200, new JsonObject());
    }

    /** The client id a client assertion names (its subject), read before the signature is checked against it. */
    private static String subject(Map<String, String> params) {
        String[] parts = required(params, "client_assertion").split("\\.");
        if (parts.length != 3) throw error(400, "INVALID_REQUEST", "client_assertion is not a JWS");
        JsonElement sub = json(parts[1]).get("sub");
        if (sub == null || sub.isJsonNull()) throw error(400, "INVALID_CLIENT_ID", "no subject");
        return sub.getAsString();
    }

    // ---- az/v1/authorization and az/v1/token

    private static Reply authorize(Map<String, String> params) {
        Client client = client(required(params, "client_id"));
        String redirect = required(params, "redirect_uri");
        if (!"code".equals(params.get("response_type")) || !redirect.endsWith("://mfpredirecturi")) {
            throw error(400, "INVALID_REQUEST", "response_type or redirect_uri");
        }
        String scope = params.getOrDefault("scope", "");
        for (String check : checksOf(scope)) {
            if (!met(check, client, version(client))) {
                return new Reply(302, null).header("Location", redirect + "?error=access_denied&errorMsg="
                        + URLEncoder.encode("Security check " + check + " is not met", StandardCharsets.UTF_8));
            }
        }
        String code = newId();
        grants.put(code, new Grant(client.id, scope));
        return new Reply(302, null).header("Location", redirect + "?code=" + code);
    }

    private static Reply token(HttpExchange exchange, Map<String, String> params) {
        Client client = client(required(params, "client_id"));
        JsonObject claims = assertion(client, params);
        if (!"authorization_code".equals(params.get("grant_type"))) {
            throw error(400, "UNSUPPORTED_GRANT_TYPE", params.get("grant_type"));
        }
        String code = required(params, "code");
        if (!code.equals(claims.get("jti").getAsString())
                || !(root(exchange) + "/az/v1/token").equals(claims.get("aud").getAsString())) {
            throw error(401, "INVALID_CLIENT", "assertion is not for this grant");
        }
        Grant grant = grants.remove(code);
        if (grant == null || !grant.clientId.equals(client.id) || grant.expiresAt < System.currentTimeMillis()) {
            throw error(400, "INVALID_GRANT", "unknown or expired code");
        }
        String accessToken = newId();
        tokens.put(accessToken, new Token(client.id, grant.scope, System.currentTimeMillis() + tokenSeconds * 1000L));
        JsonObject body = new JsonObject();
        body.addProperty("token_type", "Bearer");
        body.addProperty("access_token", accessToken);
        body.addProperty("expires_in", tokenSeconds);
        body.addProperty("scope", grant.scope);
        return new Reply(200, body);
    }
}
