package com.welriren.mobilebanking.views.payments;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards edit-button clicks to onClickActionButton. Any click filtering comes from
 * DebouncedClickListener.
 */
class PaymentCancelFragmentView_ViewBinding$2 extends DebouncedClickListener {
    public final PaymentCancelFragmentView fragmentView;
    
    public PaymentCancelFragmentView_ViewBinding$2(final PaymentCancelFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }
    
    @Override
    public final void doClick(final View view) {
        this.fragmentView.onClickActionButton();
    }
}
