/*
 * Connects the empty-state holder of TransferActivityListAdapter to its layout. The constructor
 * looks up the empty_text view through ViewFinder and stores it in lblEmptyText, and unbind
 * releases it. An instance can be unbound only once.
 */
package com.welriren.mobilebanking.controllers.adapter.transfer;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class TransferActivityListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    public TransferActivityListAdapter.EmptyViewHolder target;

    public TransferActivityListAdapter$EmptyViewHolder_ViewBinding(TransferActivityListAdapter.EmptyViewHolder emptyViewHolder, View view) {
        this.target = emptyViewHolder;
        emptyViewHolder.lblEmptyText = ViewFinder.findRequiredViewAsType(view, R.id.empty_text, "field 'lblEmptyText'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferActivityListAdapter.EmptyViewHolder emptyViewHolder = this.target;
        if (emptyViewHolder != null) {
            // target is cleared before the field, so a second unbind finds null and reaches the
            // IllegalStateException below.
            this.target = null;
            emptyViewHolder.lblEmptyText = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
