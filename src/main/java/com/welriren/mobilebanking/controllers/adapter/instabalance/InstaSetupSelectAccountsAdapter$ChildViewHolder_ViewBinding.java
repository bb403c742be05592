/*
 * Binds an account row's check box and two text views from a source view into a ChildViewHolder,
 * and unbind releases them; the constructor does every lookup and a single unbind undoes it.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaSetupSelectAccountsAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public InstaSetupSelectAccountsAdapter.ChildViewHolder target;

  public InstaSetupSelectAccountsAdapter$ChildViewHolder_ViewBinding(InstaSetupSelectAccountsAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    // Both lookup styles take the view id, a field description that ButterKnife uses in its error
    // message, and the class the view must have.
    target.chkAccount = ViewFinder.findRequiredViewAsType(source, R.id.chkbox_account, "field 'chkAccount'", AppCompatCheckBox.class);
    target.tvAccountNickName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_accNickName, "field 'tvAccountNickName'"), R.id.tv_accNickName, "field 'tvAccountNickName'", AppCompatTextView.class);
    target.tvAccNo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_accNo, "field 'tvAccNo'"), R.id.tv_accNo, "field 'tvAccNo'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InstaSetupSelectAccountsAdapter.ChildViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkAccount = null;
    target.tvAccountNickName = null;
    target.tvAccNo = null;
  }
}
