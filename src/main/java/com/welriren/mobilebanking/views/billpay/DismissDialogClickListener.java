package com.welriren.mobilebanking.views.billpay;

import android.content.DialogInterface;

/**
 * Closes the dialog whatever button index is passed in which.
 */
class DismissDialogClickListener implements DialogInterface.OnClickListener {
    DismissDialogClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
