package com.welriren.mobilebanking.views.alertsettings;

import android.view.View;

import com.welriren.mobilebanking.controllers.DialogActionListener;

import org.greenrobot.eventbus.EventBus;

import app.events3.AlertSettingsRequest;

class PrimaryContactDialogListener implements DialogActionListener {
    public final PrimaryContactCheckedListener parent;

    public PrimaryContactDialogListener(PrimaryContactCheckedListener parent) {
        this.parent = parent;
    }

    @Override
    public void onPositiveAction() {
        // Hides any earlier change-primary error before retrying. The box stays checked until 2084
        // locks it or 2087 unchecks it.
        this.parent.view.tvChangePrimaryError.setVisibility(View.GONE);
        UpdateNicknameFragmentView.logAnalytics(this.parent.view, "alertsUpdatePrimaryContactYes");
        EventBus.getDefault().post(new AlertSettingsRequest(2085));
    }

    @Override
    public void onNegativeAction() {
        // Unchecking reaches the PrimaryContactCheckedListener with false, which it ignores, so the dialog does not
        // reopen.
        this.parent.view.checkBox.setChecked(false);
        UpdateNicknameFragmentView.logAnalytics(this.parent.view, "alertsUpdatePrimaryContactNo");
    }
}
