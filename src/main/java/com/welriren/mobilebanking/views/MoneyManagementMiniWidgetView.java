/*
 * Shows a web-page money-management widget on the account summary screen, either in a spinner
 * layout or in a collapsed layout. The constructor reads the widgetType attribute and the screen
 * size, inflates widget_webview and keeps references to its views. getCustomWidget and the spinner
 * listener register this view on widgetModel and ask it for a widget. update receives the answers:
 * first an EnrollmentStatus that picks the layout or hides the view, then a URL string that
 * loadPage opens. WebViewBrowser reveals the page when loading ends and handles in-page links, and
 * the touch overrides decide when the parent may take over a gesture; widgetModel is not assigned
 * here and must be set before any request.
 */
package com.welriren.mobilebanking.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;

import app.alerts.AnalyticsUtils;
import app.alerts.DashboardWidget;
import app.alerts.EnrollmentStatus;
import app.alerts.ZelleEnrollmentObserver;
import app.events3.ProfileRequest;
import app.logging.Logger;
import app.network.TraceHelper;
import com.welriren.mobilebanking.controllers.adapter.moneymanagement.NestedWebView;
import app.prefs.AppSession;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.activities.accounts.AccountSummaryActivity;
import com.welriren.mobilebanking.model.CustomWidgetTypeModel;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class MoneyManagementMiniWidgetView extends LinearLayout implements Observer {

    /**
     * widgetName is always the fixed mini carousel name. widgetType comes from the second
     * WidgetConfig attribute, and the value "spinner" in any case makes update choose the spinner
     * layout.
     */
    public String widgetName, widgetType;
    /**
     * Pixel size of the default display, captured once in the constructor; every height below is a
     * fraction of screenHeight, and loadPage picks its zoom from screenWidth.
     */
    public int screenHeight, screenWidth;
    public View rootView;
    public ContentLoadingProgressBar progressBar;
    public AppCompatImageView arrowImage;
    public AppCompatTextView headerText;
    public LinearLayout headerLayout, webViewContainer;
    public NestedWebView webView;
    public ZelleEnrollmentObserver widgetModel;
    public static final int DEFAULT_VALUE = 0;
    /**
     * True blocks the parent from intercepting touches. It is reset to true at each ACTION_DOWN or
     * ACTION_CANCEL and cleared after an over-scroll, so the rest of that gesture can go to the
     * parent.
     */
    public Boolean disallowIntercept = true;

    public MoneyManagementMiniWidgetView(Context context,
                                         AttributeSet attributeSet) {
        super(context, attributeSet);
        try {
            // Attribute reads and view lookups sit inside the try because the cast below needs the
            // context to be an Activity; on failure, any view fields not yet set stay null.
            final TypedArray customAttrs = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.WidgetConfig, 0, 0);
            try {
                widgetName = "mini_pulse_carousel_widget";
                customAttrs.getString(0);
                widgetType = customAttrs.getString(1);
            } finally {
                customAttrs.recycle();
            }

            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            screenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // Inflated without a parent; rootView is attached later by showSpinner or
            // showCollapsedWidget.
            rootView = inflater.inflate(R.layout.widget_webview, null);

            webViewContainer = rootView.findViewById(R.id.webViewContainer);
            progressBar = rootView.findViewById(R.id.progress);
            webView = rootView.findViewById(R.id.webView);
            headerText = rootView.findViewById(R.id.headerText);
            arrowImage = rootView.findViewById(R.id.img);
            headerLayout = rootView.findViewById(R.id.header);
        } catch (Exception e) {
            Logger.initLogger("MoneyManagementMiniWidgetView");
            e.getMessage();
            // When the host is the account summary screen, a construction failure still records
            // that page view.
            if (getContext() instanceof AccountSummaryActivity) {
                ((AccountSummaryActivity) getContext()).trackAccountSummaryPage();
            }
        }
    }

    private void getCustomWidget() {
        // update removes this observer on every notification, so each request has to register
        // again before it asks the model.
        widgetModel.addObserver(MoneyManagementMiniWidgetView.this);
        widgetModel.getCustomerWidgetUrlModel(getContext(), widgetName);
    }

    /**
     * Expects rootView's context to be AccountSummaryActivity; the cast throws otherwise.
     */
    public void showSpinner() {
        ((AccountSummaryActivity) rootView.getContext()).trackAccountSummaryPage();

        setVisibility(VISIBLE);
        double widgetHeight = 0.6, carouselHeight = 0.52;
        // Heights are fractions of the screen: with screenHeight 2000 the view gets 1200 px, the
        // web view 1040 px, and the progress bar 80 px wide by 1200 px.
        int holderHeight = (int) (screenHeight * widgetHeight);

        LinearLayout.LayoutParams widgetParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, holderHeight);
        setLayoutParams(widgetParams);

        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (screenHeight * carouselHeight));
        webView.setLayoutParams(webViewParams);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(80, holderHeight);
        progressBar.setLayoutParams(params);

        WidgetSpinner spinner = new WidgetSpinner(getContext());
        spinner.setPadding(16, 20, 16, 20);
        // Restores the saved widget type. It is matched case-insensitively against the
        // DashboardWidget types, and the enum ordinal becomes the spinner position, so the
        // spinner's items must follow the enum's declaration order.
        SharedPreferences preferences = getContext().getSharedPreferences("defaultWidgetType", Context.MODE_PRIVATE);
        String defaultType = preferences.getString("defaultWidgetType", null);
        if (!TextUtils.isEmpty(defaultType)) {
            DashboardWidget[] enumValues = DashboardWidget.values();
            for (DashboardWidget enumValue : enumValues) {
                if (enumValue.getWidgetType().equalsIgnoreCase(defaultType)) {
                    spinner.setSelection(enumValue.ordinal());
                }
            }
        }

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                TraceHelper.onItemSelectedEnter(view);
                try {
                    // Each selection registers again for one callback, requests that type's widget
                    // and stores it as the default. It then shows the progress bar in place of the
                    // web view until WebViewBrowser reveals the page.
                    CustomWidgetTypeModel model = (CustomWidgetTypeModel) adapterView.getAdapter().getItem(i);
                    String widgetType = model.getWidgetType();
                    widgetModel.addObserver(MoneyManagementMiniWidgetView.this);
                    widgetModel.getCustomerWidgetUrlModel(getContext(), widgetType);
                    AnalyticsUtils.saveDefaultWidgetType(model.getWidgetType(), getContext());
                    UiUtils.setProgressVisible(true, progressBar);
                    webView.setVisibility(GONE);
                } finally {
                    TraceHelper.onItemSelectedExit();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The spinner is added before rootView, so it comes first in this layout.
        addView(spinner);
        addView(rootView);
    }

    public void showCollapsedWidget() {
        ((AccountSummaryActivity) rootView.getContext()).trackAccountSummaryPage();
        // Collapsed layout: the header shows the mini widget title and an up-arrow icon, and the
        // web view stays hidden behind the progress bar until the page finishes.
        setVisibility(VISIBLE);
        headerLayout.setVisibility(VISIBLE);
        headerText.setText(R.string.mini_widget_title);
        webViewContainer.setVisibility(VISIBLE);
        webView.setVisibility(GONE);

        // density20 is 12 dp and densityMargin2 is 10 dp, both in pixels; at density 2.0 they are
        // 24 and 20 px. The container's right and bottom margins of 10 and 5 are raw pixels.
        float density20 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext().getResources().getDisplayMetrics());
        float densityMargin2 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getContext().getResources().getDisplayMetrics());
        // With screenHeight 2000: the view is 1020 px, the container 900 px, and the web view and
        // progress bar 840 px.
        int widgetMiniHeight = (int) (screenHeight * 0.51);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, widgetMiniHeight);

        params.topMargin = (int) densityMargin2;
        params.rightMargin = (int) density20;
        setLayoutParams(params);

        LinearLayout.LayoutParams webViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.45));
        webViewLayoutParams.topMargin = (int) densityMargin2;
        webViewLayoutParams.leftMargin = (int) densityMargin2;
        webViewLayoutParams.rightMargin = 10;
        webViewLayoutParams.bottomMargin = 5;
        webViewContainer.setLayoutParams(webViewLayoutParams);
        webViewContainer.setBackgroundResource(R.drawable.moe_agreement_box);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenHeight * 0.42));
        params1.leftMargin = (int) density20;
        params1.rightMargin = (int) density20;
        webView.setLayoutParams(params1);

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(80, (int) (screenHeight * 0.42));
        progressBar.setLayoutParams(params2);
        arrowImage.setImageResource(R.drawable.summary_icon_uparrow_cust);
        arrowImage.setContentDescription("Expanded");
        UiUtils.setProgressVisible(true, progressBar);
        // Requests the widget; the model's next notification goes to update, which hands a URL
        // string to loadPage.
        getCustomWidget();
        // update calls removeAllViews before this method, which detaches rootView so that adding
        // it again does not fail.
        addView(rootView);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void loadPage(final String uri) {
        // JavaScript has to stay enabled for the viewport script that onPageFinished injects.
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Setting the client through the instrumentation hook installs WebViewBrowser, which
        // handles page completion and link clicks.
        com.tealium.library.InstrumentationHooks.setWebViewClient(webView, new WebViewBrowser());
        // Scale the page by screen width on anything smaller than an extra-large screen
        if ((rootView.getContext().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) != Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            // Zoom percent by width: 720 px or less gives 120, 1080 px gives 220, and 1440 px or
            // more gives 300. Extra-large screens keep the default scale.
            if (screenWidth <= 720) {
                webView.setInitialScale(120);
            } else if (screenWidth < 1440) {
                webView.setInitialScale(220);
            } else {
                webView.setInitialScale(300);
            }
        }
        com.tealium.library.InstrumentationHooks.beforeLoadUrl(webView);
        webView.loadUrl(uri);
    }

    public NestedWebView getWebView() {
        return webView;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // Only clears the flag; the parent learns of it at the next onTouchEvent.
        if (this.getParent() != null) {
            this.disallowIntercept = false;
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN
                || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            this.disallowIntercept = true;
        }
        if (this.getParent() != null)
            this.getParent().requestDisallowInterceptTouchEvent(this.disallowIntercept);
        return super.onTouchEvent(ev);
    }

    /**
     * An inner class, so it can reach the enclosing view's progressBar, webView and rootView.
     */
    public class WebViewBrowser extends WebViewClient {
        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            try {
                UiUtils.setProgressVisible(false, progressBar);
                webView.setVisibility(VISIBLE);
                // Extra-large screens get a viewport width of device-height at scale 1.3, and
                // other screens device-width at 1.0; both turn off user scaling.
                boolean isTablet = (rootView.getContext().getResources().getConfiguration().screenLayout
                        & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE;
                if (isTablet) {
                    com.tealium.library.InstrumentationHooks.beforeLoadUrl(view);
                    view.loadUrl("javascript:document.getElementsByName('viewport')[0].setAttribute('content', 'width=device-height, initial-scale=1.3, user-scalable=no');");
                } else {
                    com.tealium.library.InstrumentationHooks.beforeLoadUrl(view);
                    view.loadUrl("javascript:document.getElementsByName('viewport')[0].setAttribute('content', 'width=device-width, initial-scale=1.0, user-scalable=no');");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only the widget's own schemes are handled; any other navigation is blocked
            if (url.startsWith("mx://") || url.startsWith("atrium://")) {
                try {
                    Uri uri = Uri.parse(url);
                    // The carousel call-to-action posts the sticky ProfileRequest only while this
                    // session flag is unset, and the first such tap sets it; later taps are still
                    // consumed.
                    boolean isFullWidget = AppSession.getInstance().getBoolean("mx_mini_to_full_widget");
                    if (uri.toString().contains("mx://pulse/carousel/cta") && !isFullWidget) {
                        AppSession.getInstance().putBoolean("mx_mini_to_full_widget", true);
                        // postSticky keeps the event for subscribers that register after it is
                        // posted.
                        EventBus.getDefault().postSticky(new ProfileRequest(518));
                    }
                    // True tells the WebView not to load the link; only a parse failure returns
                    // false and lets it load.
                    return true;
                } catch (Exception e) {
                    Logger.initLogger("MoneyManagementMiniWidgetView");
                    e.getMessage();
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        try {
            // Unregisters first so that one request is handled once; getCustomWidget or the
            // spinner listener register again when they need another answer.
            widgetModel.deleteObserver(MoneyManagementMiniWidgetView.this);
            if (data instanceof EnrollmentStatus) {
                EnrollmentStatus status = (EnrollmentStatus) data;
                if (status != null) {
                    // ENROLLED shows a layout; any other status records the page view and hides
                    // the whole widget.
                    if (status == EnrollmentStatus.ENROLLED) {
                        if (!TextUtils.isEmpty(widgetType) && widgetType.equalsIgnoreCase("spinner")) {
                            showSpinner();
                        } else {
                            // Clears the earlier children before the collapsed layout adds
                            // rootView again.
                            removeAllViews();
                            showCollapsedWidget();
                        }
                    } else {
                        ((AccountSummaryActivity) rootView.getContext()).trackAccountSummaryPage();
                        setVisibility(View.GONE);
                    }
                }
            } else if (data instanceof String) {
                // A non-empty URL string from the model is opened; an empty one is ignored.
                String url = (String) data;
                if (!TextUtils.isEmpty(url)) {
                    loadPage(url);
                }
            }
        } catch (Exception e) {
            Logger.initLogger("MiniWidget");
            e.printStackTrace();
        }
    }
}
