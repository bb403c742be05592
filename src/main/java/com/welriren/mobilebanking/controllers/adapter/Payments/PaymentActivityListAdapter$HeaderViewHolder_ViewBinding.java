/*
 * Binds and releases the header's lbl_link_text label: the constructor looks it up in the header
 * view by R.id.lbl_acc_summ_quick_look, and unbind nulls it together with the target.
 */
package com.welriren.mobilebanking.controllers.adapter.Payments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PaymentActivityListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public PaymentActivityListAdapter.HeaderViewHolder target;

    public PaymentActivityListAdapter$HeaderViewHolder_ViewBinding(PaymentActivityListAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.lbl_link_text = ViewFinder.findRequiredViewAsType(view, R.id.lbl_acc_summ_quick_look, "field 'lbl_link_text'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        PaymentActivityListAdapter.HeaderViewHolder headerViewHolder = this.target;
        // A null target means the bindings were already released. Only the first unbind clears
        // fields, and every later call throws IllegalStateException.
        if (headerViewHolder != null) {
            this.target = null;
            headerViewHolder.lbl_link_text = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
