package com.tealium.library;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.dynatrace.agent.MonitoringAgent;
import com.dynatrace.android.norlavo.SessionReplay;

import app.events2.EventType;
import app.events2.ToggleState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;

/**
 * Static helpers the shrinker pooled in one class: the build-inserted widget hooks (G, H, E, I, M), which make the
 * call they stand in for and hand check changes and web loads to the monitoring agent and the session replay, and small
 * library outlines.
 * Only the members the app calls.
 */
public final class t_2 {
    private t_2() {
    }

    /** Hook for CompoundButton.setOnCheckedChangeListener. */
    public static void G(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener == null ? null : (b, checked) -> {
            report("checked_changed", b, checked);
            replay(EventType.COMPOUND_BUTTON, b, checked ? ToggleState.ON : ToggleState.OFF);
            listener.onCheckedChanged(b, checked);
        });
    }

    /** Hook for RadioGroup.setOnCheckedChangeListener. */
    public static void H(RadioGroup group, RadioGroup.OnCheckedChangeListener listener) {
        group.setOnCheckedChangeListener(listener == null ? null : (g, checkedId) -> {
            report("checked_changed", g, widgetName(g.findViewById(checkedId)));
            replay(EventType.COMPOUND_BUTTON, g, widgetName(g.findViewById(checkedId)));
            listener.onCheckedChanged(g, checkedId);
        });
    }

    /** Hook for ListView.setAdapter. */
    public static void E(ListView listView, ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /** Hook for WebView.setWebViewClient. */
    public static void I(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** Hook run before WebView.loadUrl; the page load itself is the caller's. */
    public static void M(WebView webView) {
        report("web_view_load", webView, null);
        replay(EventType.WEBVIEW_LOAD, webView, null);
    }

    /** Hands a widget action to the monitoring agent, when it runs. */
    private static void report(String action, View widget, Object value) {
        MonitoringAgent agent = MonitoringAgent.getInstance();
        if (agent != null) {
            agent.reportAction(action, widgetName(widget), value);
        }
    }

    /** Hands a widget action to the session replay, when it runs. */
    private static void replay(EventType type, View widget, Object value) {
        SessionReplay replay = SessionReplay.getInstance();
        if (replay != null) {
            replay.reportWidget(type, widget, widgetName(widget), value);
        }
    }

    /** The widget's id name, else its class. */
    private static String widgetName(View widget) {
        if (widget == null) {
            return null;
        }
        try {
            return widget.getResources().getResourceEntryName(widget.getId());
        } catch (RuntimeException noName) {
            return widget.getClass().getSimpleName();
        }
    }

    /** Integer.compare. */
    public static int f(int x, int y) {
        return Integer.compare(x, y);
    }

    /** Whether the app holds the permission. */
    public static boolean q(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the caller runs on the main thread. */
    public static boolean t() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** A one-element list. */
    public static <T> List<T> v(T element) {
        return CollectionsKt.listOf(element);
    }

    /** The failure value of a kotlin.Result. */
    public static Object g(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** The time (epoch milliseconds, UTC) in the given date pattern. */
    public static String i(long millis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
