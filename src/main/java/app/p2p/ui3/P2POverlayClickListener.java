/*
 * Routes a debounced click on a P2POverlayView to one of its three handlers, chosen by the event
 * code fixed at construction.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2POverlayView;

import binding.DebouncedClickListener;

public final class P2POverlayClickListener extends DebouncedClickListener {

    public final int eventType;
    public final P2POverlayView controller;

    public P2POverlayClickListener(final P2POverlayView controller, final int eventType) {
        super();
        this.eventType = eventType;
        this.controller = controller;
    }

    @Override
    public final void doClick(final View view) {
        // Codes 0 and 1 pick the two OK handlers; every other value, negatives included, goes to
        // the cancel handler.
        switch (eventType) {
            case 0 -> controller.onOverlayOkClick(view);
            case 1 -> controller.onOverlayOkClick2(view);
            default -> controller.onOverlayCancelClick(view);
        }
    }

}
