/*
 * Finds the header text view, which has the quick-look id, inside the inflated pending header
 * layout and stores it in the header holder's lbl_link_text field. unbind clears that field and
 * the held reference.
 */
package com.welriren.mobilebanking.controllers.adapter.billpay;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class BillPayActivityListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public BillPayActivityListAdapter.HeaderViewHolder target;

    public BillPayActivityListAdapter$HeaderViewHolder_ViewBinding(BillPayActivityListAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.lbl_link_text = ViewFinder.findRequiredViewAsType(source, R.id.lbl_acc_summ_quick_look, "field 'lbl_link_text'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        BillPayActivityListAdapter.HeaderViewHolder target = this.target;
        // A null target means unbind already ran once, so the call fails rather than running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lbl_link_text = null;
    }
}
