/*
 * Looks up the header's confirmation text view and stores it in the HeaderView's
 * tvConfirmationInfo field. unbind clears that field, and a second call throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaSetupConfirmationFragmentView$HeaderView_ViewBinding implements Unbinder {
  public InstaSetupConfirmationFragmentView.HeaderView target;

  public InstaSetupConfirmationFragmentView$HeaderView_ViewBinding(InstaSetupConfirmationFragmentView.HeaderView target,
      View source) {
    this.target = target;

    target.tvConfirmationInfo = ViewFinder.findRequiredViewAsType(source, R.id.tv_confirmation_info, "field 'tvConfirmationInfo'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    // Copying target into a local before nulling the field still lets the method clear the view
    // reference on the object that was bound.
    InstaSetupConfirmationFragmentView.HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConfirmationInfo = null;
  }
}
