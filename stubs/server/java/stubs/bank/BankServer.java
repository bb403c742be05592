/*
 * Stand-in for the bank's REST back end (the gateway the app reaches as <rest_default_url>/<version>/<endPoint>,
 * with the paths of src/main/assets/service_config.json). Mounted on stubs.StubServer under /mbanking.
 * Each path <module>/<endpoint>[/<arguments>] goes to one service class per ServiceModule group; answers are JSON,
 * refusals a non-2xx status with the ErrorModel body {DeveloperMessage, HttpStatus, MTBStatusCode, UserMessage}.
 * Every call needs the app's MobileFirst access token (oauthtoken header) issued by stubs.mfp.MobileFirstServer, else
 * 403 with MTBStatusCode 40301. Calls other than the login ones need the mtbtoken header of a signed-in session, else they get the expired-session
 * answer (401 without WWW-Authenticate, MTBStatusCode 40101). Protected calls of customers set up for step-up are held
 * back with 40166 (RSA question) or 401302 (one-time code) and answered by RSA/getRSAResult or OTP/otpTransactionResult.
 */
package stubs.bank;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BankServer implements HttpHandler {
    public static final String BASE = "/mbanking";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** How a route is guarded. */
    enum Guard { OPEN, SIGNED_IN, STEP_UP }

    private static final Map<String, Endpoint> ENDPOINTS = new HashMap<>();
    private static final Map<String, Guard> GUARDS = new HashMap<>();

    static void route(String path, Guard guard, Endpoint endpoint) {
        ENDPOINTS.put(path.toLowerCase(), endpoint);
        GUARDS.put(path.toLowerCase(), guard);
    }

    static {
        LoginService.register();
        AccountService.register();
        TransferService.register();
        BillPayService.register();
        LoanPaymentService.register();
        DepositService.register();
        P2PService.register();
        AlertService.register();
        InfoService.register();
        Bank.reset();
    }

    /** Mounts the back end on a stand-in server. */
    public static void mount(HttpServer server) {
        server.createContext(BASE, new BankServer());
        server.createContext("/mx/widget", InfoService::moneyManagementPage);
    }

    /** Back to the demo customers and their data, with no sessions; tests call it before each run. */
    public static void reset() {
        Bank.reset();
        InfoService.FEEDBACK.clear();
        TIMING_OUT.clear();
        AccountService.rewardsDown = false;
        InfoService.moneyManagementDown = false;
    }

    private static final java.util.Set<String> TIMING_OUT = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The bank's gateway times out (504) on the next call to the route (module/endpoint, e.g. deposits/addDeposit). */
    public static void timeOutNext(String route) {
        TIMING_OUT.add(route.toLowerCase());
    }

    /** A mobile deposit of the amount that the customer made meanwhile from another device (it counts toward the limits). */
    public static void depositedElsewhere(String userId, String amount) {
        synchronized (Bank.class) {
            DepositService.elsewhere(Bank.customer(userId), new java.math.BigDecimal(amount));
        }
    }

    /** The customer's scheduled external loan payments are made meanwhile, as on their day: they can no longer be changed. */
    public static void loanPaymentsMade(String userId) {
        synchronized (Bank.class) {
            Data.Customer c = Bank.customer(userId);
            for (Data.LoanPayment p : c.loanPayments) if ("Scheduled".equals(p.status)) LoanPaymentService.execute(c, p);
        }
    }

    /** Zelle payments of $1.00 to the customer's first recipient, as many as given, sent meanwhile from another device before any of the listed ones. */
    public static void p2pPaymentsSentElsewhere(String userId, int count) {
        synchronized (Bank.class) {
            Data.Customer c = Bank.customer(userId);
            for (int i = 0; i < count; i++) DemoData.p2p(c, 0, 0, "1.00", "Coffee", c.accounts.get(0), c.recipients.get(0), 30 + i);
        }
    }

    /** The app feedback the bank received since the last reset, oldest first: user id, module type, comment. */
    public static java.util.List<String[]> feedback() {
        return new java.util.ArrayList<>(InfoService.FEEDBACK);
    }

    /** The one-time code the bank last sent to a customer (what the customer would read on the phone), or null. */
    public static String otpCode(String userId) {
        synchronized (Bank.class) {
            for (Bank.Session s : Bank.sessions.values()) {
                if (s.customer.userId.equalsIgnoreCase(userId) && s.otpCode != null) return s.otpCode;
            }
            return null;
        }
    }

    /** The customer changes the user id or passcode outside the app (online banking, a branch); a test's own call. */
    public static void changeCredentials(String userId, String newUserId, String newPasscode) {
        synchronized (Bank.class) {
            Data.Customer c = Bank.customers.remove(userId.toLowerCase());
            c.userId = newUserId;
            c.passcode = newPasscode;
            Bank.customers.put(newUserId.toLowerCase(), c);
        }
    }

    /** The customer locks or unlocks an account's cards on the bank's card site (the account by its nickname); a test's own call. */
    public static void lockCards(String userId, String nickname, boolean locked) {
        synchronized (Bank.class) {
            for (Data.Account a : Bank.customer(userId).accounts) {
                if (a.nickname.equals(nickname)) for (Data.Card k : a.cards) k.statusCode = locked ? "08" : "00";
            }
        }
    }

    /** The customer reactivates a dormant account elsewhere (a branch, online banking); a test's own call. */
    public static void reactivatedElsewhere(String userId, String nickname) {
        synchronized (Bank.class) {
            for (Data.Account a : Bank.customer(userId).accounts) if (a.nickname.equals(nickname)) a.statusCode = "00";
        }
    }

    /** The customer sets an alert's amount in online banking, which takes cents (the alert by its description); a test's own call. */
    public static void alertAmountSetElsewhere(String userId, String description, String amount) {
        synchronized (Bank.class) {
            for (Data.AlertSetting s : Bank.customer(userId).alertSettings) if (s.description.equals(description)) s.amount = amount;
        }
    }

    /** The card rewards program's system is down until the next reset: the bank cannot give the points. */
    public static void rewardsProgramDown() {
        AccountService.rewardsDown = true;
    }

    /** The money management partner's system is down until the next reset: no widget address can be given. */
    public static void moneyManagementDown() {
        InfoService.moneyManagementDown = true;
    }

    /** The device print of the customer's last login (what the bank's risk checks read), or null. */
    public static String devicePrint(String userId) {
        synchronized (Bank.class) {
            String print = null;
            for (Bank.Session s : Bank.sessions.values()) {
                if (s.customer.userId.equalsIgnoreCase(userId) && s.devicePrint != null) print = s.devicePrint;
            }
            return print;
        }
    }

    /** The activation code the bank last sent to a customer's new alert contact, or null. */
    public static String activationCode(String userId, String contact) {
        synchronized (Bank.class) {
            Data.Customer c = Bank.customer(userId);
            if (c == null) return null;
            for (Data.Contact k : c.contacts) if (P2PService.normal(k.value).equals(P2PService.normal(contact))) return k.activationCode;
            return null;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        int status;
        Object answer;
        Map<String, String> replyHeaders = new LinkedHashMap<>();
        Call call = null;
        try {
            call = parse(exchange);
            synchronized (Bank.class) {
                answer = serve(call);
            }
            status = 200;
        } catch (BankError e) {
            status = e.httpStatus;
            answer = error(e);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = error(new BankError(500, 50000, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
        }
        // a refused login step still hands the app its pending session token
        if (call != null) replyHeaders.putAll(call.replyHeaders);
        byte[] bytes = (answer instanceof String ? (String) answer : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.getResponseHeaders().add("ServerDate", LocalDateTime.now().format(J.DATE_TIME));
        for (Map.Entry<String, String> h : replyHeaders.entrySet()) exchange.getResponseHeaders().add(h.getKey(), h.getValue());
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Object serve(Call call) {
        String key = call.route.toLowerCase();
        if (TIMING_OUT.remove(key)) throw new BankError(504, 50400, "The request timed out.");
        Endpoint endpoint = ENDPOINTS.get(key);
        if (endpoint == null) throw new BankError(404, 40400, "This service is not available.");
        if (!appTokenValid(call)) {
            throw new BankError(403, 40301, "Your request could not be authorized. Please close the app and try again.");
        }
        Guard guard = GUARDS.get(key);
        call.session = Bank.session(call.header("mtbtoken"));
        if (call.session != null) call.customer = call.session.customer;
        if (guard != Guard.OPEN) {
            if (call.session == null || !call.session.active) throw expired();
            Bank.runDue(call.customer);
        }
        if (guard == Guard.STEP_UP && call.customer.stepUp != null) return LoginService.hold(call, endpoint);
        return endpoint.serve(call);
    }

    /**
     * The app's MobileFirst access token (header oauthtoken, or the Authorization header the MobileFirst client adds)
     * must be one the MobileFirst stand-in issued. -Dstubs.bank.skipAppToken=true turns the check off for calls made by
     * hand (curl).
     */
    static boolean appTokenValid(Call call) {
        if (Boolean.getBoolean("stubs.bank.skipAppToken")) return true;
        for (String header : new String[]{"oauthtoken", "Authorization"}) {
            String value = call.header(header);
            if (value == null) continue;
            value = value.trim();
            if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
            if (stubs.mfp.MobileFirstServer.isValidToken(value)) return true;
        }
        return false;
    }

    static BankError expired() {
        return new BankError(401, 40101, "Your session has expired. Please log in again.");
    }

    static JsonObject error(BankError e) {
        return J.obj("DeveloperMessage", e.getMessage(), "HttpStatus", e.httpStatus, "MTBStatusCode", e.mtbStatusCode,
                "UserMessage", e.userMessage);
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(BASE.length());
        List<String> segments = new ArrayList<>();
        for (String s : path.split("/")) if (!s.isEmpty()) segments.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        // <version>/<module>/<endpoint>/<arguments...>
        if (segments.size() < 3) throw new BankError(404, 40400, "This service is not available.");
        String route = segments.get(1) + "/" + segments.get(2);
        List<String> args = new ArrayList<>(segments.subList(3, segments.size()));
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.put(k, v);
            }
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return new Call(exchange.getRequestMethod(), route, args, query, exchange.getRequestHeaders(), body);
    }

    static List<String> list(String... items) {
        return Arrays.asList(items);
    }
}
