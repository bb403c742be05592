/*
 * Sets the adapter's text and button fields to the views with matching ids inside a row, and
 * clears them again on unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.accountopening;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class OpenAccountAdapter_ViewBinding implements Unbinder {
  public OpenAccountAdapter target;

  public OpenAccountAdapter_ViewBinding(OpenAccountAdapter target, View source) {
    this.target = target;

    target.tvAccountType = ViewFinder.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", AppCompatTextView.class);
    // The button is found and then cast in two steps, and each step gets the same field
    // description.
    target.applyButton = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.btn_open_account_apply, "field 'applyButton'"), R.id.btn_open_account_apply, "field 'applyButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    OpenAccountAdapter target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountType = null;
    target.applyButton = null;
  }
}
