/*
 * Binds and releases the pagination progress bar of a FooterViewHolder: the constructor fills
 * progressBar from the footer view by its id, and unbind nulls both that field and the target.
 */
package com.welriren.mobilebanking.controllers.adapter.Payments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PaymentActivityListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public PaymentActivityListAdapter.FooterViewHolder target;

    public PaymentActivityListAdapter$FooterViewHolder_ViewBinding(PaymentActivityListAdapter.FooterViewHolder footerViewHolder, View view) {
        this.target = footerViewHolder;
        footerViewHolder.progressBar = ViewFinder.findRequiredViewAsType(view, R.id.pagination_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        // Unbind works only once, because the first call clears target and any later call falls
        // through to the IllegalStateException.
        PaymentActivityListAdapter.FooterViewHolder footerViewHolder = this.target;
        if (footerViewHolder != null) {
            this.target = null;
            footerViewHolder.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
