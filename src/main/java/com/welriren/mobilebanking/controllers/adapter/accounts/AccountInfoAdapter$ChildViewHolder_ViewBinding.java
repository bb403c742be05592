/*
 * Binds the child row's tooltip text view onto an AccountInfoAdapter.ChildViewHolder. Clicks on
 * that view go through a debounced listener to the holder's tvChildNameClick. The constructor does
 * the binding. unbind can succeed only once: it nulls target, so a second call throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.DebouncedClickListener;
import binding.ViewFinder;

public class AccountInfoAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public AccountInfoAdapter.ChildViewHolder target;

  public View childNameView;

  public AccountInfoAdapter$ChildViewHolder_ViewBinding(final AccountInfoAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.txt_account_info_child, "field 'tvChildName' and method 'tvChildNameClick'");
    target.tvChildName = ViewFinder.castView(view, R.id.txt_account_info_child, "field 'tvChildName'", CustomTextViewWithTooltip.class);
    // Kept so that unbind can still detach the click listener after the target's field has been
    // cleared.
    childNameView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public final void doClick(View v) {
        target.tvChildNameClick();
      }
    });
  }

  @Override
  public final void unbind() {
    AccountInfoAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChildName = null;

    // Removing the listener releases the anonymous listener, which holds the captured target.
    childNameView.setOnClickListener(null);
    childNameView = null;
  }
}
