/*
 * Connects the permission screen's views to InstaSetupEnrollFragmentView: it fills
 * tvUserPermission and attaches DebouncedClickListener instances that call confirmInstaDSA and
 * cancelInstaDsa. The two button views are kept in fields so unbind can detach their listeners.
 * unbind also nulls the text field and throws IllegalStateException on a second call.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class InstaSetupEnrollFragmentView_ViewBinding implements Unbinder {
  public InstaSetupEnrollFragmentView target;

  public View confirmButton;

  public View backButton;

  public InstaSetupEnrollFragmentView_ViewBinding(InstaSetupEnrollFragmentView target,
      View source) {
    this.target = target;

    // One local is reused for each lookup, so each button is saved to its field before the next
    // lookup overwrites the local.
    View view;
    target.tvUserPermission = ViewFinder.findRequiredViewAsType(source, R.id.tv_insta_permission_msg, "field 'tvUserPermission'", AppCompatTextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_insta_dsa_confirm, "method 'confirmInstaDSA'");
    confirmButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confirmInstaDSA();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_insta_dsa_back, "method 'cancelInstaDsa'");
    backButton = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancelInstaDsa();
      }
    });
  }

  @Override
  public final void unbind() {
    InstaSetupEnrollFragmentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserPermission = null;

    // The listeners captured the constructor's target parameter, so removing them is what stops
    // clicks from reaching the view after unbind.
    confirmButton.setOnClickListener(null);
    confirmButton = null;
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
