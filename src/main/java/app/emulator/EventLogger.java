/*
 * Base for checkers that, when enabled, collect timestamped event strings in memory. Subclasses
 * add entries through logEvent and read them back as a JSON object under a key the caller chooses.
 */
package app.emulator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class EventLogger {
    public final ArrayList<String> events = new ArrayList<>();
    public final boolean enabled;

    public EventLogger(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Entries have the form "<millis>-code-detail", for example "<millis>-1001-3"; nothing is
     * recorded when logging is disabled.
     */
    public final void logEvent(String code, String detail) {
        if (enabled && events != null) {
            events.add(System.currentTimeMillis() + "-" + code + "-" + detail);
        }
    }


    /**
     * Returns {key:[entries...]} without clearing the list; if building the JSON throws, it
     * returns null.
     */
    public final String exportEvents(String key) {
        try {
            final JSONObject stubObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (events != null) {
                for (String event : events) {
                    jsonArray.put(event);
                }
            }
            stubObject.put(key, jsonArray);
            return stubObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
