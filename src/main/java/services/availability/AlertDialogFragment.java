/*
 * Platform DialogFragment that shows a preset AlertDialog when one is set and otherwise falls back
 * to an empty one. Cancellation is forwarded to an optional listener.
 */
package services.availability;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import common.Preconditions;

public final class AlertDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public AlertDialog defaultDialog;
    public DialogInterface.OnCancelListener cancelListener;

    public AlertDialogFragment() {
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The listener is optional; with none set, a cancel is ignored.
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog alertDialog;
        // With no preset dialog, showsDialog is turned off, and one blank AlertDialog built from
        // the host activity is created on the first call and reused after that.
        if (this.alertDialog == null) {
            setShowsDialog(false);
            if (defaultDialog == null) {
                Activity activity = getActivity();
                Preconditions.checkNotNull(activity);
                defaultDialog = new AlertDialog.Builder(activity).create();
            }
            alertDialog = defaultDialog;
        } else {
            // A preset dialog is returned as it is, and showsDialog is left unchanged.
            alertDialog = this.alertDialog;
        }
        return alertDialog;
    }

    public AlertDialogFragment(int i) {
    }
}
