package com.welriren.mobilebanking.views;

import android.app.AlertDialog;
import android.view.View;

import app.network.TraceHelper;

class PositiveButtonClickListener implements View.OnClickListener {
    public final CustomAlertDialogBuilder builder;
    public final AlertDialog dialog;

    public PositiveButtonClickListener(CustomAlertDialogBuilder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * builder.positiveListener is read at click time, so a later reassignment applies.
     * onClickEnd() runs even if the listener throws.
     */
    @Override
    public final void onClick(View v) {
        TraceHelper.onClickStart(v);

        try {
            builder.positiveListener.onClick(dialog, AlertDialog.BUTTON_POSITIVE);
        } finally {
            TraceHelper.onClickEnd();
        }
    }
}
