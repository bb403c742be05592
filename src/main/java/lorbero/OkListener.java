package lorbero;

import android.content.DialogInterface;

/** The dismissing button of the app's simple alerts (OK, No). */
public final class OkListener implements DialogInterface.OnClickListener {
    public final int kind;

    public OkListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
