/*
 * Asks the user to confirm before the adapter's dormancy action for one account row can run, using
 * a dialog whose title and body come from string resources and whose buttons read YES and NO. Each
 * click is wrapped in paired TraceHelper enter and exit calls.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.UiUtils;
import app.network.TraceHelper;

public final class DormancyClickListener implements View.OnClickListener {
    public final AccountSummaryAdapter adapter;
    public final BaseActivity activity;
    /**
     * Row position fixed when the listener is created; it is final and is not updated if the list
     * later changes.
     */
    public final int position;

    public DormancyClickListener(AccountSummaryAdapter adapter, BaseActivity baseActivity, int i) {
        this.adapter = adapter;
        this.activity = baseActivity;
        this.position = i;
    }

    @Override
    public final void onClick(final View view) {
        TraceHelper.onClickEnter(view);
        try {
            AccountSummaryAdapter accountSummaryAdapter = this.adapter;
            final BaseActivity baseActivity = this.activity;
            final int i = this.position;

            // Confirm with the user before the adapter's dormancy callback runs
            UiUtils.showConfirmDialog(baseActivity, view.getContext().getString(R.string.dormancy_confirmation_title), view.getContext().getString(R.string.dormancy_confirmation_body),
                    new AccountSummaryAdapter$6(accountSummaryAdapter, i), "YES", "NO");
        } finally {
            // Sits in finally, so the exit call always matches onClickEnter, even when a resource
            // lookup or showing the dialog throws.
            TraceHelper.onClickExit();
        }
    }
}
