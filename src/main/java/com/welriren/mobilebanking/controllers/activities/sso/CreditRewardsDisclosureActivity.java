/*
 * Starts a credit card rewards single sign-on flow driven by sticky RewardsResult events on the
 * default EventBus. Event 950 shows progress and, through callService, sends a link request with
 * the intent's "accountIndex" extra. Reply 951 opens the returned link in a titled web view and
 * finishes. Replies 959 and 960 show an error dialog. The activity registers in onCreate and
 * onResume and unregisters in onPause. Because the subscription is sticky, an event posted while
 * unregistered is delivered on the next registration. Each event is removed as sticky after
 * handling, so it is not delivered again.
 */
package com.welriren.mobilebanking.controllers.activities.sso;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.sso.CreditRewardsDisclosureActivityView;
import com.mtb.mbanking.sc.retail.prod.R;

import rewards.CardRewardsBusinessLogic;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceModule;
import api.service.ServiceEndpoint;

import app.ui.UiUtils;

import app.alerts.FeatureFlags;

import app.events3.RewardsResult;

import app.network.TraceHelper;

import flags.AlertFlags;

public class CreditRewardsDisclosureActivity extends BaseActivity {
	public CreditRewardsDisclosureActivityView activityView;

	@Override
	public final BaseView getBaseView() {
		return activityView;
	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		FeatureFlags.logEvent(AnalyticsCategory.ACTIONS,
				"ccrBack", "CreditCardRewards");
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		this.pageName = "CreditCardRewards";
		super.onCreate(savedInstanceState);
		activityView = new CreditRewardsDisclosureActivityView(
				getLayoutInflater());
		setContentView(activityView.view);
		// EventBus throws if a subscriber registers twice, so registration is guarded here and in
		// onResume.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}

	@Subscribe(sticky = true)
	public void onEvent(RewardsResult result) {
		switch (result.type) {
		case 950:
			UiUtils.showProgress(this, true, false);
			// The callable returns 1 in every case, but it sends the request only when the intent
			// carries an "accountIndex" extra; otherwise nothing is sent.
			callService(new Callable<Integer>() {
				@Override
				public Integer call() throws Exception {
					Activity activity = CreditRewardsDisclosureActivity.this;
					if (activity.getIntent() != null
							&& activity.getIntent().getExtras() != null
							&& activity.getIntent().getExtras().containsKey(
									"accountIndex")) {
						CardRewardsBusinessLogic businessLogic = CardRewardsBusinessLogic.getInstance();
						// Registers for code 951, which the case below handles by opening the
						// link, before the request is tagged with the business logic's
						// requestCode.
						businessLogic.registerForEvents(951);
						if (activity.getIntent() != null
								&& activity.getIntent().getExtras() != null) {
							// valueOf accepts an extra of any type, so an int extra 2 is sent as
							// "2".
							String accountIndex = String.valueOf(activity
									.getIntent().getExtras().get("accountIndex"));
							CallbackAdapter request = new CallbackAdapter(
									ServiceModule.creditCardRewards,
									ServiceEndpoint.cardRewardsSSOLink);
							request.setEventCode(businessLogic.requestCode);
							request.addParam("SsoType", "Rewards");
							request.addParam("AccountIndex", accountIndex);
							request.build().execute();
						}
					}
					return 1;
				}
			}, false);
			break;
		case 951:
			AlertFlags.ssoLinkOpened = true;
			UiUtils.showProgress(this, false, false);
			openWebViewWithTitle(
					getString(R.string.rewards_disclaimer_title),
					result.message.replaceAll("\"", ""), true);
			// Finishing after the web view opens keeps this screen out of the back stack.
			this.finish();
			break;
		case 959:
		case 960:
			UiUtils.showProgress(this, false, false);
			FeatureFlags.logEvent(AnalyticsCategory.ACTIONS, "getCCRewardsSSOURLFailed", "CreditCardRewards");
			String errDetail = result.detail;
			// A non-empty "accountNickname" extra replaces the service's detail with a formatted
			// message naming the account; otherwise result.detail is shown unchanged.
			if (this.getIntent() != null
					&& this.getIntent().getExtras() != null && !TextUtils.isEmpty(this.getIntent().getExtras().getString("accountNickname"))) {
				errDetail = getString(R.string.rewards_sso_link_error_message,this.getIntent().getExtras().getString("accountNickname"));
			}
			UiUtils.showDialog(this, getString(R.string.rewards_sso_link_error_title), errDetail, new DialogActionListener() {
				@Override
				public void onPositiveAction() {
					// Only the positive action closes the screen. The negative action leaves it
					// open.
					CreditRewardsDisclosureActivity.this.finish();
				}
				
				@Override
				public void onNegativeAction() {
					
				}
			});
			break;
		default:
			break;
		}
		// Removal runs for every type, including unhandled ones, so a stale sticky event is not
		// delivered again on the next register.
		EventBus.getDefault().removeStickyEvent(result);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		TraceHelper.onOptionsItemSelectedEnter(item);
		try {
			// Any toolbar item logs the same back event as onBackPressed and closes the screen.
			FeatureFlags.logEvent(AnalyticsCategory.ACTIONS,
					"ccrBack", "CreditCardRewards");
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
}
