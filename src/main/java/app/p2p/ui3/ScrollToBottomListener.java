/*
 * Scrolls a payment view's scroll view down to the root view's bottom edge on each global layout
 * pass it is registered for.
 */
package app.p2p.ui3;

import android.view.ViewTreeObserver;

public final class ScrollToBottomListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final AbstractP2PPaymentView target;

    public ScrollToBottomListener(AbstractP2PPaymentView target) {
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        AbstractP2PPaymentView target = this.target;
        target.binding.scrollView.scrollTo(0, target.rootView.getBottom());
    }

}
