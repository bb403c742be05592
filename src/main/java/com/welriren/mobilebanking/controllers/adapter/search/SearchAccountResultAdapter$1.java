/*
 * Click handler for one transaction that opens the RTP details dialog, passing the transaction's
 * account index and serial number as its arguments.
 */
package com.welriren.mobilebanking.controllers.adapter.search;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import com.welriren.mobilebanking.controllers.fragments.accounts.RTPDetailsDialogFragment;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;

import app.network.TraceHelper;

import base.ActivityContext;

import app.ui.UiUtils;

class SearchAccountResultAdapter$1 implements View.OnClickListener {
	public final AccDetailPostedTransaction transaction;

	public SearchAccountResultAdapter$1(AccDetailPostedTransaction transaction) {
		this.transaction = transaction;
	}

	public void onClick(View view) {
		final AccDetailPostedTransaction transaction = this.transaction;
		// Enter and exit traces bracket the work, and the finally block runs the exit even when
		// the cast or the dialog show throws.
		TraceHelper.onClickEnter(view);

		try {
			UiUtils.closePopup2();
			// The view's context must be an ActivityContext, or this cast throws
			// ClassCastException.
			FragmentManager fragmentManager = ((ActivityContext) view.getContext()).getFragmentManager();
			Bundle bundle = new Bundle();
			bundle.putInt("account_index", transaction.getAccountIndex());
			bundle.putString("serial_number", (String) transaction.getSerialNumber());
			RTPDetailsDialogFragment detailsDialog = new RTPDetailsDialogFragment();
			detailsDialog.setArguments(bundle);
			detailsDialog.show(fragmentManager, "Contextual Help");
		} finally {
			TraceHelper.onClickExit();
		}

	}
}
