/*
 * List adapter with exactly one row, a web view that loads the given url at the given height.
 * Setup and loading happen only when getView() has no recycled view to reuse, so a reused row
 * keeps the page it already has. WebViewBrowser tells the widget when loading starts and when a
 * page finishes. For links whose url contains "mx", it updates AppSession flags and either
 * switches the widget shown by the current MoneyManagementBaseActivity or opens a url taken from
 * query metadata in an outside browser. It reports every link as handled, so the web view never
 * follows one itself.
 */
package com.welriren.mobilebanking.controllers.adapter.moneymanagement;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;

import butterknife.BindView;

import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.moneymanagement.MoneyManagementBaseActivity;
import com.welriren.mobilebanking.views.moneymanagement.MoneyManagementWidgetView;
import com.mtb.mbanking.sc.retail.prod.R;
import com.lanvotro.instrument.LanvoTro;
import com.tealium.library.InstrumentationHooks;
import com.worklight.wlclient.api.WLClient;

import core.AppContext;

import org.json.JSONObject;

import app.prefs.AppSession;

import app.ui.AppUtils;

import app.alerts.HomeWidget;

import app.logging.Logger;

public class MoneyManagementListAdapter extends BaseAdapter {

    public final String url;
    /**
     * Height in pixels for the web view's layout params; the width always matches the parent.
     */
    public final int height;
    public final MoneyManagementWidgetView widget;

    public MoneyManagementListAdapter(int height, String url, MoneyManagementWidgetView widget) {
        this.url = url;
        this.height = height;
        this.widget = widget;
    }

    /**
     * The list treats the row as disabled, so it reports no item clicks for it; the web view
     * inside still gets the touches.
     */
    public boolean isEnabled(int i) {
        return false;
    }

    /**
     * One row only, so position is always 0 and getItem() and getItemId() just return it.
     */
    public int getCount() {
        return 1;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Builds the row only once. When convertView is null, it inflates the layout, binds the
     * holder, stores the holder as the tag, sets up the web view and loads url. A reused view only
     * gets its holder back from the tag.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder holder;

        if (convertView == null) {
            int viewId = R.layout.master_widget_webview;
            rowView = LayoutInflater.from(parent.getContext()).inflate(viewId, null);
            holder = new ViewHolder();
            butterknife.ButterKnife.bind(holder, rowView);
            rowView.setTag(holder);

            NestedWebView webView = holder.customWebView;

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

            webView.setLayoutParams(params);

            WebSettings webSettings = webView.getSettings();
            // The page needs DOM storage and JavaScript. Zoom is allowed, but no zoom buttons are
            // shown.
            webSettings.setDomStorageEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(false);
            webView.getSettings().setDisplayZoomControls(false);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setVerticalScrollBarEnabled(true);
            webView.setPadding(0, 0, 0, 0);

            // Constructing WebViewBrowser calls widget.showLoading(), so the loading state shows
            // before loadUrl() starts.
            InstrumentationHooks.setWebViewClient(webView, new WebViewBrowser());
            InstrumentationHooks.beforeLoadUrl(webView);
            webView.loadUrl(url);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        return rowView;
    }

    private static boolean isWebUri(Uri uri) {
        if (uri == null || uri.getScheme() == null || uri.getHost() == null || uri.getHost().isEmpty()) {
            return false;
        }
        String scheme = uri.getScheme();
        return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
    }

    public static class ViewHolder {
        @BindView(R.id.pulse_web_view)
        NestedWebView customWebView;
    }

    public class WebViewBrowser extends WebViewClient {

        public WebViewBrowser() {
            widget.showLoading();
        }

        public void onPageFinished(WebView view, String url) {

            if (url.startsWith("mx://") || url.startsWith("atrium://")) {
                // ignore this
            } else {
                super.onPageFinished(view, url);
                try {
                    widget.showDisclosure();
                } catch (Exception e) {
                    if (AppUtils.regionZones == null){
                    }
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Matches "mx" anywhere in the url, not just as a scheme.
            if (url.contains("mx")) {

                try {
                    // The current activity must be a MoneyManagementBaseActivity. Otherwise the
                    // cast throws, the catch below logs it, and nothing else happens.
                    MoneyManagementBaseActivity ctx = (MoneyManagementBaseActivity) ((BaseActivity) AppContext.getInstance().currentActivity);
                    final Uri uri = Uri.parse(url);
                    // This runs before the stepChange check because it rewrites AppSession flags,
                    // and that check reads reviewPending.
                    if (uri != null && uri.getPath() != null && uri.getPath().contains("oauthRequested") && AppSession.getInstance().hasRated) {
                        AppSession.getInstance().setFlags(AppSession.getInstance().reviewPending, false, false);
                    }
                    // A stepChange path while no review is pending sets the flags, switches to the
                    // CONNECT widget and returns early.
                    if (uri != null && uri.getPath() != null && uri.getPath().contains("stepChange") && !AppSession.getInstance().reviewPending) {
                        AppSession.getInstance().setFlags(true, false, false);
                        ctx.loadWidget(HomeWidget.CONNECT.name());
                        return true;
                    }
                    if (uri != null && uri.getPath() != null && uri.getPath().contains("oauthRequested") && !AppSession.getInstance().hasRated) {
                        AppSession.getInstance().setFlags(true, true, false);
                        if (uri.getQueryParameter("metadata") != null) {
                            JSONObject data = new JSONObject(uri.getQueryParameter("metadata"));
                            Uri extracted = Uri.parse(data.getString("url"));
                            if (isWebUri(extracted)) {
                                Intent viewIntent = new Intent(Intent.ACTION_VIEW, extracted);
                                viewIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                                ctx.startActivity(viewIntent);
                            }
                        }

                    } else if (url.contains("connected/primaryAction") && !AppSession.getInstance().dismissed) {
                        AppSession.getInstance().setFlags(true, true, true);
                        // start a fresh Worklight client with the metrics interceptor
                        AppContext appContext = AppContext.getInstance();
                        WLClient client = WLClient.createInstance(MNTMBApplication.context);
                        appContext.client = client;
                        client.addOkHttpInterceptor(LanvoTro.getOkHttp3Interceptor());
                        ctx.loadWidget(HomeWidget.MASTER.name());
                    }
                } catch (Exception e) {
                    // Catches the activity cast, JSON errors and intent failures, and logs them
                    // under the "MoneySmart" tag.
                    Logger.initLogger("MoneySmart");
                    Log.e("MoneySmart", "Could not handle widget url", e);
                }
            }
            // Returns true for every url, including those without "mx", so the web view never
            // navigates by itself.
            return true;
        }
    }
}
