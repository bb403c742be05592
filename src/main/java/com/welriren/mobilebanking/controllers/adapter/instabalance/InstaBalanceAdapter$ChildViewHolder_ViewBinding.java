/*
 * Connects the four views of one InstaBalanceAdapter account row to a ChildViewHolder and later
 * detaches them. The constructor looks up each view by id in the row's root view and casts it to
 * the holder field's type, passing the field's name along with each lookup. unbind then nulls
 * every field and drops the held target, so the holder no longer references the row's views.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.welriren.mobilebanking.views.CustomTextViewWithTooltip;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaBalanceAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public InstaBalanceAdapter.ChildViewHolder target;

  public InstaBalanceAdapter$ChildViewHolder_ViewBinding(InstaBalanceAdapter.ChildViewHolder target,
                                                         View source) {
    this.target = target;

    target.tvAccountNickName = ViewFinder.findRequiredViewAsType(source, R.id.tv_accNickName, "field 'tvAccountNickName'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tvAccNo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_accNo, "field 'tvAccNo'"), R.id.tv_accNo, "field 'tvAccNo'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tvAccBalance = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccBalance'"), R.id.tv_account_balance, "field 'tvAccBalance'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tvAccBalanceLabel = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_balance_text, "field 'tvAccBalanceLabel'"), R.id.tv_balance_text, "field 'tvAccBalanceLabel'", com.welriren.mobilebanking.views.CustomTextViewWithTooltip.class);
  }

  @Override
  public final void unbind() {
    InstaBalanceAdapter.ChildViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAccountNickName = null;
    target.tvAccNo = null;
    target.tvAccBalance = null;
    target.tvAccBalanceLabel = null;
  }
}
