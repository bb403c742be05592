package com.welriren.mobilebanking.views.alertsettings;

class ShowFirstStepTask implements Runnable {
  public final AddContactActivityView activityView;

  public ShowFirstStepTask(AddContactActivityView activityView) {
    this.activityView = activityView;
  }

  @Override
  public final void run() {
    // Only the presence of "verify" matters, not its value. It skips details entry and opens the
    // activation step. Null arguments start at step 0.
    if (this.activityView.arguments != null && this.activityView.arguments.containsKey("verify")) {
      this.activityView.showStep(1, this.activityView.arguments);
    } else {
      this.activityView.showStep(0, this.activityView.arguments);
    } 
  }
}
