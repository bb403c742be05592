/*
 * Binds the optional toolbar and the required scroll view of a PaymentCancelView from a root view,
 * and clears both on unbind.
 */
package com.welriren.mobilebanking.views.payments;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PaymentCancelView_ViewBinding implements Unbinder {
  public PaymentCancelView target;

  public PaymentCancelView_ViewBinding(PaymentCancelView target, View source) {
    this.target = target;

    // Optional lookup, so toolbar can be null; PaymentCancelView checks for that before setting
    // the action bar.
    target.toolbar = ViewFinder.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public final void unbind() {
    PaymentCancelView target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scrollView = null;
  }
}
