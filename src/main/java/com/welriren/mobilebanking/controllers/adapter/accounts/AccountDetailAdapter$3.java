/*
 * Click listener for the locked-card button that logs "cssUnlockCard", sets "cssRefresh" to true
 * in the account detail screen's resultExtras, and opens card self-service on its
 * "LockOrUnlockCard" flow. Both casts assume the buttons live in an AccountDetailActivity; any
 * other host throws ClassCastException.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import com.welriren.mobilebanking.controllers.activities.accounts.AccountDetailActivity;
import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceUIHelper;

import app.network.TraceHelper;
import app.ui.UiUtils;

class AccountDetailAdapter$3 implements View.OnClickListener {
	public final AccountDetailAdapter adapter;
	public AccountDetailAdapter$3(AccountDetailAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View v) {
		AccountDetailAdapter adapter = this.adapter;
		TraceHelper.onClickEnter(v);
		try {
			AccountDetailActivity.trackAnalytics("cssUnlockCard", "", "");
			((AccountDetailActivity) UiUtils.getActivity(adapter.infoHolder.tvManageMyCardsButton)).resultExtras.putBoolean("cssRefresh", true);
			CardSelfServiceUIHelper.launch((AccountDetailActivity) adapter.infoHolder.tvLockedStatusButton.getContext(), "LockOrUnlockCard");
		} finally {
			TraceHelper.onClickExit();
		}
	}
}
