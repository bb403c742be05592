package app.p2p.ui;

import android.app.Activity;
import android.content.DialogInterface;

/** Placeholder until its part brings the real class in (see build/prepare.py), with the default action. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;

    public DialogClickListener(int id, Object obj) {
        target = obj;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ((Activity) target).finish();
    }
}
