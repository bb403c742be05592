package com.welriren.mobilebanking.views.payments;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards each debounced click on the nacha rules label to the target's handleNachaClick.
 */
class TransferDetailsBaseView_ViewBinding$1 extends DebouncedClickListener {
    public final TransferDetailsBaseView target;

    public TransferDetailsBaseView_ViewBinding$1(TransferDetailsBaseView target) {
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.target.handleNachaClick();
    }
}
