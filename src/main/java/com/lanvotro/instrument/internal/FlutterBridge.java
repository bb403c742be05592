/*
 * Connects Flutter views in the host app to a Dart-side plugin over method channels, in both
 * directions. attachView finds the plugin registered on a view's engine and wraps it in a
 * FlutterPluginSession kept per view. onMethodCall handles calls coming from Dart: initialization,
 * network request logs and bridge actions. Sessions call back into Dart by reflectively invoking
 * the plugin's triggerDartFunction, which pushes configuration, caches and cookies and requests
 * page HTML. Lifecycle events re-sync loaded sessions. The pluginSessions map, channelHashes and
 * the static sdkVersion and pendingStart flags are shared across these paths.
 */
package com.lanvotro.instrument.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import animation.ApiError;

import com.lanvotro.instrument.CriticalErrorListener;
import com.lanvotro.instrument.LanvoTro;
import com.lanvotro.instrument.SessionCookieOnChangeListener;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class FlutterBridge {
    /**
     * Set only from the "version" option in initializeWithSubscription and stays empty until then;
     * the pendingStart check tests it with TextUtils.isEmpty.
     */
    public static String sdkVersion = "";
    /**
     * Set to true only during initializeWithSubscription, when recorder.b() is false and
     * sdkVersion is non-empty; nothing in this class clears it.
     */
    public static boolean pendingStart;
    private final cz recorder;
    private final b_2 pageTracker;
    private final ec_2 cookieProvider;
    private SessionCookieOnChangeListener sessionCookieListener;
    /**
     * Weak keys let an entry disappear once its FlutterView is collected; attachView creates at
     * most one session per view.
     */
    private final WeakHashMap<FlutterView, FlutterPluginSession> pluginSessions = new WeakHashMap<>();
    /**
     * Maps channelToken.hashCode() to the last "hash" option seen on that channel; getOrDefault
     * turns an unseen channel into 0. Example: an init with hash 7 stores 7 and prevHash is 0, so
     * there is no restart; a later init with hash 9 finds prevHash 7, and 7 != 9 sets
     * restartRecording.
     */
    private final HashMap<Integer, Integer> channelHashes = new HashMap<>();

    /**
     * initialized latches once the plugin reports ready. configSent keeps configuration and caches
     * to one push until refreshSession clears it. loaded is set by attachView and cleared at the
     * start of each syncPlugin, so lifecycle re-syncs only run after a fresh attach.
     */
    public static final class FlutterPluginSession {
        /**
         * Held weakly so the session never keeps the plugin alive; every use re-reads get(), which
         * may return null.
         */
        private final WeakReference<FlutterPlugin> pluginRef;
        private final cz recorder;
        private Method triggerMethod;
        private Method isInitializedMethod;
        boolean initialized;
        private boolean configSent;
        private boolean loaded;

        /**
         * Both methods are looked up by exact name and signature. If either lookup fails, the
         * fields stay null, and the critical error listener from cz.a().k(), if one is set, gets
         * the error code string; an exception thrown by that listener is swallowed.
         */
        public FlutterPluginSession(cz recorder, @NonNull FlutterPlugin plugin) {
            pluginRef = new WeakReference<>(plugin);
            this.recorder = recorder;
            try {
                Class<?> pluginClass = plugin.getClass();
                triggerMethod = pluginClass.getDeclaredMethod("triggerDartFunction", String.class, Object.class, MethodChannel.Result.class);
                isInitializedMethod = pluginClass.getDeclaredMethod("isInitialized");
            } catch (Throwable e) {
                String code = "Error Code: " + dp.FLUTTER_SERVICE_EXCEPTION.i;
                CriticalErrorListener criticalErrorListener = cz.a().k();
                if (criticalErrorListener != null) {
                    try {
                        criticalErrorListener.onError(code);
                    } catch (Exception ignored) {
                    }
                }
            }
        }

        /**
         * Readiness is polled through isInitialized until it returns true, and an exception from
         * that invoke reaches the caller. After that, the configuration and cache push happens
         * once and getHtmlForPage is requested on every call; exceptions in this later part are
         * swallowed.
         */
        public final void syncPlugin(final FlutterView view) throws InvocationTargetException, IllegalAccessException {
            loaded = false;
            FlutterPlugin plugin = pluginRef.get();
            if (plugin != null && !initialized) {
                Object result = isInitializedMethod.invoke(plugin);
                // Only a Boolean true counts, so null or any other type leaves initialized false
                // and the method returns at the next check.
                initialized = result instanceof Boolean && (Boolean) result;
            }
            if (!initialized) {
                return;
            }
            if (pluginRef.get() == null || triggerMethod == null || isInitializedMethod == null) {
                return;
            }
            try {
                if (!configSent) {
                    // The flag flips before anything is sent, so if a later step throws, the next
                    // sync does not retry the push; only refreshSession resets it.
                    configSent = true;
                    if (recorder.c()) {
                        // Configuration goes out only when recorder.c() returns true, as the
                        // string form of recorder.f().
                        callDart("provideConfiguration", recorder.f().toString(), null);
                    }
                    JSONObject images = cy.d().b();
                    // Null or empty caches are skipped, so provideImageCache and provideFontCache
                    // are sent only when they hold at least one entry.
                    if (images != null && images.length() > 0) {
                        callDart("provideImageCache", images.toString(), null);
                    }
                    JSONObject fonts = cy.d().c();
                    if (fonts != null && fonts.length() > 0) {
                        callDart("provideFontCache", fonts.toString(), null);
                    }
                }
                // Only a non-empty String reply reaches the success branch's body; error and
                // notImplemented replies are ignored.
                callDart("getHtmlForPage", null, new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        if (result instanceof String && !((String) result).isEmpty()) {
                            view.getChildAt(0);
                        }
                    }

                    @Override
                    public void error(@NonNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    }

                    @Override
                    public void notImplemented() {
                    }
                });
            } catch (Throwable ignored) {
            }
        }

        /**
         * Every call into Dart goes through triggerDartFunction(function, params, result). A null
         * method or a collected plugin throws inside invoke and is swallowed, so each call is
         * fire-and-forget.
         */
        private void callDart(String function, Object params, MethodChannel.Result result) {
            try {
                triggerMethod.invoke(pluginRef.get(), function, params, result);
            } catch (Throwable ignored) {
            }
        }

        public static void sendSessionCookies(FlutterPluginSession session, String key, String value) {
            // The argument Dart receives is the two-element list [key, value].
            ArrayList<String> cookies = new ArrayList<>();
            cookies.add(key);
            cookies.add(value);
            session.callDart("provideSessionCookies", cookies, null);
        }

    }

    public FlutterBridge(cz recorder, l_2 lifecycle, b_2 pageTracker, ec_2 cookieProvider) {
        this.recorder = recorder;
        this.pageTracker = pageTracker;
        this.cookieProvider = cookieProvider;
        // From this point on, lifecycle events reach onLifecycleEvent.
        lifecycle.a(this::onLifecycleEvent);
    }

    /**
     * Runs on a changed channel hash and on the "hot-restart" action. Clearing configSent on every
     * session makes the next sync re-push configuration and caches; the page is then resent and
     * the current cookie pair forwarded.
     */
    private void refreshSession() {
        for (Map.Entry<FlutterView, FlutterPluginSession> entry : pluginSessions.entrySet()) {
            FlutterPluginSession s = entry.getValue();
            if (s != null) {
                s.configSent = false;
            }
        }
        LanvoTro.sendPage();
        // The current cookie pair is forwarded only when InstrumentUtils.a returns false for it.
        if (!InstrumentUtils.a(new String[]{cookieProvider.a(), cookieProvider.b()})) {
            provideSessionCookies(cookieProvider.a(), cookieProvider.b());
        }
    }

    /**
     * On ON_VIEW_STATES_CREATED, only sessions marked loaded by attachView since their last sync
     * are synced. The try wraps the whole loop, so one failing session stops the rest. SDK_STOP
     * clears the listener field so the next init registers a new one.
     */
    private void onLifecycleEvent(l_2.a_2 event) {
        if (event == l_2.a_2.ON_VIEW_STATES_CREATED) {
            try {
                for (Map.Entry<FlutterView, FlutterPluginSession> entry : pluginSessions.entrySet()) {
                    FlutterPluginSession sessionEntry = entry.getValue();
                    if (sessionEntry.loaded) {
                        sessionEntry.syncPlugin(entry.getKey());
                    }
                }
            } catch (Throwable ignored) {
            }
        } else if (event == l_2.a_2.SDK_STOP) {
            sessionCookieListener = null;
        }
    }

    /**
     * Looks up the plugin class by name; if it cannot be loaded, or the engine is null, or the
     * plugin is not registered, the exception or null is absorbed and no session is made. Every
     * call marks the view's existing session loaded for the next lifecycle sync.
     */
    @SuppressLint("VisibleForTests")
    public final void attachView(FlutterView view) {
        try {
            FlutterEngine engine = view.getAttachedFlutterEngine();
            FlutterPluginSession session = pluginSessions.get(view);
            if (engine != null && session == null) {
                Class<?> pluginClass = Class.forName("com.lanvotro.instrument.flutter.LanvoTroPlugin");
                FlutterPlugin plugin = engine.getPlugins().get(pluginClass);
                if (plugin != null) {
                    session = new FlutterPluginSession(recorder, plugin);
                    pluginSessions.put(view, session);
                }
            }
            if (session != null) {
                session.loaded = true;
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Arguments are typed Object and anything other than a MethodCall with a MethodChannel.Result
     * is ignored. Of all the branches, only the "encrypt" action replies on result.
     */
    public final void onMethodCall(Object callObj, Object resultObj, final Object channelToken, Activity activity) {
        try {
            if (!(callObj instanceof MethodCall) || !(resultObj instanceof MethodChannel.Result)) {
                return;
            }
            MethodCall call = (MethodCall) callObj;
            MethodChannel.Result result = (MethodChannel.Result) resultObj;
            boolean restartRecording = false;
            switch (call.method) {
                case "initializeWithSubscription": {
                    String subscriptionID = call.argument("subscription");
                    String appViewName = call.argument("uid");
                    Map<String, Object> flutterOptions = call.argument("options");

                    // Read before the new hash is stored, so it holds the value from the previous
                    // init on this channel.
                    int prevHash = channelHashes.getOrDefault(channelToken.hashCode(), 0);
                    Object startPage = null;

                    if (subscriptionID != null && appViewName != null) {
                        // Runs only when both "subscription" and "uid" are present. Without them
                        // there is no builder, but the restart, start page, session sync and
                        // cookie listener steps below still run.
                        LanvoTro.Builder builder = LanvoTro.initialize(subscriptionID, appViewName, activity);
                        if (flutterOptions != null) {
                            Object enableTestMode = flutterOptions.get("testModeEnabled");
                            Object disableCrashReporting = flutterOptions.get("disableCrashReporting");
                            Object hash = flutterOptions.get("hash");
                            Object version = flutterOptions.get("version");
                            startPage = flutterOptions.get("page");
                            Object setDefaultCriticalErrorListener = flutterOptions.get("setDefaultCriticalErrorListener");

                            // Each option takes effect only at its exact type, so for example a
                            // String "true" for testModeEnabled is ignored.
                            if (setDefaultCriticalErrorListener instanceof Boolean && (Boolean) setDefaultCriticalErrorListener) {
                                LanvoTro.setCriticalErrorListener(new ApiError(3));
                            }
                            if (enableTestMode instanceof Boolean && (Boolean) enableTestMode) {
                                builder.enableTestMode();
                            }
                            if (disableCrashReporting instanceof Boolean && (Boolean) disableCrashReporting) {
                                builder.disableCrashReporting();
                            }
                            if (hash instanceof Integer) {
                                int value = (Integer) hash;
                                channelHashes.put(channelToken.hashCode(), value);
                                // A changed hash on a known channel means the Dart side restarted
                                restartRecording |= prevHash != 0 ? prevHash != value : false;
                            }
                            if (version instanceof String) {
                                sdkVersion = (String) version;
                            }
                        }
                        if (!recorder.b() && !TextUtils.isEmpty(sdkVersion)) {
                            pendingStart = true;
                        }
                        // When a restart is detected, builder.start() is skipped and
                        // refreshSession below resends configuration and cookies to the plugins
                        // instead.
                        if (!restartRecording) {
                            builder.start();
                        }
                    }

                    if (restartRecording) {
                        refreshSession();
                    }

                    // A page value that is not a String is ignored.
                    if (startPage instanceof String) {
                        pageTracker.b(startPage.toString());
                    }

                    try {
                        // Sync the first not yet initialized session whose plugin is this channel's
                        for (Map.Entry<FlutterView, FlutterPluginSession> sEntry : pluginSessions.entrySet()) {
                            FlutterPluginSession session = sEntry.getValue();
                            if (session != null && !session.initialized) {
                                WeakReference<FlutterPlugin> ref = session.pluginRef;
                                // An identity check: only the session whose plugin instance is the
                                // channelToken object itself is synced.
                                if (ref.get() == channelToken) {
                                    session.syncPlugin(sEntry.getKey());
                                    break;
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                    }

                    // Registered only once, until SDK_STOP clears the field; each cookie change
                    // then fans out to every session through provideSessionCookies.
                    if (sessionCookieListener == null) {
                        sessionCookieListener = new SessionCookieOnChangeListener() {
                            @Override
                            public final void onChange(String cookieKey, String cookieValue) {
                                FlutterBridge.this.provideSessionCookies(cookieKey, cookieValue);
                            }
                        };
                        LanvoTro.addSessionCookieOnChangeListener(sessionCookieListener);
                    }
                    break;
                }

                // Missing numeric arguments default to 0. A non-Number value throws
                // ClassCastException, which the outer catch absorbs, so nothing is logged.
                case "logRequest": {
                    String url = call.argument("url");
                    String methodType = call.argument("method");
                    Number rTime = (Number) call.argument("responseTime");
                    long responseTime = rTime != null ? rTime.longValue() : 0L;
                    Number sRTime = (Number) call.argument("sendRequestTime");
                    long sendRequestTime = sRTime != null ? sRTime.longValue() : 0L;
                    Number statusHttp = (Number) call.argument("status");
                    int status = statusHttp != null ? statusHttp.intValue() : 0;
                    String reqBody = call.argument("requestBody");
                    String resBody = call.argument("responseBody");
                    Map<String, String> reqHeaders = call.argument("requestHeaders");
                    Map<String, String> resHeaders = call.argument("responseHeaders");
                    LanvoTro.logRequest(url, methodType, responseTime, sendRequestTime, status, reqBody, resBody, reqHeaders, resHeaders);
                    break;
                }

                // Expects "actionMap" with a String "k" and a non-null "v". Each branch matches on
                // the key and on the type of v; a known key with a v of the wrong type falls
                // through the later checks to the final break and does nothing.
                case "sendBridgeAction":
                    Map<String, Object> bridgeMap = call.argument("actionMap");
                    if (bridgeMap == null) {
                        break;
                    }
                    Object k = bridgeMap.get("k");
                    Object v = bridgeMap.get("v");
                    if (!(k instanceof String) || v == null) {
                        break;
                    }
                    String key = (String) k;

                    if (key.equals("replay") && v instanceof List) {
                        @SuppressWarnings("unchecked")
                        List<HashMap> events = (List<HashMap>) v;
                        for (HashMap event : events) {
                            // Nothing is passed on while recorder.b() is false; otherwise each
                            // non-null event map is wrapped in dt and handed to recorder.e().a.
                            if (!recorder.b() || event == null) {
                                continue;
                            }
                            recorder.e().a(new dt(event));
                        }
                        break;
                    }
                    if (key.equals("image") && v instanceof String) {
                        String imageUrl = (String) v;
                        if (!TextUtils.isEmpty(imageUrl)) {
                            cy.d().a(imageUrl);
                        }
                        break;
                    }

                    if (key.equals("font") && v instanceof String) {
                        String fontUrl = (String) v;
                        if (!TextUtils.isEmpty(fontUrl)) {
                            cy.d().f(fontUrl);
                        }
                        break;
                    }

                    if (key.equals("oobArray") && v instanceof HashMap) {
                        @SuppressWarnings("unchecked")
                        HashMap<Object, Object> vHash = (HashMap<Object, Object>) v;
                        Object vHashK = vHash.get("k");
                        Object vHashV = vHash.get("v");
                        // v must itself be a map whose "k" is a String and whose "v" is a map;
                        // otherwise the action is dropped.
                        if (recorder.b() && vHashK instanceof String && vHashV instanceof HashMap) {
                            recorder
                                    .e()
                                    .a((String) vHashK, new dt((HashMap<?, ?>) vHashV));
                        }
                        break;
                    }

                    // The content of v is not used here, though the earlier check still requires
                    // it to be non-null.
                    if (key.equals("hot-restart")) {
                        refreshSession();
                        break;
                    }

                    if (key.equals("encrypt") && v instanceof String) {
                        // The reply to Dart is whatever dh.a returns for the String.
                        result.success(dh.a((String) v));
                        break;
                    }

                    if (key.equals("newPage") && v instanceof HashMap) {
                        @SuppressWarnings("unchecked")
                        HashMap<Object, Object> vHash = (HashMap<Object, Object>) v;
                        // A non-String name throws ClassCastException, which the outer catch
                        // absorbs; a null or empty name sends nothing.
                        String newPageName = (String) vHash.get("name");
                        if (!TextUtils.isEmpty(newPageName)) {
                            LanvoTro.sendNewPageNamed(newPageName);
                            break;
                        }
                        break;
                    }

                    if (key.equals("sendEvent") && v instanceof HashMap) {
                        @SuppressWarnings("unchecked")
                        HashMap<Object, Object> vHash = (HashMap<Object, Object>) v;
                        Object id = vHash.get("id");
                        Object value = vHash.get("v");
                        Object f = vHash.get("f");
                        Object j = vHash.get("j");
                        // id and f must be Integer, v a String and j, when present, a JSON object
                        // string. Any cast failure or invalid JSON is caught here and the event is
                        // dropped.
                        try {
                            JSONObject defJ = null;
                            dd_2 flags = new dd_2((Integer) f);
                            if (j != null) {
                                defJ = new JSONObject((String) j);
                                EventReporter.report((Integer) id, (String) value, defJ, flags);
                            } else {
                                EventReporter.report((Integer) id, (String) value, defJ, flags);
                            }
                        } catch (Exception exc) {
                            break;
                        }
                        break;
                    }

                    if (key.equals("scrollMiles") && v instanceof HashMap) {
                        @SuppressWarnings("unchecked")
                        HashMap<Object, Object> vHash = (HashMap<Object, Object>) v;
                        Object scrollMiles = vHash.get("scrollMiles");
                        // Only an Integer count is used, passed as am.a(0, count); other types are
                        // ignored.
                        if (scrollMiles instanceof Integer) {
                            int scrollCount = (Integer) scrollMiles;
                            am.a(0, scrollCount);
                            break;
                        }
                        break;
                    }

                    if (key.equals("charsTyped") && v instanceof HashMap) {
                        @SuppressWarnings("unchecked")
                        HashMap<Object, Object> vHash = (HashMap<Object, Object>) v;
                        Object charsTyped = vHash.get("charsTyped");
                        // Only an Integer count is used, passed to am.a; other types are ignored.
                        if (charsTyped instanceof Integer) {
                            int charsTyped1 = (Integer) charsTyped;
                            am.a(charsTyped1);
                            break;
                        }
                        break;
                    }

                    if (key.equals("sdk_status") && v instanceof HashMap) {
                        @SuppressWarnings("unchecked")
                        HashMap<String, Object> vHash = (HashMap<String, Object>) v;
                        String status = (String) vHash.get("status");
                        if (status == null) {
                            break;
                        }

                        // Only "resume", "pause" and "stop" have an effect; any other status
                        // string is ignored.
                        switch (status) {
                            case "resume":
                                LanvoTro.resume();
                                break;
                            case "pause":
                                LanvoTro.pause();
                                break;
                            case "stop":
                                LanvoTro.stop();
                        }
                    }
                    break;
            }
        } catch (Throwable ignored) {
        }
    }

    private static void noOp(String event) {
    }

    public static void onStaticEvent(String result) {
        noOp(result);
    }

    /**
     * Sends to every session regardless of its initialized flag; with no sessions, nothing is
     * sent.
     */
    public final void provideSessionCookies(String cookieKey, String cookieValue) {
        for (FlutterPluginSession session : pluginSessions.values()) {
            FlutterPluginSession.sendSessionCookies(session, cookieKey, cookieValue);
        }
    }

}
