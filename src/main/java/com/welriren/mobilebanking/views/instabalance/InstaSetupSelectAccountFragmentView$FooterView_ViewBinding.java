/*
 * Connects the footer's save button to FooterView.saveCheckedAccounts through a
 * DebouncedClickListener when the binding is built, and removes that listener again in unbind,
 * which may run only once per binding.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class InstaSetupSelectAccountFragmentView$FooterView_ViewBinding implements Unbinder {

  public InstaSetupSelectAccountFragmentView.FooterView target;

  public View saveButtonView;

  public InstaSetupSelectAccountFragmentView$FooterView_ViewBinding(
      final InstaSetupSelectAccountFragmentView.FooterView target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_save, "method 'saveCheckedAccounts'");
    // The button is kept in a field so that unbind can detach its listener later.
    saveButtonView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.saveCheckedAccounts();
      }
    });
  }

  @Override
  public final void unbind() {
    InstaSetupSelectAccountFragmentView.FooterView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before detaching means a second unbind throws instead of touching a button
    // that was already released.
    this.target = null;

    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
