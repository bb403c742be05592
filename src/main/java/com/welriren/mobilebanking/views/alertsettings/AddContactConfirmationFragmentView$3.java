package com.welriren.mobilebanking.views.alertsettings;

import com.welriren.mobilebanking.controllers.activities.BaseActivity;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.ui.UiUtils;

import app.events3.AlertSettingsRequest;

/**
 * Runs through callService when the suspicious-enroll extra is present and false. It shows
 * progress and posts a sticky 2001 request, so a subscriber that registers later still receives
 * it.
 */
class AddContactConfirmationFragmentView$3 implements Callable {
  public final AddContactConfirmationFragmentView val$addPhoneConfirmationView;

  public AddContactConfirmationFragmentView$3(AddContactConfirmationFragmentView paramAddContactConfirmationFragmentView) {
    this.val$addPhoneConfirmationView = paramAddContactConfirmationFragmentView;
  }

  @Override
  public final Object call() throws Exception {
    BaseActivity activity = (BaseActivity)this.val$addPhoneConfirmationView.rootView.getContext();
    UiUtils.showProgress(activity, true, false);
    EventBus.getDefault().postSticky(new AlertSettingsRequest(2001));
    return Integer.valueOf(1);
  }
}
