/*
 * Handles both buttons of the rating dialog. Action 0 logs a cancel analytics action and dismisses
 * the fragment, and any other action hands off to handleSubmit. Each branch runs its work between
 * TraceHelper.beginClick and endClick, with endClick in a finally so it runs even if the work
 * throws.
 */
package app.rating;

import android.view.View;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import app.network.TraceHelper;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final RatingFeedbackFragment fragment;

    public ButtonClickListener(RatingFeedbackFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // RatingFeedbackFragment passes 0 for the cancel button and 1 for send; any value other
        // than 0 takes the submit branch.
        switch (action) {
            case 0:
                TraceHelper.beginClick(v);
                try {
                    ((BaseActivity) this.fragment.requireActivity()).logAnalyticsAction("appReviewCancel");
                    this.fragment.dismiss();
                } finally {
                    TraceHelper.endClick();
                }
                break;
            default:
                TraceHelper.beginClick(v);
                try {
                    this.fragment.handleSubmit();
                } finally {
                    TraceHelper.endClick();
                }
                break;
        }
    }
}
