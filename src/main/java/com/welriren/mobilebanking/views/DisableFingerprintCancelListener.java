package com.welriren.mobilebanking.views;

import android.content.DialogInterface;
import android.view.View;

import com.tealium.library.InstrumentationHooks;

/**
 * Cancel handler for disabling fingerprint login: it ends setup mode and shows the switch as ON
 * with the masked user name again.
 */
class DisableFingerprintCancelListener implements DialogInterface.OnClickListener {
    public final SettingsView settingsView;

    public DisableFingerprintCancelListener(SettingsView settingsView) {
        this.settingsView = settingsView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        settingsView.touchSetupInProgress = false;
        dialog.dismiss();
        InstrumentationHooks.setOnCheckedChangeListener(settingsView.onOffTouchToggle, null);
        settingsView.onOffTouchToggle.setChecked(true);
        settingsView.onOffTouchToggle.setContentDescription("ON");
        settingsView.txtTouchUserIdMasked.setVisibility(View.VISIBLE);
        // Relies on touchIdStorage having been loaded by updateTouchIdToggle; the field is null
        // before that.
        settingsView.txtTouchUserIdMasked.setText(settingsView.touchIdStorage.getMaskedUserName());
        InstrumentationHooks.setOnCheckedChangeListener(settingsView.onOffTouchToggle, new TouchToggleListener(settingsView));

    }
}
