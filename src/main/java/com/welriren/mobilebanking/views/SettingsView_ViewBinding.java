/*
 * Wires the views of a SettingsView by looking up each id in the source view and assigning the
 * result to the matching field on the target. It also attaches an OnOffTouchClickListener, built
 * with the target, to the insta balance set-up tab. unbind reverses this: it nulls every field the
 * constructor set and detaches that listener. Bind must come first, and unbinding twice throws.
 */
package com.welriren.mobilebanking.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mtb.mbanking.sc.retail.prod.R;

public class SettingsView_ViewBinding implements Unbinder {
  /**
   * The view being bound; it becomes null after unbind.
   */
  public SettingsView target;

  /**
   * Keeps the clickable tab so unbind can remove its listener later.
   */
  public View view1;

  @UiThread
  public SettingsView_ViewBinding(final SettingsView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing. castView also throws if
    // the view is not of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.onOffInstaBlance = Utils.castView(Utils.findRequiredView(source, R.id.txt_insta_setup_toggle, "field 'onOffInstaBlance'"), R.id.txt_insta_setup_toggle, "field 'onOffInstaBlance'", AppCompatTextView.class);
    target.txtUserIdMasked = Utils.castView(Utils.findRequiredView(source, R.id.txt_user_id_masked, "field 'txtUserIdMasked'"), R.id.txt_user_id_masked, "field 'txtUserIdMasked'", AppCompatTextView.class);
    target.tvInstaSettings = Utils.castView(Utils.findRequiredView(source, R.id.tv_insta_settings, "field 'tvInstaSettings'"), R.id.tv_insta_settings, "field 'tvInstaSettings'", AppCompatTextView.class);
    // The touch toggle and the other toggles below are looked up as Switch views, not text views.
    target.onOffTouchToggle = Utils.castView(Utils.findRequiredView(source, R.id.touch_toggle, "field 'onOffTouchToggle'"), R.id.touch_toggle, "field 'onOffTouchToggle'", Switch.class);
    target.txtTouchUserIdMasked = Utils.castView(Utils.findRequiredView(source, R.id.txt_touch_user_id_masked, "field 'txtTouchUserIdMasked'"), R.id.txt_touch_user_id_masked, "field 'txtTouchUserIdMasked'", AppCompatTextView.class);
    target.tvTouchSettings = Utils.castView(Utils.findRequiredView(source, R.id.tv_touch_settings, "field 'tvTouchSettings'"), R.id.tv_touch_settings, "field 'tvTouchSettings'", AppCompatTextView.class);
    target.cv_Touch = Utils.castView(Utils.findRequiredView(source, R.id.touch_cardview, "field 'cv_Touch'"), R.id.touch_cardview, "field 'cv_Touch'", CardView.class);
    target.tvAppVersion = Utils.castView(Utils.findRequiredView(source, R.id.tv_app_version, "field 'tvAppVersion'"), R.id.tv_app_version, "field 'tvAppVersion'", AppCompatTextView.class);
    target.cv_alerts = Utils.castView(Utils.findRequiredView(source, R.id.alerts_cardview, "field 'cv_alerts'"), R.id.alerts_cardview, "field 'cv_alerts'", CardView.class);
    target.tvDeviceName = Utils.castView(Utils.findRequiredView(source, R.id.tv_alerts_deviceName, "field 'tvDeviceName'"), R.id.tv_alerts_deviceName, "field 'tvDeviceName'", AppCompatTextView.class);
    target.deviceToggle = Utils.castView(Utils.findRequiredView(source, R.id.alerts_toggle, "field 'deviceToggle'"), R.id.alerts_toggle, "field 'deviceToggle'", Switch.class);
    target.settingsContainer = Utils.castView(Utils.findRequiredView(source, R.id.settings_container, "field 'settingsContainer'"), R.id.settings_container, "field 'settingsContainer'", LinearLayout.class);
    target.pDialog = Utils.castView(Utils.findRequiredView(source, R.id.alert_accounts_progressbar, "field 'pDialog'"), R.id.alert_accounts_progressbar, "field 'pDialog'", ContentLoadingProgressBar.class);
    target.bottomNavigationView = Utils.castView(Utils.findRequiredView(source, R.id.bottom_navigation, "field 'bottomNavigationView'"), R.id.bottom_navigation, "field 'bottomNavigationView'", BottomNavigationView.class);
    target.cv_MoneyManagement = Utils.castView(Utils.findRequiredView(source, R.id.mx_cardview, "field 'cv_MoneyManagement'"), R.id.mx_cardview, "field 'cv_MoneyManagement'", CardView.class);
    target.mxToggle = Utils.castView(Utils.findRequiredView(source, R.id.mx_toggle, "field 'mxToggle'"), R.id.mx_toggle, "field 'mxToggle'", Switch.class);
    // The quoted method name appears only in the error message raised if the tab id is missing.
    view = Utils.findRequiredView(source, R.id.insta_balance_set_up_tab, "method 'onClickONOFF'");
    view1 = view;
    // The listener receives the target, so a click on the tab is routed to that SettingsView.
    view.setOnClickListener(new OnOffTouchClickListener(target));
  }

  @Override
  @CallSuper
  public final void unbind() {
    SettingsView target = this.target;
    // unbind works once; a second call finds the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure partway through cannot lead to a
    // second clearing.
    this.target = null;

    target.toolbar = null;
    target.onOffInstaBlance = null;
    target.txtUserIdMasked = null;
    target.tvInstaSettings = null;
    target.onOffTouchToggle = null;
    target.txtTouchUserIdMasked = null;
    target.tvTouchSettings = null;
    target.cv_Touch = null;
    target.tvAppVersion = null;
    target.cv_alerts = null;
    target.tvDeviceName = null;
    target.deviceToggle = null;
    target.settingsContainer = null;
    target.pDialog = null;
    target.bottomNavigationView = null;
    target.cv_MoneyManagement = null;
    target.mxToggle = null;

    // Removing the listener stops the tab from keeping a listener that was built with the target.
    view1.setOnClickListener(null);
    view1 = null;
  }
}
