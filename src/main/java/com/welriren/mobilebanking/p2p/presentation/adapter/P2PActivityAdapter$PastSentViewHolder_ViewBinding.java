/*
 * Binds a past-sent row. The base constructor first fills the shared views; this one then adds the
 * parent layout, card and request label and attaches a ViewClickAction built with code 0 to the
 * card. unbind works in reverse: it removes the card listener and then delegates to the base
 * unbind, which clears the shared views and the base target.
 */
package com.welriren.mobilebanking.p2p.presentation.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.mtb.mbanking.sc.retail.prod.R;

import app.p2p.ui2.ViewClickAction;

public class P2PActivityAdapter$PastSentViewHolder_ViewBinding extends P2PActivityAdapter$BaseViewHolder_ViewBinding {
    public View p2pCardView;
    public P2PActivityAdapter$PastSentViewHolder target2;

    public P2PActivityAdapter$PastSentViewHolder_ViewBinding(final P2PActivityAdapter$PastSentViewHolder p2PActivityAdapter$PastSentViewHolder, View view) {
        super(p2PActivityAdapter$PastSentViewHolder, view);
        this.target2 = p2PActivityAdapter$PastSentViewHolder;
        p2PActivityAdapter$PastSentViewHolder.parentLayout = Utils.findRequiredViewAsType(view, R.id.parent_layout, "field 'parentLayout'", LinearLayout.class);
        // The card gets no required check, yet its listener is set on it directly, so every layout
        // used with this binding must contain R.id.p2p_card.
        View findOptionalView = view.findViewById(R.id.p2p_card);
        p2PActivityAdapter$PastSentViewHolder.p2pCardLinearLayout = Utils.castView(findOptionalView, R.id.p2p_card, "field 'p2pCardLinearLayout'", LinearLayout.class);
        // Kept so unbind can still detach the listener after the holder's card field has been
        // nulled.
        this.p2pCardView = findOptionalView;
        findOptionalView.setOnClickListener(new ViewClickAction(0, p2PActivityAdapter$PastSentViewHolder));
        p2PActivityAdapter$PastSentViewHolder.requestLabel = Utils.castView(view.findViewById(R.id.request_label), R.id.request_label, "field 'requestLabel'", AppCompatTextView.class);
    }

    @Override
    public final void unbind() {
        P2PActivityAdapter$PastSentViewHolder p2PActivityAdapter$PastSentViewHolder = this.target2;
        if (p2PActivityAdapter$PastSentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target2 = null;
        p2PActivityAdapter$PastSentViewHolder.parentLayout = null;
        p2PActivityAdapter$PastSentViewHolder.p2pCardLinearLayout = null;
        p2PActivityAdapter$PastSentViewHolder.requestLabel = null;
        this.p2pCardView.setOnClickListener(null);
        this.p2pCardView = null;
        super.unbind();
    }
}
