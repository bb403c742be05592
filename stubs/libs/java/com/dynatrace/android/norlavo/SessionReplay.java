/*
 * Stand-in for the session-replay SDK's runtime (served by no public registry; the tree's own runtime, session/SdkRuntime
 * and what it drives, is R8-merged with CameraX, Room and coroutine internals and needs well over a hundred classes the
 * tree lacks). A plain stand-in that lets the app's calls run: each start is a visit that records the screens shown
 * (NAVIGATION), each screen's texts as the user leaves it (DISPLAY_VIEW) and the widget actions that the build-inserted
 * hooks of com.tealium.library.InstrumentationHooks report (COMPOUND_BUTTON, WEBVIEW_LOAD), the text of a view that the tree's
 * view.filter.SensitiveViewFilter calls sensitive masked. Every 30 seconds what was recorded goes as one JSON beacon to
 * the beacon URL, on a background thread; a beacon that is not accepted goes again with the next. No pixels are taken.
 */
package com.dynatrace.android.norlavo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.events2.EventType;
import app.events2.ScreenshotInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import view.filter.SensitiveViewFilter;

public final class SessionReplay implements Application.ActivityLifecycleCallbacks {
    /** How often the recorded events go to the beacon URL (the replay's sync scheduler). */
    public static final long SYNC_INTERVAL_MS = 30_000L;
    private static final String MASK = "***";
    private static final SensitiveViewFilter[] SENSITIVE = {
            new SensitiveViewFilter(SensitiveViewFilter.BY_TAG), new SensitiveViewFilter(1)};
    private static final OkHttpClient client = new OkHttpClient();
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "session-replay");
        t.setDaemon(true);
        return t;
    });
    private static volatile SessionReplay instance;

    private final String appId;
    private final String beaconUrl;
    private final String visitId = System.currentTimeMillis() + "_1-0";
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final Runnable sync = this::sync;
    private JSONArray pending = new JSONArray();
    private ScreenshotInfo lastCapture;
    private String screen;

    private SessionReplay(String appId, String beaconUrl) {
        this.appId = appId;
        this.beaconUrl = beaconUrl;
    }

    /** Starts a visit for the application; its beacons go to beaconUrl every SYNC_INTERVAL_MS. */
    public static void start(Application application, String appId, String beaconUrl) {
        if (instance != null) {
            instance.timer.removeCallbacks(instance.sync);
        }
        instance = new SessionReplay(appId, beaconUrl);
        application.registerActivityLifecycleCallbacks(instance);
        instance.timer.postDelayed(instance.sync, SYNC_INTERVAL_MS);
    }

    /** The running recorder, or null before start. */
    public static SessionReplay getInstance() {
        return instance;
    }

    /** The id of this start's visit, which each of its beacons names. */
    public String getVisitId() {
        return visitId;
    }

    /** Records a widget's action on the current screen (the hooks' call). */
    public void reportWidget(EventType type, View widget, String widgetName, Object value) {
        JSONObject event = event(type);
        put(event, "widget", widgetName);
        put(event, "value", value == null ? null : value.toString());
        if (widget instanceof TextView) {
            put(event, "text", textOf((TextView) widget));
        }
        add(event);
    }

    private JSONObject event(EventType type) {
        JSONObject event = new JSONObject();
        put(event, "type", type.name());
        put(event, "screen", screen);
        put(event, "ts", System.currentTimeMillis());
        return event;
    }

    private static void put(JSONObject event, String name, Object value) {
        try {
            event.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized void add(JSONObject event) {
        pending.put(event);
    }

    /** A view's text as the replay shows it: masked where the view, or a view holding it, is sensitive. */
    private static String textOf(TextView view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            for (SensitiveViewFilter filter : SENSITIVE) {
                if (filter.accepts(v)) {
                    return MASK;
                }
            }
        }
        return view.getText().toString();
    }

    /** The shown texts of the screen, a view a line, as "id: text". */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                id = view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // no id, or one made at run time
            }
            out.append(id).append(": ").append(textOf((TextView) view)).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Records the screen's texts, unless they are what the last capture recorded. */
    private void capture(Activity activity) {
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        ScreenshotInfo info = new ScreenshotInfo(md5(shown.toString()), new Date());
        if (lastCapture != null && lastCapture.getMd5().equals(info.getMd5())) {
            return;
        }
        lastCapture = info;
        JSONObject event = event(EventType.DISPLAY_VIEW);
        put(event, "md5", info.getMd5());
        put(event, "texts", shown.toString());
        add(event);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends what was recorded since the last beacon, and comes again after the interval. */
    private void sync() {
        JSONArray events;
        synchronized (this) {
            events = pending;
            pending = new JSONArray();
        }
        if (events.length() > 0) {
            sender.execute(() -> send(events));
        }
        timer.postDelayed(sync, SYNC_INTERVAL_MS);
    }

    private void send(JSONArray events) {
        JSONObject beacon = new JSONObject();
        put(beacon, "appId", appId);
        put(beacon, "visitId", visitId);
        put(beacon, "events", events);
        Request request = new Request.Builder().url(beaconUrl)
                .post(RequestBody.create(beacon.toString(), MediaType.get("application/json"))).build();
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful()) {
                return;
            }
            Log.w("SessionReplay", "beacon refused: " + response.code());
        } catch (Exception e) {
            Log.w("SessionReplay", "beacon not sent", e);
        }
        synchronized (this) {
            JSONArray again = new JSONArray();
            for (int i = 0; i < events.length(); i++) {
                again.put(events.opt(i));
            }
            for (int i = 0; i < pending.length(); i++) {
                again.put(pending.opt(i));
            }
            pending = again;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        screen = activity.getClass().getSimpleName();
        add(event(EventType.NAVIGATION));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        capture(activity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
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
