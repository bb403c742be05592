/*
 * Receives activity results for MCDActivity and acts on the kind fixed at construction; the
 * ActivityResult itself is never read. Both branches catch and print exceptions, so a failure in
 * the capture flow does not escape the result callback.
 */
package com.welriren.mobilebanking.controllers.activities.deposit;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.lanlazo.misnap.workflow.PhraseListHolder;
import com.welriren.mobilebanking.controllers.fragments.deposit.MCDDetailsFragment;
import com.welriren.mobilebanking.views.deposit.MCDDetailsFragmentView;
import com.welriren.mobilebanking.views.deposit.MCDResultConsumer;

import java.util.List;

import kotlin.collections.EmptyList;

/**
 * Kind 0 forwards the entries of PhraseListHolder.phrases to the details fragment view. Any other kind starts the
 * back check capture.
 */
public final class DepositCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final MCDActivity activity;

    public DepositCallback(MCDActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MCDActivity activity = this.activity;
        int kind = this.kind;
        int defaultStatus = MCDActivity.DEFAULT_STATUS;
        switch (kind) {
            case 0:
                try {
                    // Assumes the activity's current fragment is an MCDDetailsFragment. Any other
                    // fragment throws ClassCastException, which the catch below prints before
                    // moving on.
                    MCDDetailsFragment fragment = (MCDDetailsFragment) activity.mcdView.currentFragment;
                    MCDDetailsFragmentView detailsView = fragment.detailsView;
                    Iterable phrases = PhraseListHolder.phrases;
                    phrases.forEach(new MCDResultConsumer(0, detailsView));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                List previousPhrases = PhraseListHolder.phrases;
                // The shared phrase list is reset to empty after every kind 0 result, even when
                // forwarding failed. Phrases are therefore delivered at most once, and a later
                // result cannot replay them.
                PhraseListHolder.phrases = EmptyList.INSTANCE;
                return;
            default:
                try {
                    activity.startCheckBackCapture();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
        }
    }
}
