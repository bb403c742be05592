/*
 * Handles changes to the fingerprint toggle in SettingsView, skipping any change for which
 * shouldIgnoreToggleChange returns true. On a rooted device it switches the toggle off, removes
 * the cached fingerprint user name and token, and shows a rooted-device alert. Otherwise, when
 * fingerprint hardware is available, turning on starts TouchIDActivity for a result, and turning
 * off asks for confirmation unless the activity has set suppressTurnOffDialog. A missing secure
 * lock screen, no enrolled fingerprints or no hardware all end in the toggle being switched off.
 * The root view's context must be a SettingsActivity, because it is cast to one.
 */
package com.welriren.mobilebanking.views;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.text.Html;
import android.view.View;
import android.widget.CompoundButton;

import com.welriren.mobilebanking.controllers.activities.SettingsActivity;
import com.welriren.mobilebanking.controllers.activities.touchid.TouchIDActivity;
import com.welriren.mobilebanking.controllers.fragments.TouchId.FingerprintUiHelper;
import com.mtb.mbanking.sc.retail.prod.R;

import app.logging.Logger;
import app.imagecache.AdSpaceLoader;
import app.ui.AppUtils;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;

import unnamed.ErrorLogger;

public final class TouchToggleListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsView settingsView;

  @Override // android.widget.CompoundButton.OnCheckedChangeListener
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    SettingsView settings = this.settingsView;
    if (!settings.shouldIgnoreToggleChange()) {
      boolean isRooted = AppUtils.isDeviceRooted();
      View view = settings.rootView;
      // Leaving this block without returning switches the toggle off.
      turnOff: {
        // The rooted branch does not return, so it continues to the shared switch-off at the end,
        // which replaces the "OFF" description with "Off".
        if (isRooted) {
          settings.onOffTouchToggle.setChecked(false);
          settings.onOffTouchToggle.setContentDescription("OFF");
          settings.txtTouchUserIdMasked.setVisibility(View.GONE);
          AdSpaceLoader.getInstance().remove("touchidusername");
          AdSpaceLoader.getInstance().remove("touchtoken");
          SettingsActivity context = (SettingsActivity) view.getContext();
          UiUtils.showAlert(ErrorLogger.getString(view, R.string.rooted_alert_header),
              view.getContext().getResources().getString(R.string.rooted_alert_fingerprint_content), context);
        } else {
          KeyguardManager keyguardManager = view.getContext().getSystemService(KeyguardManager.class);
          if (new FingerprintUiHelper(view.getContext().getSystemService(FingerprintManager.class), settings).isHardwareAvailable()) {
            FingerprintManager fingerprintManager = view.getContext().getSystemService(FingerprintManager.class);
            try {
              boolean hasEnrolledFingerprints = fingerprintManager.hasEnrolledFingerprints();
              // Fingerprint use needs both a secure keyguard and at least one enrolled
              // fingerprint; failing either shows the setup alert and breaks out to the
              // switch-off.
              if (!keyguardManager.isKeyguardSecure() || !hasEnrolledFingerprints) {
                settings.showFingerprintSetupAlert();
                break turnOff;
              }
            } catch (Exception e) {
              // After an exception, the setup alert is shown but control continues to the on/off
              // handling below instead of switching the toggle off.
              String message = PaymentTextUtils.appendStackTrace(e,
                  new StringBuilder("There seems to be some exception. Stacktrace: "));
              Logger.log(message);
              settings.showFingerprintSetupAlert();
            }
            // Turning on hands off to TouchIDActivity with request code 2 and returns, so the
            // toggle is left checked here.
            if (isChecked) {
              Intent intent = new Intent(view.getContext(), TouchIDActivity.class);
              intent.putExtra("inAppSetting", settings.inAppSetting);
              ((SettingsActivity) view.getContext()).startActivityForResult(intent, 2);
              return;
            }
            if (AppUtils.isDeviceRooted()) {
              SettingsActivity context = (SettingsActivity) view.getContext();
              UiUtils.showAlert(ErrorLogger.getString(view, R.string.rooted_alert_header),
                  view.getContext().getResources().getString(R.string.rooted_alert_fingerprint_content),
                  context);
              return;
            }
            // When suppressTurnOffDialog is set, this path returns without a dialog and without
            // changing the toggle. Otherwise turnOffDialogShown is set, and the Cancel and Ok
            // listeners decide the outcome.
            if (!((SettingsActivity) view.getContext()).suppressTurnOffDialog) {
              AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
              settings.turnOffDialogShown = true;
              builder.setTitle(Html.fromHtml("<b>"
                  + view.getResources().getString(R.string.turn_off_fingerprint_title) + "</b>"))
                  .setMessage(view.getResources().getString(R.string.turn_off_fingerprint_message))
                  .setCancelable(false).setNegativeButton("Cancel", new DisableFingerprintCancelListener(settings))
                  .setPositiveButton("Ok", new DisableFingerprintConfirmListener(settings));
              builder.create().show();
              ((SettingsActivity) view.getContext()).suppressTurnOffDialog = false;
            }
            return;
          }
        }
      }
      // Reached from the rooted branch, from the setup-alert break, or when no fingerprint
      // hardware is available.
      settings.onOffTouchToggle.setChecked(false);
      settings.onOffTouchToggle.setContentDescription("Off");
    }
  }

  public TouchToggleListener(SettingsView settingsView) {
    this.settingsView = settingsView;
  }
}
