/*
 * Click listener that opens CheckImageActivity for a posted transaction. It passes the whole
 * transaction as a Serializable under "account_bundle", together with a title and page name chosen
 * from the transaction's image flags.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welriren.mobilebanking.controllers.activities.CheckImageActivity;
import com.welriren.mobilebanking.model.accounts.AccDetailPostedTransaction;

import app.alerts.AnalyticsTracker;
import app.network.TraceHelper;

class AccountDetailAdapter$8 implements View.OnClickListener {
	public final AccDetailPostedTransaction postedTransaction;
	public final AccountDetailAdapter.GenericViewHolder holder;
	public AccountDetailAdapter$8(AccDetailPostedTransaction postedTransaction, AccountDetailAdapter.GenericViewHolder holder) {
		this.postedTransaction = postedTransaction;
		this.holder = holder;
	}
	@Override
	public final void onClick(View v) {
		TraceHelper.onClickEnter(v);
		try {
			Bundle bundle = new Bundle();
			bundle.putSerializable("account_bundle", postedTransaction);
			Intent intent = new Intent(
					holder.lbl_view_image.getContext(),
					CheckImageActivity.class
			);
			// The two checks are independent: when both flags are true, the cleared-check block
			// runs second and its putExtra calls replace the deposit title and page name. When
			// neither flag is true, no title or pageName extra is added.
			if(postedTransaction.getIsDepositSlipAvailable()){
				intent.putExtra("title", "Deposit Image(s)");
				intent.putExtra("pageName", "depositImage");
			}
			if(postedTransaction.getIsClearedCheckImage()){
				intent.putExtra("title", "Cleared Check Image");
				intent.putExtra("pageName", "clearedCheckImage");
				// Only the cleared-check case records a page view here.
				AnalyticsTracker.trackPageView(AnalyticsTracker.singleEntryMap(
						"pageName",
						"MB:clearedCheckImage"));
			}
			intent.putExtras(bundle);
			// The activity is started from the context of the view-image label, which its row
			// holder binds.
			holder.lbl_view_image.getContext().startActivity(intent);
		} finally {
			TraceHelper.onClickExit();
		}
	}
}
