/*
 * Copies the tv_spinner_item text view into a StateListAdapter.SpinnerViewHolder and clears it on
 * unbind. The binding keeps its target until unbind nulls it, so a second unbind call throws
 * IllegalStateException instead of clearing the fields again.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class StateListAdapter$SpinnerViewHolder_ViewBinding implements Unbinder {
    public StateListAdapter.SpinnerViewHolder target;

    public StateListAdapter$SpinnerViewHolder_ViewBinding(StateListAdapter.SpinnerViewHolder target, View source) {
        this.target = target;
        target.spinnerItem = ViewFinder.findRequiredViewAsType(source, R.id.tv_spinner_item, "field 'spinnerItem'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        StateListAdapter.SpinnerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.spinnerItem = null;
    }
}
