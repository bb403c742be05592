package app.ui;

import android.app.Dialog;
import android.view.View;

/** Closes its dialog when the view it is set on (a close icon or button) is tapped. */
public final class DismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
