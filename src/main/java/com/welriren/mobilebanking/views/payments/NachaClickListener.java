package com.welriren.mobilebanking.views.payments;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards each debounced click on the nacha rules label to the target's handleNachaClick.
 */
class NachaClickListener extends DebouncedClickListener {
    public final TransferDetailsBaseView target;

    public NachaClickListener(TransferDetailsBaseView target) {
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.target.handleNachaClick();
    }
}
