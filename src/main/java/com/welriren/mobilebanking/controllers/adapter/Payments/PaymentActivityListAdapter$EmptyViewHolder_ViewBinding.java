/*
 * Binds and releases the empty-state label of an EmptyViewHolder: the constructor fills
 * lblEmptyText from the row view by its id, and unbind nulls both that field and the target.
 */
package com.welriren.mobilebanking.controllers.adapter.Payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PaymentActivityListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    public PaymentActivityListAdapter.EmptyViewHolder target;

    public PaymentActivityListAdapter$EmptyViewHolder_ViewBinding(PaymentActivityListAdapter.EmptyViewHolder emptyViewHolder, View view) {
        this.target = emptyViewHolder;
        emptyViewHolder.lblEmptyText = ViewFinder.findRequiredViewAsType(view, R.id.empty_text, "field 'lblEmptyText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Clearing target before returning means a second unbind finds null and reaches the
        // IllegalStateException instead of running twice.
        PaymentActivityListAdapter.EmptyViewHolder emptyViewHolder = this.target;
        if (emptyViewHolder != null) {
            this.target = null;
            emptyViewHolder.lblEmptyText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
