/*
 * Saves a new email address on a background call: it takes the AlertDeliverySettingsModel stored
 * under "value" in the fragment's arguments, sets its value to the new address and passes it to
 * AlertSettingsBusinessLogic.updateEmailAddress.
 */
package com.welriren.mobilebanking.controllers.fragments.alertsettings;

import android.os.BaseBundle;

import com.welriren.mobilebanking.businesslogic.alertsettings.AlertSettingsBusinessLogic;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;

import java.util.concurrent.Callable;

class UpdateEmailSaveCallable implements Callable {

    private final UpdateEmailFragment fragment;
    private final String newValue;

    UpdateEmailSaveCallable(UpdateEmailFragment fragment, String newValue) {
        this.fragment = fragment;
        this.newValue = newValue;
    }

    @Override
    public Object call() throws Exception {
        AlertSettingsBusinessLogic alertSettingsBusinessLogic=AlertSettingsBusinessLogic.getInstance();
        // Registers 2007, the same code UpdateEmailFragment answers with its success dialog.
        alertSettingsBusinessLogic.register(2007);
        BaseBundle args = fragment.getArguments();
        // With no arguments, no "value" key or a null model, nothing is sent and call still
        // returns 1.
        if (args != null && args.containsKey("value")) {
            AlertDeliverySettingsModel deliverySettings = (AlertDeliverySettingsModel) args.get("value");
            if (deliverySettings != null) {
                deliverySettings.setValue(newValue);
                alertSettingsBusinessLogic.updateEmailAddress(deliverySettings);
            }
        }
        return 1;
    }
}
