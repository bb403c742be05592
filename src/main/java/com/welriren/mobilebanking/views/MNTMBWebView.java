/*
 * Builds a full-screen web page host for the activity and wires a page-script bridge into it. The
 * constructor reads intent extras to pick the layout and toolbar look, sets up the WebView,
 * installs the client, chrome client and bridge, and then loads the "url" extra, with extra
 * headers when a map is supplied. WebViewBrowser records each main-frame URL in pageUrl as it
 * starts loading. It sends non-web links and a fixed set of https pages to an outside viewer, and
 * after each page finishes it sets the toolbar title. SubmitPerformer lets page script write
 * session fields and close the screen, but only after comparing pageUrl with the intent's URL.
 */
package com.welriren.mobilebanking.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import app.prefs.AppSession;
import app.logging.Logger;
import app.ui.AppUtils;
import app.ui.UiUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welriren.mobilebanking.controllers.activities.MNTMBWebViewActivity;
import com.mtb.mbanking.sc.retail.prod.R;
import com.tealium.library.InstrumentationHooks;

import viewutil.ViewUtils;

import java.util.HashMap;
import java.util.Map;


import unnamed.ErrorLogger;

public class MNTMBWebView extends BaseView implements IView {

    /**
     * These four fields are filled by ButterKnife.bind in the constructor, so they are null until
     * that call.
     */
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.webview)
    public WebView webView;
    @BindView(R.id.tv_exit)
    public AppCompatTextView tvExit;
    @BindView(R.id.tv_Title)
    public AppCompatTextView tvTitle;

    /**
     * Bound to tv_exit by the binding class; that view is made visible only in the retrieveuserid
     * and isExitEnabled toolbar branches.
     */
    @OnClick(R.id.tv_exit)
    public void onExitClick() {
        activity.finish();
    }

    public final View rootView;
    public final MNTMBWebViewActivity activity;
    /**
     * Set when the session country code is "SSO"; it clears all cookies before the first load and
     * blanks the actionbartitle extra after the first finished page.
     */
    public boolean isSsoLogin = false;
    /** The main-frame page now loading or shown; the bridge reads it on its own thread. */
    public volatile String pageUrl;
    public final Context context;

    public MNTMBWebView(LayoutInflater inflater, final MNTMBWebViewActivity activity) {
        this.activity = activity;

        String initUrl;
        // If reading the intent throws, the URL falls back to an empty string so the toolbar
        // branch below can still test it.
        try {
            Intent i = activity.getIntent();
            initUrl = i.getStringExtra("url");
        } catch (Exception e) {
            Map ignored = AppUtils.valueMap;
            initUrl = "";
        }
        // Only showMenuButton picks the layout, so the toolbar branch chosen below can differ from
        // it; for example, showCloseButton plus showMenuButton gives the menu layout with a close
        // icon.
        if (activity.getIntent().getBooleanExtra("showMenuButton", false)) {
            rootView = inflater.inflate(R.layout.activity_web_view_with_menu, null, false);
        } else {
            rootView = inflater.inflate(R.layout.activity_web_view, null, false);
        }
        final String url = initUrl;
        if (AppSession.getInstance().countryCode.equals("SSO")) {
            isSsoLogin = true;
        }

        context = rootView.getContext();
        // Binding must come before setSupportActionBar, because toolbar is null until now.
        unbinder = ButterKnife.bind(this, rootView);
        this.activity.setSupportActionBar(toolbar);

        String actionBarTitle = activity.getIntent().getStringExtra("actionbartitle");
        // The branches are tried in order and only the first match applies: close button, then
        // menu drawer, then the retrieveuserid page, then isExitEnabled, else an up arrow.
        if (activity.getIntent().getBooleanExtra("showCloseButton", false)) {
            activity.getSupportActionBar().setDisplayShowHomeEnabled(false);
            toolbar.setNavigationIcon(R.drawable.icon_close_button);
            toolbar.setNavigationContentDescription(activity.getString(R.string.contentdesc_navigation_close));
        } else if (activity.getIntent().getBooleanExtra("showMenuButton", false)) {
            ((MNTMBWebViewActivity) rootView.getContext())
                    .getSupportActionBar().setHomeButtonEnabled(true);
            toolbar.setNavigationIcon(R.drawable.app_icon_menu);
            toolbar.setNavigationContentDescription(activity.getString(R.string.contentdesc_navigation_menu));
            new NavigationBaseView(rootView).setupDrawer(toolbar, this);
        } else if (url.contains("retrieveuserid")) {
            // Underlines the exit text by adding the underline flag to its existing paint flags.
            tvExit.setPaintFlags(tvExit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            tvExit.setVisibility(View.VISIBLE);
            toolbar.setBackground(rootView.getContext().getResources().getDrawable(R.drawable.toolbar_background));
            activity.setTitle("");
        } else if (activity.getIntent().getBooleanExtra("isExitEnabled", false)) {
            String strExit = rootView.getResources().getString(R.string.str_close);
            tvExit.setText(strExit);
            // START gravity pins the exit text to the leading edge of the toolbar, and tvTitle
            // carries the title in place of the action bar title.
            Toolbar.LayoutParams params = new Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.START;
            tvExit.setVisibility(View.VISIBLE);
            tvExit.setLayoutParams(params);
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(actionBarTitle);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.setTitle("");
        } else {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // With isExitEnabled the title already sits in tvTitle, so it is kept off the action bar
        // to avoid showing it twice.
        if (!TextUtils.isEmpty(actionBarTitle) && !activity.getIntent().getBooleanExtra("isExitEnabled", false)) {
            activity.getSupportActionBar().setTitle(actionBarTitle);
        }

        final String url2 = activity.getIntent().getStringExtra("url");

        if (isSsoLogin) {
            // Every cookie is removed before the first load so an SSO session starts with none;
            // the callback receives the removal result.
            CookieManager.getInstance().removeAllCookies(new BooleanValueCallback());
        }

        webView = rootView.findViewById(R.id.webview);
        webView.getSettings().setDomStorageEnabled(true);

        // The disabledZoomOptions extra turns pinch zoom off; otherwise zoom stays on, and the
        // on-screen zoom buttons are hidden in both cases.
        if (activity.getIntent().getBooleanExtra("disabledZoomOptions", false)) {
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setBuiltInZoomControls(false);
        } else {
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
        }
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setPadding(0, 0, 0, 0);
        // Passing true also deletes cached files on disk, so the first load is fetched fresh.
        webView.clearCache(true);
        // The progress indicator shown here is hidden by the first onPageFinished.
        UiUtils.showProgress(context, true, true);
        InstrumentationHooks.setWebViewClient(webView, new WebViewBrowser());
        // The activity closes when the page calls window.close().
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                activity.finish();
            }
        });
        // Page script reaches the bridge as window.SubmitPerformer and may call only its
        // @JavascriptInterface methods.
        webView.addJavascriptInterface(new SubmitPerformer(), "SubmitPerformer");
        HashMap<String, String> extraHeaders = null;
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null && extras.getSerializable("extraHeaders") != null) {
            try {
                extraHeaders = (HashMap<String, String>) extras.getSerializable("extraHeaders");
            } catch (Exception e) {
                WebView webView = this.webView;
                InstrumentationHooks.beforeLoadUrl(webView);
                webView.loadUrl(url2);
            }

            // The headers from the extra are sent with this first request only; later navigations
            // do not carry them.
            if (extraHeaders != null) {
                WebView webView = this.webView;
                InstrumentationHooks.beforeLoadUrl(webView);
                webView.loadUrl(url2, extraHeaders);
            } else {
                WebView webView = this.webView;
                InstrumentationHooks.beforeLoadUrl(webView);
                webView.loadUrl(url2);
            }
        } else {
            WebView webView = this.webView;
            InstrumentationHooks.beforeLoadUrl(webView);
            webView.loadUrl(url2);
        }


    }

    /**
     * Reacts to navigation, page-finish and error events from the WebView; it shares pageUrl with
     * the bridge and reads the activity's intent extras.
     */
    public class WebViewBrowser extends WebViewClient {
        /**
         * Holds the last URL passed to shouldOverrideUrlLoading and is used only in the error
         * logs.
         */
        public String currentUrl;
        /**
         * Keeps the progress indicator from being hidden again on later page finishes.
         */
        public boolean initialized = false;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Set at page start, before any script on the new page can run, so the bridge checks
            // against the page now loading.
            pageUrl = url;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            currentUrl = url;
            // A null URL or one holding the close marker hides and finishes the activity.
            if (url == null || url.contains("nativeapp://close")) {
                activity.setVisible(false);
                activity.finish();
                return false;
            }

            // Non-web links and the listed card pages are handed to an external app
            if (!url.startsWith("http:")) {
                // An https URL stays in the WebView (false) unless it is one of the four listed
                // pages; plain http also stays, through the final return false.
                if (url.startsWith("https:")) {
                    if (url.equals("https://bank.example/olb-customcard") ||
                            url.equals("https://bank.example/olb-bizcustomcard") ||
                            url.equals("https://www.bank.example/summary-bcc-visa-terms") ||
                            url.equals("https://www.bank.example/summary-rcc-visa-terms")) {
                        // For example, "tel:123" is neither http nor https, so it goes to an
                        // ACTION_VIEW intent, and true stops the WebView from loading it.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            StringBuilder errLog = ErrorLogger.buildMessage("MNTMBWebViewActivity", "Couldn't navigate to chrome : ");
                            ErrorLogger.logException(e, errLog);
                            activity.finish();
                        }
                        return false;
                    } else {
                        return false;
                    }
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    activity.startActivity(intent);
                    return true;
                } catch (Exception e) {
                    StringBuilder errLog = ErrorLogger.buildMessage("MNTMBWebViewActivity", "Couldn't navigate to chrome : ");
                    ErrorLogger.logException(e, errLog);
                    activity.finish();
                }
            }
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            InstrumentationHooks.beforeLoadUrl(view);
            // Runs after every finished page and adds 16px top padding to each element with the
            // mtb-section-header class.
            view.loadUrl("javascript:document.querySelectorAll('.mtb-section-header').forEach(el => el.style.paddingTop='16px');");
            if (!initialized) {
                UiUtils.showProgress(context, false, true);
                initialized = true;
            }

            String displayedPageTitle;

            // A title from the intent beats the page's own title; under SSO the extra is blanked
            // so later pages show their own titles.
            if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("actionbartitle"))) {
                displayedPageTitle = activity.getIntent().getStringExtra("actionbartitle");
                if (isSsoLogin)
                    activity.getIntent().putExtra("actionbartitle", "");
            } else {
                displayedPageTitle = view.getTitle();
            }

            // On Enrollment pages the title is cut at the first hyphen, so "Enroll - Step 2"
            // becomes "Enroll " with its trailing space kept.
            if (url.endsWith("/Enrollment")) {
                if (displayedPageTitle != null && displayedPageTitle.contains("-")) {
                    String[] arr = displayedPageTitle.split("-");
                    displayedPageTitle = arr[0];
                }
            }

            // The chrome client is replaced on every finished page; returning false from onJsAlert
            // lets the WebView show its default alert dialog.
            MNTMBWebView.this.webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    activity.finish();
                }

                @Override
                public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                    return false;
                }
            });
            // The retrieveuserid test ignores case here, while the constructor's test is
            // case-sensitive.
            if (!url.toLowerCase().contains("retrieveuserid") && !activity.getIntent().getBooleanExtra("isExitEnabled", false)) {

                activity.getSupportActionBar().setTitle(displayedPageTitle);
                // Walks the toolbar children from last to first and marks only the first TextView
                // whose text matches the title as an accessibility heading.
                for (int index = toolbar.getChildCount(); index > 0; index--) {
                    View child = toolbar.getChildAt(index - 1);
                    if (child instanceof TextView) {
                        if (((TextView) child).getText().equals(displayedPageTitle)) {
                            ViewUtils.setHeading(child, true);
                            break;
                        }
                    }
                }
            }
            // Clears the activity title, while the action bar title set above stays.
            activity.setTitle("");

        }

        /**
         * The HTTP status and redirect flag are only logged; the page the server returned is still
         * shown.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            int errorCode = errorResponse.getStatusCode();


            StringBuilder msg = ErrorLogger.buildMessage("WebView", "isRedirect: ");
            StringBuilder sb = new StringBuilder(256);
            sb.append(msg);
            sb.append(request.isRedirect());
            sb.append(",");
            sb.append("ErrorCode: ");
            sb.append(errorCode);

            Logger.logMessage(sb.toString());
            Logger.initLogger("WebView");
            Logger.logMessage("URL: " + this.currentUrl);
        }

        /**
         * Load failures are only logged with the last overridden URL, so the WebView's own error
         * page stays on screen.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            int errorCode = error.getErrorCode();


            StringBuilder logmsg = ErrorLogger.buildMessage("WebView", "ErrorCode: ");

            StringBuilder sb = new StringBuilder(256);
            sb.append(logmsg);
            sb.append(errorCode);
            Logger.logMessage(sb.toString());
            Logger.initLogger("WebView");
            Logger.logMessage("URL: " + this.currentUrl);
        }
    }

    /**
     * Returns null when there is no support action bar or its title is empty.
     */
    public final String getActionBarTitle() {
        String actionBarTitle = null;
        if (this.activity.getSupportActionBar() != null && !TextUtils.isEmpty(this.activity.getSupportActionBar().getTitle())) {
            actionBarTitle = this.activity.getSupportActionBar().getTitle().toString();
        }
        return actionBarTitle;
    }

    /**
     * The ValueCallback side is unused; the two bridge methods run on a WebView background thread,
     * not the UI thread.
     */
    public class SubmitPerformer implements ValueCallback<String> {

        /** The bridge acts only for pages of the https origin the app opened this view on. */
        private boolean isOwnPage() {
            Uri page = Uri.parse(String.valueOf(pageUrl));
            Uri own = Uri.parse(String.valueOf(activity.getIntent().getStringExtra("url")));
            return "https".equals(page.getScheme()) && "https".equals(own.getScheme())
                    && TextUtils.equals(page.getHost(), own.getHost()) && page.getPort() == own.getPort();
        }

        @JavascriptInterface
        public void saveValues(String displayValue, String sessionValue) {
            if (!isOwnPage()) {
                return;
            }
            AppSession.getInstance().language = displayValue;
            AppSession.getInstance().sessionToken = sessionValue;
            AppSession.getInstance().firstRun = false;

            MNTMBWebView.this.activity.finish();
        }

        @Override
        public final void onReceiveValue(String s) {

        }

        @JavascriptInterface
        public void landOnLogin() {
            if (!isOwnPage()) {
                return;
            }
            AppSession.getInstance().enabled = false;
            MNTMBWebView.this.activity.finish();
        }
    }
}
