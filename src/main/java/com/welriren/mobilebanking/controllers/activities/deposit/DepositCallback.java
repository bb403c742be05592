package com.welriren.mobilebanking.controllers.activities.deposit;

import com.lanlazo.misnap.workflow.j_2;
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDDetailsFragment;
import com.welriren.mobilebanking.views.deposit.MCDDetailsFragmentView;
import com.welriren.mobilebanking.views.deposit.MCDResultConsumer;

import java.util.List;

import kotlin.collections.EmptyList;

import callbacks.CallbackResult;
import callbacks.ResultCallback;

/**
 * Kind 0 forwards the entries of j_2.a to the details fragment view. Any other kind starts the
 * back check capture.
 */
public final class DepositCallback implements ResultCallback {
    public final int kind;
    public final MCDActivity activity;

    public DepositCallback(MCDActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object result) {
        MCDActivity activity = this.activity;
        int kind = this.kind;
        CallbackResult callbackResult = (CallbackResult) result;
        int defaultStatus = MCDActivity.DEFAULT_STATUS;
        switch (kind) {
            case 0:
                try {
                    // Throws if the current fragment is not an MCDDetailsFragment. The exception
                    // is caught, so the list below is still reset.
                    MCDDetailsFragment fragment = (MCDDetailsFragment) activity.mcdView.currentFragment;
                    MCDDetailsFragmentView detailsView = fragment.detailsView;
                    Iterable phrases = j_2.a;
                    phrases.forEach(new MCDResultConsumer(0, detailsView));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                List previousPhrases = j_2.a;
                // Reset after every kind-0 result, even when forwarding failed, so the same
                // entries are not delivered twice.
                j_2.a = EmptyList.INSTANCE;
                return;
            default:
                try {
                    // Failures are only printed. This callback never propagates an exception.
                    activity.startCheckBackCapture();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
        }
    }
}
