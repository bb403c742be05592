/*
 * Extends the base enter-amount binding with the send screen's review button. The constructor lets
 * the base class bind the shared views, then attaches a ViewClickAction built with index 4 and the
 * target to btn_review, whose description names reviewClick. unbind throws on a second call,
 * clears this class's state first and then hands off to the base unbind.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import app.p2p.ui2.ViewClickAction;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class P2PSendEnterAmountView_ViewBinding extends P2PEnterAmountBaseView_ViewBinding {
    public P2PSendEnterAmountView sendTarget;
    public View reviewButton;

    public P2PSendEnterAmountView_ViewBinding(P2PSendEnterAmountView sendTarget, View source) {
        super(sendTarget, source);
        this.sendTarget = sendTarget;

        View view = ViewFinder.findRequiredView(source, R.id.btn_review, "method 'reviewClick'");
        this.reviewButton = view;
        view.setOnClickListener(new ViewClickAction(4, sendTarget));
    }

    @Override
    public final void unbind() {
        P2PSendEnterAmountView sendTarget = this.sendTarget;
        if (sendTarget == null) {
          throw new IllegalStateException("Bindings already cleared.");
        }

        this.sendTarget = null;

        // The listener is removed before super.unbind, so the button no longer reaches the target.
        reviewButton.setOnClickListener((View.OnClickListener) null);
        reviewButton = null;
        super.unbind();
    }
}
