/*
 * Button listener that logs a "mortgageInfo" analytics event and then opens the same mortgage
 * single-sign-on disclosure screen as AccountDetailAdapter$1. It passes an SSODataModel under
 * "mortgageModel" built from the adapter's current account index. The whole handler runs between
 * TraceHelper.onClickEnter and onClickExit.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.content.Intent;
import android.view.View;

import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.sso.SSODataModel;

import app.network.TraceHelper;
import app.ui.UiUtils;

class AccountDetailAdapter$2 implements View.OnClickListener {
	public final AccountDetailAdapter adapter;
	public AccountDetailAdapter$2(AccountDetailAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		AccountDetailAdapter adapter = this.adapter;
		TraceHelper.onClickEnter(v);
		try {
			// Analytics is sent before the Intent is built, so the event is logged even if the
			// launch fails.
			AccountDetailActivity.trackAnalytics("mortgageInfo", "", "");
			Intent intent = new Intent(adapter.infoHolder.viewMortgageInfo.getContext(), SSODisclosureActivity.class);
			SSODataModel model = new SSODataModel();
			model.setSsoType("MortgageVersion2");
			model.setSsoInitPage("Shortcuts");
			model.setAccountIndex(adapter.accountDetail.getAccountInfo().getAccountIndex());
			intent.putExtra("mortgageModel", model);
			UiUtils.getActivity(adapter.infoHolder.viewMortgageInfo).startActivity(intent);
		} finally {
			TraceHelper.onClickExit();
		}
	}
}
