/*
 * Binds the single web view field of the money management row holder to the pulse_web_view view in
 * the inflated row, and clears it again in unbind().
 */
package com.welriren.mobilebanking.controllers.adapter.moneymanagement;

import android.view.View;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import butterknife.internal.Utils;

/**
 * unbind() may run only once; clearing target first makes a second call throw instead of nulling twice.
 */
public class MoneyManagementListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MoneyManagementListAdapter.ViewHolder target;

  public MoneyManagementListAdapter$ViewHolder_ViewBinding(
      MoneyManagementListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup asks for a NestedWebView, so the view with this id in the layout must be of that
    // type.
    target.customWebView = Utils.findRequiredViewAsType(source, R.id.pulse_web_view, "field 'customWebView'", NestedWebView.class);
  }

  @Override
  public void unbind() {
    MoneyManagementListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customWebView = null;
  }
}
