package com.welriren.mobilebanking.views.payments;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards back-button clicks to handleBackButtonClicked. Any click filtering comes from
 * DebouncedClickListener.
 */
class PaymentCancelBackClickListener extends DebouncedClickListener {
    public final PaymentCancelFragmentView fragmentView;
    
    public PaymentCancelBackClickListener(final PaymentCancelFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }
    
    @Override
    public final void doClick(final View view) {
        this.fragmentView.handleBackButtonClicked();
    }
}
