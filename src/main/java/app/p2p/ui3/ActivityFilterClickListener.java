/*
 * Routes a debounced click to one of three filters on `P2PActivityView`, chosen by the action code
 * fixed at construction.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2PActivityView;

import binding.DebouncedClickListener;

public final class ActivityFilterClickListener extends DebouncedClickListener {

    public final int action;
    public final P2PActivityView view;

    public ActivityFilterClickListener(P2PActivityView view, int action) {
        super();
        this.action = action;
        this.view = view;
    }

    @Override
    public final void onDebouncedClick(View v) {
        switch (action) {

            case 0:
                view.filterAllActivity();
                break;

            case 1:
                view.filterRequestActivity();
                break;

            // Any action other than 0 or 1, including negative values, selects the payment filter.
            default:
                view.filterPaymentActivity();
                break;

        }
    }
}
