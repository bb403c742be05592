/*
 * Shows a login interstitial campaign, fetches its content in onCreate, and reacts to sticky
 * EventBus events that report the fetch result and the user's choice. CampaignRequest events
 * either close the screen or record the choice through sendInteraction and then open a deep link
 * or an app-update dialog. P2PRequest events drive a contact-preference fetch that leads to a
 * contact review or add-contact screen. Requests go through the shared CampaignState singleton,
 * whose requestId is overwritten on each call. The activity listens on the bus from onCreate, and
 * again on each onResume after onPause unregisters it.
 */
package com.welriren.mobilebanking.controllers.activities.campaign;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import app.prefs.AppSession;

import app.alerts.CampaignResponse;
import app.alerts.CampaignType;
import app.alerts.CampaignUtils;
import app.alerts.NavigationTarget;

import app.events3.CampaignRequest;
import app.events3.P2PRequest;

import app.logging.Logger;

import app.adapter.CallbackAdapter;

import app.ui.UiUtils;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import logic.CampaignState;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.controllers.CampaignActionListener;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.ReviewPrimaryContactActivity;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.campaign.UserCampaignView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * UserCampaignActivity handles the creation of Campaign UI. It also handles the
 * user interaction events and informs the corresponding feature to assume
 * control. In case of errors, it takes care of routing the user to the original
 * destination.
 * 
 */
public class UserCampaignActivity extends BaseActivity implements
		CampaignActionListener {

	public static final Logger log = Logger.initLogger("UserCampaignActivity");

	public UserCampaignView campaignView;

	/**
	 * Code 103 is a failed fetch and 104 just closes the screen. Code 102 carries the user's
	 * answer in message and a link label in label. The answer is always recorded first. Because
	 * the subscription is sticky, an event posted while this screen was paused is delivered when
	 * it registers again.
	 */
	@Subscribe(sticky = true)
	public void onEvent(CampaignRequest request) {
		int endpoint = request.code;
		switch (endpoint) {
		case 103:
			log.logMessage("User campaign call failed for some reason. Skipping the screen load...");
			// Removed so the failure does not replay on a later interstitial's registration.
			EventBus.getDefault().removeStickyEvent(request);
			finish();
			break;
		case 102:
			String response = request.message;
			sendInteraction(endpoint, response);
			if (response.equals(CampaignResponse.INTERESTED.getValue())) {
				String view = request.label;
				// The label is compared in upper case. A supported link opens as a deep link with
				// this activity as the listener. Any other label gets the update-or-remind dialog.
				if (!TextUtils.isEmpty(view.toUpperCase())
						&& CampaignUtils.isSupportedLink(view.toUpperCase())) {
					CampaignUtils.openDeepLink(this, view.toUpperCase(), this);
				} else {
					UiUtils.showConfirmDialog(
							UserCampaignActivity.this,
							"",
							getString(R.string.campaign_feature_not_available),
							new DialogActionListener() {

								@Override
								public void onPositiveAction() {
									CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS,
											pageName, "marketingUpgrade", "");
									// Call play store action
									String appPackageName = getPackageName();
									try {
										// Market package is installed
										startActivity(new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("market://details?id="
														+ appPackageName)));
									} catch (ActivityNotFoundException anfe) {
										// Market package not installed
										startActivity(new Intent(
												Intent.ACTION_VIEW,
												Uri.parse("https://play.google.com/store/apps/details?id="
														+ appPackageName)));
									}
									finish();
								}

								@Override
								public void onNegativeAction() {
									CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS,
											pageName,
											"marketingRemindMe", "");
									finish();
								}
							},
							getString(R.string.update_app_btn_text),
							getString(R.string.remind_later_btn_text));
				}

				// Unless the upper-cased label is one of the reserved links, the screen closes
				// right away. With a reserved label it stays open after the deep link or dialog.
				if (!CampaignUtils.reservedLinks.contains(view.toUpperCase())) {
					finish();
				}
			} else {
				finish();
			}
			break;
		case 104:
			finish();
			break;
		default:
			break;
		}
	}

	@Subscribe(sticky = true)
	public void onEvent(P2PRequest p2pRequest) {
		switch (p2pRequest.type) {
		// Code 3008 starts the contact-preference fetch, 3009 delivers its result, and 3010 and
		// 3011 end the flow. Every case except 3008 hides the progress shown here.
		case 3008: {
			UiUtils.showProgress(this, true, false);
			// Shows progress and runs the contact preference fetch through callService. The 3009
			// case hides the progress again.
			callService(new Callable<Object>() {
				@Override
				public Object call() {
					AlertSettingsBusinessLogic alertSettingsBusinessLogic = AlertSettingsBusinessLogic
							.getInstance();
					alertSettingsBusinessLogic
							.register(3009);
					alertSettingsBusinessLogic.fetchContactPreferences();
					return 1;
				}
			}, false);
			break;
		}
		case 3009: {
			UiUtils.showProgress(this, false, false);
			ContactPreferencesModel contactPreferencesModel = p2pRequest.contactPreferences;
			// A null model, a null phone list and an empty phone list all lead to the add-contact
			// screen in phone-enrolment mode. Only a model with at least one phone opens the
			// review screen. Both use request code 11, which onActivityResult handles.
			if (contactPreferencesModel != null
					&& contactPreferencesModel.getPhoneList() != null
					&& contactPreferencesModel.getPhoneList().size() > 0) {
				Intent intent = new Intent(this,
						ReviewPrimaryContactActivity.class);
				// Store profile details
				intent.putExtra("contacts", contactPreferencesModel);
				startActivityForResult(intent,
						11);
			} else {
				Intent intent = new Intent(this, AddContactActivity.class);
				intent.putExtra("profile", "phone");
				intent.putExtra("enrollNumber", true);
				intent.putExtra("show_suspicious_enroll_check", true);
				startActivityForResult(intent,
						11);
			}
			// Removing the sticky event stops it from being delivered again when onResume
			// re-registers after the child screen returns, which would launch that screen a second
			// time.
			EventBus.getDefault().removeStickyEvent(p2pRequest);
			break;
		}
		case 3010:
		case 3011: {
			UiUtils.showProgress(this, false, false);
			EventBus.getDefault().removeStickyEvent(p2pRequest);
			finish();
			break;
		}
		default:
			break;

		}

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The dialog callbacks also use this page name for their analytics events.
		pageName = "interstitial";
		super.onCreate(savedInstanceState);

		// The isRegistered guard matters because EventBus throws if the same subscriber is
		// registered twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		/**
		 * Fetch the campaign info
		 */
		callService(new Callable<Object>() {
			@Override
			public Object call() {
				// Fetch campaign data
				if (CampaignState.instance == null) {
					CampaignState.instance = new CampaignState();
				}
				CampaignState campaignState = CampaignState.instance;
				campaignState.eventBus = EventBus.getDefault();
				if (!campaignState.eventBus.isRegistered(campaignState)) {
					campaignState.eventBus.register(campaignState);
				}
				campaignState.requestId = 100;
				AppSession appMode = AppSession.getInstance();
				String campaignId = appMode
						.getCampaignValue(NavigationTarget.LOGIN.toString(),
								CampaignType.INTERSTITIAL.toString());
				CallbackAdapter request = new CallbackAdapter(ServiceModule.Campaign, ServiceEndpoint.getCampaignInfo);
				request.setRequestId(campaignState.requestId);
				request.addParam("campaignId", "" + campaignId);
				request.addParam("resolution", "" + UiUtils.getDensityBucket(MNTMBApplication.appContext));
				request.addParam("platform", "android");
				request.build().execute();
				return 1;
			}

		}, true);

		campaignView = new UserCampaignView(getLayoutInflater());
		setContentView(campaignView.rootView);

	}

	@Override
	public final BaseView getBaseView() {
		return campaignView;
	}

	@Override
	public final void onBackPressed() {
		// Going back counts as a "remind later" answer under code 102, so the choice is recorded
		// even without a tap on the campaign. Tracking is skipped if the view was never built.
		if (campaignView != null) {
			CampaignUtils.trackEvent(AnalyticsCategory.ACTIONS,
					"interstitial",
					"interstitialBack", campaignView.adName);
		}
		sendInteraction(102,
			CampaignResponse.REMIND_LATER.getValue());
		finish();
	}

	/**
	 * Static, so it can be called without an activity instance. It sets the shared requestId to
	 * the given code before the request is built, and the body pairs the stored campaign id with
	 * the response text.
	 */
	public static void sendInteraction(int endpoint, String response) {
		AppSession appMode = AppSession.getInstance();
		String campaignId = appMode
				.getCampaignValue(NavigationTarget.LOGIN.toString(),
						CampaignType.INTERSTITIAL.toString());
		if (CampaignState.instance == null) {
			CampaignState.instance = new CampaignState();
		}
		CampaignState campaignState = CampaignState.instance;
		campaignState.eventBus = EventBus.getDefault();
		if (!campaignState.eventBus.isRegistered(campaignState)) {
			campaignState.eventBus.register(campaignState);
		}
		campaignState.requestId = endpoint;
		CallbackAdapter request = new CallbackAdapter(ServiceModule.Campaign, ServiceEndpoint.saveUserInteraction);
		request.setRequestId(campaignState.requestId);
		request.setBody(CampaignUtils.buildInteractionPayload(campaignId, response));
		request.build().execute();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The stored login interstitial campaign value is removed once the screen finishes,
		// whatever the outcome; a screen recreated after a configuration change still needs it.
		if (isFinishing()) {
			AppSession appMode = AppSession.getInstance();
			appMode.removeCampaignValue(NavigationTarget.LOGIN.toString(),
					CampaignType.INTERSTITIAL.toString());
		}
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Unregistering while paused leaves sticky events on the bus until onResume registers
		// again, so no result is lost while a child screen is on top.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Request 11 comes from the contact review or add-contact screen. A successful result
		// closes the interstitial, and other results leave it open.
		case 11:
			if (resultCode == RESULT_OK) {
				finish();
			}
		}
	}
}
