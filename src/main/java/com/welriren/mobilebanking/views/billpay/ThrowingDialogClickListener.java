package com.welriren.mobilebanking.views.billpay;

import android.content.DialogInterface;

class ThrowingDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog1, int which) {
        throw null;
    }
}
