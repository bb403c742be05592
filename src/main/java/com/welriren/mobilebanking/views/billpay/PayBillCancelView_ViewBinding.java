/*
 * Fills the toolbar, bill-pay layout and scroll view fields of a PayBillCancelView from a source
 * hierarchy, looking each up by id and casting it, then nulls them again in unbind. unbind may run
 * only once; a second call throws IllegalStateException because target is already null.
 */
package com.welriren.mobilebanking.views.billpay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class PayBillCancelView_ViewBinding implements Unbinder {
  public PayBillCancelView target;

  public PayBillCancelView_ViewBinding(PayBillCancelView target, View source) {
    this.target = target;

    target.toolbar = ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutBillPay = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_schedule_bill_pay, "field 'layoutBillPay'"), R.id.layout_schedule_bill_pay, "field 'layoutBillPay'", LinearLayout.class);
    target.scrollView = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'"), R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public final void unbind() {
    PayBillCancelView target = this.target;
    // A null target marks an unbind that has already finished.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.layoutBillPay = null;
    target.scrollView = null;
  }
}
