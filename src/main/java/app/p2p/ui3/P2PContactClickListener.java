/*
 * Click listener for the recipient-selection screen that dispatches on a mode fixed at
 * construction: mode 0 updates the contacts button, mode 1 shows the soft keyboard, and any other
 * mode forwards the tapped view to onButtonClick.
 */
package app.p2p.ui3;

import android.view.View;

import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.p2p.presentation.activity.SelectRecipientActivity;

public final class P2PContactClickListener implements View.OnClickListener
{
    public final int mode;
    public final SelectRecipientView view;
    
    public P2PContactClickListener(final SelectRecipientView view, final int mode) {
        this.mode = mode;
        this.view = view;
    }
    
    @Override
    public final void onClick(final View clickedView) {
        switch (this.mode) {
            default: {
                final SelectRecipientView view = this.view;
                TraceHelper.enterClick(clickedView);
                // Each branch runs its work between TraceHelper.enterClick and exitClick in
                // try/finally, so the exit call runs even when the handler throws.
                try {
                    view.onButtonClick(clickedView);
                }
                finally {
                    TraceHelper.exitClick();
                }
                return;
            }
            case 1: {
                final SelectRecipientView view2 = this.view;
                TraceHelper.enterClick(clickedView);
                try {
                    // The view's root context must be a SelectRecipientActivity, or this cast
                    // throws ClassCastException.
                    UiUtils.showSoftKeyboard((SelectRecipientActivity)view2.rootView.getContext());
                }
                finally {
                    TraceHelper.exitClick();
                }
                return;
            }
            case 0: {
                final SelectRecipientView view3 = this.view;
                TraceHelper.enterClick(clickedView);
                try {
                    view3.updateContactsButton();
                }
                finally {
                    TraceHelper.exitClick();
                }
                return;
            }
        }
    }
}
