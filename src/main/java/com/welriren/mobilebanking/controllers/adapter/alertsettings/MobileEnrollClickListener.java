/*
 * Reacts to a tap on the enroll-mobile link of an AlertDeliverySettingsAdapter row. It posts an
 * AlertSettingsRequest with number 2013, the row's settings model and the account name to the
 * default EventBus.
 */
package com.welriren.mobilebanking.controllers.adapter.alertsettings;

import android.view.View;

import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;

import org.greenrobot.eventbus.EventBus;

import app.events3.AlertSettingsRequest;

import app.network.TraceHelper;

public final class MobileEnrollClickListener implements View.OnClickListener {
    public final AlertDeliverySettingsAdapter.ChildViewHolder holder;
    public final AlertDeliverySettingsModel model;
    public final String accountName;

    public MobileEnrollClickListener(AlertDeliverySettingsAdapter.ChildViewHolder holder, AlertDeliverySettingsModel model, String accountName) {
        this.holder = holder;
        this.model = model;
        this.accountName = accountName;
    }

    @Override
    public final void onClick(View it) {
        // The holder, model and name are captured at construction, so the request carries the
        // values of the row this listener was created for.
        AlertDeliverySettingsAdapter.ChildViewHolder viewHolder = holder;
        AlertDeliverySettingsModel settingsModel = model;
        String name = accountName;
        int flag = AlertDeliverySettingsAdapter.DEFAULT_FLAG;
        TraceHelper.onClickStart(it);
        try {
            // Only react when the tap is not part of a text selection on the link.
            boolean noSelectionStart = (viewHolder.enrollMobileLink.getSelectionStart() == -1);
            boolean noSelectionEnd = (viewHolder.enrollMobileLink.getSelectionEnd() == -1);
            if (noSelectionStart & noSelectionEnd) {
                EventBus.getDefault().post(new AlertSettingsRequest(2013, settingsModel, name));
            }
        } finally {
            // This runs even if posting throws, so each onClickStart gets a matching onClickEnd.
            TraceHelper.onClickEnd();
        }
    }
}
