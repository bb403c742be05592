/*
 * Wires the review button of P2PRequestEnterAmountView on top of the base binding, sending its
 * clicks to a ViewClickAction with code 3 and the target. unbind removes that listener before the
 * base bindings are cleared.
 */
package com.welriren.mobilebanking.p2p.presentation.view;

import android.view.View;

import app.p2p.ui2.ViewClickAction;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class P2PRequestEnterAmountView_ViewBinding extends P2PEnterAmountBaseView_ViewBinding {
  public P2PRequestEnterAmountView target5;

  public View btnReview;

  public P2PRequestEnterAmountView_ViewBinding(P2PRequestEnterAmountView target, View source) {
    super(target, source);

    this.target5 = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_review, "method 'reviewClick'");
    btnReview = view;
    view.setOnClickListener(new ViewClickAction(3, target));
  }

  @Override
  public void unbind() {
    // A second unbind call fails here, because the target was already set to null.
    if (target5 == null) throw new IllegalStateException("Bindings already cleared.");
    target5 = null;

    btnReview.setOnClickListener(null);
    btnReview = null;

    super.unbind();
  }
}
