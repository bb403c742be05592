/*
 * Binds the seven view fields of a transfer child holder by looking each one up by resource id in
 * the inflated row and casting it to its widget type, and sets them back to null in unbind.
 * Several ids (tv_account_nick_name_from, tv_account_nick_name_to, tv_amount, img_doller_icon) are
 * also used by the bill-pay binding, which works because each binding searches only its own source
 * view.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduleActivityAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public ScheduleActivityAdapter.ChildViewHolder target;

  public ScheduleActivityAdapter$ChildViewHolder_ViewBinding(
      ScheduleActivityAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // The date field uses the single find-and-cast helper, and the rest do the lookup and the cast
    // as two calls with the id and description repeated.
    target.lblDate = ViewFinder.findViewAsType(source, R.id.tv_date, "field 'lblDate'", AppCompatTextView.class);
    target.tvFromAccountName = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_account_nick_name_from, "field 'tvFromAccountName'"), R.id.tv_account_nick_name_from, "field 'tvFromAccountName'", AppCompatTextView.class);
    // Account-number views sit beside the nickname views; getChildView fills or hides them
    // depending on whether the nickname holds a bracketed number.
    target.tvFromAccountnumber = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_account_no_from, "field 'tvFromAccountnumber'"), R.id.tv_account_no_from, "field 'tvFromAccountnumber'", AppCompatTextView.class);
    target.tvToAccountName = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_account_nick_name_to, "field 'tvToAccountName'"), R.id.tv_account_nick_name_to, "field 'tvToAccountName'", AppCompatTextView.class);
    target.tvToAccountnumber = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_account_no_to, "field 'tvToAccountnumber'"), R.id.tv_account_no_to, "field 'tvToAccountnumber'", AppCompatTextView.class);
    target.tvAmount = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_amount, "field 'tvAmount'"), R.id.tv_amount, "field 'tvAmount'", AppCompatTextView.class);
    target.imgRecurring = ViewFinder.castView(ViewFinder.findView(source, R.id.img_doller_icon, "field 'imgRecurring'"), R.id.img_doller_icon, "field 'imgRecurring'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ScheduleActivityAdapter.ChildViewHolder target = this.target;
    // Throws when unbind has already run, so the holder's fields are never cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first means a failure while clearing fields still leaves the binding marked
    // as unbound.
    this.target = null;

    target.lblDate = null;
    target.tvFromAccountName = null;
    target.tvFromAccountnumber = null;
    target.tvToAccountName = null;
    target.tvToAccountnumber = null;
    target.tvAmount = null;
    target.imgRecurring = null;
  }
}
