/*
 * Connects the pagination footer holder of TransferActivityListAdapter to its layout. The
 * constructor looks up the pagination_progressbar view through ViewFinder into progressBar, and
 * unbind releases it. An instance can be unbound only once.
 */
package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferActivityListAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    public TransferActivityListAdapter.FooterViewHolder target;

    public TransferActivityListAdapter$FooterViewHolder_ViewBinding(TransferActivityListAdapter.FooterViewHolder footerViewHolder, View view) {
        this.target = footerViewHolder;
        footerViewHolder.progressBar = ViewFinder.findRequiredViewAsType(view, R.id.pagination_progressbar, "field 'progressBar'", ProgressBar.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferActivityListAdapter.FooterViewHolder footerViewHolder = this.target;
        if (footerViewHolder != null) {
            // target is cleared first, so a repeated unbind finds null and throws
            // IllegalStateException instead of clearing again.
            this.target = null;
            footerViewHolder.progressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
