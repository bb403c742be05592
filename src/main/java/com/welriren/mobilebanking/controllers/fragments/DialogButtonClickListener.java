/*
 * Routes a click on one of the calendar dialog's buttons to the NewSimpleCalendarDialogFragment it
 * was built with: CANCEL dismisses the dialog, and anything else asks the fragment to submit its
 * selection. Both paths open a TraceHelper click scope and close it in a finally block, so
 * endClick runs even when the handler throws.
 */
package com.welriren.mobilebanking.controllers.fragments;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.network.TraceHelper;

import java.util.Objects;

public final class DialogButtonClickListener implements View.OnClickListener {
    public static final int CANCEL = 0;
    public static final int OK = 1;

    public final NewSimpleCalendarDialogFragment fragment;
    public final int action;

    public DialogButtonClickListener(NewSimpleCalendarDialogFragment dialog, int action) {
        this.action = action;
        this.fragment = dialog;

    }

    private void handleCancelClick(View view, DialogFragment dialog) {
        TraceHelper.beginClick(view);
        try {
            Objects.requireNonNull(dialog.getDialog()).dismiss();
            return;
        }finally {
            TraceHelper.endClick();
        }
    }



    private void handleOkClick(View view, NewSimpleCalendarDialogFragment fragment) {
        TraceHelper.beginClick(view);
        try {
            fragment.submitSelection();
            return;
        }finally {
            TraceHelper.endClick();
        }
    }

    @Override
    public void onClick(View view) {
        // Only CANCEL is matched; OK and any other action value take the default branch and
        // submit.
        switch (action) {
            case CANCEL:
                handleCancelClick(view, fragment);
                break;
            default:
                handleOkClick(view, fragment);
                break;
        }
    }
}
