/*
 * Finds the pagination progress bar inside the inflated footer layout and stores it in the footer
 * holder's progressBar field. unbind clears that field and the held reference.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class BillPayActivityListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public BillPayActivityListAdapter.FooterViewHolder target;

    public BillPayActivityListAdapter$FooterViewHolder_ViewBinding(BillPayActivityListAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.progressBar = ViewFinder.findRequiredViewAsType(source, R.id.pagination_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    public final void unbind() {
        BillPayActivityListAdapter.FooterViewHolder target = this.target;
        // target becomes null on the first unbind, so any repeated call ends here with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBar = null;
    }
}
