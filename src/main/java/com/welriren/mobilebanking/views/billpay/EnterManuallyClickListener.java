package com.welriren.mobilebanking.views.billpay;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Click handler for the manual-entry button that forwards to FooterView.enterManuallyFlow.
 */
class EnterManuallyClickListener extends DebouncedClickListener {

    public final PayeeSelectFragmentView.FooterView footerHolder;

    public EnterManuallyClickListener(PayeeSelectFragmentView.FooterView footerHolder) {
        this.footerHolder = footerHolder;
    }

    @Override
    public final void doClick(View view) {
        footerHolder.enterManuallyFlow();
    }
}
