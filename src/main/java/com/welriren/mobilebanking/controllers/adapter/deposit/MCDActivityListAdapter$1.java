/*
 * Click listener for a deposit row's view-image label. It opens CheckImageActivity for that row's
 * deposit, passing a title, a page name and the deposit's confirmation id as intent extras.
 */
package com.welriren.mobilebanking.controllers.adapter.deposit;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.welriren.mobilebanking.controllers.activities.CheckImageActivity;
import com.welriren.mobilebanking.model.deposit.DepositHistoryModel;

import app.network.TraceHelper;

class MCDActivityListAdapter$1 implements View.OnClickListener {
    public final AppCompatTextView viewImageLabel;
    public final DepositHistoryModel model;

    public MCDActivityListAdapter$1(AppCompatTextView viewImageLabel,DepositHistoryModel model) {
        this.viewImageLabel=viewImageLabel;
        this.model=model;
    }

    @Override
    public final void onClick(View view) {
        // Click is wrapped by the tracing helper's enter/exit callbacks
        TraceHelper.onClickEnter(view);
        // The try/finally pairs every enter call with an exit call, even when building or starting
        // the intent throws.
        try {
            // The label's own context is used to build and start the intent, so the listener holds
            // no other context.
            Intent intent=new Intent(this.viewImageLabel.getContext(),CheckImageActivity.class);
            intent.putExtra("title","Deposit Image");
            intent.putExtra("pageName","depositImage");
            intent.putExtra("confirmationId",this.model.getDepositSummary().getConfirmationId());
            this.viewImageLabel.getContext().startActivity(intent);
        } finally {
            TraceHelper.onClickExit();
        }
    }
}
