/*
 * Wires a header row holder's three view fields to views found by id in its row and later clears
 * them again; the constructor must run before unbind, and unbind may run only once.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ManageRecipientAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public ManageRecipientAdapter$HeaderViewHolder target;

    public ManageRecipientAdapter$HeaderViewHolder_ViewBinding(ManageRecipientAdapter$HeaderViewHolder target, View view) {
        this.target = target;
        target.tvTitleHeader = ViewFinder.findRequiredViewAsType(view, R.id.tv_contacts_header, "field 'tvTitleHeader'", AppCompatTextView.class);
        // Unlike the title field, these two are fetched first and then cast to their field type in
        // a separate call, with the same id and field description passed to both calls.
        target.layoutHeader = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.layout_header1, "field 'layoutHeader'"), R.id.layout_header1, "field 'layoutHeader'", LinearLayout.class);
        target.tvTitleHeader1 = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.tv_contacts_header1, "field 'tvTitleHeader1'"), R.id.tv_contacts_header1, "field 'tvTitleHeader1'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ManageRecipientAdapter$HeaderViewHolder target = this.target;
        if (target != null) {
            // Clearing the target before the fields means a second unbind call falls through to
            // the exception below.
            this.target = null;
            target.tvTitleHeader = null;
            target.layoutHeader = null;
            target.tvTitleHeader1 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
