/*
 * Launches a mortgage single sign-on in the browser, driven by sticky BasicResult events on the
 * default EventBus. Event 650 reads an SSODataModel from the "mortgageModel" extra, checks the
 * network, and sends a redirect-URL request through the shared SsoRedirect instance tagged with
 * code 651. Result 651 logs analytics, opens the returned URL and finishes. Results 652 and 653
 * show the error detail in a popup. The connection error dialog is given the handler, and a
 * message with what 1 makes the handler run the network check again. Each event is removed as
 * sticky once handled.
 */
package com.welriren.mobilebanking.controllers.activities.sso;

import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.sso.SSODataModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.sso.SSODisclosureActivityView;
import com.mtb.mbanking.sc.retail.prod.R;

import network.NetworkUtils;

import app.network.TraceHelper;

import sso.SsoRedirect;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import app.ui.UiUtils;
import app.ui.AppUtils;

import app.events3.BasicResult;

import unnamed.ErrorLogger;

import app.prefs2.AnalyticsSender;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;

public class SSODisclosureActivity extends BaseActivity {
	public static final int defaultWhat = 0;
	public SSODisclosureActivityView activityView;

	public final Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			// Messages other than 1 are reported as handled without any action.
			boolean result = true;
			// Message 1 asks for the network check to be repeated
			if (msg.what == 1) {
				result = ensureNetwork();
			}
			return result;
		}
	});

	/**
	 * Posts a page analytics event with the fixed page "mortgage" and empty description, params
	 * and category. A Gson serialization failure is logged as non-fatal instead of being thrown.
	 */
	public static void logMortgageAnalytics(String action) {
		try {
			String page = "mortgage";
			String desc = "";
			String params = "";
			String category = "";
			AnalyticsEvent ae = new AnalyticsEvent(page, action, desc, params,
					category);
			AnalyticsSender.post(new Gson().toJson(ae), "PageAnalytics");//$NON-NLS-1$
		} catch (Exception e) {
			ErrorLogger.logNonFatal(e, ErrorLogger.buildMessage("SSODisclosureActivity",
					"Method:logAccountDetailAnalytics(), Type:Gson conversion Exception: "));
			Map values = AppUtils.values;
		}
	}

	@Override
	public final BaseView getBaseView() {
		return activityView;
	}

	public final boolean ensureNetwork() {
		boolean result = true;
		// When offline, it shows the connection dialog wired to the handler and returns false, so
		// callers skip the network request.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			showConnectionErrorDialog(this, getResources()
					.getString(R.string.network_error), handler, false);
			result = false;
		}
		return result;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		this.pageName = "mortgage";
		super.onCreate(savedInstanceState);
		activityView = new SSODisclosureActivityView(getLayoutInflater());
		setContentView(activityView.view);
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Subscribe(sticky = true)
	public void onEvent(BasicResult result) {
		switch (result.type) {
		case 650: {
			BaseBundle extras = getIntent().getExtras();
			if (extras != null
					&& extras.containsKey("mortgageModel") && ensureNetwork()) {
				UiUtils.showProgress(this, true, false);
				// The SsoRedirect is created lazily as a single shared instance and registered on
				// the default bus once; a second register would throw.
				if (SsoRedirect.instance == null) {
					SsoRedirect.instance = new SsoRedirect();
				}
				SsoRedirect ssoRedirect = SsoRedirect.instance;
				ssoRedirect.eventBus = EventBus.getDefault();
				if (!ssoRedirect.eventBus.isRegistered(ssoRedirect)) {
					ssoRedirect.eventBus.register(ssoRedirect);
				}
				// The request below is tagged with 651, which the case further down handles.
				ssoRedirect.eventCode = 651;
				SSODataModel model = (SSODataModel) extras.get("mortgageModel");
				// When paiUserFlag is set, the SSN typed into the view replaces the model's
				// number.
				if (model != null && activityView.paiUserFlag) {
					model.setNumber(activityView.ssnEditText.getText().toString());
				}
				CallbackAdapter request = new CallbackAdapter(ServiceModule.SSO,
						ServiceEndpoint.getMortgageRedirectUrl);
				request.setEventCode(ssoRedirect.eventCode);
				// The model is dereferenced here without a null check, so the extra must hold a
				// model.
				request.addParam("SsoType", model.getSsoType());
				if (!TextUtils.isEmpty(model.getSsoInitPage())) {
					request.addParam("SsoInitPage", model.getSsoInitPage());
				}
				// An index of -1 omits AccountIndex; for example, index 3 is sent as "3".
				if (model.getAccountIndex() != -1) {
					request.addParam("AccountIndex", "" + model.getAccountIndex());
				}
				// The SocialSecurityNumber parameter is added only when a number is present.
				if (!TextUtils.isEmpty(model.getNumber())) {
					request.addParam("SocialSecurityNumber", "" + model.getNumber());
				}
				request.build().execute();
			}
			break;
		}
		case 651:
			UiUtils.showProgress(this, false, false);
			logMortgageAnalytics("mortgageSsoLaunch");
			// Double quotes are removed from the returned URL before the browser opens it, and the
			// activity then finishes so back does not return here.
			launchBrowser(result.message.replaceAll("\"", ""));
			this.finish();
			break;
		case 652:
		case 653:
			UiUtils.showProgress(this, false, false);
			logMortgageAnalytics("mortgageSsoLaunchFailed");
			// The error popup is anchored to the toolbar and the activity stays open, so the user
			// can try again.
			UiUtils.showOrUpdatePopup(SSODisclosureActivity.this,
					result.detail, activityView.toolbar);
			break;
		default:
			break;
		}
		EventBus.getDefault().removeStickyEvent(result);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		TraceHelper.onOptionsItemSelectedEnter(item);
		try {
			finish();
			TraceHelper.onOptionsItemSelectedExit();
			return true;
		} catch (Throwable e) {
			TraceHelper.onOptionsItemSelectedExit();
			throw e;
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		// Without the flag, the SSN form is hidden and a BasicResult is posted on the view's event
		// bus, so no input is requested.
		if (!activityView.paiUserFlag) {
			activityView.ssoScrollView.setVisibility(View.GONE);
			BasicResult event = new BasicResult();
			activityView.eventBus.post(event);
		}
	}
}
