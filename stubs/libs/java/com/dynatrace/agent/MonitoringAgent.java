/*
 * Stand-in for the monitoring agent's runtime (the agent is served by no public registry; the tree's own root,
 * agent/Agent.kt, and the session-replay runtime need well over a hundred classes the tree lacks). A plain stand-in
 * that lets the app's calls run: it notes the app's start, each screen that starts, each widget action that the
 * build-inserted hooks of com.tealium.library.InstrumentationHooks report and the native crashes and ANRs of earlier runs, and sends what it noted as the agent's event batches (the tree's own
 * telemetry.upload.EventRequestFactory: gzip JSON) to its beacon endpoint, on a background thread.
 */
package com.dynatrace.agent;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.config2.UploadRequest;

import com.dynatrace.agent.storage.db.EndpointInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import telemetry.upload.EventRequestFactory;

public final class MonitoringAgent implements Application.ActivityLifecycleCallbacks {
    private static volatile MonitoringAgent instance;

    private final EndpointInfo endpoint;
    private static final OkHttpClient client = new OkHttpClient();
    private final EventRequestFactory requests = new EventRequestFactory(System::currentTimeMillis);
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "monitoring-agent");
        t.setDaemon(true);
        return t;
    });
    private JSONArray pending = new JSONArray();
    private volatile String currentView;
    private final long startTime = System.currentTimeMillis();
    private boolean started;

    private MonitoringAgent(EndpointInfo endpoint) {
        this.endpoint = endpoint;
    }

    /** Starts the agent for the application: each started screen is a view event from now on. */
    public static void start(Application application, String appKey, String beaconUrl) {
        if (instance != null) {
            application.unregisterActivityLifecycleCallbacks(instance);
        }
        instance = new MonitoringAgent(new EndpointInfo(appKey, beaconUrl));
        application.registerActivityLifecycleCallbacks(instance);
    }

    /** The running agent, or null before start. */
    public static MonitoringAgent getInstance() {
        return instance;
    }

    /** Notes a user action on a widget of the current screen (the hooks' call). */
    public void reportAction(String action, String widget, Object value) {
        JSONObject event = new JSONObject();
        try {
            event.put("event.kind", "user_action").put("action", action).put("widget", widget)
                    .put("view.name", currentView).put("value", value).put("timestamp", System.currentTimeMillis());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        add(event);
    }

    private void reportView(String name) {
        currentView = name;
        JSONObject event = new JSONObject();
        try {
            event.put("event.kind", "view").put("view.name", name).put("timestamp", System.currentTimeMillis());
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        add(event);
    }

    /** Queues the event; what is queued when the sender comes to it goes as one batch. */
    private synchronized void add(JSONObject event) {
        pending.put(event);
        if (pending.length() == 1) {
            sender.execute(this::flush);
        }
    }

    private void flush() {
        JSONArray batch;
        synchronized (this) {
            batch = pending;
            pending = new JSONArray();
        }
        String payload = "{\"data_version\":1,\"data\":{\"events\":" + batch + "}}";
        UploadRequest upload = new UploadRequest(payload, endpoint,
                new UploadRequest.Metadata(new UploadRequest.Timing(System.currentTimeMillis())), false, null, null);
        try (Response response = client.newCall(requests.buildRequest(upload)).execute()) {
            Log.d("MonitoringAgent", "batch of " + batch.length() + " sent: " + response.code());
        } catch (Exception e) {
            Log.w("MonitoringAgent", "batch not sent", e);
        }
    }

    /**
     * The app's start, from the agent's start to the first screen shown, and (API 30 on) the native crashes and ANRs of
     * earlier runs that no run has reported (the newest reported exit's time is kept in the agent's preferences).
     */
    private void reportStart(Activity activity) throws org.json.JSONException {
        add(new JSONObject().put("event.kind", "app_start").put("view.name", activity.getClass().getSimpleName())
                .put("start_time", startTime).put("duration", System.currentTimeMillis() - startTime));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }
        SharedPreferences preferences = activity.getSharedPreferences("dynatrace-preferences", 0);
        long last = preferences.getLong("last_exit_timestamp", 0);
        long newest = last;
        for (ApplicationExitInfo exit : activity.getSystemService(ActivityManager.class).getHistoricalProcessExitReasons(null, 0, 0)) {
            String kind = exit.getReason() == ApplicationExitInfo.REASON_CRASH_NATIVE ? "characteristics.has_crash"
                    : exit.getReason() == ApplicationExitInfo.REASON_ANR ? "characteristics.has_anr" : null;
            if (kind != null && exit.getTimestamp() > last) {
                add(new JSONObject().put("event.kind", "exit").put(kind, true).put("exception.message", exit.getDescription())
                        .put("start_time", exit.getTimestamp()).put("duration", 0));
                newest = Math.max(newest, exit.getTimestamp());
            }
        }
        preferences.edit().putLong("last_exit_timestamp", newest).apply();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!started) {
            started = true;
            try {
                reportStart(activity);
            } catch (org.json.JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        reportView(activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
