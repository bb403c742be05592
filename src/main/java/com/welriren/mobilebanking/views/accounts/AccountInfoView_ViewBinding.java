/*
 * Binds the toolbar of the account-info layout into AccountInfoView.toolbar and clears it on
 * unbind. Because unbind nulls the target reference first, a second call throws
 * IllegalStateException.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/** Binds fields and methods to AccountInfoView. */
public class AccountInfoView_ViewBinding implements Unbinder {
  public AccountInfoView target;

  public AccountInfoView_ViewBinding(AccountInfoView target, View source) {
    this.target = target;

    target.toolbar =
        ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AccountInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
