/*
 * Wires the header label and count into a header holder and nulls both on unbind. The two lookups
 * differ: the label must exist, but the count is optional and can stay null, so code that updates
 * the count has to allow for a layout without it.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class P2PActivityAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public P2PActivityAdapter$HeaderViewHolder target;

    public P2PActivityAdapter$HeaderViewHolder_ViewBinding(P2PActivityAdapter$HeaderViewHolder p2PActivityAdapter$HeaderViewHolder,
                                                           View view) {
        this.target = p2PActivityAdapter$HeaderViewHolder;
        p2PActivityAdapter$HeaderViewHolder.tvHeaderLabel = Utils.findRequiredViewAsType(view, R.id.header_label,
                "field 'tvHeaderLabel'", AppCompatTextView.class);
        // findViewById returns null when the id is absent, and castView passes that null through,
        // leaving tvHeaderCount null rather than throwing.
        p2PActivityAdapter$HeaderViewHolder.tvHeaderCount = Utils.castView(
                view.findViewById(R.id.header_count), R.id.header_count,
                "field 'tvHeaderCount'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        P2PActivityAdapter$HeaderViewHolder p2PActivityAdapter$HeaderViewHolder = this.target;
        if (p2PActivityAdapter$HeaderViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        p2PActivityAdapter$HeaderViewHolder.tvHeaderLabel = null;
        p2PActivityAdapter$HeaderViewHolder.tvHeaderCount = null;
    }
}
