/*
 * Fills a ChildViewHolder's account name text and separator with the views found by id in one
 * inflated account row, and clears them again on unbind.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AlertSettingAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public AlertSettingAdapter.ChildViewHolder target;

  public AlertSettingAdapter$ChildViewHolder_ViewBinding(AlertSettingAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.accname = ViewFinder.findViewAsType(source, R.id.tv_acc_name, "field 'accname'", AppCompatTextView.class);
    target.seperator = ViewFinder.findView(source, R.id.seperator, "field 'seperator'");
  }

  @Override
  public void unbind() {
    AlertSettingAdapter.ChildViewHolder target = this.target;
    // Because target is set to null just below, any second call to unbind on this binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accname = null;
    target.seperator = null;
  }
}
