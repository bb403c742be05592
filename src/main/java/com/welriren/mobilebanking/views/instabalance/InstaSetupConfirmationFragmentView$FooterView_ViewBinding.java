/*
 * Connects the footer's btn_done to InstaSetupConfirmationFragmentView.FooterView: a
 * DebouncedClickListener on it calls onDoneBtnClick. unbind removes that listener and drops both
 * references, and a second unbind throws IllegalStateException.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class InstaSetupConfirmationFragmentView$FooterView_ViewBinding implements Unbinder {
  public InstaSetupConfirmationFragmentView.FooterView target;

  public View doneButton;

  public InstaSetupConfirmationFragmentView$FooterView_ViewBinding(InstaSetupConfirmationFragmentView.FooterView target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_done, "method 'onDoneBtnClick'");
    doneButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneBtnClick();
      }
    });
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listener captured the constructor's target parameter, not the field, so
    // nulling target alone would not stop clicks; removing the listener does.
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
