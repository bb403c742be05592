/*
 * Handles the positive button of the resend confirmation dialog. It clears the typed code, posts a
 * ContactPreferenceRequest with code 7501 carrying the contact id from the view's contactModel,
 * then dismisses the dialog.
 */
package com.welriren.mobilebanking.views.otp;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import app.events3.ContactPreferenceRequest;

public final class ResendConfirmClickListener implements android.content.DialogInterface.OnClickListener {
  public final OTPVerifyCodeFragmentView fragmentView;

  public ResendConfirmClickListener(OTPVerifyCodeFragmentView fragmentView) {
    this.fragmentView = fragmentView;
  }

  public void onClick(DialogInterface dialogInterface, int i) {
    fragmentView.getEditInputCode().setText("");
    // contactModel must be set, which happens only when the fragment arguments held a contact.
    EventBus.getDefault().post(new ContactPreferenceRequest(7501, fragmentView.contactModel.getContactId()));
    dialogInterface.dismiss();
  }
}
