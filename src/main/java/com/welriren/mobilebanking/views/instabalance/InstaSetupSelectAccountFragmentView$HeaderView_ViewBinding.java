/*
 * Looks up the select-all checkbox in the given view and stores it in HeaderView's chkSelectAll
 * field. unbind nulls that field again and may be called only once.
 */
package com.welriren.mobilebanking.views.instabalance;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaSetupSelectAccountFragmentView$HeaderView_ViewBinding implements Unbinder {

  public InstaSetupSelectAccountFragmentView.HeaderView target;

  public InstaSetupSelectAccountFragmentView$HeaderView_ViewBinding(
      InstaSetupSelectAccountFragmentView.HeaderView target, View source) {
    this.target = target;

    // The view under chk_selectall is requested as an AppCompatCheckBox, so the header layout must
    // hold that type under that id.
    target.chkSelectAll = ViewFinder.findRequiredViewAsType(source, R.id.chk_selectall,
        "field 'chkSelectAll'", AppCompatCheckBox.class);
  }

  @Override
  public final void unbind() {
    InstaSetupSelectAccountFragmentView.HeaderView target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Because target is nulled first, a repeated unbind hits the null check and throws.
    this.target = null;

    target.chkSelectAll = null;
  }
}
