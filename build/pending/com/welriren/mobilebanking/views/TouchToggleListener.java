package com.welriren.mobilebanking.views;

import android.widget.CompoundButton;

/** Placeholder until its part brings the real class in (see build/prepare.py). */
public final class TouchToggleListener implements CompoundButton.OnCheckedChangeListener {
    public TouchToggleListener(SettingsView settingsView) {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
