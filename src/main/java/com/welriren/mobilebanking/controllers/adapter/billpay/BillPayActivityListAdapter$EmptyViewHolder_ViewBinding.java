/*
 * Finds the empty-state text view inside an inflated bill-pay list row and stores it in the empty
 * holder's lblEmptyText field. unbind later clears that field and the held reference.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class BillPayActivityListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    public BillPayActivityListAdapter.EmptyViewHolder target;

    public BillPayActivityListAdapter$EmptyViewHolder_ViewBinding(BillPayActivityListAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        target.lblEmptyText = ViewFinder.findRequiredViewAsType(source, R.id.empty_text, "field 'lblEmptyText'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        BillPayActivityListAdapter.EmptyViewHolder target = this.target;
        // Because target is set to null just below, a second unbind call throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblEmptyText = null;
    }
}
