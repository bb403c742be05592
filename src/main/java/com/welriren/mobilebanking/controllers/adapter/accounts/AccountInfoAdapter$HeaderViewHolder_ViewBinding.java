/*
 * Looks up the header label in a header row view and stores it on an
 * AccountInfoAdapter.HeaderViewHolder. unbind clears that field and the stored target, and throws
 * if it is called again.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountInfoAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public AccountInfoAdapter.HeaderViewHolder target;

  public AccountInfoAdapter$HeaderViewHolder_ViewBinding(AccountInfoAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.tvHeader = ViewFinder.findRequiredViewAsType(source, R.id.lbl_list_header, "field 'tvHeader'", AppCompatTextView.class);
  }

  @Override
  public final void unbind() {
    AccountInfoAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field makes a repeated unbind fail at the null check above.
    this.target = null;

    target.tvHeader = null;
  }
}
