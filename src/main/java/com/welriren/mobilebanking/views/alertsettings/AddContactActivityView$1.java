package com.welriren.mobilebanking.views.alertsettings;

class AddContactActivityView$1 implements Runnable {
  public final AddContactActivityView val$enrollActivityView;

  public AddContactActivityView$1(AddContactActivityView paramAddContactActivityView) {
    this.val$enrollActivityView = paramAddContactActivityView;
  }

  @Override
  public final void run() {
    // Only the presence of "verify" matters, not its value. It skips details entry and opens the
    // activation step. Null arguments start at step 0.
    if (this.val$enrollActivityView.arguments != null && this.val$enrollActivityView.arguments.containsKey("verify")) {
      this.val$enrollActivityView.showStep(1, this.val$enrollActivityView.arguments);
    } else {
      this.val$enrollActivityView.showStep(0, this.val$enrollActivityView.arguments);
    } 
  }
}
