/*
 * Sets or unsets a device's primary flag on a background call: call registers the code it was
 * given and passes the device id, the action string and the fragment's page name to
 * updatePrimaryIndicator. UpdateNicknameFragment pairs "UnSet_Primary" with 2082 and "Set_Primary"
 * with 2080, the codes it handles next.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;

import java.util.concurrent.Callable;

class UpdateNicknamePrimaryCallable implements Callable {

    private final UpdateNicknameFragment fragment;
    private final int code;
    private final String deviceId;
    private final String action;

    UpdateNicknamePrimaryCallable(UpdateNicknameFragment fragment, int code, String deviceId, String action) {
        this.fragment = fragment;
        this.code = code;
        this.deviceId = deviceId;
        this.action=action;
    }

    @Override
    public Object call() throws Exception {
        AlertSettingsBusinessLogic alertSettingsBusinessLogic=AlertSettingsBusinessLogic.getInstance();
        alertSettingsBusinessLogic.register(code);
        alertSettingsBusinessLogic.updatePrimaryIndicator(deviceId, action, fragment.adobePageName);
        return 1;
    }
}
