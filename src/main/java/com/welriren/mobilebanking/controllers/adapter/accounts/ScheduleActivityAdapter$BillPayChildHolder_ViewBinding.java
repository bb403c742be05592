/*
 * Fills the six view fields of a bill-pay child holder by finding each view by resource id in the
 * source layout and casting it to its widget type, then sets those fields back to null in unbind.
 * Binding happens only in the constructor, and unbind can succeed once per binding object.
 */
package com.welriren.mobilebanking.controllers.adapter.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class ScheduleActivityAdapter$BillPayChildHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null on unbind so the binding no longer keeps the holder or
   * its views alive.
   */
  public ScheduleActivityAdapter.BillPayChildHolder target;

  public ScheduleActivityAdapter$BillPayChildHolder_ViewBinding(
      ScheduleActivityAdapter.BillPayChildHolder target, View source) {
    this.target = target;

    // The first field uses the combined find-and-cast helper, and the others call findView and
    // then castView with the same id repeated. The quoted field name goes with each lookup as its
    // description.
    target.tvWithdrawDate = ViewFinder.findViewAsType(source, R.id.tv_withdraw_date, "field 'tvWithdrawDate'", AppCompatTextView.class);
    target.tvDeliverDate = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_deliver_date, "field 'tvDeliverDate'"), R.id.tv_deliver_date, "field 'tvDeliverDate'", AppCompatTextView.class);
    target.tvFromAccountNickName = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'"), R.id.tv_account_nick_name_from, "field 'tvFromAccountNickName'", AppCompatTextView.class);
    target.tvToAccountNickName = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'"), R.id.tv_account_nick_name_to, "field 'tvToAccountNickName'", AppCompatTextView.class);
    target.tvTransferAmount = ViewFinder.castView(ViewFinder.findView(source, R.id.tv_amount, "field 'tvTransferAmount'"), R.id.tv_amount, "field 'tvTransferAmount'", AppCompatTextView.class);
    // The recurring icon is an image view; all other fields here are text views.
    target.imgRecurring = ViewFinder.castView(ViewFinder.findView(source, R.id.img_doller_icon, "field 'imgRecurring'"), R.id.img_doller_icon, "field 'imgRecurring'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ScheduleActivityAdapter.BillPayChildHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the holder fields, so the holder is released even though its fields
    // are reset through the local copy.
    this.target = null;

    target.tvWithdrawDate = null;
    target.tvDeliverDate = null;
    target.tvFromAccountNickName = null;
    target.tvToAccountNickName = null;
    target.tvTransferAmount = null;
    target.imgRecurring = null;
  }
}
