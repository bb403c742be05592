/*
 * Connects a payee row holder to its views: the constructor fills the holder's four view fields
 * from the inflated row by id, and unbind() clears them again. The constructor must run before the
 * holder shows any data, and unbind() may be called only once for each binding.
 */
package com.welriren.mobilebanking.controllers.adapter.managepayees;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ManagePayeeListAdapter$GenericViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind() sets it to null, and that is how a second unbind() call is
   * detected.
   */
  public ManagePayeeListAdapter.GenericViewHolder target;

  public ManagePayeeListAdapter$GenericViewHolder_ViewBinding(
      ManagePayeeListAdapter.GenericViewHolder target, View source) {
    this.target = target;

    target.tvPayToAccName = ViewFinder.findRequiredViewAsType(source, R.id.tv_acc_name, "field 'tvPayToAccName'", AppCompatTextView.class);
    target.tvLastPayment = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_last_payment, "field 'tvLastPayment'"), R.id.tv_last_payment, "field 'tvLastPayment'", AppCompatTextView.class);
    target.viewDivider = ViewFinder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.layoutPayeeList = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_payee_list, "field 'layoutPayeeList'"), R.id.layout_payee_list, "field 'layoutPayeeList'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ManagePayeeListAdapter.GenericViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeated unbind() stops at the check above and throws
    // instead of running again.
    this.target = null;

    target.tvPayToAccName = null;
    target.tvLastPayment = null;
    target.viewDivider = null;
    target.layoutPayeeList = null;
  }
}
