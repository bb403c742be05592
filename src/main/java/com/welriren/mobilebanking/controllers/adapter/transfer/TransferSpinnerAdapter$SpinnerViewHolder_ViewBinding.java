/*
 * Connects the row holder of TransferSpinnerAdapter to its layout. The constructor looks up
 * tv_spinner_item through ViewFinder into spinnerItem, and unbind releases it. A second unbind
 * throws IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferSpinnerAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
    public TransferSpinnerAdapter.SpinnerViewHolder target;

    public TransferSpinnerAdapter$SpinnerViewHolder_ViewBinding(TransferSpinnerAdapter.SpinnerViewHolder spinnerViewHolder, View view) {
        this.target = spinnerViewHolder;
        spinnerViewHolder.spinnerItem = ViewFinder.findRequiredViewAsType(view, R.id.tv_spinner_item, "field 'spinnerItem'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferSpinnerAdapter.SpinnerViewHolder spinnerViewHolder = this.target;
        if (spinnerViewHolder != null) {
            // target is nulled first, so a repeated call takes the exception path instead of
            // clearing twice.
            this.target = null;
            spinnerViewHolder.spinnerItem = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
