/*
 * Fills the name logo, contact name, contact number and foreground layout of a recipient row
 * holder from its view, and clears them on unbind. onClick reads tvContactName's context, so that
 * field must be set before the row is tapped.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class SelectRecipientAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SelectRecipientAdapter$ViewHolder target;

    public SelectRecipientAdapter$ViewHolder_ViewBinding(SelectRecipientAdapter$ViewHolder selectRecipientAdapter$ViewHolder, View view) {
        this.target = selectRecipientAdapter$ViewHolder;
        selectRecipientAdapter$ViewHolder.tvNameLogo = binding.ViewFinder.findViewAsType(view, R.id.name_logo, "field 'tvNameLogo'", AppCompatTextView.class);
        selectRecipientAdapter$ViewHolder.tvContactName = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.contact_name, "field 'tvContactName'"), R.id.contact_name, "field 'tvContactName'", TextView.class);
        selectRecipientAdapter$ViewHolder.tvContactNumber = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.contact_number, "field 'tvContactNumber'"), R.id.contact_number, "field 'tvContactNumber'", TextView.class);
        selectRecipientAdapter$ViewHolder.viewForeground = binding.ViewFinder.castView(binding.ViewFinder.findView(view, R.id.view_foreground, "field 'viewForeground'"), R.id.view_foreground, "field 'viewForeground'", LinearLayoutCompat.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        SelectRecipientAdapter$ViewHolder selectRecipientAdapter$ViewHolder = this.target;
        // A non-null target means the fields are still bound. Clearing it first makes a repeated
        // unbind throw IllegalStateException instead of running again, so call unbind once per
        // binding.
        if (selectRecipientAdapter$ViewHolder != null) {
            this.target = null;
            selectRecipientAdapter$ViewHolder.tvNameLogo = null;
            selectRecipientAdapter$ViewHolder.tvContactName = null;
            selectRecipientAdapter$ViewHolder.tvContactNumber = null;
            selectRecipientAdapter$ViewHolder.viewForeground = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
