package com.welriren.mobilebanking.views.transfer;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Debounced click on the left button that forwards to the dialog's editClick.
 */
class CommonDialogEditClickListener extends DebouncedClickListener {
    public final TransferDetailsFragmentView.CommonDialog dialog;

    public CommonDialogEditClickListener(TransferDetailsFragmentView.CommonDialog commonDialog) {
        this.dialog = commonDialog;
    }

    @Override
    public final void doClick(View view) {
        this.dialog.editClick();
    }
}
