package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards each click delivered to doClick to the view's editTransactionClicked handler.
 */
class EditTransactionClickListener extends DebouncedClickListener {

    public final TransferDetailView detailView;

    public EditTransactionClickListener(TransferDetailView transferDetailView) {
        this.detailView = transferDetailView;
    }

    @Override
    public final void doClick(View view) {
        detailView.editTransactionClicked();
    }
}
