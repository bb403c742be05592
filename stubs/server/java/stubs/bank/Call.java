/*
 * Stand-in for the bank's REST back end: one request as the app sends it (path arguments after the endpoint,
 * query parameters, headers, JSON body), the signed-in session, and the headers the answer carries.
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    final String method;
    /** "module/endpoint", the first two segments after the version. */
    final String route;
    /** Segments after the endpoint, e.g. ["3"] for ".../dormantAccountsActivate/3". */
    final List<String> args;
    final Map<String, String> query;
    final Headers headers;
    final String rawBody;
    final JsonElement body;
    Bank.Session session;
    Data.Customer customer;
    final Map<String, String> replyHeaders = new LinkedHashMap<>();

    Call(String method, String route, List<String> args, Map<String, String> query, Headers headers, String rawBody) {
        this.method = method;
        this.route = route;
        this.args = args;
        this.query = query;
        this.headers = headers;
        this.rawBody = rawBody;
        JsonElement parsed = null;
        try {
            if (rawBody != null && !rawBody.isBlank()) parsed = JsonParser.parseString(rawBody);
        } catch (RuntimeException notJson) {
            parsed = null;
        }
        this.body = parsed;
    }

    String header(String name) {
        return headers.getFirst(name);
    }

    /** Path argument i, or null. */
    String arg(int i) {
        return i < args.size() ? args.get(i) : null;
    }

    /** Query parameter, matched ignoring case (the app spells some names differently per screen). */
    String param(String name) {
        for (Map.Entry<String, String> e : query.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    int intParam(String name, int fallback) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? fallback : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    JsonObject object() {
        if (body != null && body.isJsonObject()) return body.getAsJsonObject();
        throw BankError.refused(40001, "The request is missing required information.");
    }

    JsonArray array() {
        if (body != null && body.isJsonArray()) return body.getAsJsonArray();
        if (body != null && body.isJsonObject()) {
            JsonArray one = new JsonArray();
            one.add(body);
            return one;
        }
        throw BankError.refused(40001, "The request is missing required information.");
    }

    /** A field of a JSON object, by any of the given names, ignoring case; null when absent. */
    static JsonElement field(JsonObject o, String... names) {
        if (o == null) return null;
        for (String name : names) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) return e.getValue();
            }
        }
        return null;
    }

    static String str(JsonObject o, String... names) {
        JsonElement e = field(o, names);
        if (e == null) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject obj(JsonObject o, String... names) {
        JsonElement e = field(o, names);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static boolean bool(JsonObject o, String... names) {
        String s = str(o, names);
        return s != null && s.equalsIgnoreCase("true");
    }

    static int integer(JsonObject o, int fallback, String... names) {
        String s = str(o, names);
        try {
            return s == null || s.isBlank() ? fallback : new BigDecimal(s.trim()).intValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** An amount such as 25, "25.00" or "$1,025.00"; refused when missing, not a number or not above zero. */
    static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s.replace("$", "").replace(",", "").trim()).setScale(2, java.math.RoundingMode.HALF_UP);
            if (v.signum() > 0) return v;
        } catch (RuntimeException e) {
            // refused below
        }
        throw BankError.refused(40002, "Please enter a valid amount.");
    }

    /** The AccountIndex of an {AccountKey:{AccountIndex}} object, or of a plain AccountIndex field. */
    static int accountIndex(JsonObject o) {
        JsonObject key = obj(o, "AccountKey", "Accountkey");
        return integer(key != null ? key : o, -1, "AccountIndex");
    }
}
