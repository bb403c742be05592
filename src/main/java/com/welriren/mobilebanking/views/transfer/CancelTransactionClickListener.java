package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards each click delivered to doClick to the view's cancelTransactionClicked handler.
 */
class CancelTransactionClickListener extends DebouncedClickListener {

    public final TransferDetailView detailView;

    public CancelTransactionClickListener(TransferDetailView transferDetailView) {
        this.detailView = transferDetailView;
    }

    @Override
    public final void doClick(View view) {
        detailView.cancelTransactionClicked();
    }
}
