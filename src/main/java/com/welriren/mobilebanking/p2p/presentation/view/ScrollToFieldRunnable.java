/*
 * A Runnable that, when run, scrolls the contact-information screen's innerScrollView to the
 * bottom of its content.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

public final class ScrollToFieldRunnable implements Runnable {

    public final P2PContactInformationFragmentView view;

    public ScrollToFieldRunnable(P2PContactInformationFragmentView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // 130 is View.FOCUS_DOWN
        this.view.innerScrollView.fullScroll(130);
    }
}
