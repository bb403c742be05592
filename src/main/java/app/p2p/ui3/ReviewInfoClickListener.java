/*
 * Dispatches a debounced click to the activity, add or all-done handler of
 * `P2PReviewInfoFragmentView`, depending on the action code fixed at construction.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2PReviewInfoFragmentView;

import binding.DebouncedClickListener;

public final class ReviewInfoClickListener extends DebouncedClickListener {

    public final int action;
    public final P2PReviewInfoFragmentView view;

    public ReviewInfoClickListener(P2PReviewInfoFragmentView view, int action) {
        super();
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (action) {

            case 0:
                this.view.activityClick();
                break;

            case 1:
                this.view.onAddButtonClick();
                break;

            // Every action value other than 0 and 1 falls through to the all-done handler.
            default:
                this.view.onAllDoneClick();
                break;
        }
    }
}
