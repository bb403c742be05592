/*
 * Binds a separator row's header text, sub-header text and header layout from a source view into a
 * SeperatorViewHolder, and unbind releases them once.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaSetupSelectAccountsAdapter$SeperatorViewHolder_ViewBinding implements Unbinder {
  public InstaSetupSelectAccountsAdapter.SeperatorViewHolder target;

  public InstaSetupSelectAccountsAdapter$SeperatorViewHolder_ViewBinding(
      InstaSetupSelectAccountsAdapter.SeperatorViewHolder target, View source) {
    this.target = target;

    target.tvHeader = ViewFinder.findRequiredViewAsType(source, R.id.exp_list_header, "field 'tvHeader'", AppCompatTextView.class);
    target.tvSubHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.exp_list_subheader, "field 'tvSubHeader'"), R.id.exp_list_subheader, "field 'tvSubHeader'", AppCompatTextView.class);
    // The header layout is a RelativeLayout because the adapter sets its background colour to mark
    // business or retail.
    target.layoutInstaHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_insta_header, "field 'layoutInstaHeader'"), R.id.layout_insta_header, "field 'layoutInstaHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InstaSetupSelectAccountsAdapter.SeperatorViewHolder target = this.target;
    // Only one unbind is allowed; target is cleared before the fields, so a repeat call fails at
    // this null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.tvHeader = null;
    target.tvSubHeader = null;
    target.layoutInstaHeader = null;
  }
}
