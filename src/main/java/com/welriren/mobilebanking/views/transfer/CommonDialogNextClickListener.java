package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Debounced click on the right button that forwards to the dialog's nextClick.
 */
class CommonDialogNextClickListener extends DebouncedClickListener {
    public final TransferDetailsFragmentView.CommonDialog dialog;

    public CommonDialogNextClickListener(TransferDetailsFragmentView.CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.nextClick();
    }
}
