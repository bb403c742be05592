/*
 * Stand-ins for the two location services the branch and ATM finder calls, mounted on stubs.StubServer:
 * - /yext/v2/accounts/<account>/entities/geosearch: the bank's locations (branches folder 419981, ATMs folder 419984)
 *   within `radius` miles of `location=<lat>,<lng>`, nearest first, in the geosearch answer shape the app reads;
 * - /maps/api/geocode/json?address=...: turns a ZIP code or "city, state" into coordinates from a small gazetteer of
 *   the places the demo locations are in (status OK, or ZERO_RESULTS).
 * Each records the requests it gets (requests()).
 */
package stubs.geo;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GeoServer {
    static final String BRANCH_FOLDER = "419981";
    static final String ATM_FOLDER = "419984";

    /** id, name, type, folder, street, city, state, zip, phone, latitude, longitude, 24-hour ATM, closed. */
    static final String[][] LOCATIONS = {
            {"1001", "Fountain Plaza", "Branch & ATM", BRANCH_FOLDER, "1 Fountain Plaza", "Buffalo", "NY", "14203", "716-555-0100", "42.8864", "-78.8784", "true", "false"},
            {"1002", "Elmwood Village", "Branch & ATM", BRANCH_FOLDER, "800 Elmwood Avenue", "Buffalo", "NY", "14222", "716-555-0110", "42.9201", "-78.8770", "false", "false"},
            {"1003", "Amherst", "Branch", BRANCH_FOLDER, "3500 Main Street", "Amherst", "NY", "14226", "716-555-0120", "42.9606", "-78.8190", "false", "false"},
            {"1004", "Cheektowaga", "Branch & ATM", BRANCH_FOLDER, "2200 Walden Avenue", "Cheektowaga", "NY", "14225", "716-555-0130", "42.9039", "-78.7543", "true", "false"},
            {"1005", "Old Lakeview", "Branch", BRANCH_FOLDER, "12 Lakeview Avenue", "Buffalo", "NY", "14201", "716-555-0140", "42.8990", "-78.8850", "false", "true"},
            {"2001", "Canalside", "ATM", ATM_FOLDER, "44 Prime Street", "Buffalo", "NY", "14202", "", "42.8772", "-78.8786", "true", "false"},
            {"2002", "University Station", "ATM", ATM_FOLDER, "3435 Main Street", "Buffalo", "NY", "14214", "", "42.9532", "-78.8231", "true", "false"},
            {"2003", "Airport", "ATM", ATM_FOLDER, "4200 Genesee Street", "Cheektowaga", "NY", "14225", "", "42.9405", "-78.7322", "true", "false"},
            {"3001", "East Avenue", "Branch & ATM", BRANCH_FOLDER, "255 East Avenue", "Rochester", "NY", "14604", "585-555-0100", "43.1566", "-77.6088", "false", "false"},
            {"4001", "Armory Square", "Branch & ATM", BRANCH_FOLDER, "300 Clinton Street", "Syracuse", "NY", "13202", "315-555-0100", "43.0481", "-76.1474", "false", "false"},
    };

    /** Place names and ZIP codes the geocoder knows: key, formatted address, latitude, longitude. */
    static final String[][] PLACES = {
            {"14201", "Buffalo, NY 14201, USA", "42.8990", "-78.8850"}, {"14202", "Buffalo, NY 14202, USA", "42.8810", "-78.8780"},
            {"14203", "Buffalo, NY 14203, USA", "42.8680", "-78.8670"}, {"14222", "Buffalo, NY 14222, USA", "42.9200", "-78.8760"},
            {"14226", "Amherst, NY 14226, USA", "42.9700", "-78.7990"}, {"14225", "Cheektowaga, NY 14225, USA", "42.9250", "-78.7480"},
            {"14604", "Rochester, NY 14604, USA", "43.1570", "-77.6050"}, {"13202", "Syracuse, NY 13202, USA", "43.0420", "-76.1490"},
            {"buffalo", "Buffalo, NY, USA", "42.8864", "-78.8784"}, {"amherst", "Amherst, NY, USA", "42.9784", "-78.7998"},
            {"cheektowaga", "Cheektowaga, NY, USA", "42.9034", "-78.7548"}, {"rochester", "Rochester, NY, USA", "43.1566", "-77.6088"},
            {"syracuse", "Syracuse, NY, USA", "43.0481", "-76.1474"}, {"albany", "Albany, NY, USA", "42.6526", "-73.7562"},
    };

    private static final Gson GSON = new Gson();
    private static final List<String> REQUESTS = Collections.synchronizedList(new ArrayList<>());

    private GeoServer() {
    }

    public static void mount(HttpServer server) {
        server.createContext("/yext", GeoServer::geosearch);
        server.createContext("/maps", GeoServer::geocode);
    }

    /** The request URIs received so far, oldest first. */
    public static List<String> requests() {
        return new ArrayList<>(REQUESTS);
    }

    public static void reset() {
        REQUESTS.clear();
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static double miles(double lat1, double lng1, double lat2, double lng2) {
        double r = 3958.8;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    static JsonObject day(boolean closed, String start, String end) {
        JsonObject d = new JsonObject();
        d.addProperty("isClosed", closed);
        JsonArray intervals = new JsonArray();
        if (!closed) {
            JsonObject i = new JsonObject();
            i.addProperty("start", start);
            i.addProperty("end", end);
            intervals.add(i);
        }
        d.add("openIntervals", intervals);
        return d;
    }

    static JsonObject hours(boolean allDay, boolean weekendClosed, String start, String end) {
        JsonObject h = new JsonObject();
        for (String name : new String[]{"monday", "tuesday", "wednesday", "thursday", "friday"})
            h.add(name, allDay ? day(false, "00:00", "23:59") : day(false, start, end));
        h.add("saturday", allDay ? day(false, "00:00", "23:59") : day(false, start, "12:00"));
        h.add("sunday", allDay ? day(false, "00:00", "23:59") : day(weekendClosed, start, "12:00"));
        return h;
    }

    static void geosearch(HttpExchange exchange) throws IOException {
        REQUESTS.add(exchange.getRequestURI().toString());
        Map<String, String> q = query(exchange);
        String[] location = q.getOrDefault("location", "").split(",");
        if (!exchange.getRequestURI().getPath().endsWith("/geosearch") || location.length != 2) {
            reply(exchange, 400, error(40419, "Please enter a location to search."));
            return;
        }
        double lat, lng;
        try {
            lat = Double.parseDouble(location[0].trim());
            lng = Double.parseDouble(location[1].trim());
        } catch (NumberFormatException e) {
            reply(exchange, 400, error(40419, "We could not find that location. Please search again."));
            return;
        }
        double radius = 10;
        try {
            radius = Double.parseDouble(q.getOrDefault("radius", "10"));
        } catch (NumberFormatException ignored) {
            // default radius
        }
        String filter = q.getOrDefault("filter", "");
        boolean branches = filter.isEmpty() || filter.contains(BRANCH_FOLDER);
        boolean atms = filter.isEmpty() || filter.contains(ATM_FOLDER);
        boolean openOnly = filter.replace(" ", "").contains("\"closed\":{\"$eq\":false}");
        List<Object[]> found = new ArrayList<>();
        for (String[] l : LOCATIONS) {
            if (l[3].equals(BRANCH_FOLDER) ? !branches : !atms) continue;
            if (openOnly && l[12].equals("true")) continue;
            double d = miles(lat, lng, Double.parseDouble(l[9]), Double.parseDouble(l[10]));
            if (d <= radius) found.add(new Object[]{l, d});
        }
        found.sort((a, b) -> Double.compare((Double) a[1], (Double) b[1]));
        JsonArray entities = new JsonArray(), distances = new JsonArray();
        for (Object[] f : found) {
            String[] l = (String[]) f[0];
            double d = (Double) f[1];
            JsonObject e = new JsonObject();
            e.addProperty("id", l[0]);
            e.addProperty("geomodifier", l[1]);
            e.addProperty("c_locationPageType", l[2]);
            e.addProperty("description", l[2] + " at " + l[4]);
            e.addProperty("mainPhone", l[8].isEmpty() ? null : l[8]);
            e.addProperty("c_aTM24Hours", Boolean.parseBoolean(l[11]));
            JsonObject address = new JsonObject();
            address.addProperty("line1", l[4]);
            address.addProperty("city", l[5]);
            address.addProperty("region", l[6]);
            address.addProperty("postalCode", l[7]);
            address.addProperty("countryCode", "US");
            e.add("address", address);
            JsonObject point = new JsonObject();
            point.addProperty("latitude", Double.parseDouble(l[9]));
            point.addProperty("longitude", Double.parseDouble(l[10]));
            e.add("geocodedCoordinate", point);
            e.add("yextRoutableCoordinate", point);
            boolean atm = l[2].equals("ATM");
            e.add("hours", hours(atm && Boolean.parseBoolean(l[11]), true, "09:00", "17:00"));
            if (!atm) e.add("driveThroughHours", hours(false, true, "08:30", "18:00"));
            entities.add(e);
            JsonObject distance = new JsonObject();
            distance.addProperty("id", l[0]);
            distance.addProperty("distanceMiles", Math.round(d * 10) / 10.0);
            distance.addProperty("distanceKilometers", Math.round(d * 16.09344) / 10.0);
            distances.add(distance);
        }
        JsonObject response = new JsonObject();
        response.addProperty("count", entities.size());
        response.add("entities", entities);
        response.add("distances", distances);
        JsonObject answer = new JsonObject();
        answer.add("response", response);
        reply(exchange, 200, answer);
    }

    static void geocode(HttpExchange exchange) throws IOException {
        REQUESTS.add(exchange.getRequestURI().toString());
        String address = query(exchange).getOrDefault("address", "").trim().toLowerCase(Locale.US);
        JsonArray results = new JsonArray();
        if (!address.isEmpty()) {
            for (String[] p : PLACES) {
                if (!address.equals(p[0]) && !address.startsWith(p[0] + ",") && !address.startsWith(p[0] + " ")
                        && !address.endsWith(" " + p[0])) continue;
                JsonObject location = new JsonObject();
                location.addProperty("lat", Double.parseDouble(p[2]));
                location.addProperty("lng", Double.parseDouble(p[3]));
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                JsonObject result = new JsonObject();
                result.addProperty("formatted_address", p[1]);
                result.add("geometry", geometry);
                results.add(result);
                break;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
        reply(exchange, 200, answer);
    }

    static JsonObject error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("DeveloperMessage", message);
        e.addProperty("HttpStatus", 400);
        e.addProperty("MTBStatusCode", code);
        e.addProperty("UserMessage", message);
        return e;
    }

    static void reply(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
