package services.availability;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import checks.Preconditions;

public class SupportErrorDialogFragment extends androidx.fragment.app.o_2 {
    public AlertDialog defaultDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog dialog;

    /**
     * Same fallback as AlertDialogFragment: with no dialog set, X0 is set false, and one empty
     * AlertDialog is built from j() and reused.
     */
    @Override
    public final Dialog g0() {
        AlertDialog alertDialog;
        if (this.dialog == null) {
            this.X0 = false;
            if (defaultDialog == null) {
                Context context = j();
                // A non-null context is required before building the fallback dialog.
                Preconditions.checkNotNull(context);
                defaultDialog = new AlertDialog.Builder(context).create();
            }
            alertDialog = defaultDialog;
        } else {
            alertDialog = this.dialog;
        }
        return alertDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // The cancel listener is optional. With none set, cancelling does nothing here.
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }
}
