/*
 * Click handler that opens CheckImageActivity for one transaction. It sends the transaction
 * serialized under "account_bundle", plus a title and page name chosen from its image flags.
 */
package com.welriren.mobilebanking.controllers.adapter.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welriren.mobilebanking.controllers.activities.CheckImageActivity;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;

import app.network.TraceHelper;

import app.alerts.AnalyticsTracker;

class SearchAccountResultAdapter$2 implements View.OnClickListener {
	public final SearchAccountResultAdapter adapter;
	public final AccDetailPostedTransaction transaction;

	public SearchAccountResultAdapter$2(
			SearchAccountResultAdapter adapter,
			AccDetailPostedTransaction transaction) {
		this.adapter = adapter;
		this.transaction = transaction;
	}

	public void onClick(View view) {
		SearchAccountResultAdapter adapter = this.adapter;
		AccDetailPostedTransaction transaction = this.transaction;
		TraceHelper.onClickEnter(view);

		try {
			Bundle bundle = new Bundle();
			bundle.putSerializable("account_bundle", transaction);
			Intent intent = new Intent(adapter.context, CheckImageActivity.class);
			// The checks run in order, and later extras overwrite earlier ones. A transaction with
			// both a deposit slip and a cleared check gets "Cleared Check Image", and one with
			// neither gets no title or pageName.
			if (transaction.getIsDepositSlipAvailable()) {
				intent.putExtra("title", "Deposit Image(s)");
				intent.putExtra("pageName", "depositImage");
			}

			if (transaction.getIsClearedCheckImage()) {
				intent.putExtra("title", "Cleared Check Image");
				intent.putExtra("pageName", "clearedCheckImage");
				// Only the cleared-check case records a page view.
				AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap("pageName", "MB:clearedCheckImage"));
			}

			intent.putExtras(bundle);
			adapter.context.startActivity(intent);
		} finally {
			TraceHelper.onClickExit();
		}

	}
}
