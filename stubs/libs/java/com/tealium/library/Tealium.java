/*
 * Stand-in for the Tealium analytics library (not served by a public registry): named instances that send each
 * tracked view or event, with its data, as one JSON object to the collect URL of their configuration, in order, on a
 * background thread. Only the members the app calls, plus creating an instance.
 */
package com.tealium.library;

import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Tealium {
    /** Where an instance delivers. */
    public static final class Config {
        final String collectUrl;

        private Config(String collectUrl) {
            this.collectUrl = collectUrl;
        }

        public static Config create(String collectUrl) {
            return new Config(collectUrl);
        }
    }

    private static final Map<String, Tealium> INSTANCES = new ConcurrentHashMap<>();

    private final String name;
    private final Config config;
    private final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "Tealium-dispatch");
        thread.setDaemon(true);
        return thread;
    });

    private Tealium(String name, Config config) {
        this.name = name;
        this.config = config;
    }

    public static Tealium createInstance(String name, Config config) {
        Tealium tealium = new Tealium(name, config);
        INSTANCES.put(name, tealium);
        return tealium;
    }

    /** The instance created under the name, or null. */
    public static Tealium getInstance(String name) {
        return INSTANCES.get(name);
    }

    public void trackView(String viewName, Map<String, ?> data) {
        dispatch("view", viewName, data);
    }

    public void trackEvent(String eventName, Map<String, ?> data) {
        dispatch("event", eventName, data);
    }

    private void dispatch(String type, String name, Map<String, ?> data) {
        JSONObject payload = new JSONObject();
        try {
            if (data != null) {
                for (Map.Entry<String, ?> entry : data.entrySet()) {
                    payload.put(entry.getKey(), entry.getValue());
                }
            }
            payload.put("tealium_event_type", type);
            payload.put("tealium_event", name);
            payload.put("tealium_instance", this.name);
            payload.put("tealium_timestamp_epoch", System.currentTimeMillis() / 1000);
        } catch (Exception e) {
            Log.w("Tealium", "dropped " + name, e);
            return;
        }
        sender.execute(() -> post(payload.toString()));
    }

    private void post(String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(config.collectUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code / 100 != 2) {
                Log.w("Tealium", "collect answered " + code);
            }
        } catch (Exception e) {
            Log.w("Tealium", "collect failed", e);
        }
    }
}
