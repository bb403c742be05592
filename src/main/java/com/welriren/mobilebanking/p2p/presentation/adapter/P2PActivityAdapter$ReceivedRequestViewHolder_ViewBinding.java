/*
 * Binds a received-request row on top of the shared base views: the parent layout, the request
 * label and the card, whose click goes to a ViewClickAction built with code 1. target3 tracks this
 * level's holder apart from the base class's target, so each level's unbind checks and clears only
 * its own reference.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui2.ViewClickAction;

public class P2PActivityAdapter$ReceivedRequestViewHolder_ViewBinding extends P2PActivityAdapter$BaseViewHolder_ViewBinding {
    public View p2pCardView;
    public P2PActivityAdapter$ReceivedRequestViewHolder target3;

    public P2PActivityAdapter$ReceivedRequestViewHolder_ViewBinding(final P2PActivityAdapter$ReceivedRequestViewHolder p2PActivityAdapter$ReceivedRequestViewHolder, View view) {
        super(p2PActivityAdapter$ReceivedRequestViewHolder, view);
        this.target3 = p2PActivityAdapter$ReceivedRequestViewHolder;
        p2PActivityAdapter$ReceivedRequestViewHolder.parentLayout = Utils.findRequiredViewAsType(view, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        p2PActivityAdapter$ReceivedRequestViewHolder.requestLabel = Utils.castView(view.findViewById(R.id.request_label), R.id.request_label, "field 'requestLabel'", AppCompatTextView.class);
        // The card is looked up without a required check but gets a listener at once, so every
        // layout used here needs R.id.p2p_card.
        View findOptionalView = view.findViewById(R.id.p2p_card);
        p2PActivityAdapter$ReceivedRequestViewHolder.p2pCardLinearLayout = Utils.castView(findOptionalView, R.id.p2p_card, "field 'p2pCardLinearLayout'", LinearLayout.class);
        this.p2pCardView = findOptionalView;
        findOptionalView.setOnClickListener(new ViewClickAction(1, p2PActivityAdapter$ReceivedRequestViewHolder));
    }

    @Override
    public final void unbind() {
        P2PActivityAdapter$ReceivedRequestViewHolder p2PActivityAdapter$ReceivedRequestViewHolder = this.target3;
        if (p2PActivityAdapter$ReceivedRequestViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target3 = null;
        p2PActivityAdapter$ReceivedRequestViewHolder.parentLayout = null;
        p2PActivityAdapter$ReceivedRequestViewHolder.requestLabel = null;
        p2PActivityAdapter$ReceivedRequestViewHolder.p2pCardLinearLayout = null;
        // The listener is removed through the saved card view, because the holder's
        // p2pCardLinearLayout was nulled above.
        this.p2pCardView.setOnClickListener(null);
        this.p2pCardView = null;
        // The base unbind runs last, clears the six shared views, and throws if its own target was
        // already cleared.
        super.unbind();
    }
}
