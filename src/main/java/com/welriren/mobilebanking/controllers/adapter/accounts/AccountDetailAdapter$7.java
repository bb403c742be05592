/*
 * Click listener that shows the RTP details dialog for one posted transaction. It closes any open
 * popup through UiUtils.closePopup2 and gives a new RTPDetailsDialogFragment the transaction's
 * account index and serial number as arguments. It then shows the dialog under the tag "Contextual
 * Help".
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.welriren.mobilebanking.controllers.fragments.accounts.RTPDetailsDialogFragment;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;

import base.ActivityContext;

import app.network.TraceHelper;
import app.ui.UiUtils;

class AccountDetailAdapter$7 implements View.OnClickListener {
	public final AccDetailPostedTransaction postedTransaction;
	public AccountDetailAdapter$7(AccDetailPostedTransaction postedTransaction) {
		this.postedTransaction = postedTransaction;
	}
	@Override
	public final void onClick(View v) {
		TraceHelper.onClickEnter(v);
		try {
			UiUtils.closePopup2();
			// The clicked view's context must be an ActivityContext, or the cast throws before the
			// dialog is built.
			FragmentManager fragmentManager = ((ActivityContext) v.getContext()).getFragmentManager();
			Bundle bundle = new Bundle();
			bundle.putInt("account_index", postedTransaction.getAccountIndex());
			// The serial number is cast to String, so a value of another type throws
			// ClassCastException here.
			bundle.putString("serial_number", (String) postedTransaction.getSerialNumber());
			RTPDetailsDialogFragment dialogFragment = new RTPDetailsDialogFragment();
			dialogFragment.setArguments(bundle);
			dialogFragment.show(fragmentManager, "Contextual Help");
		} finally {
			TraceHelper.onClickExit();
		}
	}
}
