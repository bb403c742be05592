/*
 * Click handler for a text span that opens the mortgage single-sign-on disclosure screen. On click
 * it fills an SSODataModel with the mortgage type, the shortcuts start page and the current
 * account's index. It passes the model as the "mortgageModel" extra and starts
 * SSODisclosureActivity from the activity found for the mortgage info view.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.sso.SSODataModel;

import app.ui.UiUtils;

class AccountDetailAdapter$1 extends ClickableSpan {
	public final AccountDetailAdapter adapter;
	public AccountDetailAdapter$1(AccountDetailAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public final void onClick(View widget) {
		AccountDetailAdapter adapter = this.adapter;
		Intent intent = new Intent(adapter.infoHolder.viewMortgageInfo.getContext(), SSODisclosureActivity.class);
		SSODataModel model = new SSODataModel();
		model.setSsoType("MortgageVersion2");
		model.setSsoInitPage("Shortcuts");
		// The index is read when the span is clicked, so it follows whichever accountDetail the
		// adapter holds at that moment.
		model.setAccountIndex(adapter.accountDetail.getAccountInfo().getAccountIndex());
		intent.putExtra("mortgageModel", model);
		UiUtils.getActivity(adapter.infoHolder.viewMortgageInfo).startActivity(intent);
	}
}
