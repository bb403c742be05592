/*
 * Click listener for the manage-cards button that logs "cssManageCards", sets "cssRefresh" in the
 * account detail screen's resultExtras, and starts CardSelfServiceActivity for a result with
 * request code 0. The work runs between TraceHelper enter and exit calls, with the exit in
 * finally.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.content.Intent;
import android.view.View;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceActivity;

import app.network.TraceHelper;
import app.ui.UiUtils;

class AccountDetailAdapter$4 implements View.OnClickListener {
	public final AccountDetailAdapter adapter;
	public AccountDetailAdapter$4(AccountDetailAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		AccountDetailAdapter adapter = this.adapter;
		TraceHelper.onClickEnter(v);
		try {
			AccountDetailActivity.trackAnalytics("cssManageCards", "", "");
			((AccountDetailActivity) UiUtils.getActivity(adapter.infoHolder.tvManageMyCardsButton)).resultExtras.putBoolean("cssRefresh", true);
			// The button's context is cast to BaseActivity, so a host of any other type throws
			// ClassCastException here.
			BaseActivity context = (BaseActivity) adapter.infoHolder.tvManageMyCardsButton.getContext();
			// No new self-service screen is started if the host already is one, so a second copy
			// is not stacked on itself.
			if (!(context instanceof CardSelfServiceActivity)) {
				// The Intent is built from the application context, but the result still comes
				// back to this activity because it makes the startActivityForResult call.
				context.startActivityForResult(new Intent(context.getApplicationContext(),
						CardSelfServiceActivity.class), 0);
			}
		} finally {
			TraceHelper.onClickExit();
		}
	}
}
