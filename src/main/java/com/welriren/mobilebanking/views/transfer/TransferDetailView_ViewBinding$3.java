package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards each click delivered to doClick to the view's cancelTransactionClicked handler.
 */
class TransferDetailView_ViewBinding$3 extends DebouncedClickListener {

    public final TransferDetailView detailView;

    public TransferDetailView_ViewBinding$3(TransferDetailView transferDetailView) {
        this.detailView = transferDetailView;
    }

    @Override
    public final void doClick(View view) {
        detailView.cancelTransactionClicked();
    }
}
