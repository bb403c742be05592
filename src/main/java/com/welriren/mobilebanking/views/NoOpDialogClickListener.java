package com.welriren.mobilebanking.views;

import android.content.DialogInterface;

/**
 * Empty on purpose. Clicks are handled by the view listeners set after show().
 */
class NoOpDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing...
    }
}
