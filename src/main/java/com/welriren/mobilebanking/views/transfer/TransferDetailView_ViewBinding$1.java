package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards each click delivered to doClick to the view's backButtonClicked handler.
 */
class TransferDetailView_ViewBinding$1 extends DebouncedClickListener {

    public final TransferDetailView detailView;

    public TransferDetailView_ViewBinding$1(TransferDetailView transferDetailView) {
        this.detailView = transferDetailView;
    }

    @Override
    public final void doClick(View view) {
        detailView.backButtonClicked();
    }
}
