/*
 * Routes a debounced click on a P2PRecipientDetailsView to send, request or edit, chosen by the
 * event code fixed at construction.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2PRecipientDetailsView;

import binding.DebouncedClickListener;

public final class P2PRecipientClickListener extends DebouncedClickListener {

    public final int eventType;
    public final P2PRecipientDetailsView recipientView;

    public P2PRecipientClickListener(final P2PRecipientDetailsView termsView, final int eventType) {
        super();
        this.eventType = eventType;
        this.recipientView = termsView;
    }

    @Override
    public final void doClick(final View view) {
        // Code 0 sends and code 1 requests; every other value, negatives included, opens editing.
        switch (eventType) {
            case 0 -> recipientView.recipientSendClick();
            case 1 -> recipientView.recipientRequestClick();
            default -> recipientView.editRecipientClick();
        }
    }

}
