/*
 * Removes the current primary device from the mandatory alerts as the first server step of a
 * primary change. It registers 2086, the code UpdateNicknameFragment answers by unsetting that
 * device. It reads fragment.primaryDeviceId when call runs, not when the callable is built, so the
 * fragment must have set it by then.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;

import java.util.ArrayList;
import java.util.concurrent.Callable;

class UpdateNicknameMandatoryCallable implements Callable {
    private final UpdateNicknameFragment fragment;
    private final ArrayList alerts;

    UpdateNicknameMandatoryCallable(UpdateNicknameFragment fragment, ArrayList alerts) {
        this.fragment = fragment;
        this.alerts = alerts;
    }

    @Override
    public Object call() throws Exception {
        AlertSettingsBusinessLogic alertSettingsBusinessLogic=AlertSettingsBusinessLogic.getInstance();
        alertSettingsBusinessLogic.register(2086);
        alertSettingsBusinessLogic.removeContactFromMandatoryAlerts(fragment.primaryDeviceId, alerts);
        return 1;
    }
}
