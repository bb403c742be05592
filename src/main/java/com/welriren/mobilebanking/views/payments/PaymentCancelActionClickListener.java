package com.welriren.mobilebanking.views.payments;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards edit-button clicks to onClickActionButton. Any click filtering comes from
 * DebouncedClickListener.
 */
class PaymentCancelActionClickListener extends DebouncedClickListener {
    public final PaymentCancelFragmentView fragmentView;
    
    public PaymentCancelActionClickListener(final PaymentCancelFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }
    
    @Override
    public final void doClick(final View view) {
        this.fragmentView.onClickActionButton();
    }
}
