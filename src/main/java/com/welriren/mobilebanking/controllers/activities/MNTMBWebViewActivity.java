package com.welriren.mobilebanking.controllers.activities;

import android.os.Bundle;
import android.view.MenuItem;

import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.MNTMBWebView;

/**
 * The app's in-app browser: MNTMBWebView shows the page the intent names ("url", with the optional "actionbartitle",
 * "extraHeaders", "showCloseButton", "isExitEnabled", "showMenuButton" and "disabledZoomOptions"). The toolbar's
 * Up or close button closes it.
 */
public class MNTMBWebViewActivity extends BaseActivity {
    public MNTMBWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new MNTMBWebView(getLayoutInflater(), this);
        setContentView(webView.rootView);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseView getBaseView() {
        return webView;
    }
}
