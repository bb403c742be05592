package app.state;

import com.welriren.mobilebanking.controllers.MNTMBApplication;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * The welcome widget's cache: its chat sections by key (read, when the cache is made, from the asset
 * welcome_widget_sections.json beside the end points asset), the user values and restriction flags the
 * widget's providers fill for a section's items, and the executor that prepares a section off the main thread.
 */
public final class ConfigCache {
    public static ConfigCache instance;

    /** Section key to the section's JSON (ChatSection.fromJson's format). */
    public final HashMap entries = new HashMap();
    /** User-info key to its value ({"value": ...}), as ConsumerAdapter kind 0 fills it. */
    public final Object cachedJson = new JSONObject();
    /** Restriction key to its flag, as ConsumerAdapter kind 1 fills it. */
    public final HashMap restrictions = new HashMap();
    public final ExecutorService executor;

    public ConfigCache(int threads) {
        executor = Executors.newFixedThreadPool(threads);
        try {
            InputStream in = MNTMBApplication.appContext.getAssets().open("welcome_widget_sections.json");
            byte[] bytes = new byte[in.available()];
            in.read(bytes);
            in.close();
            JSONObject sections = new JSONObject(new String(bytes, "UTF-8"));
            for (Iterator<String> keys = sections.keys(); keys.hasNext(); ) {
                String key = keys.next();
                entries.put(key, sections.getJSONObject(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
