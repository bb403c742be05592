/*
 * Sends a click on a review screen button to ReviewFragment's static onContinue or onRetake
 * handler, together with the stored fragment. Each call sits inside a TraceHelper enter and exit
 * pair.
 */
package com.lanlazo.misnap.workflow.fragment;

import android.view.View;

import app.network.TraceHelper;
import common.FragmentCompanion;

/**
 * One listener class serves two buttons. Action 0 runs onContinue and every other value runs onRetake, both on
 * the same fragment.
 */
public final class ReviewButtonListener implements View.OnClickListener{
    public final ReviewFragment fragment;
    public final int action;

    /**
     * Parameters come as fragment, then action code; the listener holds no settings, unlike the
     * manual entry listener.
     */
    public ReviewButtonListener(ReviewFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ReviewFragment reviewFragment;
        switch (action){
            case 0:
                reviewFragment = this.fragment;
                FragmentCompanion companion = ReviewFragment.companion;
                // Click tracing wraps the handler, also when it throws
                TraceHelper.onClickEnter(view);
                try {
                    ReviewFragment.onContinue(reviewFragment);
                    TraceHelper.onClickExit();
                } catch (Throwable e) {
                    TraceHelper.onClickExit();
                    // Exit is recorded before the rethrow, so a failing handler still closes the
                    // trace and the caller sees the original throwable.
                    throw e;
                }
                break;
            // Any code other than 0, negative values included, selects retake.
            default:
                reviewFragment = this.fragment;
                companion = ReviewFragment.companion;
                TraceHelper.onClickEnter(view);
                try {
                    // Retake receives the same fragment instance as continue.
                    ReviewFragment.onRetake(reviewFragment);
                    TraceHelper.onClickExit();
                } catch (Throwable e) {
                    TraceHelper.onClickExit();
                    throw e;
                }
                break;
        }
    }
}
