/*
 * Drives the secondary-email edit screen, on the shared contact-settings view. It reuses the phone
 * view's layout, shows the email header and sends the current address to AddContactActivity for
 * verification.
 */
package com.welriren.mobilebanking.views.alertsettings;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welriren.mobilebanking.controllers.activities.alertsettings.AddContactActivity;
import com.welriren.mobilebanking.controllers.fragments.alertsettings.UpdateSecondaryEmailFragment;
import com.mtb.mbanking.sc.retail.prod.R;

public class UpdateSecondaryEmailFragmentView extends UpdateContactSettingsFragmentView {

  public final UpdateSecondaryEmailFragment secondaryEmailFragment;

  public UpdateSecondaryEmailFragmentView(LayoutInflater inflater, ViewGroup parent, UpdateSecondaryEmailFragment fragment) {
    super(inflater, parent, fragment);
    secondaryEmailFragment = fragment;
  }

  @Override
  public final int getLayoutId() {
    return R.layout.update_dnd_fragment_view;
  }

  @Override
  public final int getHeaderResId() {
    return R.string.alerts_update_email_header;
  }

  @Override
  public final void onVerifyClick() {
    // Unlike the phone view, it adds profile Email and sends the address under email with verify
    // set; request code 1 routes the result back to the fragment.
    Intent emailIntent = new Intent(rootView.getContext(), AddContactActivity.class);
    emailIntent.putExtra("profile", "Email");
    emailIntent.putExtra("email", settings.getValue());
    emailIntent.putExtra("verify", true);
    secondaryEmailFragment.startActivityForResult(emailIntent, 1);
  }

}
