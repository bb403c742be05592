package com.lanlazo.misnap.workflow.fragment;

import android.view.View;

import app.network.TraceHelper;
import common.FragmentCompanion;

/**
 * One listener class serves two buttons. Action 0 runs f0 and every other value runs g0, both on
 * the same fragment.
 */
public final class ReviewButtonListener implements View.OnClickListener{
    public final ReviewFragment fragment;
    public final int action;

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
                FragmentCompanion companion = ReviewFragment.Y0;
                // Click tracing wraps the handler, also when it throws
                TraceHelper.onClickEnter(view);
                try {
                    ReviewFragment.f0(reviewFragment);
                    TraceHelper.onClickExit();
                } catch (Throwable e) {
                    TraceHelper.onClickExit();
                    // The trace is closed before the exception is rethrown unchanged, so enter and
                    // exit always pair up.
                    throw e;
                }
                break;
            // This covers any action other than 0, not only 1.
            default:
                reviewFragment = this.fragment;
                companion = ReviewFragment.Y0;
                TraceHelper.onClickEnter(view);
                try {
                    ReviewFragment.g0(reviewFragment);
                    TraceHelper.onClickExit();
                } catch (Throwable e) {
                    TraceHelper.onClickExit();
                    throw e;
                }
                break;
        }
    }
}
