/*
 * Connects the single section-title text view of an InstaBalanceAdapter separator row to a
 * SeperatorViewHolder by id. unbind clears that field and the held target, and throws
 * IllegalStateException if it is called a second time.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaBalanceAdapter$SeperatorViewHolder_ViewBinding implements Unbinder {
  public InstaBalanceAdapter.SeperatorViewHolder target;

  public InstaBalanceAdapter$SeperatorViewHolder_ViewBinding(
      InstaBalanceAdapter.SeperatorViewHolder target, View source) {
    this.target = target;

    // tvHeader is looked up by list_item_section_text, the same id the holder's BindView
    // annotation names.
    target.tvHeader = ViewFinder.findRequiredViewAsType(source, R.id.list_item_section_text, "field 'tvHeader'", androidx.appcompat.widget.AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    InstaBalanceAdapter.SeperatorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
