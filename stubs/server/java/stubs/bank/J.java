/*
 * Stand-in for the bank's REST back end: small helpers that build the JSON answers (objects from key/value pairs,
 * amounts with two decimals, the dates in the formats the app parses).
 */
package stubs.bank;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;

final class J {
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("MM/dd/yyyy HH:mm:ss");

    private J() {
    }

    /** An object from alternating keys and values; null values are left out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            if (v != null) o.add((String) keysAndValues[i], of(v));
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) a.add(of(item));
        return a;
    }

    static JsonElement of(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof BigDecimal) return new JsonPrimitive(((BigDecimal) v).setScale(2, java.math.RoundingMode.HALF_UP));
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof LocalDate) return new JsonPrimitive(date((LocalDate) v));
        if (v instanceof LocalDateTime) return new JsonPrimitive(((LocalDateTime) v).format(DATE_TIME));
        if (v instanceof Collection) return arr((Collection<?>) v);
        return new JsonPrimitive(v.toString());
    }

    static String date(LocalDate d) {
        return d == null ? null : d.format(DATE);
    }

    /** An amount as text with two decimals, for the fields the app reads as strings. */
    static String money(BigDecimal v) {
        return v == null ? null : v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Dates the app sends: MM/dd/yyyy, M/d/yyyy, MM-dd-yyyy or yyyy-MM-dd, with or without a time after them. */
    static LocalDate parseDate(String s) {
        if (s == null || s.isBlank()) return null;
        String d = s.trim();
        int space = d.indexOf(' ');
        if (space > 0) d = d.substring(0, space);
        int t = d.indexOf('T');
        if (t > 0) d = d.substring(0, t);
        try {
            if (d.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return LocalDate.parse(d);
            String[] p = d.split("[/-]");
            return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            throw BankError.refused(40003, "Please enter a valid date.");
        }
    }
}
