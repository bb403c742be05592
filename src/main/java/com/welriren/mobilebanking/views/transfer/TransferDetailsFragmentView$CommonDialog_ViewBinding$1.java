package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Debounced click on the right button that forwards to the dialog's nextClick.
 */
class TransferDetailsFragmentView$CommonDialog_ViewBinding$1 extends DebouncedClickListener {
    public final TransferDetailsFragmentView.CommonDialog dialog;

    public TransferDetailsFragmentView$CommonDialog_ViewBinding$1(TransferDetailsFragmentView.CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.nextClick();
    }
}
