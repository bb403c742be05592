/*
 * Connects a recipient-list header holder to its view by setting the title label, header layout
 * and second title label, and releases them on unbind. The holder's constructor does not bind, so
 * this is what fills those fields.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class SelectRecipientAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public SelectRecipientAdapter$HeaderViewHolder target;

    public SelectRecipientAdapter$HeaderViewHolder_ViewBinding(SelectRecipientAdapter$HeaderViewHolder holder, View view) {
        this.target = holder;
        holder.tvTitleHeader = binding.ViewFinder.findViewAsType(view, R.id.tv_contacts_header, "field 'tvTitleHeader'", AppCompatTextView.class);
        holder.layoutHeader = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.layout_header1, "field 'layoutHeader'"), R.id.layout_header1, "field 'layoutHeader'", LinearLayout.class);
        holder.tvTitleHeader1 = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.tv_contacts_header1, "field 'tvTitleHeader1'"), R.id.tv_contacts_header1, "field 'tvTitleHeader1'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        SelectRecipientAdapter$HeaderViewHolder holder = this.target;
        // A non-null target means the fields are still bound; nulling it first makes any repeated
        // unbind throw the IllegalStateException below instead of clearing twice.
        if (holder != null) {
            this.target = null;
            holder.tvTitleHeader = null;
            holder.layoutHeader = null;
            holder.tvTitleHeader1 = null;
            return;
        }
        // unbind may be called only once per binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
