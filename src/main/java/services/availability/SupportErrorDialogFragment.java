/*
 * AndroidX DialogFragment holding an optional preset AlertDialog and an optional cancel listener.
 * onCreateDialog decides which dialog is shown, and onCancel passes the cancel on to the listener
 * when one is set.
 */
package services.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import common.Preconditions;

public class SupportErrorDialogFragment extends androidx.fragment.app.DialogFragment {
    public AlertDialog defaultDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog dialog;

    /**
     * Same fallback as AlertDialogFragment: with no dialog set, showsDialog is set false, and one
     * empty AlertDialog is built from getContext() and reused.
     */
    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        AlertDialog alertDialog;
        if (this.dialog == null) {
            setShowsDialog(false);
            if (defaultDialog == null) {
                Context context = getContext();
                Preconditions.checkNotNull(context);
                defaultDialog = new AlertDialog.Builder(context).create();
            }
            alertDialog = defaultDialog;
        } else {
            // A preset dialog is returned as it is, and showsDialog is left unchanged.
            alertDialog = this.dialog;
        }
        return alertDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, a cancel is ignored.
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
