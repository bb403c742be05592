/*
 * Connects an EmptyViewHolder to its layout. The constructor finds the view with id empty_text in
 * the inflated root and stores it in the holder's lblEmptyText, and unbind clears that field
 * again.
 */
package com.welriren.mobilebanking.controllers.adapter.deposit;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

public class MCDActivityListAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    public MCDActivityListAdapter.EmptyViewHolder target;

    public MCDActivityListAdapter$EmptyViewHolder_ViewBinding(MCDActivityListAdapter.EmptyViewHolder target, View source) {
        this.target = target;

        target.lblEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'lblEmptyText'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        MCDActivityListAdapter.EmptyViewHolder target = this.target;
        // The target is nulled on the first unbind, so a second call fails with
        // IllegalStateException instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblEmptyText = null;
    }
}
