/*
 * Wires an item row holder's four view fields to views found by id in its row and clears them on
 * unbind, which may run only once per binding.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ManageRecipientAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ManageRecipientAdapter$ViewHolder target;

    public ManageRecipientAdapter$ViewHolder_ViewBinding(ManageRecipientAdapter$ViewHolder target, View view) {
        this.target = target;
        // Only the logo text uses the combined find-and-cast call; the name, number and foreground
        // fields are fetched and then cast in two steps.
        target.tvNameLogo = ViewFinder.findRequiredViewAsType(view, R.id.name_logo, "field 'tvNameLogo'", AppCompatTextView.class);
        target.tvContactName = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.contact_name, "field 'tvContactName'"), R.id.contact_name, "field 'tvContactName'", TextView.class);
        target.tvContactNumber = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.contact_number, "field 'tvContactNumber'"), R.id.contact_number, "field 'tvContactNumber'", TextView.class);
        target.viewForeground = ViewFinder.castView(ViewFinder.findRequiredView(view, R.id.view_foreground, "field 'viewForeground'"), R.id.view_foreground, "field 'viewForeground'", LinearLayoutCompat.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        ManageRecipientAdapter$ViewHolder target = this.target;
        if (target != null) {
            // Dropping the target first means any later unbind call finds it null and throws.
            this.target = null;
            target.tvNameLogo = null;
            target.tvContactName = null;
            target.tvContactNumber = null;
            // After this the holder keeps no bound views, including the public foreground layout.
            target.viewForeground = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
