package com.tealium.library;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dynatrace.agent.MonitoringAgent;
import com.dynatrace.android.norlavo.SessionReplay;

import app.events2.EventType;
import app.events2.ToggleState;

/**
 * The build-inserted widget hooks, which make the call they stand in for and hand check changes and web loads to the
 * monitoring agent and the session replay.
 * Only the members the app calls.
 */
public final class InstrumentationHooks {
    private InstrumentationHooks() {
    }

    /** Hook for CompoundButton.setOnCheckedChangeListener. */
    public static void setOnCheckedChangeListener(CompoundButton button, CompoundButton.OnCheckedChangeListener listener) {
        button.setOnCheckedChangeListener(listener == null ? null : (b, checked) -> {
            report("checked_changed", b, checked);
            replay(EventType.COMPOUND_BUTTON, b, checked ? ToggleState.ON : ToggleState.OFF);
            listener.onCheckedChanged(b, checked);
        });
    }

    /** Hook for RadioGroup.setOnCheckedChangeListener. */
    public static void setOnCheckedChangeListener(RadioGroup group, RadioGroup.OnCheckedChangeListener listener) {
        group.setOnCheckedChangeListener(listener == null ? null : (g, checkedId) -> {
            report("checked_changed", g, widgetName(g.findViewById(checkedId)));
            replay(EventType.COMPOUND_BUTTON, g, widgetName(g.findViewById(checkedId)));
            listener.onCheckedChanged(g, checkedId);
        });
    }

    /** Hook for ListView.setAdapter. */
    public static void setAdapter(ListView listView, ListAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /** Hook for WebView.setWebViewClient. */
    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** Hook run before WebView.loadUrl; the page load itself is the caller's. */
    public static void beforeLoadUrl(WebView webView) {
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
}
