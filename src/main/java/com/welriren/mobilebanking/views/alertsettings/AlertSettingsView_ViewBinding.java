/*
 * Binds the alert settings screen's widgets from an inflated layout onto the fields of an
 * AlertSettingsView and wires three buttons to its action methods. The constructor does every
 * lookup in one pass. unbind later reverses that pass by clearing the same fields and detaching
 * the click listeners. The target and the three button views are the state shared between the two,
 * and unbind may run only once after construction.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Alert Notification Screen Binding View - Butter-knife
 */

public class AlertSettingsView_ViewBinding implements Unbinder {
  /**
   * This is the screen whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public AlertSettingsView target;

  /**
   * The button views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after it has cleared the target.
   */
  public View openAccountButtonView;

  /**
   * Holds the back button view for the same reason, so its listener can be detached later.
   */
  public View backButtonView;

  /**
   * Holds the credit card button view so unbind can detach its listener.
   */
  public View openCreditCardView;

  /**
   * Each required lookup throws if the id is missing from source or the view has another type, and
   * the message names the field. A layout change therefore surfaces at bind time rather than as a
   * later null.
   */
  public AlertSettingsView_ViewBinding(final AlertSettingsView target, View source) {
    this.target = target;

    // Scratch holder reused for each button that needs both a field and a click listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'", ViewPager.class);
    target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    // This view is looked up with plain findViewById instead of a required lookup, so it is the
    // only one that may be absent from the layout. pDialog is then left null, and callers must
    // allow for that.
    target.pDialog = Utils.castView(source.findViewById(R.id.alert_accounts_progressbar), R.id.alert_accounts_progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
    target.tabContainer = Utils.castView(Utils.findRequiredView(source, R.id.tab_container, "field 'tabContainer'"), R.id.tab_container, "field 'tabContainer'", RelativeLayout.class);
    target.noAccountsLayout = Utils.castView(Utils.findRequiredView(source, R.id.no_eligible_accounts_layout, "field 'noAccountsLayout'"), R.id.no_eligible_accounts_layout, "field 'noAccountsLayout'", RelativeLayout.class);
    target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.openAccountHeader = Utils.castView(Utils.findRequiredView(source, R.id.tv_open_account_header, "field 'openAccountHeader'"), R.id.tv_open_account_header, "field 'openAccountHeader'", AppCompatTextView.class);
    // The description names both the field and the click method, so a failure message points at
    // both uses of this id.
    view = Utils.findRequiredView(source, R.id.btn_open_account, "field 'openAccountButton' and method 'openCheckingAccountAction'");
    target.openAccountButton = Utils.castView(view, R.id.btn_open_account, "field 'openAccountButton'", AppCompatButton.class);
    openAccountButtonView = view;
    // The debouncing listener suppresses a rapid repeat click, so a double tap does not run
    // openCheckingAccountAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openCheckingAccountAction();
      }
    });
    target.noAccountErrorMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_no_accounts_error_message, "field 'noAccountErrorMessage'"), R.id.tv_no_accounts_error_message, "field 'noAccountErrorMessage'", AppCompatTextView.class);
    target.zelleEligibilityError = Utils.castView(Utils.findRequiredView(source, R.id.p2p_eligibility_layout, "field 'zelleEligibilityError'"), R.id.p2p_eligibility_layout, "field 'zelleEligibilityError'", RelativeLayout.class);
    target.p2pEligibilityMessage = Utils.castView(Utils.findRequiredView(source, R.id.tv_eligibility_error_message, "field 'p2pEligibilityMessage'"), R.id.tv_eligibility_error_message, "field 'p2pEligibilityMessage'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backButton' and method 'backButtonClicked'");
    target.backButton = Utils.castView(view, R.id.back_btn, "field 'backButton'", AppCompatButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.backButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_open_credit_card, "field 'openCreditCard' and method 'openCreditCardAction'");
    target.openCreditCard = Utils.castView(view, R.id.btn_open_credit_card, "field 'openCreditCard'", AppCompatButton.class);
    openCreditCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.openCreditCardAction();
      }
    });
  }

  @Override
  public final void unbind() {
    // The target is copied to a local before this.target is cleared. The fields below can still be
    // reached, while a second call already sees null and throws.
    AlertSettingsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mViewPager = null;
    target.tabLayout = null;
    target.pDialog = null;
    target.tabContainer = null;
    target.noAccountsLayout = null;
    target.bottomNavigationView = null;
    target.openAccountHeader = null;
    target.openAccountButton = null;
    target.noAccountErrorMessage = null;
    target.zelleEligibilityError = null;
    target.p2pEligibilityMessage = null;
    target.backButton = null;
    target.openCreditCard = null;

    // Each anonymous listener holds the target, so leaving the listeners attached would keep the
    // screen reachable from its views.
    openAccountButtonView.setOnClickListener(null);
    openAccountButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    openCreditCardView.setOnClickListener(null);
    openCreditCardView = null;
  }
}
