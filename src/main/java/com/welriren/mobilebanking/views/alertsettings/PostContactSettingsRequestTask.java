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
class PostContactSettingsRequestTask implements Callable {
  public final AddContactConfirmationFragmentView confirmationView;

  public PostContactSettingsRequestTask(AddContactConfirmationFragmentView confirmationView) {
    this.confirmationView = confirmationView;
  }

  @Override
  public final Object call() throws Exception {
    BaseActivity activity = (BaseActivity)this.confirmationView.rootView.getContext();
    UiUtils.showProgress(activity, true, false);
    EventBus.getDefault().postSticky(new AlertSettingsRequest(2001));
    return Integer.valueOf(1);
  }
}
