package com.welriren.mobilebanking.views.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.ui.Refreshable;

import com.welriren.mobilebanking.controllers.activities.transfer.ScheduleTransferActivity;
import com.welriren.mobilebanking.controllers.activities.transfer.TransferCancelActivity;

/**
 * Deferred action that opens the cancel screen for the scheduled transfer held by the owning view.
 */
class OpenTransferCancelAction implements Refreshable {
    public final TransferDetailsFragmentView fragmentView;

    public OpenTransferCancelAction(TransferDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final void refresh() {
        final TransferDetailsFragmentView transferDetailsFragmentView = this.fragmentView;
        Context context = transferDetailsFragmentView.rootView.getContext();
        Intent intent = new Intent(context, TransferCancelActivity.class);
        Bundle bundle = new Bundle();
        // The model travels as a Serializable extra under "scheduled_model". The root view's
        // context must be a ScheduleTransferActivity or the cast throws, and the result comes back
        // with request code 2.
        bundle.putSerializable("scheduled_model", transferDetailsFragmentView.scheduledModel);
        intent.putExtras(bundle);
        ((ScheduleTransferActivity) transferDetailsFragmentView.rootView.getContext()).startActivityForResult(intent, 2);
    }
}
