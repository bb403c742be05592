/*
 * Routes clicks on the manage-recipient screen to its view by mode: 0 closes the search, 1 raises
 * the soft keyboard, and any other mode passes the clicked view to onActionClick. Each branch
 * wraps its work in TraceHelper.onClickEnter and a finally-guarded onClickExit, so tracing is
 * closed even when the handler throws.
 */
package app.p2p.ui3;

import android.view.View;

import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.p2p.presentation.activity.P2PManageRecipientActivity;

public final class RecipientActionClickListener implements View.OnClickListener {
    public final int mode;
    public final P2PManageRecipientView owner;

    public RecipientActionClickListener(P2PManageRecipientView recipientView, int mode) {
        this.mode = mode;
        this.owner = recipientView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                P2PManageRecipientView recipientView = this.owner;
                TraceHelper.onClickEnter(view);
                try {
                    recipientView.onSearchClosed();
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
            case 1:
                P2PManageRecipientView recipientView2 = this.owner;
                TraceHelper.onClickEnter(view);
                try {
                    // The owner's root context must be a P2PManageRecipientActivity, or this cast
                    // throws ClassCastException.
                    UiUtils.showSoftKeyboard((P2PManageRecipientActivity) recipientView2.root.getContext());
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
            default:
                P2PManageRecipientView recipientView3 = this.owner;
                TraceHelper.onClickEnter(view);
                try {
                    recipientView3.onActionClick(view);
                    return;
                } finally {
                    TraceHelper.onClickExit();
                }
        }
    }
}
