/*
 * Connects a header row's title, subtitle and background layout for InstaSetupConfirmationAdapter
 * to a SeperatorViewHolder, and clears them on unbind. Lookups go by id within the row view and
 * cast to each field's type. unbind throws IllegalStateException on a second call because target
 * is nulled before the fields.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaSetupConfirmationAdapter$SeperatorViewHolder_ViewBinding implements Unbinder {
  public InstaSetupConfirmationAdapter.SeperatorViewHolder target;

  public InstaSetupConfirmationAdapter$SeperatorViewHolder_ViewBinding(
      InstaSetupConfirmationAdapter.SeperatorViewHolder target, View source) {
    this.target = target;

    target.tvHeader = ViewFinder.findRequiredViewAsType(source, R.id.exp_list_header, "field 'tvHeader'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tvSubHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.exp_list_subheader, "field 'tvSubHeader'"), R.id.exp_list_subheader, "field 'tvSubHeader'", androidx.appcompat.widget.AppCompatTextView.class);
    // layoutInstaHeader is the view whose background the adapter recolours, so it must be found
    // here along with the two text views.
    target.layoutInstaHeader = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_insta_header, "field 'layoutInstaHeader'"), R.id.layout_insta_header, "field 'layoutInstaHeader'", RelativeLayout.class);
  }

  @Override
  public final void unbind() {
    InstaSetupConfirmationAdapter.SeperatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvSubHeader = null;
    target.layoutInstaHeader = null;
  }
}
