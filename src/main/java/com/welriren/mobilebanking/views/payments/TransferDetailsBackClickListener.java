package com.welriren.mobilebanking.views.payments;

import android.view.View;

import binding.DebouncedClickListener;

/**
 * Forwards each debounced click on the back button to the target's backButtonClicked.
 */
class TransferDetailsBackClickListener extends DebouncedClickListener {
    public final TransferDetailsBaseView target;

    public TransferDetailsBackClickListener(TransferDetailsBaseView target) {
        this.target = target;
    }

    @Override
    public final void onDebouncedClick(View view) {
        this.target.backButtonClicked();
    }
}
