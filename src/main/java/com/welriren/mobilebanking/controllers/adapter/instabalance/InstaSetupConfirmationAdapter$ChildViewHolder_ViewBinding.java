/*
 * Connects the four views of an InstaSetupConfirmationAdapter account row to a ChildViewHolder and
 * detaches them again. The constructor looks up the checkbox, the nickname and number text views,
 * and the row layout by id in the row view, casting each to its field type. unbind nulls every
 * field and the held target; a second call throws IllegalStateException because target is already
 * null.
 */
package com.welriren.mobilebanking.controllers.adapter.instabalance;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class InstaSetupConfirmationAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public InstaSetupConfirmationAdapter.ChildViewHolder target;

  public InstaSetupConfirmationAdapter$ChildViewHolder_ViewBinding(
      InstaSetupConfirmationAdapter.ChildViewHolder target, View source) {
    this.target = target;

    // Each id here matches the BindView annotation on the same ChildViewHolder field.
    target.chkAccount = ViewFinder.findRequiredViewAsType(source, R.id.chkbox_account, "field 'chkAccount'", androidx.appcompat.widget.AppCompatCheckBox.class);
    target.tvAccountNickName = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_accNickName, "field 'tvAccountNickName'"), R.id.tv_accNickName, "field 'tvAccountNickName'", androidx.appcompat.widget.AppCompatTextView.class);
    target.tvAccNo = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.tv_accNo, "field 'tvAccNo'"), R.id.tv_accNo, "field 'tvAccNo'", androidx.appcompat.widget.AppCompatTextView.class);
    target.layoutRow = ViewFinder.castView(ViewFinder.findRequiredView(source, R.id.layout_rowtxt, "field 'layoutRow'"), R.id.layout_rowtxt, "field 'layoutRow'", LinearLayout.class);
  }

  @Override
  public final void unbind() {
    InstaSetupConfirmationAdapter.ChildViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chkAccount = null;
    target.tvAccountNickName = null;
    target.tvAccNo = null;
    target.layoutRow = null;
  }
}
