package com.welriren.mobilebanking.views.transfer;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable span in the payment-options text that opens the "MMTGPaymentOptions" contextual help.
 */
class PaymentOptionsHelpSpan extends ClickableSpan {
    public final TransferDetailsFragmentView fragmentView;

    public PaymentOptionsHelpSpan(TransferDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final void onClick(View view) {
        this.fragmentView.showContextualHelp("MMTGPaymentOptions");
    }
}
