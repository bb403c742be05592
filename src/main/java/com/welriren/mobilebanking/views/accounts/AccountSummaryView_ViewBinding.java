/*
 * Binds the toolbar, pager, tab layout and bottom navigation of the account-summary layout into
 * AccountSummaryView's fields. Each is looked up as a required view and cast to its field's type.
 * AccountSummaryView reads these fields right after binding, so all of them must be present in the
 * layout. unbind nulls the target reference before clearing the fields, so a second call throws
 * IllegalStateException. No listeners are attached here, so unbind only has fields to clear.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;

import binding.ViewFinder;

/** Binds fields and methods to AccountSummaryView. */
public class AccountSummaryView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there to reject a repeated call.
   */
  public AccountSummaryView target;

  public AccountSummaryView_ViewBinding(AccountSummaryView target, View source) {
    this.target = target;

    target.toolbar =
        ViewFinder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, R.id.pager, "field 'mViewPager'"),
            R.id.pager,
            "field 'mViewPager'",
            ViewPager.class);
    target.tabLayout =
        ViewFinder.castView(
            ViewFinder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"),
            R.id.tab_layout,
            "field 'tabLayout'",
            TabLayout.class);
    // bottomNavigationView has package access in AccountSummaryView, so this class must stay in
    // the same package to assign it.
    target.bottomNavigationView =
        ViewFinder.castView(
            ViewFinder.findRequiredView(
                source, R.id.bottom_navigation, "field 'bottomNavigationView'"),
            R.id.bottom_navigation,
            "field 'bottomNavigationView'",
            BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    AccountSummaryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.bottomNavigationView = null;
  }
}
