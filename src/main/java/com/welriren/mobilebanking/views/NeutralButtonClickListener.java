package com.welriren.mobilebanking.views;

import android.app.AlertDialog;
import android.view.View;

import app.network.TraceHelper;

class NeutralButtonClickListener implements View.OnClickListener {
    public final CustomAlertDialogBuilder builder;
    public final AlertDialog dialog;

    public NeutralButtonClickListener(CustomAlertDialogBuilder builder, AlertDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    /**
     * builder.neutralListener is read at click time, so a later reassignment applies. onClickEnd()
     * runs even if the listener throws.
     */
    @Override
    public final void onClick(View v) {
        TraceHelper.onClickStart(v);

        try {
            builder.neutralListener.onClick(dialog, AlertDialog.BUTTON_NEUTRAL);
        } finally {
            TraceHelper.onClickEnd();
        }
    }
}
