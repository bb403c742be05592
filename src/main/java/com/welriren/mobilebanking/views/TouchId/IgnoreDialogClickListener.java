package com.welriren.mobilebanking.views.TouchId;

import android.content.DialogInterface;

/**
 * Ignores the click and the button index.
 */
class IgnoreDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
