/*
 * Click listener for the card rewards area that records a "ccrRedeem" action in the ACTIONS
 * analytics category for the account detail page. It then opens CreditRewardsDisclosureActivity
 * with the account's index and nickname as extras, started from the activity found for
 * cardRewardsLayout.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.content.Intent;
import android.view.View;

import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.controllers.activities.sso.CreditRewardsDisclosureActivity;

import app.alerts.FeatureFlags;
import app.network.TraceHelper;
import app.ui.UiUtils;

class AccountDetailAdapter$5 implements View.OnClickListener {
	public final AccountDetailAdapter adapter;
	public AccountDetailAdapter$5(AccountDetailAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		AccountDetailAdapter adapter = this.adapter;
		TraceHelper.onClickEnter(v);
		try {
			FeatureFlags.trackAction(AnalyticsCategory.ACTIONS, "ccrRedeem", "accountDetail");
			Intent intent = new Intent(adapter.infoHolder.cardRewardsLayout.getContext(), CreditRewardsDisclosureActivity.class);
			// The index is read through the account key here, whereas the mortgage handlers call
			// getAccountIndex directly on the account info.
			intent.putExtra("accountIndex", adapter.accountDetail.getAccountInfo().getAccountKey().getAccountIndex());
			intent.putExtra("accountNickname", adapter.accountDetail.getAccountInfo().getAccountNickname());
			UiUtils.getActivity(adapter.infoHolder.cardRewardsLayout).startActivity(intent);
		} finally {
			TraceHelper.onClickExit();
		}
	}
}
