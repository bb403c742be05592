package com.welriren.mobilebanking.views;

import android.app.AlertDialog;
import android.view.View;

import app.network.TraceHelper;

class NegativeButtonClickListener implements View.OnClickListener {
    public final CustomAlertDialogBuilder builder;
    public final AlertDialog dialog;

    public NegativeButtonClickListener(CustomAlertDialogBuilder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * builder.negativeListener is read at click time, so a later reassignment applies.
     * onClickEnd() runs even if the listener throws.
     */
    @Override
    public final void onClick(View v) {
        TraceHelper.onClickStart(v);

        try {
            builder.negativeListener.onClick(dialog, AlertDialog.BUTTON_NEGATIVE);
        } finally {
            TraceHelper.onClickEnd();
        }
    }
}
