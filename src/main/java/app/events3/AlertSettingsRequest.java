/*
 * Bundles one alert-settings request: code names the operation, and each constructor stores only
 * the payload that operation carries, leaving every other field at its default. Most constructors
 * take the code from the caller. The boolean, (String, String), delivery-settings, parent-request
 * and alert-setting forms fix the code themselves instead. parentRequest lets one request wrap
 * another.
 */
package app.events3;

import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.model.alertsettings.AddContactModel;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.AlertDeliverySettingsModel;
import com.welriren.mobilebanking.model.alertsettings.AlertSettingModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.alertsettings.DeviceRegistrationModel;
import com.welriren.mobilebanking.model.p2p.P2PRegisteredTokensModel;

import java.util.ArrayList;

public final class AlertSettingsRequest {
    /**
     * Starts at 0 and the no-argument constructor keeps it, so 0 marks a request built without a
     * code.
     */
    public int                               code = 0;
    public int                               retries;
    public int                               priority;
    public AddContactModel                 contact;
    public DeviceRegistrationModel         deviceRegistration;
    public AccAlertSettingsModel[]         accountAlertSettingsList;
    public AccAlertSettingsModel           accountAlertSettings;
    public P2PRegisteredTokensModel[]      registeredTokens;
    public ArrayList                       alerts;
    public Alert                           alert;
    public ContactPreferencesModel         contactPreferences;
    public boolean                         enabled = false;
    public boolean                         selected;
    public String                          deliveryChannel;
    public String                          alertId;
    public String                          message;
    public AlertSettingsRequest            parentRequest;
    public AlertDeliverySettingsModel      deliverySettings;
    public AlertSettingModel               alertSetting;

    public AlertSettingsRequest() {}

    public AlertSettingsRequest(int code) {
        this.code = code;
    }

    public AlertSettingsRequest(int code, Alert alert) {
        this.code = code;
        this.alert = alert;
    }

    public AlertSettingsRequest(boolean enabled) {
        this.code = 2025;
        this.enabled = enabled;
    }

    public AlertSettingsRequest(int code, ArrayList alerts) {
        this.code = code;
        this.alerts = alerts;
    }

    /**
     * The (int, String) form leaves priority at 0, so a priority of 0 reads the same as no
     * priority given.
     */
    public AlertSettingsRequest(int code, int priority, String message) {
        this.code = code;
        this.priority = priority;
        this.message = message;
    }

    /**
     * Argument types decide the overload. (String, String) fixes code 2035 and fills alertId and
     * message, while (int, String) keeps the caller's code and fills only message.
     */
    public AlertSettingsRequest(String alertId, String message) {
        this.alertId = alertId;
        this.code = 2035;
        this.message = message;
    }

    public AlertSettingsRequest(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public AlertSettingsRequest(String message, int code, boolean selected) {
        this.code = code;
        this.message = message;
        this.selected = selected;
    }

    public AlertSettingsRequest(int code, ContactPreferencesModel preferences) {
        this.code = code;
        this.contactPreferences = preferences;
    }

    /**
     * The array reference is stored as passed, so an empty or null array reaches the consumer
     * unchanged.
     */
    public AlertSettingsRequest(int code, AccAlertSettingsModel[] settings) {
        this.code = code;
        this.accountAlertSettingsList = settings;
    }

    public AlertSettingsRequest(AlertDeliverySettingsModel settings) {
        this.code = 2008;
        this.deliverySettings = settings;
    }

    /**
     * Holds the wrapped request by reference without copying it; code 2063 marks the outer
     * request.
     */
    public AlertSettingsRequest(AlertSettingsRequest parent) {
        this.code = 2063;
        this.parentRequest = parent;
    }

    public AlertSettingsRequest(AlertSettingModel alertSetting) {
        this.code = 2070;
        this.alertSetting = alertSetting;
    }

    /**
     * The String argument is stored in deliveryChannel, not in contactPreferences.
     */
    public AlertSettingsRequest(int code, AlertDeliverySettingsModel settings, String preferences) {
        this.code = code;
        this.deliverySettings = settings;
        this.deliveryChannel = preferences;
    }

    public AlertSettingsRequest(int code, int variant) {
        this.code = code;
    }
}
