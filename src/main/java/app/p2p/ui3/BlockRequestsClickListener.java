/*
 * Receives taps through onDebouncedClick and routes each one to either the block or the unblock
 * action of the block-requests screen view, chosen by a mode fixed at construction.
 */
package app.p2p.ui3;

import android.view.View;

import com.welriren.mobilebanking.p2p.presentation.view.P2PBlockRequestsFragmentView;

import binding.DebouncedClickListener;

public final class BlockRequestsClickListener extends DebouncedClickListener
{
    /**
     * Fixed per instance; only the value 0 is treated differently.
     */
    public final int mode;
    public final P2PBlockRequestsFragmentView view;

    public BlockRequestsClickListener(final P2PBlockRequestsFragmentView view, final int mode) {
        super();
        this.mode = mode;
        this.view = view;
    }

    // Mode 0 unblocks, any other mode blocks
    @Override
    public final void onDebouncedClick(final View clickedView) {
        switch (this.mode) {
            default: {
                this.view.handleBlockButton();
                return;
            }
            case 0: {
                this.view.handleUnBlockButton();
                return;
            }
        }
    }
}
