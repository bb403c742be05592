package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import androidx.fragment.app.e0_2;
import androidx.fragment.app.z_2;

import app.network.TraceHelper;

import com.welriren.mobilebanking.controllers.activities.cardselfservice.CardSelfServiceUIHelper;

/**
 * Click handler that closes the hosting activity and then opens the "LockOrUnlockCard"
 * self-service flow.
 */
class LockOrUnlockCardClickListener implements View.OnClickListener {
    public final TransferDetailsFragmentView fragmentView;

    public LockOrUnlockCardClickListener(TransferDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final void onClick(View view) {
        final TransferDetailsFragmentView transferDetailsFragmentView = this.fragmentView;
        TraceHelper.onClickEnter(view);
        try {
            e0_2 activity = transferDetailsFragmentView.fragment.f();
            z_2 fragment = transferDetailsFragmentView.fragment;
            // finish() only schedules the close, so the same activity can still be passed to
            // openService below.
            if (activity != null) {
                fragment.f().finish();
            }
            CardSelfServiceUIHelper.openService(fragment.f(), "LockOrUnlockCard");
        } finally {
            TraceHelper.onClickExit();
        }
    }
}
