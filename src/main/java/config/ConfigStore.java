package config;

import android.util.LruCache;

import java.util.HashMap;
import java.util.Map;

/**
 * Configuration received from the server at run time (such as a newer "service_config"), which takes precedence over
 * the copy bundled with the app; also a size-bounded cache for the screens that keep responses.
 */
public class ConfigStore extends LruCache<Object, Object> {
    private static final Map<String, Object> values = new HashMap<>();
    private static ConfigStore instance;

    public ConfigStore(int maxSize) {
        super(maxSize);
    }

    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore(1);
        }
        return instance;
    }

    /** The value received under key, or null when none was received. */
    public static synchronized Object getValue(String key) {
        return values.get(key);
    }

    public static synchronized void putValue(String key, Object value) {
        values.put(key, value);
    }

    /** Trims the cache to the given size; -1 empties it. */
    public void setValue(int size) {
        trimToSize(size);
    }

    public void store(String key, Object value) {
        put(key, value);
    }

    public void putMap(String key, Map<?, ?> value) {
        putValue(key, value);
    }
}
