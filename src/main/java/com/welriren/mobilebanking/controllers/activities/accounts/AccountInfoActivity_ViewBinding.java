/*
 * Fills the activity's bottom navigation field from the given view at construction and clears it
 * again on unbind. A second unbind throws, because the first one nulls the target.
 */
package com.welriren.mobilebanking.controllers.activities.accounts;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

public class AccountInfoActivity_ViewBinding implements Unbinder
{
  public AccountInfoActivity target;

  public AccountInfoActivity_ViewBinding (AccountInfoActivity target, View view)
  {
    this.target = target;
    // Looks up R.id.bottom_navigation as a BottomNavigationView, and the string names the field
    // being bound.
    target.bottomNavigationView = ViewFinder.findRequiredViewAsType(view, R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
  }

  @Override
  public final void unbind()
  {
    AccountInfoActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bottomNavigationView = null;
  }
}
