/*
 * Looks up the six shared row text views in an inflated row, assigns them to the base holder and
 * clears them again on unbind. Subclass bindings extend this class and call its constructor first,
 * so the shared fields are set before their own. Their unbind clears their own fields first and
 * then calls this one.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

public class P2PActivityAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    public P2PActivityAdapter$BaseViewHolder target;

    public P2PActivityAdapter$BaseViewHolder_ViewBinding(P2PActivityAdapter$BaseViewHolder p2PActivityAdapter$BaseViewHolder,
                                                        View view) {
        this.target = p2PActivityAdapter$BaseViewHolder;
        // Only the time label is required: findRequiredViewAsType throws if R.id.time_label is
        // missing, while the castView calls below pass a missing view through as null and leave
        // that field null.
        p2PActivityAdapter$BaseViewHolder.tvTimeLabel = Utils.findRequiredViewAsType(view,
                R.id.time_label, "field 'tvTimeLabel'", AppCompatTextView.class);
        p2PActivityAdapter$BaseViewHolder.tvRequestType = Utils.castView(
                view.findViewById(R.id.request_type), R.id.request_type,
                "field 'tvRequestType'", AppCompatTextView.class);
        p2PActivityAdapter$BaseViewHolder.tvAmount = Utils.castView(
                view.findViewById(R.id.amount), R.id.amount,
                "field 'tvAmount'", AppCompatTextView.class);
        p2PActivityAdapter$BaseViewHolder.tvRequestLabel = Utils.castView(
                view.findViewById(R.id.request_label), R.id.request_label,
                "field 'tvRequestLabel'", AppCompatTextView.class);
        p2PActivityAdapter$BaseViewHolder.tvNameLogo = Utils.castView(
                view.findViewById(R.id.name_logo), R.id.name_logo,
                "field 'tvNameLogo'", AppCompatTextView.class);
        p2PActivityAdapter$BaseViewHolder.tvName = Utils.castView(
                view.findViewById(R.id.name), R.id.name, "field 'tvName'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        P2PActivityAdapter$BaseViewHolder p2PActivityAdapter$BaseViewHolder = this.target;
        // A second unbind on the same binding throws, because the first call nulled target.
        if (p2PActivityAdapter$BaseViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any repeated call fail at the check above.
        this.target = null;
        p2PActivityAdapter$BaseViewHolder.tvTimeLabel = null;
        p2PActivityAdapter$BaseViewHolder.tvRequestType = null;
        p2PActivityAdapter$BaseViewHolder.tvAmount = null;
        p2PActivityAdapter$BaseViewHolder.tvRequestLabel = null;
        p2PActivityAdapter$BaseViewHolder.tvNameLogo = null;
        p2PActivityAdapter$BaseViewHolder.tvName = null;
    }
}
