/*
 * Fills and later clears the header label of a settings header holder; the holder's own
 * constructor never binds, so this constructor is what sets tvHeaderLabel.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class P2PSettingsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public P2PSettingsAdapter$HeaderViewHolder target;

    public P2PSettingsAdapter$HeaderViewHolder_ViewBinding(P2PSettingsAdapter$HeaderViewHolder p2PSettingsAdapter$HeaderViewHolder, View view) {
        this.target = p2PSettingsAdapter$HeaderViewHolder;
        p2PSettingsAdapter$HeaderViewHolder.tvHeaderLabel = binding.ViewFinder.findViewAsType(view, R.id.header_label, "field 'tvHeaderLabel'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public final void unbind() {
        P2PSettingsAdapter$HeaderViewHolder p2PSettingsAdapter$HeaderViewHolder = this.target;
        if (p2PSettingsAdapter$HeaderViewHolder != null) {
            // Target is nulled before the field, so a second unbind skips to the
            // IllegalStateException below; unbind works once per binding.
            this.target = null;
            p2PSettingsAdapter$HeaderViewHolder.tvHeaderLabel = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
