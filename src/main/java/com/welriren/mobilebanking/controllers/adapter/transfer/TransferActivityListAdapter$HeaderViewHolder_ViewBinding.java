/*
 * Connects the header holder of TransferActivityListAdapter to its layout. The constructor looks
 * up lbl_acc_summ_quick_look through ViewFinder into lbl_link_text, and unbind releases it. An
 * instance can be unbound only once.
 */
package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferActivityListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public TransferActivityListAdapter.HeaderViewHolder target;

    public TransferActivityListAdapter$HeaderViewHolder_ViewBinding(TransferActivityListAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.lbl_link_text = ViewFinder.findRequiredViewAsType(view, R.id.lbl_acc_summ_quick_look, "field 'lbl_link_text'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferActivityListAdapter.HeaderViewHolder headerViewHolder = this.target;
        // A null target means unbind already ran, so the call falls through to the
        // IllegalStateException.
        if (headerViewHolder != null) {
            this.target = null;
            headerViewHolder.lbl_link_text = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
