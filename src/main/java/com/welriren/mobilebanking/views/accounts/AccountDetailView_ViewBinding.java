/*
 * Binds the account detail view's toolbar, header, title and bottom navigation from the inflated
 * layout into the target's fields and routes taps on the search icon to its search handler; unbind
 * clears those fields and the listener, and may run only once.
 */
package com.welriren.mobilebanking.views.accounts;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

public class AccountDetailView_ViewBinding implements Unbinder {
  public AccountDetailView target;

  /**
   * Kept so unbind can detach the search icon's click listener.
   */
  public View searchIconView;

  public AccountDetailView_ViewBinding(AccountDetailView target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails during construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewHeader = Utils.findRequiredView(source, R.id.view_header_account, "field 'viewHeader'");
    target.customTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_acc_detail_custom_title, "field 'customTitle'"), R.id.tv_acc_detail_custom_title, "field 'customTitle'", AppCompatTextView.class);
    target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    view = Utils.findRequiredView(source, R.id.search_icon, "method 'handleSearchTransactionClick'");
    searchIconView = view;
    view.setOnClickListener(new SearchTransactionClickListener(target));
  }

  @Override
  public final void unbind() {
    AccountDetailView target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewHeader = null;
    target.customTitle = null;
    target.bottomNavigationView = null;

    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
