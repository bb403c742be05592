package com.welriren.mobilebanking.views.billpay;

import android.content.DialogInterface;

/**
 * Closes the dialog whatever button index is passed in which.
 */
class PayBillFragmentView$5 implements DialogInterface.OnClickListener {
    PayBillFragmentView$5() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
