/*
 * Pairs an AccAlertSettingsModel with an int account type; the type is fixed at construction,
 * while the settings object can be swapped through its setter.
 */
package com.welriren.mobilebanking.model.alertsettings;

import java.io.Serializable;

public class AlertSettingModel implements Serializable {

    /**
     * Java serialization of this object also writes the settings object referenced here.
     */
    private AccAlertSettingsModel accAlertSettingsModel;
    private int accType;

    public AlertSettingModel(AccAlertSettingsModel accAlertSettingsModel, int accType) {
        this.accAlertSettingsModel = accAlertSettingsModel;
        this.accType = accType;
    }

    public AccAlertSettingsModel getAccAlertSettingsModel() {
        return accAlertSettingsModel;
    }

    public int getAccType() {
        return accType;
    }

    public void setAccAlertSettingsModel(AccAlertSettingsModel accAlertSettingsModel) {
        this.accAlertSettingsModel = accAlertSettingsModel;
    }
}
